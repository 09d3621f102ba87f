package logging;

import javax.inject.Inject;

/** The app's Logger as an injectable instance. */
public class LoggerImpl extends Logger {
    @Inject
    public LoggerImpl() {
    }
}
