package handlers;

/**
 * Receives the response of a request an ApiSession sends.
 */
public interface ResponseHandler {
}
