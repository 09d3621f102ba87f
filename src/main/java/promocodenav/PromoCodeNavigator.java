package promocodenav;

/**
 * The host of the promo code entry screen: it applies the code the screen holds, or closes the
 * screen without applying one.
 */
public interface PromoCodeNavigator {

    /** Applies the code the screen holds (the keyboard's Done key). */
    void applyPromoCode();

    /** Closes the screen without applying a code (the toolbar's close button). */
    void close();
}
