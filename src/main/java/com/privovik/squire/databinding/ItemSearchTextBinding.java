/*
 * Binds the item_search_text layout: a FrameLayout root holding one MaterialTextView with ID
 * searchText. inflate builds the layout and hands the root to bind. bind finds the text view, or
 * throws with the resource name when it is absent. The found view is exposed twice, as searchText
 * and as text.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchTextBinding implements ViewBinding {

    /**
     * Cast from the view given to bind; a root that is not a FrameLayout throws ClassCastException
     * after the lookup succeeds.
     */
    public final FrameLayout rootView;

    public final MaterialTextView searchText;

    /** The same view as {@link #searchText}, under the name its callers read. */
    public final MaterialTextView text;

    public ItemSearchTextBinding(FrameLayout rootView, MaterialTextView searchText) {
        this.rootView = rootView;
        this.searchText = searchText;
        this.text = searchText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemSearchTextBinding bind(View rootView) {
        int id;
        // The single failed lookup jumps out of this labelled block with id still holding
        // R.id.searchText.
        missingId: {
            id = R.id.searchText;
            MaterialTextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            return new ItemSearchTextBinding((FrameLayout) rootView, searchText);
        }
        // getResourceName turns the int ID into a readable name, for example
        // <package>:id/searchText, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemSearchTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding follows attachToParent.
        View root = inflater.inflate(R.layout.item_search_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
