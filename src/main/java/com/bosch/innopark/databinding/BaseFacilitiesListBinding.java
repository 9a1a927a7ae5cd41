/*
 * Gives a facilities list screen typed, final access to its divider, group, recycler list, icon,
 * search field and title.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFacilitiesListBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView facilitiesRecyclerView;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final TextView titleTextView;

    /**
     * Hands the binding component, root and observed field count to ViewDataBinding, then keeps
     * the passed views; the parameter order differs from the field order, with group coming before
     * the list, so callers must follow this signature.
     */
    protected BaseFacilitiesListBinding(Object bindingComponent, View root, int localFieldCount, View divider, Group group, RecyclerView facilitiesRecyclerView, ImageView iconImageView, EditText searchEditText, View makeDefaultGroup, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.group = group;
        this.facilitiesRecyclerView = facilitiesRecyclerView;
        this.iconImageView = iconImageView;
        this.searchEditText = searchEditText;
        this.titleTextView = titleTextView;
    }
}
