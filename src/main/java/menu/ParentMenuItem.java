package menu;

import java.io.Serializable;

/**
 * An entry of a menu list that can hold child entries.
 */
public class ParentMenuItem implements Serializable {
}
