/*
 * Binds a parking location card to two variables: a click handler and a card configuration whose
 * target is a ParkingInfo. Each setter marks a dirty bit and requests a rebind. executeBindings
 * snapshots the bits and derives texts, colors, visibilities and enablement from the target. It
 * also wires one cached listener object per handler callback to the card's views. While it runs,
 * it ORs derived bits into its local copy of the flags, which decide which ParkingInfo getters are
 * read later in the same pass. There are no child bindings, so onFieldChange and
 * hasPendingBindings look only at this binding's own bits.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.card.HomeCardConfig;

public class ParkingLocationInfoBinding extends HomeActivityBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each of the five listener fields is created on the first bind with a non-null handler and
     * then reused; later binds only replace its handler.
     */
    @Nullable
    private OnBookClickListener bookListener;
    /**
     * Bit 1 is the click handler, 2 the card configuration and 4 a full rebind; higher bits are
     * set only on the local copy inside executeBindings. The constructor's invalidateAll replaces
     * the initial -1 with 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final Button actionButton;
    private OnDetailsClickListener detailsListener;
    @Nullable
    private OnMapTouchListener mapTouchListener;

    @Nullable
    private OnRatingClickListener ratingListener;
    @Nullable
    private OnStatusClickListener statusListener;

    static {
        // No includes here; these five id-only views land at slots 13 to 17 of the 18-slot array.
        sViewsWithIds = new SparseIntArray();
        includes = null;
        sViewsWithIds.put(R.id.imageViewParkingLocation, 13);
        sViewsWithIds.put(R.id.imageBarrier, 14);
        sViewsWithIds.put(R.id.leftGuideLine, 15);
        sViewsWithIds.put(R.id.rightGuideLine, 16);
        sViewsWithIds.put(R.id.centerGuideLine, 17);
    }

    public ParkingLocationInfoBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 18, includes, sViewsWithIds)
        );
    }

    private ParkingLocationInfoBinding(
            DataBindingComponent dataBindingComponent,
            View root,
            Object[] objects
    ) {
        // Local field count 0: nothing here is observed, which matches onFieldChange returning
        // false.
        super(
                dataBindingComponent,
                root, 0, (Button) objects[12], (FrameLayout) objects[10], (Guideline) objects[17],
                (Barrier) objects[14], (AppCompatImageView) objects[13], (AppCompatImageView) objects[6],
                (AppCompatImageView) objects[2], (Guideline) objects[15],
                (ConstraintLayout) objects[0], (RatingBar) objects[4],
                (Guideline) objects[16], (TextView) objects[1], (TextView) objects[5],
                (TextView) objects[3], (TextView) objects[9], (TextView) objects[7],
                (TextView) objects[8]
        );
        this.saveButton.setTag(null);
        this.container.setTag(null);
        this.infoIcon.setTag(null);
        this.closeIcon.setTag(null);
        // The action button stays in a private field here instead of going to the superclass.
        this.actionButton = (Button) objects[11];
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(root);
        // Runs after every view is untagged and assigned, so the first pass sees all fields set.
        this.invalidateAll();
    }

    @Override
    public void setHomeState(@Nullable HomeActivity.ClickHandler ClickHandler) {
        this.homeState = ClickHandler;
        synchronized (this) {
            // Bit 1 makes the next pass rewire every listener without recomputing any text.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setFilterState(@Nullable HomeCardConfig filterState) {
        this.filterState = filterState;
        synchronized (this) {
            // Bit 2 makes the next pass recompute every view value from the configuration's
            // target, leaving listeners untouched.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.homeViewManager);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeActivity.ClickHandler clickHandler = this.homeState;
        HomeCardConfig filterState = this.filterState;
        OnRatingClickListener clickHandlerGetOnRatingClick;
        OnBookClickListener clickHandlerGetOnBookClick;
        OnMapTouchListener clickHandlerGetOnTouchClick;
        OnStatusClickListener clickHandlerGetOnStatusClick;
        OnDetailsClickListener clickHandlerGetOnInfoClick;
        // Bit 1: click handler changed, bit 4: full rebind
        if ((dirtyFlags & 5L) != 0L && clickHandler != null) {
            // setItem returns the listener itself for a non-null handler, so each local ends up
            // holding the cached object.
            if (this.bookListener == null) {
                this.bookListener = new OnBookClickListener();
            }
            clickHandlerGetOnBookClick = this.bookListener.setItem(clickHandler);
            if (this.detailsListener == null) {
                this.detailsListener = new OnDetailsClickListener();
            }
            clickHandlerGetOnInfoClick = this.detailsListener.setItem(clickHandler);
            if (this.ratingListener == null) {
                this.ratingListener = new OnRatingClickListener();
            }
            clickHandlerGetOnRatingClick = this.ratingListener.setItem(clickHandler);
            if (this.mapTouchListener == null) {
                this.mapTouchListener = new OnMapTouchListener();
            }
            clickHandlerGetOnTouchClick = this.mapTouchListener.setItem(clickHandler);
            if (this.statusListener == null) {
                this.statusListener = new OnStatusClickListener();
            }
            clickHandlerGetOnStatusClick = this.statusListener.setItem(clickHandler);
        } else {
            // Reached in two cases. If no listener bit is dirty, these nulls are never applied. If
            // the handler is null, they clear the views' listeners at the end.
            clickHandlerGetOnStatusClick = null;
            clickHandlerGetOnBookClick = null;
            clickHandlerGetOnInfoClick = null;
            clickHandlerGetOnRatingClick = null;
            clickHandlerGetOnTouchClick = null;
        }
        // The info icon stays hidden unless a target is present
        int infoIconVisibility = View.GONE;
        float filterStateTargetRating;
        ParkingInfo parkingInfo;
        boolean targetNotNull;
        String filterStateTargetCustomDescription;
        int filterStateTargetIsOpenNowViewStatusTextGetResourcesGet2;
        String statusString;
        int filterStateTargetIsDeviceCoupledViewSaveButtonGetVisib3;
        boolean descriptionEnable;
        int filterStateIsShowDividerViewVISIBLEViewGONE;
        String customAddress;
        boolean saveButtonEnabled;
        // Bit 2: filter state changed, bit 4: full rebind
        if ((dirtyFlags & 6L) != 0L) {
            boolean filterStateIsShowDivider;
            // A null configuration reads as no target and no divider, so the card falls back to
            // empty texts and hidden views.
            if (filterState != null) {
                filterStateIsShowDivider = filterState.isShowDivider();
                parkingInfo = filterState.getTarget();
            } else {
                parkingInfo = null;
                filterStateIsShowDivider = false;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (filterStateIsShowDivider) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }
            filterStateIsShowDividerViewVISIBLEViewGONE = filterStateIsShowDivider ? View.VISIBLE : View.GONE;
            targetNotNull = parkingInfo != null;
            if ((dirtyFlags & 6L) != 0L) {
                if (targetNotNull) {
                    // With a target, 69712 adds bits 16, 64, 4096 and 65536, which later allow
                    // reading the verified flag, address, total ratings and name. Without one,
                    // 34856 sets none of those, so those getters are skipped.
                    dirtyFlags |= 69712L;
                } else {
                    dirtyFlags |= 34856L;
                }
            }
            boolean isDefaultParking;
            boolean isOpenNow;
            boolean isDeviceCoupled;
            if (parkingInfo != null) {
                filterStateTargetRating = parkingInfo.getRating();
                isDefaultParking = parkingInfo.isDefaultParking();
                customAddress = parkingInfo.getCustomAddress();
                isOpenNow = parkingInfo.isOpenNow();
                filterStateTargetCustomDescription = parkingInfo.getCustomDescription();
                isDeviceCoupled = parkingInfo.isDeviceCoupled();
            } else {
                // Defaults for a missing target: rating 0, no description, and closed, not default
                // and not coupled.
                filterStateTargetRating = 0.0F;
                filterStateTargetCustomDescription = null;
                isDefaultParking = false;
                customAddress = null;
                isOpenNow = false;
                isDeviceCoupled = false;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (isOpenNow) {
                    dirtyFlags |= 1048832L;
                } else {
                    dirtyFlags |= 524416L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (isDeviceCoupled) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            // The save button is disabled for the default parking and shown only when the device
            // is coupled.
            saveButtonEnabled = !isDefaultParking;
            // Open now gives the light green color and the open_now text; otherwise the color is
            // red and the text is closed.
            filterStateTargetIsOpenNowViewStatusTextGetResourcesGet2 = ViewDataBinding.getColorFromResource(
                    this.statusText, isOpenNow ? R.color.pzLightGreen : R.color.pzRed);
            statusString = this.statusText.getResources().getString(isOpenNow ? R.string.open_now : R.string.closed);
            filterStateTargetIsDeviceCoupledViewSaveButtonGetVisib3 = isDeviceCoupled ? View.VISIBLE : View.GONE;
            // The description view is disabled only when its text equals the not_applicable
            // string; a null description leaves it enabled.
            descriptionEnable = !(filterStateTargetCustomDescription != null
                    ? filterStateTargetCustomDescription
                    .equals(
                            this.dateText.getResources()
                                    .getString(R.string.not_applicable)
                    ) : false);
        } else {
            // Reached when only the handler changed; these values are not applied because the
            // view-writing block below is skipped.
            descriptionEnable = false;
            filterStateIsShowDividerViewVISIBLEViewGONE = 0;
            parkingInfo = null;
            filterStateTargetIsOpenNowViewStatusTextGetResourcesGet2 = 0;
            statusString = null;
            customAddress = null;
            filterStateTargetCustomDescription = null;
            saveButtonEnabled = false;
            filterStateTargetIsDeviceCoupledViewSaveButtonGetVisib3 = 0;
            filterStateTargetRating = 0.0F;
            targetNotNull = false;
        }
        // The name is read only when bit 65536 was set above, that is, when the configuration
        // changed and has a target.
        String name = (dirtyFlags & 65536L) != 0L && parkingInfo != null ? parkingInfo.getName() : null;
        int filterStateTargetIsVerifiedViewVISIBLEViewGONE;
        // Bit 16 is set only with a target, so the verified flag defaults to false otherwise.
        if ((dirtyFlags & 16L) != 0L) {
            boolean isVerified;
            if (parkingInfo != null) {
                isVerified = parkingInfo.isVerified();
            } else {
                isVerified = false;
            }
            if ((dirtyFlags & 16L) != 0L) {
                if (isVerified) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            filterStateTargetIsVerifiedViewVISIBLEViewGONE = isVerified ? View.VISIBLE : View.GONE;
        } else {
            filterStateTargetIsVerifiedViewVISIBLEViewGONE = 0;
        }
        String address = (dirtyFlags & 64L) != 0L && parkingInfo != null ? parkingInfo.getAddress() : null;
        String totalRatingsText;
        if ((dirtyFlags & 4096L) != 0L) {
            int totalRatingsZeroTotalRatings;
            if (parkingInfo != null) {
                totalRatingsZeroTotalRatings = parkingInfo.getTotalRatings();
            } else {
                totalRatingsZeroTotalRatings = 0;
            }
            // For example, 12 ratings give the text (12).
            totalRatingsText = "(" + totalRatingsZeroTotalRatings;
            totalRatingsText = totalRatingsText + ")";
        } else {
            totalRatingsText = null;
        }
        String nameText;
        if ((dirtyFlags & 6L) != 0L) {
            // The info icon follows the verified flag when a target exists. Without one, the name,
            // address and rating count become empty strings rather than null, so old text is
            // cleared.
            if (targetNotNull) {
                infoIconVisibility = filterStateTargetIsVerifiedViewVISIBLEViewGONE;
            }
            if (!targetNotNull) {
                address = "";
            }
            if (!targetNotNull) {
                totalRatingsText = "";
            }
            nameText = targetNotNull ? name : "";
        } else {
            totalRatingsText = null;
            infoIconVisibility = 0;
            nameText = null;
            address = null;
        }
        // All view values are written together, and only when the configuration bit or the
        // full-rebind bit is set.
        if ((dirtyFlags & 6L) != 0L) {
            this.saveButton.setEnabled(saveButtonEnabled);
            this.saveButton.setVisibility(filterStateTargetIsDeviceCoupledViewSaveButtonGetVisib3);
            this.infoIcon.setVisibility(infoIconVisibility);
            // rootLayout visibility follows the divider flag, so isShowDivider false hides the
            // whole layout.
            this.rootLayout.setVisibility(filterStateIsShowDividerViewVISIBLEViewGONE);
            RatingBarBindingAdapter.setRating(this.ratingBar, filterStateTargetRating);
            TextViewBindingAdapter.setText(this.titleText, nameText);
            TextViewBindingAdapter.setText(this.subtitleText, totalRatingsText);
            TextViewBindingAdapter.setText(this.priceText, address);
            this.dateText.setEnabled(descriptionEnable);
            TextViewBindingAdapter.setText(this.dateText, filterStateTargetCustomDescription);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            this.statusText.setTextColor(filterStateTargetIsOpenNowViewStatusTextGetResourcesGet2);
            TextViewBindingAdapter.setText(this.footerText, customAddress);
        }
        // saveButton triggers onRatingClick, and container and actionButton both trigger
        // onStatusClick. closeIcon triggers onBookClick. rootLayout triggers onDetailsClick and
        // receives touches through ViewUtils.setTouchListener.
        if ((dirtyFlags & 5L) != 0L) {
            this.saveButton.setOnClickListener(clickHandlerGetOnRatingClick);
            this.container.setOnClickListener(clickHandlerGetOnStatusClick);
            this.closeIcon.setOnClickListener(clickHandlerGetOnBookClick);
            this.actionButton.setOnClickListener(clickHandlerGetOnStatusClick);
            this.rootLayout.setOnClickListener(clickHandlerGetOnInfoClick);
            ViewUtils.setTouchListener(this.rootLayout, clickHandlerGetOnTouchClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only own bits count, since there are no child bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits. 4 alone passes both the 5 and the 6 tests, so
            // a full pass both rewires listeners and recomputes views.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (BindingVariables.eventHandler == variableId) {
            this.setHomeState((HomeActivity.ClickHandler) object);
        } else {
            if (BindingVariables.homeViewManager != variableId) {
                variableSet = false;
            } else {
                this.setFilterState((HomeCardConfig) object);
            }
        }
        return variableSet;
    }

    /**
     * Each nested listener holds one ClickHandler and forwards to one of its callbacks. setItem
     * returns null for a null handler, so the result can go straight into a view setter.
     */
    public static class OnStatusClickListener implements View.OnClickListener {
        @Nullable
        private HomeActivity.ClickHandler item;

        @Nullable
        public OnStatusClickListener setItem(@Nullable HomeActivity.ClickHandler clickHandler) {
            this.item = clickHandler;
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View view) {
            // item is non-null whenever the binding has attached this listener, because the
            // binding takes it only from setItem with a non-null handler.
            this.item.onStatusClick(view);
        }
    }

    public static class OnBookClickListener implements View.OnClickListener {
        @Nullable
        private HomeActivity.ClickHandler item;

        @Nullable
        public OnBookClickListener setItem(@Nullable HomeActivity.ClickHandler clickHandler) {
            this.item = clickHandler;
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View view) {
            this.item.onBookClick(view);
        }
    }

    /**
     * Touch variant: onTouch returns the handler's result, which tells the view whether the event
     * was consumed.
     */
    public static class OnMapTouchListener implements View.OnTouchListener {
        @Nullable
        private HomeActivity.ClickHandler item;

        @Nullable
        public OnMapTouchListener setItem(@Nullable HomeActivity.ClickHandler clickHandler) {
            this.item = clickHandler;
            return clickHandler == null ? null : this;
        }

        @Override
        public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
            return this.item.onMapTouch(view, event);
        }
    }

    public static class OnRatingClickListener implements View.OnClickListener {
        @Nullable
        private HomeActivity.ClickHandler item;

        @Nullable
        public OnRatingClickListener setItem(@Nullable HomeActivity.ClickHandler clickHandler) {
            this.item = clickHandler;
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View view) {
            this.item.onRatingClick(view);
        }
    }

    public static class OnDetailsClickListener implements View.OnClickListener {
        @Nullable
        private HomeActivity.ClickHandler item;

        @Nullable
        public OnDetailsClickListener setItem(@Nullable HomeActivity.ClickHandler clickHandler) {
            this.item = clickHandler;
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View view) {
            this.item.onDetailsClick(view);
        }
    }
}
