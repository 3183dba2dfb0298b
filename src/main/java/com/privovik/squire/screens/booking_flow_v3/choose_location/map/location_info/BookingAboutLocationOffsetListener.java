/*
 * Keeps a bottom sheet's allowed appearances in step with a list shown through AsyncListDiffer.
 * Whenever the displayed list changes, an empty list leaves only the minimized appearance, while a
 * non-empty one allows both minimized and wrap-content. The helper supplies both appearances and
 * the behavior they are applied to.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info;

import androidx.recyclerview.widget.AsyncListDiffer;

import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance;
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.StaticBottomSheetAppearance;
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;



public final class BookingAboutLocationOffsetListener implements AsyncListDiffer.ListListener {
    public final BookingAboutLocationAppearanceHelper helper;

    public BookingAboutLocationOffsetListener(BookingAboutLocationAppearanceHelper aboutLocationAppearanceHelper) {
        this.helper = aboutLocationAppearanceHelper;
    }

    // Allows only the minimized appearance while the list is empty
    @Override
    public final void onCurrentListChanged(List list, List list2) {
        BookingAboutLocationAppearanceHelper helper = this.helper;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list2, "currentList");
        List appearances;
        // Only the new current list decides the outcome; the previous list is never examined.
        boolean isEmpty = list2.isEmpty();
        StaticBottomSheetAppearance minimizedAppearance = helper.minimizedAppearance;

        if (isEmpty) {
            appearances = CollectionsKt.listOf(minimizedAppearance);
        } else {
            appearances = CollectionsKt.listOf(minimizedAppearance, helper.wrapContentAppearance);
        }

        SquireBottomSheetBehavior behavior = helper.behavior;
        // Comparing first means a change that keeps the same emptiness, such as three items
        // becoming five, does not call setAppearance again and reset the sheet.
        if (!Intrinsics.areEqual(appearances, behavior.getAllAppearances())) {
            // The allowed set is replaced before an appearance is selected, so the selected one
            // always comes from the new set.
            behavior.setAllAppearances(appearances);
            behavior.setAppearance((BottomSheetAppearance) CollectionsKt.first(appearances));
        }
    }

}
