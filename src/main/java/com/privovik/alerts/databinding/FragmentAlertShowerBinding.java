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

    public static FragmentAlertShowerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.extraList;
            SquireRecyclerView extraList = ViewBindings.findChildViewById(rootView, id);
            if (extraList == null) {
                break missingId;
            }
            return new FragmentAlertShowerBinding((SquireRecyclerView) rootView, extraList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
