/*
 * Abstract presenter base that binds BasePresenter to OrderSmartcardView and adds no members.
 */
package rail.ordersmartcard;

import app.attrs.BasePresenter;

public abstract class OrderSmartcardBasePresenter extends BasePresenter<OrderSmartcardView> {
}
