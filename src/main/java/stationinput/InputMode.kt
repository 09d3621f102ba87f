package stationinput

/**
 * Which station inputs the station picker offers: both From and To, or only the one in focus.
 */
enum class InputMode {
    JOURNEY,
    SINGLE
}
