/*
 * Exposes the list view of a card layout as a final field. It also declares an adapter variable
 * that subclasses must accept through setItem.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.ui.home.dialogs.ImageAdapter;

public abstract class CardListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    /**
     * Marked bindable so that changes can be reported to observers of this binding. It is
     * protected, so only subclasses write it directly.
     */
    @Bindable
    protected ImageAdapter item;
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    /**
     * The annotation allows null; the concrete subclass decides how the adapter reaches the list.
     */
    public abstract void setItem(@Nullable ImageAdapter Item);
}
