/*
 * Holds the two list views of the alert shower screen. b() returns alertList, so extraList can
 * only be reached through its field.
 */
package com.privovik.alerts.databinding;

import android.view.View;

import b5.a_2;

import com.privovik.squireui.list.SquireRecyclerView;

public final class FragmentAlertShowerBinding implements a_2
{

    public final SquireRecyclerView alertList;
    public final SquireRecyclerView extraList;

    @Override
    public final View b()
    {
        return alertList;
    }

    public FragmentAlertShowerBinding(final SquireRecyclerView alertList, final SquireRecyclerView extraList) {
        this.alertList = alertList;
        this.extraList = extraList;
    }

}
