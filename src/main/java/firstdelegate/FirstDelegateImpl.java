package firstdelegate;

/** The FirstDelegate that app.di.screen.ScreenModule binds. */
public class FirstDelegateImpl implements FirstDelegate {
}
