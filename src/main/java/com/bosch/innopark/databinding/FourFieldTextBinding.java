/*
 * Abstract binding for a layout of four text views (title, subtitle, description and footer), each
 * paired with a bindable String variable. This class holds the view references and the protected
 * variable slots, and a concrete binding implements the four setters.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FourFieldTextBinding extends ViewDataBinding {

    public final TextView descriptionView;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    // variables
    @Bindable
    protected String description;
    @Bindable
    protected String footer;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;

    /**
     * The constructor takes the views in the order title, subtitle, description, footer, which
     * differs from the order of the field declarations above.
     */
    protected FourFieldTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, TextView descriptionView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
    }

    public abstract void setDescription(String Description);

    public abstract void setFooter(String Footer);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setTitle(String Title);
}
