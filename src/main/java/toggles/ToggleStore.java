package toggles;

/** The store of the app's toggles (AppModule.toggleStore). */
public class ToggleStore {
}
