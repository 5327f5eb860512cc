/*
 * Opens thumbnail data and reads image orientation for content URIs through one ContentResolver.
 * openThumbnail asks contentQuery for a file path and uses the factory to confirm the file exists
 * and is non-empty. It then opens that file as a stream. getOrientation opens the URI directly and
 * hands the stream to Glide's header parsers. All fields are final and set in the constructor.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class ThumbStreamOpener {

    private final ContentQuery contentQuery;
    private final List<ImageHeaderParser> parsers;
    private final ContentResolver contentResolver;
    private final ArrayPool arrayPool;
    private final ThumbnailFactory factory;
    /**
     * One shared instance used whenever the caller supplies no factory.
     */
    private static final ThumbnailFactory defaultFactory = new ThumbnailFactory();

    public ThumbStreamOpener(List<ImageHeaderParser> parsers, ContentQuery contentQuery,
                             ArrayPool arrayPool, ContentResolver contentResolver) {
        this(parsers, defaultFactory, contentQuery, arrayPool, contentResolver);
    }

    public ThumbStreamOpener(List<ImageHeaderParser> parsers, ThumbnailFactory factory,
                             ContentQuery contentQuery, ArrayPool arrayPool,
                             ContentResolver contentResolver) {
        this.factory = factory;
        this.contentQuery = contentQuery;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    /**
     * Returns -1 when opening or parsing throws IOException or NullPointerException; the stream is
     * closed in every case, and close errors are swallowed.
     */
    public int getOrientation(Uri uri) {
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(uri);
            return ImageHeaderParserUtils.getOrientation(parsers, is, arrayPool);
        } catch (IOException | NullPointerException e) {
            if (Log.isLoggable("ThumbStreamOpener", Log.DEBUG)) {
                Log.d("ThumbStreamOpener",
                        "Failed to open uri: " + uri, e);
            }
            return -1;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * Returns null when the query gives no cursor or no row, the path is empty, or the file is
     * missing or zero-length, so callers must handle null.
     */
    public InputStream openThumbnail(Uri uri) throws FileNotFoundException {
        Cursor cursor = null;
        Uri thumbnailUri = null;

        cursor = contentQuery.query(uri);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Only the first column of the first row is read.
                    String path = cursor.getString(0);
                    if (!TextUtils.isEmpty(path)) {
                        File file = factory.get(path);
                        if (factory.exists(file) && factory.length(file) > 0) {
                            thumbnailUri = Uri.fromFile(file);
                        }
                    }
                }
            } finally {
                // Closed in finally, before any stream is opened, so the cursor is not leaked even
                // if a factory call throws.
                cursor.close();
            }
        }
        InputStream inputStream = null;
        if (thumbnailUri != null) {
            try {
                inputStream = contentResolver.openInputStream(thumbnailUri);
            } catch (NullPointerException e) {
                // A NullPointerException from the resolver is rethrown as the declared checked
                // exception with the original kept as its cause.
                throw (FileNotFoundException) new FileNotFoundException("NPE opening uri: " + thumbnailUri)
                        .initCause(e);
            }
        }
        return inputStream;
    }
}
