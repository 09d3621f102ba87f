package fragmenthost;

/**
 * The view side of a fragment that hosts child screens (the tickets tab's pager host).
 */
public interface FragmentHostView {
}
