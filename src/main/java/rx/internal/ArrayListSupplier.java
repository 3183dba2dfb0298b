/*
 * Singleton that returns a new empty ArrayList on every call, both as a Callable and as a Function
 * that ignores its input.
 */
package rx.internal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

public enum ArrayListSupplier implements Callable, Function {
    INSTANCE;

    @Override
    public final Object apply(Object value) {
        return new ArrayList<>();
    }

    @Override
    public final Object call() {
        return new ArrayList<>();
    }
}
