package app.adapter;

/**
 * A fragment host's request adapter, as ActivityHost serves it; RequestAdapterImpl is served under this type.
 */
public interface RequestAdapter {
}
