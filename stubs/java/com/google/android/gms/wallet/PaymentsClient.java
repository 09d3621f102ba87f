// Stand-in for Google Pay (play-services-wallet); the real SDK is not served by any registry here.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

/**
 * Asks the wallet whether the user can pay and for the payment itself. With no wallet behind the
 * stand-in, the answers are "not ready" and "cancelled", unless a test has set otherwise.
 */
public final class PaymentsClient {

    private static volatile boolean readyToPayForTest;
    private static volatile PaymentData paymentDataForTest;

    /** The stand-in reaches no wallet environment, so the options only have to be given. */
    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        Objects.requireNonNull(activity, "activity");
        Objects.requireNonNull(options, "options");
    }

    /** Completes with false unless a test has called setReadyToPayForTest(true). */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        Objects.requireNonNull(request, "request");
        return Tasks.forResult(readyToPayForTest);
    }

    /** Completes cancelled, unless a test has set the payment data the next call returns. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        Objects.requireNonNull(request, "request");
        PaymentData data;
        synchronized (PaymentsClient.class) {
            data = paymentDataForTest;
            paymentDataForTest = null;
        }
        return data != null ? Tasks.forResult(data) : Tasks.forCanceled();
    }

    /** Stand-in only, for tests: what isReadyToPay answers from now on (false to reset). */
    public static void setReadyToPayForTest(boolean ready) {
        readyToPayForTest = ready;
    }

    /** Stand-in only, for tests: the payment the next loadPaymentData returns (used once; null to reset). */
    public static synchronized void setPaymentDataForTest(PaymentData data) {
        paymentDataForTest = data;
    }
}
