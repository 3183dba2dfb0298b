/*
 * Feedback kept in the prompt state, parcelled by its constant name.
 */
package app.review_prompt;

public enum ReviewFeedback {
    LoveIt,
    NeedsWork;
}
