/*
 * Pairs a row's view type with the object bound to it: a string resource id for headers, otherwise
 * a departure.
 */
package zenlanex;

public class DepartureItem {

    public Object item;

    private int viewType;

    public DepartureItem(int type, Object item) {
        viewType = type;
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public int getViewType() {
        return viewType;
    }
}
