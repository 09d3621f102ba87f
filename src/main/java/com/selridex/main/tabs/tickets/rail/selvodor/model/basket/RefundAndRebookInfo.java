/*
 * Refund details read by Gson from hyphenated JSON keys into m-prefixed fields, with plain getters
 * and setters and no validation.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class RefundAndRebookInfo {

    @SerializedName("refund-allowed") private boolean mRefundAllowed;
    @SerializedName("refund-and-rebook-rule-id") private int mRefundAndRebookRuleId;
    /**
     * All three fields are primitives, so missing keys read as false, 0 and 0.0.
     */
    @SerializedName("refund-pence") private double mRefundPence;

    public int getRefundAndRebookRuleId() {
        return mRefundAndRebookRuleId;
    }

    public double getRefundPence() {
        return mRefundPence;
    }

    public boolean isRefundAllowed() {
        return mRefundAllowed;
    }

    public void setRefundAllowed(boolean refundAllowed) {
        mRefundAllowed = refundAllowed;
    }

    public void setRefundAndRebookRuleId(int refundAndRebookRuleId) {
        mRefundAndRebookRuleId = refundAndRebookRuleId;
    }

    /**
     * Takes an int that Java widens to double, so this setter stores whole pence only, while JSON
     * parsing can store a fraction.
     */
    public void setRefundPence(int refundPence) {
        mRefundPence = refundPence;
    }
}
