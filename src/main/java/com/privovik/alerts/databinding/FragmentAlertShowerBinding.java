/*
 * Holds the two list views of the alert shower screen. b() returns alertList, so extraList can
 * only be reached through its field.
 */
package com.privovik.alerts.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.list.SquireRecyclerView;

public final class FragmentAlertShowerBinding implements ViewBinding
{

    public final SquireRecyclerView alertList;
    public final SquireRecyclerView extraList;

    @Override
    public final View getRoot()
    {
        return alertList;
    }

    public FragmentAlertShowerBinding(final SquireRecyclerView alertList, final SquireRecyclerView extraList) {
        this.alertList = alertList;
        this.extraList = extraList;
    }

    /**
     * The list is the layout's root; extraList belongs to no view of this layout (a recycler view
     * holds no child views of its own), so it is null here.
     */
    public static FragmentAlertShowerBinding bind(View rootView) {
        return new FragmentAlertShowerBinding((SquireRecyclerView) rootView, ViewBindings.findChildViewById(rootView, R.id.extraList));
    }

    public static FragmentAlertShowerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAlertShowerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alert_shower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
