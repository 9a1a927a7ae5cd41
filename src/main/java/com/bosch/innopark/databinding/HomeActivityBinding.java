/*
 * Abstract binding for a home screen that has a drawer and a nested navigation-bar binding. It
 * holds two bindable variables, and a concrete subclass must provide their setters.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;

public abstract class HomeActivityBinding extends ViewDataBinding {

    /**
     * The nested binding of the navigation bar, exposed so callers can reach its views directly.
     */
    @NonNull
    public final ActivityHomeBinding navBarBinding;
    @NonNull
    public final DrawerLayout drawerLayout;
    @Bindable
    protected HomeCardConfig mHomeSelection;
    @Bindable
    protected HomeActivity.ClickHandler mHomeState;

    protected HomeActivityBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , @NonNull ActivityHomeBinding navBarBinding, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainerHome) {
        // The fragment container is accepted but not kept, so only the navigation binding and the
        // drawer are reachable from here.
        super(bindingComponent, root_, localFieldCount);
        this.navBarBinding = navBarBinding;
        this.drawerLayout = drawerLayout;
    }

    public abstract void setHomeSelection(@Nullable HomeCardConfig HomeSelection);

    public abstract void setHomeState(@Nullable HomeActivity.ClickHandler HomeState);

}
