package app.network;

import bc.z_2;

import nb.b0_2;
import nb.d0_2;

/**
 * Request and response operations over the nb and bc types, plus prepare, release and cancel.
 */
public interface Connection {
    void prepare();
    void enqueue(b0_2 request);
    long contentLength(d0_2 response);
    z_2 open(b0_2 request, long size);
    d0_2.a_2 execute(boolean forWebSocket);
    void release();
    void cancel();
    sb.f_2 getDispatcher();
    bc.b0_2 createResponse(d0_2 response);
}
