package settings;

/**
 * What a session is set up with: the environment, the API key, the platform name, the account,
 * whether debugging is on, and the scheme that the backend's redirects come back to.
 */
public final class SessionConfig {

    private final String environment;
    private final String apiKey;
    private final String platform;
    private final String accountId;
    private final boolean debug;
    private final String redirectScheme;

    public SessionConfig(String environment, String apiKey, String platform, String accountId,
            boolean debug, String redirectScheme) {
        this.environment = environment;
        this.apiKey = apiKey;
        this.platform = platform;
        this.accountId = accountId;
        this.debug = debug;
        this.redirectScheme = redirectScheme;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAccountId() {
        return accountId;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getRedirectScheme() {
        return redirectScheme;
    }
}
