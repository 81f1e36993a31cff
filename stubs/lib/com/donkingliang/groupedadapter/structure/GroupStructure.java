// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter.structure.GroupStructure), written from the app's calls.
package com.donkingliang.groupedadapter.structure;

/** The shape of one group: whether it has a header and a footer, and how many children. */
public class GroupStructure {
    private final boolean hasHeader;
    private final boolean hasFooter;
    private final int childrenCount;

    public GroupStructure(boolean hasHeader, boolean hasFooter, int childrenCount) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        this.childrenCount = childrenCount;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public int getChildrenCount() {
        return childrenCount;
    }
}
