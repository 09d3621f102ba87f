/*
 * Component interface whose single method injects dependencies into a PaymentWebPageFragment.
 */
package quanovia;

import paymentwebpage.PaymentWebPageFragment;

public interface FragmentComponent {
    void inject(PaymentWebPageFragment fragment);
}
