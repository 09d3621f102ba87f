package app.tickets.basket;

import base.BaseView;
import garverix.Analytics2;

/**
 * Callbacks the refund options screen receives for each RefundOption.
 */
public interface GarveRixView extends BaseView {
    void showOptionSelected(Analytics2.RefundOption option);

    void showOptionChanged(Analytics2.RefundOption option);

    /**
     * Detail arrives paired with the option it belongs to.
     */
    void showOptionDetail(Analytics2.RefundOption optionName, Analytics2.OptionDetail optionDetail);

    void showOptionError(Analytics2.RefundOption optionName);
}
