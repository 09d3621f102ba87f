package app.session;

/**
 * The app's session, as AppModule.provideSession hands it out.
 */
public class Session {
}
