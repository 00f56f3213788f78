package app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

/**
 * Request and response operations over OkHttp's Request and Response and Okio's Sink and Source,
 * plus prepare, release and cancel.
 */
public interface Connection {
    void prepare();
    void enqueue(Request request);
    long contentLength(Response response);
    Sink open(Request request, long size);
    Response.Builder execute(boolean forWebSocket);
    void release();
    void cancel();
    RealConnection getDispatcher();
    Source createResponse(Response response);
}
