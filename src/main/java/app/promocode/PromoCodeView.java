/*
 * Screen contract for reading and replacing the promo code text.
 */
package app.promocode;

import app.search.ViewCreatedListener;

public interface PromoCodeView extends ViewCreatedListener {
    String getPromoCode();
    void setPromoCode(String promoCode);
}
