/*
 * Binds the main_navigation_drawer layout: a ScrollView root holding an avatar, a close button, a
 * logout button, a label, five menu text views, a NavigationView, a greeting, a profile link and
 * its LinearLayout holder. inflate builds the layout and calls bind. bind looks up fourteen child
 * IDs one after another, and each lookup is nested inside the success of the one before. The first
 * ID that is not found is the one named in the thrown exception, so when several views are missing
 * the order of the lookups decides the message.
 */
package com.privovik.squire.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.images.SquireAvatarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class MainNavigationDrawerBinding implements ViewBinding {

    /**
     * Cast from the bound view partway through bind, after the menu lookups succeed; a root that
     * is not a ScrollView throws ClassCastException there instead of the missing-ID exception.
     */
    public final ScrollView rootView;

    /**
     * Every field is final and set once by the constructor, and bind null-checks each lookup
     * before construction, so none of them is null after bind.
     */
    public final SquireAvatarView avatar;

    public final CloseButton buttonClose;

    public final MaterialButton buttonLogout;

    public final TextView labelEnv;

    public final TextView menuAppointments;

    public final TextView menuCards;

    public final TextView menuPrivacy;

    public final TextView menuSupport;

    public final TextView menuTerms;

    public final NavigationView navigationView;

    /**
     * Cast to MaterialTextView at lookup, unlike the plain TextView menu entries; a greeting view
     * of another class makes bind throw ClassCastException.
     */
    public final MaterialTextView textGreeting;

    public final TextView viewProfile;

    public final LinearLayout viewProfileHolder;

    /**
     * Arguments come in field order, root first, and bind passes them in that order; most are
     * TextView, so a swap still compiles and wires the wrong view.
     */
    public MainNavigationDrawerBinding(ScrollView rootView, SquireAvatarView avatar, CloseButton buttonClose, MaterialButton buttonLogout, TextView labelEnv, TextView menuAppointments, TextView menuCards, TextView menuPrivacy, TextView menuSupport, TextView menuTerms, NavigationView navigationView, MaterialTextView textGreeting, TextView viewProfile, LinearLayout viewProfileHolder) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.buttonClose = buttonClose;
        this.buttonLogout = buttonLogout;
        this.labelEnv = labelEnv;
        this.menuAppointments = menuAppointments;
        this.menuCards = menuCards;
        this.menuPrivacy = menuPrivacy;
        this.menuSupport = menuSupport;
        this.menuTerms = menuTerms;
        this.navigationView = navigationView;
        this.textGreeting = textGreeting;
        this.viewProfile = viewProfile;
        this.viewProfileHolder = viewProfileHolder;
    }

    public static MainNavigationDrawerBinding bind(View view) {
        // missingId is updated before every lookup, so a null result falls through the nesting to
        // the throw with that ID; for example, if avatar and buttonClose exist but button_logout
        // does not, the message names button_logout.
        int missingId = R.id.avatar;
        SquireAvatarView squireAvatarView = (SquireAvatarView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (squireAvatarView != null) {
            missingId = R.id.buttonClose;
            CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(view, R.id.buttonClose);
            if (closeButton != null) {
                // The field buttonLogout is found under the underscore ID button_logout;
                // menu_privacy and menu_support below follow the same form, while the other IDs
                // match their field names.
                missingId = R.id.button_logout;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_logout);
                if (materialButton != null) {
                    missingId = R.id.labelEnv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.labelEnv);
                    if (textView != null) {
                        missingId = R.id.menuAppointments;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.menuAppointments);
                        if (textView2 != null) {
                            missingId = R.id.menuCards;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.menuCards);
                            if (textView3 != null) {
                                missingId = R.id.menu_privacy;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.menu_privacy);
                                if (textView4 != null) {
                                    missingId = R.id.menu_support;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.menu_support);
                                    if (textView5 != null) {
                                        missingId = R.id.menuTerms;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.menuTerms);
                                        if (textView6 != null) {
                                            // The cast sits between lookups, so it runs only once
                                            // the first nine views are found.
                                            ScrollView scrollView = (ScrollView) view;
                                            missingId = R.id.navigationView;
                                            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.navigationView);
                                            if (navigationView != null) {
                                                missingId = R.id.textGreeting;
                                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textGreeting);
                                                if (materialTextView != null) {
                                                    missingId = R.id.versionNumber;
                                                    // The version label is required but not kept in the binding
                                                    if (ViewBindings.findChildViewById(view, R.id.versionNumber) != null) {
                                                        missingId = R.id.viewProfile;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.viewProfile);
                                                        if (textView8 != null) {
                                                            missingId = R.id.viewProfileHolder;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.viewProfileHolder);
                                                            if (linearLayout != null) {
                                                                return new MainNavigationDrawerBinding(scrollView, squireAvatarView, closeButton, materialButton, textView, textView2, textView3, textView4, textView5, textView6, navigationView, materialTextView, textView8, linearLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName renders the remembered int ID in
        // the form <package>:id/<entry>.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static MainNavigationDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainNavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, since attachToRoot is false; with attachToParent
        // true the root is added here, which needs a non-null parent.
        View root = inflater.inflate(R.layout.main_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
