/*
 * Starts a request: withPair adds pairs, and start hands back a builder for the request.
 */
package api.session;

public interface ApiRequestStarter {

     ApiRequestStarter withPair(final KeyValuePair pair);

     ApiRequestBuilder start();
}
