/*
 * Holds the display state of a home-screen card and of the home screen around it as plain mutable
 * fields: booleans that show, hide or enable parts of the view, text, icon resource ids, the
 * selected ParkingInfo and the vehicle a search is for. Every setter stores its argument unchanged
 * and returns the same instance, so calls can be chained on one object, and nothing is validated
 * or computed. Most fields are public, so callers may also read or write them directly. title and
 * subtitle are private and reachable only through their accessors. No method depends on another
 * having run first.
 */
package com.bosch.innopark.ui.home.card;

import com.bosch.innopark.ParkZeusApplication;
import com.bosch.innopark.R;
import com.bosch.innopark.model.parking.ParkingInfo;

public class HomeCardConfig {

    /**
     * The constructor starts this as an empty string, not null. setDescription accepts null, and
     * getDescription then returns null.
     */
    public String description;
    public int iconRes;
    public boolean loading;
    public boolean clickable;
    public String label;
    /**
     * Private and left null by the constructor, unlike description and label, so getTitle returns
     * null until setTitle runs. The same holds for subtitle.
     */
    private String title;
    private String subtitle;

    public boolean showHeader;
    public boolean checkable;
    // On the home screen: showDivider shows the selected parking's details card, showBadge the
    // radius button and enabled the current-location button; description holds the clock text,
    // label the vehicle type code and trailingIconRes the vehicle icon.
    public boolean showDivider;
    public boolean showBadge;
    public boolean enabled;
    public boolean expanded;
    public boolean featured;

    /**
     * Null until setTarget is called, because the constructor does not set it.
     */
    public ParkingInfo target;
    /**
     * A drawable resource id that defaults to the car icon. The int is stored as given, with no
     * check that it names a drawable.
     */
    public int trailingIconRes;

    // Home screen state. Each flag shows or hides one part of the home screen.
    public boolean infoVisible;
    /**
     * Like infoVisible above, none of these flags is set by the constructor, so each reads false
     * until its setter is called.
     */
    public boolean radiusVisible;
    public boolean defaultCardVisible;
    public boolean resultsVisible;
    public boolean searchResultsVisible;
    public boolean addressVisible;
    public boolean peekVisible;
    /**
     * The only String in this group. It stays null until setPeekText is called, so getPeekText
     * returns null rather than empty text by default.
     */
    public String peekText;
    public boolean errorVisible;
    public boolean routeVisible;
    public boolean radiusEnabled;

    // The vehicle the parking search is for: its type code (CAR, BIKE, FLEET), type id, name and
    // vehicle id.
    public String vehicleCode;
    /**
     * All four vehicle strings start null. vehicleCode above has a setter but no getter, so it is
     * read through the public field.
     */
    public String vehicleTypeId;
    public String vehicleName;
    public String vehicleId;


    /**
     * Sets the defaults that readers see before any setter runs: header, divider and enabled are
     * on; checkable, badge, expanded, loading and clickable are off; iconRes is the clock icon and
     * trailingIconRes the car icon; description and label are empty. featured and all home-screen
     * and vehicle fields keep their Java defaults of false or null.
     */
    public HomeCardConfig() {
        showHeader = true;
        checkable = false;
        showDivider = true;
        showBadge = false;
        enabled = true;
        expanded = false;
        loading = false;
        iconRes = R.drawable.ic_clock_withpad;
        clickable = false;
        description = "";
        trailingIconRes = R.drawable.ic_car_withpad;
        label = "";
        ParkZeusApplication.getAppContext().getString(R.string.rupee);
    }

    public HomeCardConfig withAnimation(boolean animate) {
        return this;
    }

    public HomeCardConfig withDivider(boolean divider) {
        return this;
    }

    /**
     * Overwrites the clock-icon default. Like the other setters it returns this, so it can sit in
     * a chain such as new HomeCardConfig().setIconRes(id).setLabel(text).
     */
    public HomeCardConfig setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public HomeCardConfig withDefault(boolean useDefault) {
        return this;
    }

