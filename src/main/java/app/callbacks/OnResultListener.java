/*
 * Single-method callback through which a caller receives a DeliveryType result.
 */
package app.callbacks;

import ticket.DeliveryType;

public interface OnResultListener {
    void onResult(DeliveryType deliveryType);
}
