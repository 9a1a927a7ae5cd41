/*
 * Declares a service card layout's card, two images and two texts, plus four bindable variables:
 * message, title, icon and visible. Their abstract setters are for a concrete subclass to
 * implement, pushing values into these views. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores the five view references.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceCardBinding extends ViewDataBinding{
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView startImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView endImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    // variables
    @Bindable
    protected String mMessage;
    @Bindable
    protected String mTitle;
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean mVisible;

    // setters
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);
    public abstract void setVisible(@Nullable Boolean visible);
    public abstract void setTitle(@Nullable String title);
    public abstract void setMessage(@Nullable String message);

    /**
     * Subclasses pass views in this order: card, start image, end image, title, message, then
     * container.
     */
    protected ServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatImageView startImage, androidx.appcompat.widget.AppCompatImageView endImage, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView messageText, androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.startImage = startImage;
        this.endImage = endImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
