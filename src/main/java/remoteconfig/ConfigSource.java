package remoteconfig;

/** Where AppModule.remoteClient reads the remote configuration from. */
public class ConfigSource {
}
