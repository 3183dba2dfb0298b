package requests;

/**
 * A request whose metadata an ApiSession reads.
 */
public interface Request {
}
