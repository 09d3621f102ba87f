package routing;

/** Moves between a module's screens. */
public interface Router {
}
