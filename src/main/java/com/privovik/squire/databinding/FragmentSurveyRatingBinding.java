/*
 * Binds the fragment_survey_rating layout: a title and a question text, a hints view, an answers
 * list, a later button and a close view. inflate builds the tree, and bind resolves the six
 * children by id in order. bind then returns them with the FrameLayout root in one immutable
 * object. If any id is absent, bind throws a NullPointerException naming the first missing one.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_survey_rating.xml. */
public final class FragmentSurveyRatingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast requires a FrameLayout at the top of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView surveysTitle;

  @NonNull
  public final TextView surveysQuestion;

  /**
   * surveysHardcodedHints, surveysButtonLater and surveysClose are plain View references; only
   * View methods apply to them without a cast.
   */
  @NonNull
  public final View surveysHardcodedHints;

  /**
   * Held by its fully qualified custom list type, so that type's own methods are reachable without
   * a cast.
   */
  @NonNull
  public final com.privovik.squireui.list.SquireRecyclerView surveysAnswers;

  @NonNull
  public final View surveysButtonLater;

  @NonNull
  public final View surveysClose;

  public FragmentSurveyRatingBinding(@NonNull FrameLayout rootView, @NonNull TextView surveysTitle, @NonNull TextView surveysQuestion, @NonNull View surveysHardcodedHints, @NonNull com.privovik.squireui.list.SquireRecyclerView surveysAnswers, @NonNull View surveysButtonLater, @NonNull View surveysClose) {
    this.rootView = rootView;
    this.surveysTitle = surveysTitle;
    this.surveysQuestion = surveysQuestion;
    this.surveysHardcodedHints = surveysHardcodedHints;
    this.surveysAnswers = surveysAnswers;
    this.surveysButtonLater = surveysButtonLater;
    this.surveysClose = surveysClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, which bind expects, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_survey_rating, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.surveysTitle;
      TextView surveysTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveysTitle == null) {
        break missingId;
      }

      id = R.id.surveysQuestion;
      TextView surveysQuestion = ViewBindings.findChildViewById(rootView, id);
      if (surveysQuestion == null) {
        break missingId;
      }

      id = R.id.surveysHardcodedHints;
      View surveysHardcodedHints = ViewBindings.findChildViewById(rootView, id);
      if (surveysHardcodedHints == null) {
        break missingId;
      }

      id = R.id.surveysAnswers;
      // The view with this id must be a SquireRecyclerView or a subclass, or the assignment throws
      // ClassCastException.
      com.privovik.squireui.list.SquireRecyclerView surveysAnswers = ViewBindings.findChildViewById(rootView, id);
      if (surveysAnswers == null) {
        break missingId;
      }

      id = R.id.surveysButtonLater;
      View surveysButtonLater = ViewBindings.findChildViewById(rootView, id);
      if (surveysButtonLater == null) {
        break missingId;
      }

      id = R.id.surveysClose;
      View surveysClose = ViewBindings.findChildViewById(rootView, id);
      if (surveysClose == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentSurveyRatingBinding((FrameLayout) rootView, surveysTitle, surveysQuestion, surveysHardcodedHints, surveysAnswers, surveysButtonLater, surveysClose);
    }
    // If surveysTitle through surveysAnswers are found but surveysButtonLater is not, id is
    // R.id.surveysButtonLater, and getResourceName puts its package:type/name form into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
