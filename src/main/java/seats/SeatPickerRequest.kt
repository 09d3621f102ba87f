package seats

/** One leg the seat picker is opened for: its direction and its index in the journey. */
data class SeatPickerRequest(val direction: String, val index: Int)
