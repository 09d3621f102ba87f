package com.selridex.app.provider.model;

/**
 * The class of travel a fare is for.
 */
public enum FareClassType {
    STANDARD,
    STANDARD_PREMIUM,
    FIRST_CLASS
}
