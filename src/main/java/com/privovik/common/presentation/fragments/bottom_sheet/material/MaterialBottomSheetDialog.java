/*
 * A dialog that shows its content as a bottom sheet, in the manner of Material's
 * BottomSheetDialog: a full-window container holds a CoordinatorLayout whose sheet child carries a
 * MaterialBottomSheetBehavior (made by createBehavior). Touching outside the sheet cancels the
 * dialog; with dismissWithAnimation, cancelling first slides the sheet out. The default callback
 * cancels the dialog once the sheet is hidden.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.material;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.privovik.SquireGreatestBrothersBarbershop.R;

public class MaterialBottomSheetDialog extends AppCompatDialog {
    /**
     * Views are built lazily by ensureContainerAndBehavior, so getBehavior, setContentView and
     * cancel all work before onCreate. The FrameLayout container, not the caller's view, is what
     * the dialog shows as its content.
     */
    public boolean dismissWithAnimation;
    /**
     * Read only when the views are first built, so it must be set before the first getBehavior,
     * setContentView or cancel call.
     */
    public boolean removeDefaultCallback;

    /**
     * This callback, together with cancel(), forms the animated dismiss: cancel → STATE_HIDDEN →
     * onStateChanged → cancel → super.cancel.
     */
    public final MaterialBottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new MaterialBottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == MaterialBottomSheetBehavior.STATE_HIDDEN) {
                        cancel();
                    }
                }
            };

    /**
     * These three fields stay null until ensureContainerAndBehavior runs, and are then kept for
     * the dialog's lifetime.
     */
    private MaterialBottomSheetBehavior<FrameLayout> behavior;
    private FrameLayout container;
    private FrameLayout bottomSheet;
    /**
     * Mirrors setCancelable and starts true, so the outside tap and hideable follow it even before
     * the behavior exists.
     */
    private boolean cancelable = true;

    public MaterialBottomSheetDialog(Context context) {
        super(context);
        // A window feature must be requested before any content is set, so it is done here rather
        // than in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The window is transparent and fills the screen, so only the sheet is visible and the
            // outside-touch view can receive taps anywhere.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Hook for subclasses. The sheet is passed in before it has a parent or layout params.
     */
    protected MaterialBottomSheetBehavior<FrameLayout> createBehavior(FrameLayout bottomSheet) {
        return new MaterialBottomSheetBehavior<>();
    }

    /**
     * Builds the container, the coordinator and the sheet with its behavior once.
     */
    protected FrameLayout ensureContainerAndBehavior() {
        // This guard makes repeated calls return the same container without building it again.
        if (container == null) {
            Context context = getContext();
            container = new FrameLayout(context);
            container.setId(R.id.container);
            CoordinatorLayout coordinator = new CoordinatorLayout(context);
            coordinator.setId(R.id.coordinator);
            container.addView(coordinator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View touchOutside = new View(context);
            touchOutside.setOnClickListener(v -> {
                // A non-cancelable dialog ignores taps outside the sheet. isShowing() drops taps
                // that arrive after dismissal.
                if (cancelable && isShowing()) {
                    cancel();
                }
            });
            // Added before the sheet, so the sheet lies above it and receives touches within its
            // bounds first.
            coordinator.addView(touchOutside, new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bottomSheet = new FrameLayout(context);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            behavior = createBehavior(bottomSheet);
            params.setBehavior(behavior);
            coordinator.addView(bottomSheet, params);
            // Decided once, at build time; changing removeDefaultCallback later has no effect.
            if (!removeDefaultCallback) {
                behavior.addBottomSheetCallback(bottomSheetCallback);
            }
            // Carries over a cancelable value set before the behavior existed, since setCancelable
            // only updates a behavior that is already built.
            behavior.setHideable(cancelable);
        }
        return container;
    }

    public MaterialBottomSheetBehavior<FrameLayout> getBehavior() {
        if (behavior == null) {
            ensureContainerAndBehavior();
        }
        return behavior;
    }

    public MaterialBottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return getBehavior();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInBottomSheet(view));
    }

    @Override
    public void setContentView(int layoutResId) {
        // Needed first because bottomSheet is the inflation parent and is null until built.
        ensureContainerAndBehavior();
        // Inflating against bottomSheet with attach false gives the view FrameLayout params;
        // wrapInBottomSheet then adds it.
        super.setContentView(wrapInBottomSheet(getLayoutInflater().inflate(layoutResId, bottomSheet, false)));
    }

    private View wrapInBottomSheet(View view) {
        ensureContainerAndBehavior();
        // Clearing first makes a second setContentView replace the sheet's content instead of
        // stacking it.
        bottomSheet.removeAllViews();
        bottomSheet.addView(view);
        return container;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        // When the behavior is not built yet, the value is applied at build time from cancelable.
        if (behavior != null) {
            behavior.setHideable(flag);
        }
    }

    @Override
    public void cancel() {
        MaterialBottomSheetBehavior<FrameLayout> sheetBehavior = getBehavior();
        // Without animation, or when the sheet is already hidden (second pass of the animated
        // dismiss), the dialog is cancelled at once.
        if (!dismissWithAnimation || sheetBehavior.getState() == MaterialBottomSheetBehavior.STATE_HIDDEN) {
            super.cancel();
        } else {
            // Starts the slide out; the actual cancel comes from bottomSheetCallback when
            // STATE_HIDDEN is reached.
            sheetBehavior.setStateInternal(MaterialBottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
