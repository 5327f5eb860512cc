/*
 * Public entry points for requesting fonts, together with the value types that carry query
 * results. requestFont wraps the caller's FontRequestCallback and Handler in a FontResultCallback
 * and hands the work to FontLoader, blocking or not. queryFonts and fetchFonts expose the two
 * underlying steps separately: query the provider, then build a typeface from the returned
 * FontInfo array.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

import app.util.Preconditions;

public class FontRequester {

    public static class FontRequestResult {
        /**
         * May be null or empty; FontLoader treats both as no fonts found.
         */
        private final FontInfo[] fonts;
        /**
         * 0 means the query succeeded; FontLoader maps 1 and other nonzero values to different
         * error codes.
         */
        private final int statusCode;

        @Deprecated
        public FontRequestResult(int statusCode, FontInfo[] fontInfoArr) {
            this.statusCode = statusCode;
            this.fonts = fontInfoArr;
        }

        static FontRequestResult createResult(int statusCode, FontInfo[] fontInfoArr) {
            return new FontRequestResult(statusCode, fontInfoArr);
        }

        public FontInfo[] getFonts() {
            return this.fonts;
        }

        public int getStatusCode() {
            return this.statusCode;
        }
    }

    public static class FontRequestCallback {
        public void onTypefaceRequestFailed(int reason) {
            // throw null raises a NullPointerException, so both methods fail unless a subclass
            // overrides them; callers must pass a subclass that overrides both.
            throw null;
        }

        public void onTypefaceRetrieved(Typeface typeface) {
            throw null;
        }
    }

    public static class FontInfo {
        private final boolean italic;
        private final int id;
        private final Uri uri;
        private final int ttcIndex;
        private final int weight;

        @Deprecated
        public FontInfo(Uri uri, int id, int ttcIndex, boolean italic, int weight) {
            this.uri = Preconditions.checkNotNull(uri);
            this.id = id;
            this.ttcIndex = ttcIndex;
            this.italic = italic;
            this.weight = weight;
        }

        static FontInfo createFontInfo(Uri uri, int id, int ttcIndex, boolean italic, int weight) {
            return new FontInfo(uri, id, ttcIndex, italic, weight);
        }

        public int getWeight() {
            return this.weight;
        }

        public int getId() {
            return this.id;
        }

        public Uri getUri() {
            return this.uri;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public boolean isItalic() {
            return this.italic;
        }
    }

    public static FontRequestResult queryFonts(Context context, CancellationSignal cancellationSignal, FontRequest fontRequest) throws PackageManager.NameNotFoundException {
        return FontProvider.query(context, fontRequest, cancellationSignal);
    }

    public static Typeface fetchFonts(Context context, CancellationSignal cancellationSignal, FontInfo[] fontInfoArr) {
        // Always passes style 0, whereas FontLoader passes the requested style.
        return androidx.core.graphics.i_2.b(context, cancellationSignal, fontInfoArr, 0);
    }

    /**
     * timeout is used only when blocking. The non-blocking path uses the default font executor and
     * returns null on a cache miss, so the typeface then arrives only through the callback.
     */
    public static Typeface requestFont(Context context, FontRequest fontRequest, int style, boolean blocking, int timeout, Handler handler, FontRequestCallback fontRequestCallback) {
        FontResultCallback fontResultCallback = new FontResultCallback(fontRequestCallback, handler);
        return blocking ? FontLoader.getFontSync(context, fontRequest, fontResultCallback, style, timeout) : FontLoader.getFontAsync(context, fontRequest, style, null, fontResultCallback);
    }
}
