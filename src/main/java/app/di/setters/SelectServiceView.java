package app.di.setters;

/** The service selection view that InjectionSetters writes into an InjectionTarget. */
public interface SelectServiceView {
}
