package com.selridex.app.persistence;

/**
 * The kind of a saved place, with the stable id it is stored under.
 */
public enum SavedPlaceCategory {
    HOME(0),
    WORK(1),
    OTHER(2);

    public final int categoryId;

    SavedPlaceCategory(int categoryId) {
        this.categoryId = categoryId;
    }

    public static SavedPlaceCategory fromId(int categoryId) {
        for (SavedPlaceCategory category : values()) {
            if (category.categoryId == categoryId) return category;
        }
        return OTHER;
    }
}
