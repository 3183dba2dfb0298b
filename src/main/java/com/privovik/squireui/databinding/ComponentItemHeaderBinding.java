package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.TextView;

import b5.a_2;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ComponentItemHeaderBinding implements a_2 {
  /** The headline's content container. */
  public final SquireShimmerLayout shimmerLayout;

  /** The headline's title text. */
  public final TextView title;

  /** The headline's subtitle text. */
  public final TextView subtitle;

  /**
   * The shimmer layout is the root; title and subtitle are its children held for direct access.
   */
  public ComponentItemHeaderBinding(SquireShimmerLayout shimmerLayout,
      TextView title, TextView subtitle) {
    this.shimmerLayout = shimmerLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View b() {
    return shimmerLayout;
  }
}
