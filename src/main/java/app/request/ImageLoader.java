package app.request;

import android.content.Context;

import java.io.IOException;
import java.util.List;

/**
 * Loads images through its request handlers: each request goes to the first handler that can
 * handle it.
 */
public final class ImageLoader {

    /** Where a loaded image came from. */
    public enum LoadedFrom {
        DISK
    }

    private final List<RequestHandler> requestHandlers;

    public ImageLoader(Context context) {
        requestHandlers = List.of(new ResourceRequestHandler(context));
    }

    public RequestHandler.Result load(Request request) throws IOException {
        for (RequestHandler handler : requestHandlers) {
            if (handler.canHandle(request)) {
                return handler.load(request, 0);
            }
        }
        throw new IOException("No request handler for: " + request.uri);
    }
}
