package parent;

/** What a child screen asks of the fragment that hosts it. */
public interface ParentCallbacks {
    void onChildClosed();
}
