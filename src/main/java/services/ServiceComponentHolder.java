package services;

import androidx.appcompat.widget.ServiceComponent;

/** Keeps the one service component of the process; AppModule creates it on first use. */
public final class ServiceComponentHolder {
    public static ServiceComponent component;

    private ServiceComponentHolder() {
    }
}
