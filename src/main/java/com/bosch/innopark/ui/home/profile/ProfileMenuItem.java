/*
 * Immutable menu row made of an icon drawable id and a title string id. The title id also serves
 * as the row's click key.
 */
package com.bosch.innopark.ui.home.profile;

final class ProfileMenuItem {

    private final int iconRes;
    private final int titleRes;

    ProfileMenuItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

}
