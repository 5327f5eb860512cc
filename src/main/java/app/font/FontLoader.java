/*
 * Builds Typefaces for font requests, caches each success under a key made from the request
 * identifier and style, and merges concurrent asynchronous requests for one key so that a single
 * fetch serves them all. getFontAsync registers a consumer in pendingRequests under lock; only the
 * first request for a key submits a task, and when it completes the key's list is removed under
 * lock and each consumer is called outside it. getFontSync bypasses pendingRequests and fetches
 * either on the calling thread or on fontExecutor with a timeout. Both paths share
 * fetchAndCacheFont, which queries the provider, turns its status into a code and stores only
 * successes.
 */
package app.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.f_2;
import androidx.collection.h_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.util.ResultConsumer;

class FontLoader {
    private static final ExecutorService fontExecutor = ThreadPools.newExecutor("fonts-androidx", 10, 10000);
    /**
     * Read and written without taking lock; only successful typefaces are ever put here, by
     * fetchAndCacheFont.
     */
    static final f_2<String, Typeface> fontCache = new f_2<>(16);
    /**
     * Guards pendingRequests only; fontCache is used outside this lock.
     */
    static final Object lock = new Object();
    // Consumers waiting on a fetch that is already running, keyed by cache key.
    static final h_2<String, ArrayList<ResultConsumer<FontResult>>> pendingRequests = new h_2<>();

    FontLoader() {
    }

    static final class FontResult {
        final Typeface typeface;
        /**
         * 0 on success; otherwise a code from getResultCode, -1 when the provider package is not
         * found, or -3 when no typeface was built, an exception was caught or the wait was
         * interrupted.
         */
        final int statusCode;

        @SuppressLint({"WrongConstant"})
        boolean isSuccess() {
            return this.statusCode == 0;
        }

        @SuppressLint({"WrongConstant"})
        FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = 0;
        }

