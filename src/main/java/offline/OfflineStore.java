package offline;

/** What the app keeps for use offline (AppModule.provideOfflineStore). */
public class OfflineStore {
}
