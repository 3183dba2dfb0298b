package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_choose_time.xml. */
public final class RibChooseTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final com.kizitonwose.calendarview.CalendarView calendar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView timesList;

  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton confirmButton;

  @NonNull
  public final View goToday;

  @NonNull
  public final NestedScrollView timeScroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final com.privovik.squireui.buttons.OutlineButton nextTime;

  @NonNull
  public final RecyclerView putOnWaitingList;

  @NonNull
  public final TextView monthHeader;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator processingIndicator;

  @NonNull
  public final TextView noTimeHint;

  @NonNull
  public final View waitingListBlock;

  @NonNull
  public final View ignoredView;

  public RibChooseTimeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout calendarContainer, @NonNull com.kizitonwose.calendarview.CalendarView calendar, @NonNull NestedScrollView scrollView, @NonNull AppBarLayout appBar, @NonNull RecyclerView timesList, @NonNull com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton confirmButton, @NonNull View goToday, @NonNull NestedScrollView timeScroll, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull com.privovik.squireui.buttons.OutlineButton nextTime, @NonNull RecyclerView putOnWaitingList, @NonNull TextView monthHeader, @NonNull com.privovik.squireui.indicators.ProcessingIndicator processingIndicator, @NonNull TextView noTimeHint, @NonNull View waitingListBlock, @NonNull View ignoredView) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendar = calendar;
    this.scrollView = scrollView;
    this.appBar = appBar;
    this.timesList = timesList;
    this.confirmButton = confirmButton;
    this.goToday = goToday;
    this.timeScroll = timeScroll;
    this.title = title;
    this.toolbar = toolbar;
    this.nextTime = nextTime;
    this.putOnWaitingList = putOnWaitingList;
    this.monthHeader = monthHeader;
    this.processingIndicator = processingIndicator;
    this.noTimeHint = noTimeHint;
    this.waitingListBlock = waitingListBlock;
    this.ignoredView = ignoredView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibChooseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibChooseTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarContainer;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendar;
      com.kizitonwose.calendarview.CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.timesList;
      RecyclerView timesList = ViewBindings.findChildViewById(rootView, id);
      if (timesList == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.goToday;
      View goToday = ViewBindings.findChildViewById(rootView, id);
      if (goToday == null) {
        break missingId;
      }

      id = R.id.timeScroll;
      NestedScrollView timeScroll = ViewBindings.findChildViewById(rootView, id);
      if (timeScroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nextTime;
      com.privovik.squireui.buttons.OutlineButton nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      id = R.id.putOnWaitingList;
      RecyclerView putOnWaitingList = ViewBindings.findChildViewById(rootView, id);
      if (putOnWaitingList == null) {
        break missingId;
      }

      id = R.id.monthHeader;
      TextView monthHeader = ViewBindings.findChildViewById(rootView, id);
      if (monthHeader == null) {
        break missingId;
      }

      id = R.id.processingIndicator;
      com.privovik.squireui.indicators.ProcessingIndicator processingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (processingIndicator == null) {
        break missingId;
      }

      id = R.id.noTimeHint;
      TextView noTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (noTimeHint == null) {
        break missingId;
      }

      id = R.id.waitingListBlock;
      View waitingListBlock = ViewBindings.findChildViewById(rootView, id);
      if (waitingListBlock == null) {
        break missingId;
      }

      id = R.id.ignoredView;
      View ignoredView = ViewBindings.findChildViewById(rootView, id);
      if (ignoredView == null) {
        break missingId;
      }

      return new RibChooseTimeBinding((FrameLayout) rootView, calendarContainer, calendar, scrollView, appBar, timesList, confirmButton, goToday, timeScroll, title, toolbar, nextTime, putOnWaitingList, monthHeader, processingIndicator, noTimeHint, waitingListBlock, ignoredView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
