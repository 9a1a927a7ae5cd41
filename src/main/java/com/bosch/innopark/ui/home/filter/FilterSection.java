/*
 * Holds a section title, its filter groups and an expanded flag; FilterSectionAdapter renders one
 * row per section and passes getOptions() to that row's option list.
 */
package com.bosch.innopark.ui.home.filter;

import java.util.List;
import java.util.Objects;

public class FilterSection {
    private final String title;
    private final List<FilterGroup> groups;
    /**
     * Read by the adapter on bind to decide whether the search field shows when the section
     * expands; it is part of equals and hashCode.
     */
    private boolean expanded;

    FilterSection(String title, List<FilterGroup> groups) {
        this.title = title;
        this.groups = groups;
    }

    public List<FilterGroup> getOptions() {
        return groups;
    }

    String getTitle() {
        return title;
    }

    boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterSection)) return false;
        FilterSection that = (FilterSection) o;
        return expanded == that.expanded
                && Objects.equals(title, that.title)
                && Objects.equals(groups, that.groups);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, groups, expanded);
    }
}
