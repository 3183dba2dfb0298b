/*
 * Empty type that ReviewPromptModule uses as the binding key for the review helper.
 */
package app.review_prompt;

public interface InAppReviewHelperContract {
}
