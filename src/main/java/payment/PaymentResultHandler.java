package payment;

import android.app.Activity;
import android.widget.Toast;

import com.firsthulltrains.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentData;

import timber.log.Timber;

/**
 * Takes the outcome of a Google Pay request made from the activity: the payment data when the
 * user paid, or the cancellation or error, which the user is told of.
 */
public class PaymentResultHandler {

    private final Activity activity;
    private PaymentData paymentData;

    private PaymentResultHandler(Activity activity) {
        this.activity = activity;
    }

    public static PaymentResultHandler create(Activity activity) {
        return new PaymentResultHandler(activity);
    }

    public void onSuccess(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public void onCancelled() {
        Toast.makeText(activity, R.string.google_pay_cancelled, Toast.LENGTH_SHORT).show();
    }

    public void onError(Status status) {
        Timber.w("Google Pay failed: %s", status);
        Toast.makeText(activity, R.string.google_pay_failed, Toast.LENGTH_SHORT).show();
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }
}
