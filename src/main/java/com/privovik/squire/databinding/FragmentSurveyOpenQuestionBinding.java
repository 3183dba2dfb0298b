/*
 * Binds the fragment_survey_open_question layout: title and text views, a question view, a
 * LabeledInput for the answer, a submit PrimaryButton, a Lottie animation view and a close view.
 * inflate makes the view tree, and bind resolves the seven children by id in declaration order. It
 * then returns them, with the FrameLayout root, in a single immutable object. Any absent id stops
 * bind with a NullPointerException naming that id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.PrimaryButton;

/** View binding of res/layout/fragment_survey_open_question.xml. */
public final class FragmentSurveyOpenQuestionBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast requires the layout's top element to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView surveysTitle;

  @NonNull
  public final TextView surveysText;

  /**
   * surveysQuestion and surveysClose are plain View references, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View surveysQuestion;

  /**
   * Typed as the custom LabeledInput, so its own methods are reachable through this field
   * directly.
   */
  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput surveysAnswer;

  @NonNull
  public final PrimaryButton surveySubmit;

  /**
   * Bound like the other fields; nothing in this class starts or configures the animation.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView surveysCheck;

  @NonNull
  public final View surveysClose;

  public FragmentSurveyOpenQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView surveysTitle, @NonNull TextView surveysText, @NonNull View surveysQuestion, @NonNull com.privovik.squireui.inputs.LabeledInput surveysAnswer, @NonNull PrimaryButton surveySubmit, @NonNull com.airbnb.lottie.LottieAnimationView surveysCheck, @NonNull View surveysClose) {
    this.rootView = rootView;
    this.surveysTitle = surveysTitle;
    this.surveysText = surveysText;
    this.surveysQuestion = surveysQuestion;
    this.surveysAnswer = surveysAnswer;
    this.surveySubmit = surveySubmit;
    this.surveysCheck = surveysCheck;
    this.surveysClose = surveysClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root rather than parent, as bind requires.
    View root = inflater.inflate(R.layout.fragment_survey_open_question, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyOpenQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.surveysTitle;
      TextView surveysTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveysTitle == null) {
        break missingId;
      }

      id = R.id.surveysText;
      TextView surveysText = ViewBindings.findChildViewById(rootView, id);
      if (surveysText == null) {
        break missingId;
      }

      id = R.id.surveysQuestion;
      View surveysQuestion = ViewBindings.findChildViewById(rootView, id);
      if (surveysQuestion == null) {
        break missingId;
      }

      id = R.id.surveysAnswer;
      // The view with this id must be a LabeledInput or a subclass; otherwise the assignment
      // throws ClassCastException.
      com.privovik.squireui.inputs.LabeledInput surveysAnswer = ViewBindings.findChildViewById(rootView, id);
      if (surveysAnswer == null) {
        break missingId;
      }

      id = R.id.surveySubmit;
      PrimaryButton surveySubmit = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmit == null) {
        break missingId;
      }

      id = R.id.surveysCheck;
      com.airbnb.lottie.LottieAnimationView surveysCheck = ViewBindings.findChildViewById(rootView, id);
      if (surveysCheck == null) {
        break missingId;
      }

      id = R.id.surveysClose;
      View surveysClose = ViewBindings.findChildViewById(rootView, id);
      if (surveysClose == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentSurveyOpenQuestionBinding((FrameLayout) rootView, surveysTitle, surveysText, surveysQuestion, surveysAnswer, surveySubmit, surveysCheck, surveysClose);
    }
    // For example, with surveysTitle, surveysText and surveysQuestion found and surveysAnswer
    // missing, id is R.id.surveysAnswer here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
