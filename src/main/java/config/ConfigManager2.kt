package config

/**
 * The remote settings the payment calls read.
 */
interface ConfigManager2 {

    /** True when purchase requests carry the device's id (the PICO checkout). */
    fun isPicoEnabled(): Boolean

    /** True when the plan dashboard shows the journey map and follows the device location on it. */
    fun isJourneyMapEnabled(): Boolean
}
