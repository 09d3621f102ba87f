package firstdelegate;

/** The first of a screen's delegates that app.di.screen.ScreenModule binds. */
public interface FirstDelegate {
}
