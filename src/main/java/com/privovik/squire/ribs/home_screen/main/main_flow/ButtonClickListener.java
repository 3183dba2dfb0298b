/*
 * Opens or closes the start-side navigation drawer of the main flow layout on a click; one class
 * serves both buttons, and the int passed at construction chooses which action a given instance
 * performs.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.privovik.squire.databinding.RibMainFlowBinding;

public final class ButtonClickListener implements View.OnClickListener {

	// Selects the action: 0 closes the drawer, anything else opens it.
	public final int id;

	public final RibMainFlowBinding binding;

	public ButtonClickListener(RibMainFlowBinding ribMainFlowBinding, int i) {
		this.id = i;
		this.binding = ribMainFlowBinding;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// Any id other than 0, including negative values, falls into the open branch.
		switch (this.id) {
			case 0:
				RibMainFlowBinding ribMainFlowBinding = this.binding;
				ribMainFlowBinding.drawerLayout.closeDrawer(GravityCompat.START);
				return;
			default:
				RibMainFlowBinding ribMainFlowBinding2 = this.binding;
				ribMainFlowBinding2.drawerLayout.openDrawer(GravityCompat.START);
				return;
		}
	}
}
