package config

/**
 * The remote settings the payment calls read.
 */
interface ConfigManager2 {

    /** True when purchase requests carry the device's id (the PICO checkout). */
    fun isPicoEnabled(): Boolean
}
