/*
 * Forwards a click on a location shop row to a callback. It passes the shop of the item that is
 * bound to the view holder at the moment of the click.
 */
package com.privovik.squire.screens.home.data;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;

public final class LocationShopClickListener implements View.OnClickListener{
        @Override public final void onClick(View v) {
                // Both branches cast the bound item to HomeLocationShopListItem and call back with
                // its shop, so every type value, including 0, gives the same result.
                switch (type) {
                        case 0: {
                                Function1 block$iv = callback;
                                // A bound item of another class makes this cast throw
                                // ClassCastException, and the callback is then never called.
                                HomeLocationShopListItem item$iv = (HomeLocationShopListItem) source.getItem();
                                block$iv.invoke(item$iv.getShop());
                        }
                        break;

                        default: {
                                Function1 block$iv = callback;
                                HomeLocationShopListItem item$iv = (HomeLocationShopListItem) source.getItem();
                                block$iv.invoke(item$iv.getShop());
                        }
                        break;
                }
        }

        public LocationShopClickListener(Function1 callback, AdapterDelegateViewBindingViewHolder source, int type) {
                this.type = type;
                this.callback = callback;
                this.source = source;
        }

        public final int type;
        public final Function1 callback;
        public final AdapterDelegateViewBindingViewHolder source;
}
