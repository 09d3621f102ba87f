package dialog;

/** A screen that shows the dialogs of its module. */
public interface DialogHost {
}
