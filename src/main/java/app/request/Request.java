package app.request;

import android.net.Uri;

/**
 * An image to load: a resource id, or else a uri, and the target size to down-sample to (0 for
 * none).
 */
public final class Request {
    public final Uri uri;
    public final int resourceId;
    public final int targetWidth;
    public final int targetHeight;

    public Request(Uri uri, int resourceId, int targetWidth, int targetHeight) {
        this.uri = uri;
        this.resourceId = resourceId;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    boolean hasSize() {
        return targetWidth != 0 || targetHeight != 0;
    }
}
