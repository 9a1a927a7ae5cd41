/*
 * Abstract binding for a ticket summary layout with no bindable variables. Its constructor
 * receives every view but keeps only the two buttons and five labels as public fields for callers
 * to use.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TicketSummaryBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView valueLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView detailLabel;
    @NonNull
    public final TextView footerLabel;

    protected TicketSummaryBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , @NonNull Button primaryButton, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd, @NonNull TextView noteView
        , @NonNull TextView titleLabel, @NonNull TextView titleView, @NonNull ConstraintLayout wrapperLayout, @NonNull TextView floatingLabel
        , @NonNull Button secondaryButton, @NonNull TextView primaryIcon, @NonNull TextView valueLabel, @NonNull TextView secondaryIcon
        , @NonNull TextView subtitleLabel, @NonNull TextView tvValue2, @NonNull TextView detailLabel, @NonNull TextView tvValue1
        , @NonNull TextView footerLabel) {
        // The guidelines, the wrapper, noteView, titleView, floatingLabel, the two icon views and
        // tvValue1/tvValue2 are passed in but dropped. Code that needs them cannot get them from
        // this class.
        super(bindingComponent, root_, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleLabel = titleLabel;
        this.secondaryButton = secondaryButton;
        this.valueLabel = valueLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.footerLabel = footerLabel;
    }

}
