package seats

import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to a seat reservation.
 */
class SeatReservationResponse : BaseResponse()
