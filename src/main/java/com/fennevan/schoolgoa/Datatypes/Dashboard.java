/*
 * Dashboard tile model. The id and both icon resources are fixed at construction, while the title
 * and sort value can change afterwards.
 */
package com.fennevan.schoolgoa.Datatypes;

public class Dashboard {
    private final String uid;
    private String title;
    /**
     * Zero until setSortValue is called, since the constructor does not set it.
     */
    private int sortValue;
    /**
     * The two icon values are int resource identifiers, one for the tile and one for its top
     * position.
     */
    private final int icon;
    private final int topIcon;


    public Dashboard(String title, String uid, int icon, int topIcon) {
        this.uid = uid;
        this.title = title;
        this.icon = icon;
        this.topIcon = topIcon;
    }

    public final String getUid() {
        return uid;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getTopIcon() {
        return topIcon;
    }

    public final int getSortValue() {
        return sortValue;
    }

    public final String getTitle() {
        return title;
    }

    public final void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
