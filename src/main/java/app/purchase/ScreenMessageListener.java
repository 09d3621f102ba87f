/*
 * A ScreenListener bound to a ScreenView that can also show a text message.
 */
package app.purchase;

import base.ScreenListener;

public interface ScreenMessageListener extends ScreenListener<ScreenView> {

    void showMessage(String text);
}
