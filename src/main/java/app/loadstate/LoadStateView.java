/*
 * View contract that shows a title, a from/date/duration detail block and one
 * RegistrationPresenter item.
 */
package app.loadstate;

import java.util.Date;

import base.BaseView;
import registration.RegistrationPresenter;

public interface LoadStateView extends BaseView<LoadStateScreen> {

    void      showTitle(String str);
    void      showDetails(String from, Date date, String duration);
    void      showItem(RegistrationPresenter step);

}
