package services;

/** A service with dependencies, which each app provides (AppModule.provideServiceWithDeps). */
public class ServiceWithDeps {
}
