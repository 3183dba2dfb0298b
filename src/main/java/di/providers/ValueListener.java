/*
 * Callback that receives each new value as a plain Object.
 */
package di.providers;

public interface ValueListener {

    void accept(Object newValue);
}
