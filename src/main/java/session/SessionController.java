package session;

/**
 * The session's controller, as AppModule.provideSessionController hands it out.
 */
public class SessionController {
}
