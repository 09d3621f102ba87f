package menu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a menu list that can hold child entries.
 */
public class ParentMenuItem implements Serializable {

    private String id;
    private String title;
    private boolean selected;
    private List<BaseMenuItem> children = new ArrayList<>();

    public ParentMenuItem() {
    }

    public ParentMenuItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /** The backend's id of the option this entry stands for. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<BaseMenuItem> getChildren() {
        return children;
    }

    public void setChildren(List<BaseMenuItem> children) {
        this.children = children;
    }
}
