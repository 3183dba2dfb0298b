/*
 * Source that lets a ValueListener subscribe to its values.
 */
package di.providers;

public interface ListenerSource {
    void subscribe(ValueListener listener);
}
