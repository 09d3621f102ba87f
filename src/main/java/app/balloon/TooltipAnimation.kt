package app.balloon

/**
 * How a tooltip balloon appears and disappears (the app's own counterpart of Balloon's
 * BalloonAnimation).
 */
enum class TooltipAnimation {
    /** Appears and disappears at once. */
    NONE,
    /** Fades in and out. */
    FADE
}
