package app.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Loads the image of the requests it can handle. The helpers let a handler decode the bounds
 * first and then down-sample to the request's target size.
 */
public abstract class RequestHandler {

    /** A decoded bitmap and where it came from. */
    public static final class Result {
        public final Bitmap bitmap;
        public final ImageLoader.LoadedFrom loadedFrom;

        public Result(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
            this.bitmap = bitmap;
            this.loadedFrom = loadedFrom;
        }
    }

    public abstract boolean canHandle(Request data);

    public abstract Result load(Request request, int networkPolicy) throws IOException;

    /** Options that decode the bounds only, or null when the request has no target size. */
    static BitmapFactory.Options createBitmapOptions(Request data) {
        if (!data.hasSize()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        return options;
    }

    static boolean requiresInSampleSize(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    /**
     * Sets the largest power-of-two sample size that keeps the bitmap at least as large as the
     * target (a target side of 0 sets no bound), and turns the bounds-only decode off.
     */
    static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
        int minWidth = Math.max(reqWidth, 1);
        int minHeight = Math.max(reqHeight, 1);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= minWidth && options.outHeight / (sampleSize * 2) >= minHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }
}
