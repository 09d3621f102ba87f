package buses

import com.selridex.net.models.BaseResponse

/**
 * The bus regions the backend serves.
 */
class BusRegionList : BaseResponse()
