/*
 * Value for one selectable filter option: id, title, subtitle, enabled flag, child options and a
 * mutable value. FilterSectionAdapter keys selections by the subtitle and decides from the value's
 * type how a change is stored. Instances come from the package constructor, where the id also
 * serves as the value, or from create, which takes an explicit value.
 */
package com.bosch.innopark.ui.home.filter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FilterOption {
    private final String id;
    private final String title;
    private final String subtitle;
    private final boolean enabled;
    private final List<FilterOption> children;
    private Object value;

    private FilterOption(String id, String title, String subtitle, Object value, List<FilterOption> options, boolean enabled) {
        this.id = id == null ? String.valueOf(this.hashCode()) : id;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        // A null child list becomes an empty list, so callers can iterate children without a null
        // check.
        this.children = options == null ? Collections.emptyList() : options;
        this.enabled = enabled;
    }

    FilterOption(String id, String title, String subtitle, boolean enabled) {
        // With no separate value given, the id doubles as the value.
        this(id, title, subtitle, id, null, enabled);
    }

    static FilterOption create(String title, String subtitle, Object value, boolean enabled) {
        // Options made here get a generated id and no children.
        return new FilterOption(null, title, subtitle, value, null, enabled);
    }

    public String getSubtitle() {
        return subtitle;
    }

    void setValue(Object value) {
        this.value = value;
    }

    List<FilterOption> getChildren() {
        return children;
    }

    String getTitle() {
        return title;
    }

    public Object getValue() {
        return value;
    }

    boolean isEnabled() {
        return enabled;
    }

    /**
     * The value takes part in equals and hashCode, so setValue changes the hash; an option must
     * not be changed while it sits in a hash-based collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterOption)) return false;
        FilterOption that = (FilterOption) o;
        return Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(children, that.children)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(value, that.value)
                && Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, children, subtitle, value, enabled);
    }
}
