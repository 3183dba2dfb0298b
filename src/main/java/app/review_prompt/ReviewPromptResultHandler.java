package app.review_prompt;

import com.privovik.squire.data.features.customers.Customer;
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless;
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper;
import com.privovik.squire.utils.ExtensionsKt;
import com.normetro.review_prompt.ReviewPrompt$Deps;

import java.util.Map;

import ls.j0_2;
import ls.l_2;

import ms.v0_2;

/**
 * Handles the result of the review prompt: 0 = closed, 1 = love it, otherwise needs work.
 */
public final class ReviewPromptResultHandler extends rs.j_2 implements ws.o_2 {
  public ReviewPrompt$Deps deps;
  public final int switchIndex;

  public ReviewPromptResultHandler(ps.d_2 continuation, int n2) {
    super(3, continuation);
    this.switchIndex = n2;
  }

  @Override
  public final Object r(Object object, Object object2, Object object3) {
    // All three branches do the same cast and delegate; the variant is carried by switchIndex into
    // create.
    switch (this.switchIndex) {
      case 0: {
        return this.create((ReviewPrompt$Deps)object2, (ps.d_2)object3);
      }
      case 1: {
        return this.create((ReviewPrompt$Deps)object2, (ps.d_2)object3);
      }
      default: {
        return this.create((ReviewPrompt$Deps)object2, (ps.d_2)object3);
      }
    }
  }

  /**
   * Builds a fresh handler with the same switchIndex and runs it at once, so each invocation gets
   * its own deps.
   */
  public final j0_2 create(ReviewPrompt$Deps reviewPrompt$Deps, ps.d_2 continuation) {
    switch (this.switchIndex) {
      case 0: {
        ReviewPromptResultHandler handler = new ReviewPromptResultHandler(continuation, 0);
        handler.deps = reviewPrompt$Deps;
        handler.k(j0_2.a);
        return j0_2.a;
      }
      case 1: {
        ReviewPromptResultHandler handler = new ReviewPromptResultHandler(continuation, 1);
        handler.deps = reviewPrompt$Deps;
        handler.k(j0_2.a);
        return j0_2.a;
      }
      default: {
        ReviewPromptResultHandler handler = new ReviewPromptResultHandler(continuation, 2);
        handler.deps = reviewPrompt$Deps;
        handler.k(j0_2.a);
        return j0_2.a;
      }
    }
  }

  @Override
  public final Object k(Object object) {
    switch (this.switchIndex) {
      case 0: {
        // Checks the resumed value before any work runs.
        nr.c_2.z0(object);
        object = this.deps;
        ((ReviewPrompt$Deps)object).router.b();
        InAppReviewHelper inAppReviewHelper = (InAppReviewHelper)((ReviewPrompt$Deps)object).inAppReviewHelper;
        inAppReviewHelper.getClass();
        // Closed only reports dismissal to the headless flow; nothing is cleared or opened.
        object = v0_2.b(new l_2("result", "closed"));
        inAppReviewHelper.analytics.track("ReviewPrompt result", (Map)object);
        inAppReviewHelper.headlessInputs.send(InAppReviewHeadless.Input.InAppReviewPopUpDismissed.INSTANCE);
        return j0_2.a;
      }
      case 1: {
        nr.c_2.z0(object);
        object = this.deps;
        ((ReviewPrompt$Deps)object).router.b();
        InAppReviewHelper inAppReviewHelper = (InAppReviewHelper)((ReviewPrompt$Deps)object).inAppReviewHelper;
        inAppReviewHelper.getClass();
        object = v0_2.b(new l_2("result", "love_it"));
        inAppReviewHelper.analytics.track("ReviewPrompt result", (Map)object);
        // Store is cleared before the system review flow is shown.
        inAppReviewHelper.store.clear();
        inAppReviewHelper.showInAppReview();
        return j0_2.a;
      }
      default: {
        nr.c_2.z0(object);
        object = this.deps;
        ((ReviewPrompt$Deps)object).router.b();
        InAppReviewHelper inAppReviewHelper = (InAppReviewHelper)((ReviewPrompt$Deps)object).inAppReviewHelper;
        inAppReviewHelper.getClass();
        object = v0_2.b(new l_2("result", "needs_work"));
        inAppReviewHelper.analytics.track("ReviewPrompt result", (Map)object);
        // With no current customer or a null id, the email is sent with "0" as the id.
        Object object2 = inAppReviewHelper.customerRepository.getCurrentCustomer();
        object = object2 != null && (object2 = ((Customer)object2).id) != null ? object2 : "0";
        ExtensionsKt.sendEmail(inAppReviewHelper.emailCreator, (String)object);
        // Needs work also reports the popup as dismissed after sending the email.
        inAppReviewHelper.headlessInputs.send(InAppReviewHeadless.Input.InAppReviewPopUpDismissed.INSTANCE);
        return j0_2.a;
      }
    }
  }
}
