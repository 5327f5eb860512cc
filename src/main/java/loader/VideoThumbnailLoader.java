/*
 * Lets Glide load MediaStore video URIs as thumbnails supplied by the media store. A request is
 * served only when it is thumbnail-sized and asks for no specific frame. Otherwise buildLoadData
 * returns null so another registered loader can take it. The Factory builds a new loader from its
 * stored context each time the registry asks.
 */
package loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public class VideoThumbnailLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public VideoThumbnailLoader(Context context) {
        // Keeps the application context so the loader does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * True only when the target frame option is present and equals -1. A null value or any real
     * frame time gives false.
     */
    private boolean isFrameTimeUnset(Options options) {
        boolean result = false;
        Long localLong = options.get(VideoDecoder.TARGET_FRAME);
        if ((localLong != null)  &&  (localLong == -1)) {
            result = true;
        }
        return result;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Both conditions must hold. For example, a thumbnail-sized request with a target frame of
        // 5000 fails the second check and returns null.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isFrameTimeUnset(options)) {
            ObjectKey localUriFetcher = new ObjectKey(uri);
            ThumbFetcher localThumbnailFetchers = ThumbFetcher.buildVideoFetcher(this.context, uri);
            return new LoadData<>(localUriFetcher, localThumbnailFetchers);
        }
        return null;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoThumbnailLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
