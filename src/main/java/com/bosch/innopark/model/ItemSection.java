/*
 * A section for the sectioned RecyclerView library, made of a title and the SearchItem children it
 * shows. The no-argument constructor leaves both null until the setters run. getChildItems returns
 * the stored list itself.
 */
package com.bosch.innopark.model;

import com.intrusoft.sectionedrecyclerview.Section;

import java.util.List;

public class ItemSection implements Section<SearchItem> {

    private String title;
    private List<SearchItem> childItems;

    public ItemSection() {
    }

    public ItemSection( String title, List<SearchItem> childItems ) {
        this.title = title;
        this.childItems = childItems;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChildItems(List<SearchItem> childItems) {
        this.childItems = childItems;
    }

    @Override
    public List<SearchItem> getChildItems() {
        return childItems;
    }
}
