package seconddelegate;

/** The second of a screen's delegates that app.di.screen.ScreenModule binds. */
public interface SecondDelegate {
}
