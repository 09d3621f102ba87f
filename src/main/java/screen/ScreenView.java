package screen;

/** A screen's view, as app.di.screen.ScreenModule provides it. */
public interface ScreenView {
}
