package orders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the number of the customer's orders that the My Account badge shows.
 */
object MyOrdersManager {

    private val ordersCount = MutableStateFlow(0)

    @JvmStatic
    fun ordersCountFlow(): Flow<Int> = ordersCount

    /**
     * Sets the number of orders; collectors of ordersCountFlow get the new count.
     */
    @JvmStatic
    fun updateOrdersCount(count: Int) {
        ordersCount.value = count
    }
}
