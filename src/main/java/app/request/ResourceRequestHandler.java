/*
 * Loads bitmaps from app resources for requests that carry a resource id or an android.resource
 * URI. canHandle decides eligibility. load resolves Resources and the id through ResourceHelper,
 * then decodes, optionally downsampling toward the target size.
 */
package app.request;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

class ResourceRequestHandler extends RequestHandler {

    private final Context context;

    ResourceRequestHandler(Context context) {
        this.context = context;
    }

    /**
     * A nonzero resourceId is enough; the URI scheme is checked only when it is zero.
     */
    @Override public boolean canHandle(Request data) {
        if (data.resourceId != 0) {
            return true;
        }
        return "android.resource".equals(data.uri.getScheme());
    }

    @Override public Result load(Request request, int networkPolicy) throws FileNotFoundException {
        Resources res = ResourceHelper.getResources(context, request);
        int id = ResourceHelper.getResourceId(res, request);
        return new Result(decodeSampled(res, id, request), ImageLoader.LoadedFrom.DISK);
    }

    private static Bitmap decodeSampled(Resources res, int id, Request data) {
        BitmapFactory.Options options = createBitmapOptions(data);
        // A first decode pass is needed before the sample size can be computed.
        if (requiresInSampleSize(options)) {
            // Fills options so calculateInSampleSize can size the sample from targetWidth and
            // targetHeight; the return decode reuses them.
            BitmapFactory.decodeResource(res, id, options);
            calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
        }
        return BitmapFactory.decodeResource(res, id, options);
    }
}