        FontResult(int statusCode) {
            this.typeface = null;
            this.statusCode = statusCode;
        }
    }

    /**
     * The style is part of the key, so one request asked for with two styles is cached twice, e.g.
     * identifier "abc" with style 1 gives "abc-1".
     */
    private static String createCacheKey(FontRequest request, int style) {
        return request.getIdentifier() + "-" + style;
    }

    // 0 when the result can be used, otherwise the first error code found.
    @SuppressLint({"WrongConstant"})
    private static int getResultCode(FontRequester.FontRequestResult fontRequestResult) {
        // Provider status 1 maps to -2 and any other nonzero status to -3; status 0 with null or
        // empty fonts gives 1.
        if (fontRequestResult.getStatusCode() != 0) {
            return fontRequestResult.getStatusCode() != 1 ? -3 : -2;
        }
        FontRequester.FontInfo[] fonts = fontRequestResult.getFonts();
        if (fonts == null || fonts.length == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * str must be the createCacheKey value for this request and style, because a success is stored
     * under it. Failures are not cached, so the next call queries the provider again.
     */
    static FontResult fetchAndCacheFont(String str, Context context, FontRequest fontRequest, int style) {
        Typeface typeface = fontCache.get(str);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        try {
            FontRequester.FontRequestResult fontRequestResultQuery = FontProvider.query(context, fontRequest, null);
            int resultCode = getResultCode(fontRequestResultQuery);
            if (resultCode != 0) {
                return new FontResult(resultCode);
            }
            // A successful query that still yields no typeface is reported as -3.
            Typeface typefaceFetchFonts = androidx.core.graphics.i_2.b(context, null, fontRequestResultQuery.getFonts(), style);
            if (typefaceFetchFonts == null) {
                return new FontResult(-3);
            }
            fontCache.put(str, typefaceFetchFonts);
            return new FontResult(typefaceFetchFonts);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }
    }

    /**
     * Returns the typeface only on a cache hit; otherwise returns null and delivers the result
     * later through the callback.
     */
    static Typeface getFontAsync(final Context context, final FontRequest fontRequest, final int style, Executor executor, final FontResultCallback fontResultCallback) {
        final String strCreateCacheKey = createCacheKey(fontRequest, style);
        Typeface typeface = fontCache.get(strCreateCacheKey);
        // On a hit the callback runs on the caller's thread before the method returns.
        if (typeface != null) {
            fontResultCallback.onFontResult(new FontResult(typeface));
            return typeface;
        }
        // Wraps the callback so that a null result is reported as -3 instead of being passed on.
        ResultConsumer<FontResult> resultConsumer = new ResultConsumer<FontResult>() {
            @Override
            public void accept(FontResult fontResult) {
                if (fontResult == null) {
                    fontResult = new FontResult(-3);
                }
                fontResultCallback.onFontResult(fontResult);
            }
        };
        // The first request for a key creates the list and goes on to submit the fetch; later
        // requests for the same key only append their consumer and return null, so one fetch
        // answers them all.
        synchronized (lock) {
            h_2<String, ArrayList<ResultConsumer<FontResult>>> pending = pendingRequests;
            ArrayList<ResultConsumer<FontResult>> arrayList = pending.get(strCreateCacheKey);
            if (arrayList != null) {
                arrayList.add(resultConsumer);
                return null;
            }
            ArrayList<ResultConsumer<FontResult>> arrayList2 = new ArrayList<>();
            arrayList2.add(resultConsumer);
            pending.put(strCreateCacheKey, arrayList2);
        }
        Callable<FontResult> fetchTask = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                try {
                    return FontLoader.fetchAndCacheFont(strCreateCacheKey, context, fontRequest, style);
                } catch (Throwable th) {
                    return new FontResult(-3);
                }
            }
        };
        if (executor == null) {
            executor = fontExecutor;
        }
        ThreadPools.execute(executor, fetchTask, new ResultConsumer<FontResult>() {
            @Override
            public void accept(FontResult fontResult) {
                ArrayList<ResultConsumer<FontResult>> arrayList3;
                // Removing the list under lock means requests arriving afterwards start a new
                // fetch or hit the cache; consumers are called after the lock is released, so
                // callbacks never run while holding it.
                synchronized (FontLoader.lock) {
                    h_2<String, ArrayList<ResultConsumer<FontResult>>> pending2 = FontLoader.pendingRequests;
                    arrayList3 = pending2.get(strCreateCacheKey);
                    if (arrayList3 == null) {
                        return;
                    }
                    pending2.remove(strCreateCacheKey);
                }
                for (int i = 0; i < arrayList3.size(); i++) {
                    arrayList3.get(i).accept(fontResult);
                }
            }
        });
        return null;
    }

    static Typeface getFontSync(final Context context, final FontRequest fontRequest, final FontResultCallback fontResultCallback, final int style, int timeout) {
        final String strCreateCacheKey = createCacheKey(fontRequest, style);
        Typeface typeface = fontCache.get(strCreateCacheKey);
        if (typeface != null) {
            fontResultCallback.onFontResult(new FontResult(typeface));
            return typeface;
        }
        // A timeout of -1 fetches on the calling thread with no limit; any other value waits on
        // fontExecutor for at most that long.
        if (timeout == -1) {
            FontResult fontResultFetchAndCacheFont = fetchAndCacheFont(strCreateCacheKey, context, fontRequest, style);
            fontResultCallback.onFontResult(fontResultFetchAndCacheFont);
            return fontResultFetchAndCacheFont.typeface;
        }
        Callable<FontResult> fetchTask = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return FontLoader.fetchAndCacheFont(strCreateCacheKey, context, fontRequest, style);
            }
        };
        try {
            // Concurrent synchronous calls for one key each run their own fetch. The result's
            // typeface is returned whether or not it succeeded, so a failure returns null.
            FontResult fontResultExecuteWithTimeout = ThreadPools.executeWithTimeout(fontExecutor, fetchTask, timeout);
            fontResultCallback.onFontResult(fontResultExecuteWithTimeout);
            return fontResultExecuteWithTimeout.typeface;
        } catch (InterruptedException e) {
            fontResultCallback.onFontResult(new FontResult(-3));
            return null;
        }
    }
}
