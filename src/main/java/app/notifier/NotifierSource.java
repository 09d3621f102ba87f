package app.notifier;

import listing.RecyclerPresenter;

/**
 * The RecyclerPresenter that a Notifier is adapted from.
 */
public interface NotifierSource extends RecyclerPresenter {
}
