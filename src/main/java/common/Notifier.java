package common;

import javax.inject.Inject;

/**
 * Tells the session of configuration changes.
 */
public class Notifier {

    @Inject
    public Notifier() {
    }
}
