package services;

import android.content.Context;

/** Gives the service component the context it builds its service from. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
