/*
 * Cancellable view contract for setting and reading a date, setting a status, and reading a title.
 */
package app.miletro;

import app.api.transport.Cancellable;

import java.util.Date;

public interface MileTroView extends Cancellable {
    void setDate(String type, Date date, String title);

    Date getDate();

    void setStatus(String title, String action, boolean type);

    String getTitle();
}
