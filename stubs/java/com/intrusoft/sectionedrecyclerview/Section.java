// A plain stand-in for Section of the com.intrusoft sectionedrecyclerview library (not served by
// any registry here), written for this app from its calls: a section of a list, whose children
// are shown under its header.
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {

    /**
     * @return the children shown under this section's header; null counts as none
     */
    List<C> getChildItems();
}
