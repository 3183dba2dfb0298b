/*
 * Binds one photo cell on the location details sheet. The runnable reads the holder's current
 * binding and item. It starts a shimmer, then asks Glide to load the photo URL, center-cropped and
 * with only the corners the item flags rounded. A placeholder with the same per-corner shape is
 * shown while loading, and both Glide listener actions stop the shimmer.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.resources.Color;
import com.privovik.squire.databinding.ItemBookingAboutLocationPhotoCellBinding;
import com.privovik.squireui.glide.SimpleGlideRequestListener;
import com.privovik.squireui.utils.UiExtensionsKt;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class BookingAboutLocationPhotoRunnable implements Runnable {
    /**
     * Read when run() executes rather than at construction, so the item used is whichever one the
     * holder is bound to at that moment.
     */
    public final AdapterDelegateViewBindingViewHolder holder;

    public BookingAboutLocationPhotoRunnable(AdapterDelegateViewBindingViewHolder adapterViewHolder) {
        this.holder = adapterViewHolder;
    }

    // Loads the photo with only the flagged corners rounded, over a matching gray placeholder.
    @Override
    public final void run() {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = this.holder;
        ImageView image = ((ItemBookingAboutLocationPhotoCellBinding) adapterViewHolder.getBinding()).image;
        BookingAboutLocationPhotoListItem item = (BookingAboutLocationPhotoListItem) adapterViewHolder.getItem();
        // Start and stop actions both wrap the same holder, so they act on this cell's views.
        BookingAboutLocationPhotoStartShimmerAction onLoadStart = new BookingAboutLocationPhotoStartShimmerAction(adapterViewHolder);
        BookingAboutLocationPhotoStopShimmerAction onLoadComplete = new BookingAboutLocationPhotoStopShimmerAction(adapterViewHolder);
        Resources resources = image.getResources();
        // An 8 dp radius in pixels; at density 2 this gives 16 px.
        float radius = UiExtensionsKt.dpToPx(resources, 8);
        // Each corner gets either the full radius or 0, so a cell flagged only for its top corners
        // yields 16, 16, 0, 0 at density 2.
        float topLeft = item.getRoundTopLeft() ? radius : 0.0F;
        float topRight = item.getRoundTopRight() ? radius : 0.0F;
        float bottomRight = item.getRoundBottomRight() ? radius : 0.0F;
        float bottomLeft = item.getRoundBottomLeft() ? radius : 0.0F;
        // The shimmer starts before the request is built, so it is already showing if the load
        // finishes at once.
        onLoadStart.invoke();
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(image).load(item.getPhoto().getUrl());
        GradientDrawable placeholder = new GradientDrawable();
        Color.ThemeColor color = new Color.ThemeColor(R.attr.squireColorSystemGray4);
        Context context = image.getContext();
        placeholder.setColor(color.toColorInt(context));
        // 0 is GradientDrawable.RECTANGLE, which is the shape setCornerRadii rounds.
        placeholder.setShape(0);
        // GradientDrawable expects an x/y pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left; the top-only example gives {16,16,16,16,0,0,0,0}, matching
        // the transform below.
        placeholder.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        // CenterCrop runs before GranularRoundedCorners, so the corners are cut on the cropped
        // bitmap the view actually shows, and its argument order matches the placeholder's
        // corners.
        request.placeholder(placeholder).transform(new CenterCrop(), new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
                .listener(new SimpleGlideRequestListener(new LoadPhotoAction2(onLoadComplete),
                        new LoadPhotoAction3(onLoadComplete))).into(image);
    }
}
