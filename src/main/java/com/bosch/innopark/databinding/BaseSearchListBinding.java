/*
 * Gives a search list screen typed access to its results RecyclerView, its EditText input and an
 * emptyTextView.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView emptyTextView;

    /**
     * Stores the three views passed after the ViewDataBinding arguments, in the same order.
     */
    protected BaseSearchListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, EditText editText, TextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.emptyTextView = emptyTextView;
    }
}