    public HomeCardConfig setLabel(String label) {
        this.label = label;
        return this;
    }

    public HomeCardConfig setTrailingIconRes(int trailingIconRes) {
        this.trailingIconRes = trailingIconRes;
        return this;
    }

    public HomeCardConfig withHint(String hint) {
        return this;
    }

    public HomeCardConfig setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public HomeCardConfig withTooltip(String tooltip) {
        return this;
    }

    public HomeCardConfig withSummary(String summary) {
        return this;
    }

    public HomeCardConfig withRipple(boolean ripple) {
        return this;
    }

    public HomeCardConfig withIndicator(boolean indicator) {
        return this;
    }

    public HomeCardConfig setLoading(boolean loading) {
        this.loading = loading;
        return this;
    }

    public HomeCardConfig setDescription(String description) {
        this.description = description;
        return this;
    }

    public HomeCardConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public HomeCardConfig setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        return this;
    }

    public HomeCardConfig setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public HomeCardConfig setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    public HomeCardConfig setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public HomeCardConfig setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        return this;
    }

    public HomeCardConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public HomeCardConfig setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public HomeCardConfig setFeatured(boolean featured) {
        this.featured = featured;
        return this;
    }

    /**
     * Stores the reference itself, so later changes to the same ParkingInfo object are visible
     * through getTarget.
     */
    public HomeCardConfig setTarget(ParkingInfo target) {
        this.target = target;
        return this;
    }

    public ParkingInfo getTarget() {
        return target;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isClickable() {
        return clickable;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getTrailingIconRes() {
        return trailingIconRes;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * infoVisible, radiusVisible, searchResultsVisible, errorVisible and routeVisible have setters
     * here but no getters, so code that reads them uses the public fields.
     */
    public HomeCardConfig setInfoVisible(boolean infoVisible) {
        this.infoVisible = infoVisible;
        return this;
    }

    public HomeCardConfig setRadiusVisible(boolean radiusVisible) {
        this.radiusVisible = radiusVisible;
        return this;
    }

    public HomeCardConfig setDefaultCardVisible(boolean defaultCardVisible) {
        this.defaultCardVisible = defaultCardVisible;
        return this;
    }

    public boolean isDefaultCardVisible() {
        return defaultCardVisible;
    }

    public HomeCardConfig setResultsVisible(boolean resultsVisible) {
        this.resultsVisible = resultsVisible;
        return this;
    }

    public boolean isResultsVisible() {
        return resultsVisible;
    }

    public HomeCardConfig setSearchResultsVisible(boolean searchResultsVisible) {
        this.searchResultsVisible = searchResultsVisible;
        return this;
    }

    public HomeCardConfig setAddressVisible(boolean addressVisible) {
        this.addressVisible = addressVisible;
        return this;
    }

    public boolean isAddressVisible() {
        return addressVisible;
    }

    public HomeCardConfig setPeekVisible(boolean peekVisible) {
        this.peekVisible = peekVisible;
        return this;
    }

    public boolean isPeekVisible() {
        return peekVisible;
    }

    public HomeCardConfig setPeekText(String peekText) {
        this.peekText = peekText;
        return this;
    }

    public String getPeekText() {
        return peekText;
    }

    public HomeCardConfig setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
        return this;
    }

    public HomeCardConfig setRouteVisible(boolean routeVisible) {
        this.routeVisible = routeVisible;
        return this;
    }

    /**
     * Separate from radiusVisible. Either flag can be true while the other is false, and neither
     * setter touches the other.
     */
    public HomeCardConfig setRadiusEnabled(boolean radiusEnabled) {
        this.radiusEnabled = radiusEnabled;
        return this;
    }

    public boolean isRadiusEnabled() {
        return radiusEnabled;
    }

    public HomeCardConfig setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
        return this;
    }

    public HomeCardConfig setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
        return this;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public HomeCardConfig setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
        return this;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public HomeCardConfig setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public String getVehicleId() {
        return vehicleId;
    }
}
