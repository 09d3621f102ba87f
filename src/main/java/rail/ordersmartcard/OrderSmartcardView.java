/*
 * View contract for smartcard ordering: a success callback and a message-based error callback,
 * plus the inherited ErrorHandler callbacks.
 */
package rail.ordersmartcard;

import app.attrs.ErrorHandler;

public interface OrderSmartcardView extends ErrorHandler {

	void showOrderSuccess();

	void showSmartcardError(String message);

}
