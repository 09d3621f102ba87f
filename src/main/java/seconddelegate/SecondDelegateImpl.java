package seconddelegate;

/** The SecondDelegate that app.di.screen.ScreenModule binds. */
public class SecondDelegateImpl implements SecondDelegate {
}
