package app.api.profile;

/**
 * The refreshed OAuth token of a railcard provider.
 */
public class ProfileResponse {
}
