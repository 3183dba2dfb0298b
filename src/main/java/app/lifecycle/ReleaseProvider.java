/*
 * Declares one method, acquire, returning a ReleasableHandle to its caller.
 */
package app.lifecycle;

public interface ReleaseProvider {

    ReleasableHandle acquire();
}
