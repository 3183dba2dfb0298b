/*
 * Carries out the outcome of a review prompt as a suspend lambda. Each of the three effekts holds
 * an instance with a fixed switch index, and the effekt framework calls invoke with the deps and a
 * continuation. invoke passes them to createAndRun, which builds a fresh handler with the same
 * index, stores the deps on it and runs invokeSuspend at once. Every outcome first exits the
 * router and then logs its result string under a single analytics event name. After that, each
 * outcome does its own work with the review helper.
 */
package app.review_prompt;

import com.privovik.squire.data.features.customers.Customer;
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless;
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper;
import com.privovik.squire.utils.ExtensionsKt;
import com.normetro.review_prompt.ReviewPrompt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.collections.MapsKt;

/**
 * Handles the result of the review prompt: 0 = closed, 1 = love it, otherwise needs work.
 */
public final class ReviewPromptResultHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  /**
   * Set only on the copy made by createAndRun; the instances held by the effekts keep it null, so
   * invokeSuspend must run on a copy.
   */
  public ReviewPrompt.Deps deps;
  public final int switchIndex;

  /**
   * The arity 3 given to super matches the three-argument invoke.
   */
  public ReviewPromptResultHandler(Continuation continuation, int n2) {
    super(3, continuation);
    this.switchIndex = n2;
  }

  /**
   * The first argument is ignored; the second must be the prompt deps and the third a
   * continuation, or the casts throw ClassCastException.
   */
  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    // All three branches do the same cast and delegate; the variant is carried by switchIndex into
    // createAndRun.
    switch (this.switchIndex) {
      case 0: {
        return this.createAndRun((ReviewPrompt.Deps)object2, (Continuation)object3);
      }
      case 1: {
        return this.createAndRun((ReviewPrompt.Deps)object2, (Continuation)object3);
      }
      default: {
        return this.createAndRun((ReviewPrompt.Deps)object2, (Continuation)object3);
      }
    }
  }

  /**
   * Builds a new handler instead of setting deps on this one, so the instance an effekt shares is
   * left unchanged. Any index other than 0 or 1 is mapped to 2.
   */
  public final Unit createAndRun(ReviewPrompt.Deps reviewPrompt$Deps, Continuation<?> continuation) {
    switch (this.switchIndex) {
      case 0: {
        ReviewPromptResultHandler handler = new ReviewPromptResultHandler(continuation, 0);
        handler.deps = reviewPrompt$Deps;
        // invokeSuspend runs synchronously with Unit as the prior result, and its return value is
        // discarded.
        handler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      }
      case 1: {
        ReviewPromptResultHandler handler = new ReviewPromptResultHandler(continuation, 1);
        handler.deps = reviewPrompt$Deps;
        handler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      }
      default: {
        ReviewPromptResultHandler handler = new ReviewPromptResultHandler(continuation, 2);
        handler.deps = reviewPrompt$Deps;
        handler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object object) {
    switch (this.switchIndex) {
      case 0: {
        // throwOnFailure rethrows only when the passed result is a failure; the Unit passed from
        // createAndRun is not one.
        kotlin.ResultKt.throwOnFailure(object);
        object = this.deps;
        ((ReviewPrompt.Deps)object).getRouter().exit();
        // The router has already exited here, so an exception from the helper calls below does not
        // undo the navigation.
        InAppReviewHelper inAppReviewHelper = (InAppReviewHelper)((ReviewPrompt.Deps)object).getInAppReviewHelper();
        // The discarded getClass call throws NullPointerException if the helper is null, before
        // any helper call is made.
        inAppReviewHelper.getClass();
        object = MapsKt.mapOf(new Pair("result", "closed"));
        inAppReviewHelper.getAnalytics().trackName("ReviewPrompt result", (Map)object);
        // Closed and needs work both emit the dismissed input to the headless review flow, and the
        // return value of tryEmit is ignored.
        inAppReviewHelper.getInAppReviewHeadlessInputs().tryEmit(InAppReviewHeadless.Input.InAppReviewPopUpDismissed.INSTANCE);
        return Unit.INSTANCE;
      }
      case 1: {
        kotlin.ResultKt.throwOnFailure(object);
        object = this.deps;
        ((ReviewPrompt.Deps)object).getRouter().exit();
        InAppReviewHelper inAppReviewHelper = (InAppReviewHelper)((ReviewPrompt.Deps)object).getInAppReviewHelper();
        inAppReviewHelper.getClass();
        object = MapsKt.mapOf(new Pair("result", "love_it"));
        inAppReviewHelper.getAnalytics().trackName("ReviewPrompt result", (Map)object);
        // Love it is recorded in the store before the system review flow is shown.
        inAppReviewHelper.getInAppReviewStore().markLoveItClicked();
        // Unlike the other branches, this one emits no dismissed input and opens the review flow
        // instead.
        inAppReviewHelper.showInAppReview();
        return Unit.INSTANCE;
      }
      default: {
        kotlin.ResultKt.throwOnFailure(object);
        object = this.deps;
        ((ReviewPrompt.Deps)object).getRouter().exit();
        InAppReviewHelper inAppReviewHelper = (InAppReviewHelper)((ReviewPrompt.Deps)object).getInAppReviewHelper();
        inAppReviewHelper.getClass();
        object = MapsKt.mapOf(new Pair("result", "needs_work"));
        inAppReviewHelper.getAnalytics().trackName("ReviewPrompt result", (Map)object);
        // Needs work opens a feedback email tagged with the current customer's id.
        Object object2 = inAppReviewHelper.getCurrentCustomerRepository().currentCustomer();
        // Falls back to the string "0" when there is no current customer or its id is null; for
        // example, a customer with a null id yields "0".
        object = object2 != null && (object2 = ((Customer)object2).getId()) != null ? object2 : "0";
        ExtensionsKt.createAppReviewEmail(inAppReviewHelper.getEmailCreator(), (String)object);
        inAppReviewHelper.getInAppReviewHeadlessInputs().tryEmit(InAppReviewHeadless.Input.InAppReviewPopUpDismissed.INSTANCE);
        return Unit.INSTANCE;
      }
    }
  }
}
