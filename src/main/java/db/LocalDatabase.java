package db;

/**
 * The app's local database, as AppModule.provideDatabase hands it out.
 */
public class LocalDatabase {
}
