package dashboard;

/** What app.di.providers2.ProvidersInjector injects. */
public class InjectionTarget {
}
