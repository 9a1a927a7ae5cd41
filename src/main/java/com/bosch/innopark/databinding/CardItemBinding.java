/*
 * Abstract base for a card layout with an image, two buttons and two text views. Its constructor
 * passes only the binding component, the root and the local field count to ViewDataBinding.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {

    protected CardItemBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , @NonNull MaterialCardView cardView, @NonNull ImageView imgCard, @NonNull Button btnBook, @NonNull Button btnUnbook
        , @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
        // None of the view arguments is stored, so this class gives no access to them.
        super(bindingComponent, root_, localFieldCount);
    }

}
