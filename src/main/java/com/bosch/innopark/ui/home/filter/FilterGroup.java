/*
 * Holds a numeric id, a display name and the options of one filter group; equality and hashing
 * cover all three fields, so two groups built from the same data compare equal.
 */
package com.bosch.innopark.ui.home.filter;

import java.util.List;
import java.util.Objects;

class FilterGroup {
    private final int id;
    private final List<FilterOption> options;
    private String name;

    FilterGroup(int id, String name, List<FilterOption> options) {
        this.id = id;
        this.name = name;
        this.options = options;
    }

    List<FilterOption> getOptions() {
        return options;
    }

    String getName() {
        return name;
    }

    int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterGroup)) return false;
        FilterGroup that = (FilterGroup) o;
        return id == that.id
                && Objects.equals(name, that.name)
                && Objects.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, options);
    }
}
