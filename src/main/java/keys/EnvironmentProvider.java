package keys;

/**
 * The backend environment the session talks to: the "railtickets.environment" system property,
 * "production" when it is not set.
 */
public final class EnvironmentProvider {

    private EnvironmentProvider() {
    }

    public static String get() {
        return System.getProperty("railtickets.environment", "production");
    }
}
