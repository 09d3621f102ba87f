package stationinput

/**
 * The station input that the station picker fills first.
 */
enum class FocusOn {
    FROM,
    TO
}
