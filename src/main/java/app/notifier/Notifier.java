package app.notifier;

/**
 * A notifier as HostActivityBase.adaptRecyclerContract serves it: the RecyclerContract is one.
 */
public interface Notifier {
}
