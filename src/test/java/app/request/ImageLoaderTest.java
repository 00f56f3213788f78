/*
 * Runs ImageLoader against the app's own drawables under Robolectric. Requests by resource id and
 * by type/name android.resource uris both decode. A target size down-samples by a power of two.
 * Uris that name no resource, or that no handler takes, fail with IOException or its
 * FileNotFoundException subclass.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;

import curiousfly.com.Curiousfly.R;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageLoader loader = new ImageLoader(context);

    private static Uri uri(String path) {
        // The authority names the package whose resources are read and in which a type/name pair
        // is looked up.
        return Uri.parse("android.resource://curiousfly.com.Curiousfly/" + path);
    }

    @Test
    public void loadsByResourceId() throws IOException {
        RequestHandler.Result result = loader.load(new Request(null, R.drawable.tv_on, 0, 0));
        assertEquals(48, result.bitmap.getWidth());
        assertEquals(ImageLoader.LoadedFrom.DISK, result.loadedFrom);
    }

    @Test
    public void loadsByUriWithTypeAndName() throws IOException {
        assertEquals(48, loader.load(new Request(uri("drawable/tv_on"), 0, 0, 0)).bitmap.getHeight());
    }

    @Test
    public void downSamplesToTheTargetSize() throws IOException {
        RequestHandler.Result result = loader.load(new Request(uri("drawable/tv_on"), 0, 20, 20));
        // tv_on is 48 px square. With a 20 px target, 48/2 = 24 ≥ 20 but 48/4 = 12 < 20, so the
        // sample size is 2 and the bitmap is 24 × 24.
        assertEquals(24, result.bitmap.getWidth());
        assertEquals(24, result.bitmap.getHeight());
    }

    @Test
    public void uriNamingNoResourceIsNotFound() {
        assertThrows(FileNotFoundException.class, () -> loader.load(new Request(uri("drawable/no_such"), 0, 0, 0)));
        // drawable/no_such gets id 0 from getIdentifier. A single segment must parse as a number,
        // so not_an_id fails at parsing.
        assertThrows(FileNotFoundException.class, () -> loader.load(new Request(uri("not_an_id"), 0, 0, 0)));
    }

    @Test
    public void requestNoHandlerTakesFails() {
        // No handler's canHandle accepts an https uri, so ImageLoader throws its own IOException.
        assertThrows(IOException.class, () -> loader.load(new Request(Uri.parse("https://example.com/a.png"), 0, 0, 0)));
    }
}
