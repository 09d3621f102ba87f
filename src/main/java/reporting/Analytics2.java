package reporting;

import javax.inject.Inject;

/**
 * The app's analytics settings store.
 */
public class Analytics2 {

    @Inject
    public Analytics2() {
    }
}
