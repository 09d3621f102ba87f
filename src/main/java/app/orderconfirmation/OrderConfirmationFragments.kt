package app.orderconfirmation

import android.os.Bundle
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel

/**
 * The order confirmation for a paid basket: [purchaseResult] is confirmBasket's answer (its
 * booking reference names the order the screen reads).
 */
fun OrderConfirmationFragment.Companion.newInstance(
    basketData: BasketTicketView.BasketData,
    purchaseResult: PurchaseResultModel
): OrderConfirmationFragment = OrderConfirmationFragment().apply {
    arguments = Bundle().apply {
        putParcelable("arg_basket_data", basketData)
        putParcelable("arg_purchase_result", purchaseResult)
    }
}
