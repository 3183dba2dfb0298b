package com.privovik.squire.screens.booking_flow_v3.choose_location.about;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import ba.i_2;
import ba.v_2;

import com.bumptech.glide.s_2;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.resources.Color;
import com.privovik.squire.databinding.ItemBookingAboutLocationPhotoCellBinding;
import com.privovik.squireui.glide.SimpleGlideRequestListener;
import com.privovik.squireui.utils.UIExtensionsKt;

import xj.a_2;

/**
 * Runs after the cell is bound and reads the holder's current item, so it loads whatever item is
 * bound when it runs.
 */
public final class BookingAboutLocationPhotoRunnable implements Runnable {
    public final a_2 holder;

    public BookingAboutLocationPhotoRunnable(a_2 adapterViewHolder) {
        this.holder = adapterViewHolder;
    }

    // Loads the photo with only the flagged corners rounded, over a matching gray placeholder.
    @Override
    public final void run() {
        BookingAboutLocationDelegatesKt$bookingAboutLocationPhotoListItemDelegate$2 delegate = BookingAboutLocationDelegatesKt$bookingAboutLocationPhotoListItemDelegate$2.INSTANCE;
        a_2 adapterViewHolder = this.holder;
        ImageView image = ((ItemBookingAboutLocationPhotoCellBinding) adapterViewHolder.u).image;
        BookingAboutLocationPhotoListItem item = (BookingAboutLocationPhotoListItem) adapterViewHolder.t();
        BookingAboutLocationDelegatesKt$bookingAboutLocationPhotoListItemDelegate$2$loadPhotoRunnable$1$1 onLoadStart = new BookingAboutLocationDelegatesKt$bookingAboutLocationPhotoListItemDelegate$2$loadPhotoRunnable$1$1(adapterViewHolder);
        BookingAboutLocationDelegatesKt$bookingAboutLocationPhotoListItemDelegate$2$loadPhotoRunnable$1$2 onLoadComplete = new BookingAboutLocationDelegatesKt$bookingAboutLocationPhotoListItemDelegate$2$loadPhotoRunnable$1$2(adapterViewHolder);
        Resources resources = image.getResources();
        // For example, at density 2.0 the 8 dp radius is 16 px, and each corner is either 16 or 0.
        float radius = UIExtensionsKt.dpToPx(resources, 8);
        float topLeft = item.roundTopLeft ? radius : 0.0F;
        float topRight = item.roundTopRight ? radius : 0.0F;
        float bottomRight = item.roundBottomRight ? radius : 0.0F;
        float bottomLeft = item.roundBottomLeft ? radius : 0.0F;
        // The start callback fires before the request is built, so it always runs even if loading
        // later fails.
        onLoadStart.invoke();
        ka.a_2 request = com.bumptech.glide.c_2.e(image).b(item.photo.url);
        GradientDrawable placeholder = new GradientDrawable();
        Color.ThemeColor color = new Color.ThemeColor(R.attr.squireColorSystemGray4);
        Context context = image.getContext();
        placeholder.setColor(color.resolve(context));
        // Shape 0 is GradientDrawable.RECTANGLE; corner radii only apply to that shape.
        placeholder.setShape(0);
        // The radii array holds x and y pairs in clockwise order from top left, so each value
        // appears twice. It must match the crop transform so the placeholder and the photo share
        // the same outline.
        placeholder.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        ((s_2) ((s_2) request.k(placeholder)).t(new i_2(), new v_2(topLeft, topRight, bottomRight, bottomLeft)))
                .v(new SimpleGlideRequestListener(new BookingAboutLocationDelegatesKt$loadPhoto$2(onLoadComplete),
                        new BookingAboutLocationDelegatesKt$loadPhoto$3(onLoadComplete))).A(image);
    }
}
