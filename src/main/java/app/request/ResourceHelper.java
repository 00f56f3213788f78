/*
 * Resolves a Request to the Resources that hold its image and to the id within them; getResourceId
 * takes the Resources that getResources returned, and looks a type/name uri up in those same
 * Resources. A non-zero resourceId settles both at once and leaves the uri unread. Every failure
 * surfaces as FileNotFoundException.
 */
package app.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Finds the resources and the resource id that a request names: its resource id, or an
 * android.resource uri of the form package/id or package/type/name.
 */
final class ResourceHelper {
    private ResourceHelper() {
    }

    static Resources getResources(Context context, Request data) throws FileNotFoundException {
        if (data.resourceId != 0) {
            return context.getResources();
        }
        String pkg = data.uri.getAuthority();
        if (pkg == null || pkg.equals(context.getPackageName())) {
            return context.getResources();
        }
        try {
            return context.getPackageManager().getResourcesForApplication(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("No resources for package: " + data.uri);
        }
    }

    static int getResourceId(Resources resources, Request data) throws FileNotFoundException {
        if (data.resourceId != 0) {
            return data.resourceId;
        }
        Uri uri = data.uri;
        List<String> segments = uri.getPathSegments();
        int id = 0;
        // Any other segment count, such as none or three, leaves id at 0 and fails below.
        if (segments.size() == 1) {
            try {
                id = Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Not a resource id: " + uri);
            }
        } else if (segments.size() == 2) {
            // getIdentifier(name, type, package): for drawable/tv_on the name is tv_on and the
            // type is drawable. It gives 0 when nothing matches, which the check below turns into
            // an exception.
            id = resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
        }
        if (id == 0) {
            throw new FileNotFoundException("No resource for: " + uri);
        }
        return id;
    }
}
