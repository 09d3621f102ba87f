package routing;

/** The app's router that SearchModuleProvider hands the ticket search form. */
public class AppRouter {
}
