/*
 * Static helpers that write the configManager and flavourProvider fields of a given BasePresenter
 * instance, outside any constructor.
 */
package app.search;

import config.ConfigManager2;
import flavour.FlavourProvider;

public final class CallbackFieldSetters {
    public static void setPresenter(BasePresenter instance, ConfigManager2 presenter) {
        instance.configManager = presenter;
    }

    public static void setCallback(BasePresenter instance, FlavourProvider callback) {
        instance.flavourProvider = callback;
    }
}
