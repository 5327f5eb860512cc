package loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import options.Options;

import app.thumbnail.ThumbnailFetchers;
import app.thumbnail.ThumbnailUtils;
import source.UriFetcher;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

public class ContentUriThumbnailLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public ContentUriThumbnailLoader(Context context) {
        // Keeps the application context, so this long-lived loader never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Only thumbnail-sized requests are served. For any other size this returns null, meaning
        // this loader offers no load data.
        if (ThumbnailUtils.isThumbnailSize(width, height)) {
            UriFetcher localUriFetcher = new UriFetcher(uri);
            ThumbnailFetchers localThumbnailFetchers = ThumbnailFetchers.buildImageFetcher(this.context, uri);
            return new LoadData<>(localUriFetcher, localThumbnailFetchers);
        }
        return null;
    }

    @Override
    public boolean handles(Uri uri) {
        // Accepts image Uris only. Whether a request is actually served also depends on its size.
        return ThumbnailUtils.isImageUri(uri);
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
    }
}
