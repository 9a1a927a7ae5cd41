package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the header (headerBinding) as a field. The other views are taken by the constructor and not stored.
 */
public abstract class ParkingListBaseBinding extends ViewDataBinding {

    @NonNull
    public final SearchToolbarBaseBinding headerBinding;

    protected ParkingListBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            SearchToolbarBaseBinding headerView,
            Button buttonFilter,
            Guideline leftGuideLine,
            Guideline rightGuideLine,
            ScrollView scrollView,
            TextView textViewResultCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerView;
    }
}
