/*
 * Room entity for rows of the search_items table. Each row holds an item id, two display texts,
 * coordinates, a link and a type. The pair of itemId and type must be unique, so one item can be
 * stored once per type.
 */
package com.bosch.innopark.model;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "search_items", indices = {@Index(value = {"itemId", "type"}, unique = true)})
public class SearchItem implements Serializable {

    // Leave id null before inserting so that Room generates it; the boxed Long allows that empty
    // state.
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String itemId;
    private String primaryText;
    private String secondaryText;
    // Coordinates are kept as strings, so callers must parse them before using them as numbers.
    private String latitude;
    private String longitude;
    private String link;
    private String type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    // Joins labels and values with no separator after each value, so the output reads as one run,
    // such as "Id : 1Item Id : ...".
    @Override
    public String toString() {
        return "Id : " + id + "Item Id : " + itemId + "Primary Text : " + primaryText
                + "Secondary Text : " + secondaryText + "Lat,Lng : " + latitude + "," + longitude +
                "Link : " + link + "Type : " + type;
    }
}
