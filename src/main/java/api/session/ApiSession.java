/*
 * A closeable session that creates requests, sends a built pair to a response handler, and reads
 * metadata for a request.
 */
package api.session;

import java.io.Closeable;

import handlers.ResponseHandler;
import requests.Request;

public interface ApiSession extends Closeable {

     ApiRequestStarter createRequest();

     void send(final KeyValuePair request, final ResponseHandler responseHandler);

     KeyValuePair getMetadata(final Request request);
}
