/*
 * Holds the views of a rated item card (photo and card frames, a thumbnail, an arrow, a rating
 * bar, and name, address, distance, price, rating and count texts) and declares a bindable
 * ActionHandler from QuickInfoDialogFragment for subclasses to bind.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.home.dialogs.QuickInfoDialogFragment;

public abstract class BaseRatedItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout photoFrame;

    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final AppCompatImageView thumbImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    /**
     * Handler referenced by the layout; subclasses assign it through setViewItem.
     */
    @Bindable
    protected QuickInfoDialogFragment.ActionHandler viewItem;

    /**
     * Arguments must follow this order: the two frames, the start and end guidelines, the two
     * images, the rating bar, then the six texts from name to count; a swap of two same-typed
     * views would still compile but bind the wrong view.
     */
    protected BaseRatedItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout photoFrame, FrameLayout cardFrame, Guideline startGuideline, Guideline endGuideline, AppCompatImageView thumbImage, AppCompatImageView arrowImage, RatingBar ratingBar, TextView nameText, TextView addressText, TextView distanceText, TextView priceText, TextView ratingText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.photoFrame = photoFrame;
        this.cardFrame = cardFrame;
        this.thumbImage = thumbImage;
        this.arrowImage = arrowImage;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
    }

    /**
     * Implemented by subclasses to store the handler and schedule a rebind; the annotation allows
     * null.
     */
    public abstract void setViewItem(@Nullable QuickInfoDialogFragment.ActionHandler viewItem);
}
