/*
 * Marker type for load-state screens, adding nothing beyond ErrorHandler.
 */
package app.loadstate;

import app.attrs.ErrorHandler;

public interface LoadStateScreen extends ErrorHandler { }
