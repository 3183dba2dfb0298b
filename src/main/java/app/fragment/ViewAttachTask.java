/*
 * A phase-2 task that builds the delegate's view and makes it the only child of a given
 * FrameLayout. It keeps the host, target container, inflater, parent group and saved state from
 * construction.
 */
package app.fragment;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Attach the view to container - uses the host, container, inflater, parent, and savedState
 */
public final class ViewAttachTask implements Task {
    public final DeferredLifecycleHelper host;
    /**
     * Receives the created view. It is separate from parent, which is only passed to onCreateView
     * as its ViewGroup argument.
     */
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public ViewAttachTask(DeferredLifecycleHelper host,
                          FrameLayout container,
                          LayoutInflater inflater,
                          ViewGroup parent,
                          Bundle savedState) {
        this.host = host;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    @Override
    public final void execute() {
        // Clearing first means running the task again replaces the previous view instead of
        // leaving two children in the container.
        container.removeAllViews();
        container.addView(host.getDelegate().onCreateView(inflater, parent, savedState));
    }

    @Override
    public final int getPhase() {
        return 2;
    }
}
