package store;

/**
 * What AppModule.provideStore takes.
 */
public interface StoreConfig {
}
