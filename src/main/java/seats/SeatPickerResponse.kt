package seats

import com.selridex.net.models.SingleBackendData
import seatmodel.Coach

/**
 * The seat map of a leg's train: its coaches and their seats, under "data".
 */
class SeatPickerResponse : SingleBackendData<List<Coach>>()
