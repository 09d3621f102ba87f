/*
 * View contract that adds a plain text message display to ErrorHandler.
 */
package galreno;

import app.attrs.ErrorHandler;

public interface GalreNoBaseView extends ErrorHandler {
    void showMessage(String msg);
}
