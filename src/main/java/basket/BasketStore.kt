package basket

import javax.inject.Inject

/**
 * The store of the basket being bought, handed to the screens of the purchase flow; none of them
 * reads anything from it yet.
 */
class BasketStore @Inject constructor()
