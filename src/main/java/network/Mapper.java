package network;

/** The client that AppModule.provideConfiguredClient configures by name. */
public class Mapper {
}
