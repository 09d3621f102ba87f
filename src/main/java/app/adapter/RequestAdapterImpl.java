package app.adapter;

/**
 * The RequestAdapter that ActivityHost hands out.
 */
public class RequestAdapterImpl implements RequestAdapter {
}
