package app.directory;

/** The departures service, which each app provides (AppModule.provideDepartureService). */
public class DepartureService {
}
