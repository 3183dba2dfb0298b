/*
 * Three execution modes: blocking, future-returning and asynchronous.
 */
package grpc;

public enum ExecutionMode {
    BLOCKING,
    FUTURE,
    ASYNC
}
