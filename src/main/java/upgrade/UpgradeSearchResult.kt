package upgrade

import com.selridex.net.models.BaseResponse

/**
 * The upgrades the backend offers for a booking.
 */
class UpgradeSearchResult : BaseResponse()
