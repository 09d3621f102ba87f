package app.config;

/**
 * Where deep links go: the activity that opens them and the link path.
 */
public interface DeepLinkSettings {

    Class<?> getActivityClass();

    String getPath();
}
