package menu;

import java.util.List;

/**
 * The menu items (extras such as travelcards) chosen on the last add-ons screen, kept for the
 * process so the screen that opened it can show them when it gets the result.
 */
public final class AppScope {

    private static List<ParentMenuItem> parentMenuItems;

    private AppScope() {
    }

    public static List<ParentMenuItem> getParentMenuItems() {
        return parentMenuItems;
    }

    /**
     * The menu items of the screen in use, the same list as getParentMenuItems.
     */
    public static List<ParentMenuItem> current() {
        return parentMenuItems;
    }

    public static void setParentMenuItems(List<ParentMenuItem> items) {
        parentMenuItems = items;
    }
}
