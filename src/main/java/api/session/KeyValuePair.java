/*
 * A read-only pairing of a string key with a string value.
 */
package api.session;

public interface KeyValuePair {

     String getKey();

     String getValue();
}
