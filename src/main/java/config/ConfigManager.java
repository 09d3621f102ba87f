package config;

import java.util.Arrays;
import java.util.List;
import javax.inject.Inject;

/**
 * The app's remote configuration switches.
 */
public class ConfigManager {

    /** Whether seats are chosen on the seat map (the new seat picker); on unless switched off. */
    private boolean newSeatPickerEnabled = true;

    /** The season ticket types the search form offers, by GarriVexType name, in the order shown. */
    private List<String> enabledTicketSeasonTypes = Arrays.asList(
            "SEASON_WEEKLY", "SEASON_MONTHLY", "SEASON_ANNUAL", "SEASON_FLEXI", "SEASON_CUSTOM");

    /** Whether unconfirmed timetables are flagged in the date pickers; on unless switched off. */
    private boolean unconfirmedTimetablesEnabled = true;

    /** Whether the search form offers a promotion code; on unless switched off. */
    private boolean promoEnabled = true;

    /** The ticket types the search form offers, by TicketType name, in the order shown. */
    private List<String> enabledTicketTypes = Arrays.asList(
            "SINGLE", "RETURN", "OPEN_RETURN", "SEASON", "FLEXI");

    @Inject
    public ConfigManager() {
    }

    /** Whether the season ticket holder's title must be given; on unless switched off. */
    private boolean customerTitleRequired = true;

    /** Whether the Pico checkout is used (it needs no postcode for season ticket holders); off unless switched on. */
    private boolean picoEnabled = false;

    public boolean isCustomerTitleRequired() {
        return customerTitleRequired;
    }

    public void setCustomerTitleRequired(boolean required) {
        customerTitleRequired = required;
    }

    public boolean isPicoEnabled() {
        return picoEnabled;
    }

    public void setPicoEnabled(boolean enabled) {
        picoEnabled = enabled;
    }

    public boolean isNewSeatPickerEnabled() {
        return newSeatPickerEnabled;
    }

    public void setNewSeatPickerEnabled(boolean enabled) {
        newSeatPickerEnabled = enabled;
    }

    public List<String> getEnabledTicketSeasonTypes() {
        return enabledTicketSeasonTypes;
    }

    public void setEnabledTicketSeasonTypes(List<String> types) {
        enabledTicketSeasonTypes = types;
    }

    /** Whether the pickers warn about days whose timetables are not confirmed yet. */
    public boolean isUnconfirmedTimetablesEnabled() {
        return unconfirmedTimetablesEnabled;
    }

    public void setUnconfirmedTimetablesEnabled(boolean enabled) {
        unconfirmedTimetablesEnabled = enabled;
    }

    public boolean isPromoEnabled() {
        return promoEnabled;
    }

    public void setPromoEnabled(boolean enabled) {
        promoEnabled = enabled;
    }

    public List<String> getEnabledTicketTypes() {
        return enabledTicketTypes;
    }

    public void setEnabledTicketTypes(List<String> types) {
        enabledTicketTypes = types;
    }
}
