package keys;

/**
 * The key the app sends to the ticketing backend. It comes from the "railtickets.api_key" system
 * property, so a build or a run can set it; none is built in.
 */
public final class ApiKeyProvider {

    private ApiKeyProvider() {
    }

    public static String getApiKey() {
        return System.getProperty("railtickets.api_key", "");
    }
}
