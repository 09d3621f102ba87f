package app.resources;

import javax.inject.Inject;

/**
 * The app's feature switches: the Nectar loyalty feature (isEnabled) and the in-app registration
 * screens (isNativeRegistrationEnabled; when off, registration opens the operator's web page).
 */
public class FeatureToggleProvider {

    private final boolean nectarEnabled;
    private final boolean nativeRegistrationEnabled;

    /**
     * The shipped switches: Nectar on, in-app registration on.
     */
    @Inject
    public FeatureToggleProvider() {
        this(true, true);
    }

    public FeatureToggleProvider(boolean nectarEnabled, boolean nativeRegistrationEnabled) {
        this.nectarEnabled = nectarEnabled;
        this.nativeRegistrationEnabled = nativeRegistrationEnabled;
    }

    /** Whether the Nectar loyalty feature is on. */
    public boolean isEnabled() {
        return nectarEnabled;
    }

    public boolean isNativeRegistrationEnabled() {
        return nativeRegistrationEnabled;
    }

    /** Whether the account features (bookings, eVouchers) are on; they ship on. */
    /**
     * Whether account calls use the Pico (OAuth access/refresh/id token) endpoints; the single
     * session-token endpoints are used while it is off.
     */
    public boolean isPicoEnabled() {
        return false;
    }

    public boolean isMyAccountEnabled() {
        return true;
    }

    /**
     * The delivery switches by name (delivery_wallet, delivery_itso, delivery_smartcard); the
     * shipped app offers every delivery option.
     */
    public java.util.Map<String, Boolean> getToggles() {
        java.util.Map<String, Boolean> toggles = new java.util.HashMap<>();
        toggles.put("delivery_wallet", true);
        toggles.put("delivery_itso", true);
        toggles.put("delivery_smartcard", true);
        return java.util.Collections.unmodifiableMap(toggles);
    }
}
