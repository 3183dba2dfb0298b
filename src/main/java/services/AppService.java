package services;

import android.content.Context;

/**
 * The app-wide service AppModule binds as one instance; it holds the application context it was
 * made with.
 */
public final class AppService {
    public final Context context;

    public AppService(Context context) {
        this.context = context;
    }
}
