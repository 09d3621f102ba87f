package remote;

/** The client of the remote configuration (AppModule.remoteClient). */
public class RemoteClient {
}
