package app.loadstate;

/** Helps a screen navigate (AppModule.provideNavigationHelper). */
public class NavigationHelper {
}
