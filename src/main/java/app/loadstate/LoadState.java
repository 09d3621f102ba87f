/*
 * Three states of a load: finished, in progress, or failed.
 */
package app.loadstate;

public enum LoadState {
    LOADED, LOADING, FAILED
}
