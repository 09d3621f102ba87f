package refundtype;

import com.firsthulltrains.R;

/** The refunds the Need help screen offers for the ticket opened; each name is the backend's reason code. */
public enum RefundType {
    CHANGE_OF_PLANS(R.string.garverix_change_of_plans),
    DISRUPTION(R.string.garverix_disruption);

    public final int label;

    RefundType(int label) {
        this.label = label;
    }
}
