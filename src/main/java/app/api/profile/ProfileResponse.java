package app.api.profile;

/**
 * The refreshed OAuth token of a railcard provider.
 */
public class ProfileResponse {

    @com.google.gson.annotations.SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /** The token itself. */
    public static class Data {
        @com.google.gson.annotations.SerializedName("accessToken")
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
