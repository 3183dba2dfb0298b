/*
 * Handles clicks on the main flow's drawer menu entries: each branch first closes the start-side
 * drawer and then pushes one event to the dispatcher of the view it was built with, so the click
 * becomes a view event rather than being handled here. The int chosen at construction selects the
 * event, and the two web entries build an OpenWebView event from a title and a link read from
 * string resources through the binding.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.databinding.RibMainFlowBinding;

public final class MainFlowClickListener implements View.OnClickListener {

	// Selects which menu action this listener performs.
	public final int id;

	public final RibMainFlowBinding binding;

	public final MainFlowViewImpl viewImpl;

	/**
	 * The binding supplies both the drawer and the string resources; the view supplies the
	 * dispatcher, which is fetched on each click rather than stored.
	 */
	public MainFlowClickListener(RibMainFlowBinding ribMainFlowBinding, MainFlowViewImpl mainFlowViewImpl, int i) {
		this.id = i;
		this.binding = ribMainFlowBinding;
		this.viewImpl = mainFlowViewImpl;
	}

	@Override
	// android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.id) {
			// Id 0 sends the privacy page, with its title and link read from string resources at
			// click time rather than at construction.
			case 0:
				RibMainFlowBinding ribMainFlowBinding = this.binding;
				// Closing comes before dispatch in every branch, so the drawer has already been
				// asked to close when the event is sent.
				ribMainFlowBinding.drawerLayout.closeDrawer(GravityCompat.START);
				this.viewImpl.getDispatcher().accept(new MainFlowView.Event.OpenWebView(ExtensionsKt.getString(ribMainFlowBinding, R.string.title_privacy), ExtensionsKt.getString(ribMainFlowBinding, R.string.privacy_link)));
				return;
			case 1:
				RibMainFlowBinding ribMainFlowBinding2 = this.binding;
				MainFlowViewImpl mainFlowViewImpl2 = this.viewImpl;
				ribMainFlowBinding2.drawerLayout.closeDrawer(GravityCompat.START);
				mainFlowViewImpl2.getDispatcher().accept(MainFlowView.Event.PressedSupport.INSTANCE);
				return;
			// Ids 2, 3 and 4 each dispatch PressedViewProfile, so those three entries lead to the
			// same event.
			case 2:
				RibMainFlowBinding ribMainFlowBinding3 = this.binding;
				MainFlowViewImpl mainFlowViewImpl3 = this.viewImpl;
				ribMainFlowBinding3.drawerLayout.closeDrawer(GravityCompat.START);
				mainFlowViewImpl3.getDispatcher().accept(MainFlowView.Event.PressedViewProfile.INSTANCE);
				return;
			case 3:
				RibMainFlowBinding ribMainFlowBinding4 = this.binding;
				MainFlowViewImpl mainFlowViewImpl4 = this.viewImpl;
				ribMainFlowBinding4.drawerLayout.closeDrawer(GravityCompat.START);
				mainFlowViewImpl4.getDispatcher().accept(MainFlowView.Event.PressedViewProfile.INSTANCE);
				return;
			case 4:
				RibMainFlowBinding ribMainFlowBinding5 = this.binding;
				MainFlowViewImpl mainFlowViewImpl5 = this.viewImpl;
				ribMainFlowBinding5.drawerLayout.closeDrawer(GravityCompat.START);
				mainFlowViewImpl5.getDispatcher().accept(MainFlowView.Event.PressedViewProfile.INSTANCE);
				return;
			case 5:
				RibMainFlowBinding ribMainFlowBinding6 = this.binding;
				MainFlowViewImpl mainFlowViewImpl6 = this.viewImpl;
				ribMainFlowBinding6.drawerLayout.closeDrawer(GravityCompat.START);
				mainFlowViewImpl6.getDispatcher().accept(MainFlowView.Event.PressedSignOut.INSTANCE);
				return;
			case 6:
				RibMainFlowBinding ribMainFlowBinding7 = this.binding;
				MainFlowViewImpl mainFlowViewImpl7 = this.viewImpl;
				ribMainFlowBinding7.drawerLayout.closeDrawer(GravityCompat.START);
				mainFlowViewImpl7.getDispatcher().accept(MainFlowView.Event.PressedAppointment.INSTANCE);
				return;
			case 7:
				RibMainFlowBinding ribMainFlowBinding8 = this.binding;
				MainFlowViewImpl mainFlowViewImpl8 = this.viewImpl;
				ribMainFlowBinding8.drawerLayout.closeDrawer(GravityCompat.START);
				mainFlowViewImpl8.getDispatcher().accept(MainFlowView.Event.PressedCards.INSTANCE);
				return;
			// Any id above 7 or below 0 lands here and opens the terms page, built the same way as
			// the privacy entry at id 0.
			default:
				RibMainFlowBinding ribMainFlowBinding9 = this.binding;
				MainFlowViewImpl mainFlowViewImpl9 = this.viewImpl;
				ribMainFlowBinding9.drawerLayout.closeDrawer(GravityCompat.START);
				mainFlowViewImpl9.getDispatcher().accept(new MainFlowView.Event.OpenWebView(ExtensionsKt.getString(ribMainFlowBinding9, R.string.title_term), ExtensionsKt.getString(ribMainFlowBinding9, R.string.terms_link)));
				return;
		}
	}
}
