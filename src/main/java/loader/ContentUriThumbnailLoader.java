/*
 * Lets Glide load MediaStore image URIs as thumbnails supplied by the media store. buildLoadData
 * serves only thumbnail-sized requests. For any other size it returns null, leaving the load to
 * another registered loader. The Factory builds a new loader from its stored context each time the
 * registry asks.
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

public class ContentUriThumbnailLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public ContentUriThumbnailLoader(Context context) {
        // Keeps the application context so the loader does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // The cache key is the URI alone, so every thumbnail-sized request for the same URI
            // shares one key whatever its exact size.
            ObjectKey localUriFetcher = new ObjectKey(uri);
            ThumbFetcher localThumbnailFetchers = ThumbFetcher.buildImageFetcher(this.context, uri);
            return new LoadData<>(localUriFetcher, localThumbnailFetchers);
        }
        return null;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriThumbnailLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
