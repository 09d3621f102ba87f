/*
 * Three loading phases: finished, in progress, or failed.
 */
package app.garverix;

public enum LoadState {
    LOADED,
    LOADING,
    FAILED
}
