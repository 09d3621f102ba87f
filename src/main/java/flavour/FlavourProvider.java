package flavour;

import javax.inject.Inject;

/**
 * The brand flavour's switches for the parts of the app it shows.
 */
public class FlavourProvider {

    @Inject
    public FlavourProvider() {
    }

    public boolean isHomeTabEnabled() {
        return true;
    }

    public boolean isPlanJourneyEnabled() {
        return true;
    }
}
