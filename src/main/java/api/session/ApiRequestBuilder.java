/*
 * Defines a builder that takes string and integer entries, then builds a key-value result or is
 * reset.
 */
package api.session;

public interface ApiRequestBuilder {

     KeyValuePair build();

     ApiRequestBuilder setInteger(final String key, final Integer value);

     void reset();

     ApiRequestBuilder setString(final String key, final String value);
}
