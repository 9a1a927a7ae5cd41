/*
 * Holds one parking place's id, name and address, and turns them into values for a row of a list.
 * These are title and subtitle text, plus View visibility constants for the title, subtitle, icon
 * and separator. The short address is worked out again from the full address on each call and is
 * never stored.
 */
package com.bosch.innopark.data.model.address;

import android.text.TextUtils;
import android.view.View;

public class ParkingLot {
    private final String id;
    private final String name;
    private final String address;
    private int freeSpaces;
    private int capacity;
    private int occupied;
    private boolean open;
    private boolean favorite;

    public ParkingLot(String id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    // Keeps only the last two comma-separated parts of the address
    private String shortenAddress(String fullAddress) {
        // String.split drops trailing empty parts, so an address made only of commas gives zero
        // tokens and the full string is returned. Parts are not trimmed: "Main St 5, Springfield,
        // 12345" gives " Springfield, 12345", leading space included.
        String[] tokens = fullAddress.split(",");
        if (tokens.length < 2) {
            if (tokens.length == 1) {
                return tokens[tokens.length - 1];
            }
            return fullAddress;
        }

        return tokens[tokens.length - 2] + "," +
                tokens[tokens.length - 1];
    }

    public int getFreeSpaces() {
        return freeSpaces;
    }

    public String getName() {
        return name;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getId() {
        return id;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getShortAddress() {
        // A null address gives an empty subtitle, which getSubtitleVisibility then hides.
        if (address == null) {
            return "";
        }

        return shortenAddress(address);
    }

    public int getOccupied() {
        return occupied;
    }

    // As a row of the location list: a place shows its icon, name, short address and a separator;
    // the entry without a place id is the "pick on the map" row.

    public boolean isPickLocation() {
        return id == null;
    }

    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return getShortAddress();
    }

    public int getTitleVisibility() {
        // TextUtils.isEmpty treats null and "" alike, so a row without a name collapses its title
        // view with GONE, not INVISIBLE.
        return TextUtils.isEmpty(getTitle()) ? View.GONE : View.VISIBLE;
    }

    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(getSubtitle()) ? View.GONE : View.VISIBLE;
    }

    public int getIconVisibility() {
        return isPickLocation() ? View.GONE : View.VISIBLE;
    }

    public boolean isSeparatorHidden() {
        return isPickLocation();
    }
}
