/*
 * Forwards clicks from the add-tip view's buttons as events on that view's relay. The id given at
 * construction picks the event: 0 sends AddTip, and any other id sends Cancel.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddTipButtonListener implements View.OnClickListener {

  private final int caseId;
  private final AddTipEmbedded embedded;

  public AddTipButtonListener(AddTipEmbedded addTipEmbedded, int i) {
    this.caseId = i;
    this.embedded = addTipEmbedded;
  }

  @Override
  public final void onClick(View view) {
    switch (caseId) {
      case 0:
        Intrinsics.checkNotNullParameter(embedded, "this$0");
        embedded.relay.accept(AddTipView.Event.AddTip.INSTANCE);
        return;
      default:
        // Any id other than 0, such as 1 or -1, reaches this branch and sends Cancel.
        Intrinsics.checkNotNullParameter(embedded, "this$0");
        embedded.relay.accept(AddTipView.Event.Cancel.INSTANCE);
        return;
    }
  }
}
