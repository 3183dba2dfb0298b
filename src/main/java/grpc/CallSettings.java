package grpc;

/**
 * Settings of the call executors.
 */
public final class CallSettings {
    // A task handed to an executor that has been shut down is rejected, as Executor asks.
    public static boolean rejectAfterShutdown = true;
}
