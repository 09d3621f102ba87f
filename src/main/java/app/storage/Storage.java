package app.storage;

/**
 * The account's storage, as AppModule.provideStorage hands it out.
 */
public class Storage {
}
