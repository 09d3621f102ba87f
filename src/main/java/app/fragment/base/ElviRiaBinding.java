package app.fragment.base;

/**
 * The model behind a web page screen, handed to its web presenter. When it is also a
 * payment.PaymentCallback, the presenter reports the page's payment outcomes to it.
 */
public interface ElviRiaBinding {
}
