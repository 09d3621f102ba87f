/*
 * Declares the injection entry point that fills a ScreenViewImpl's dependencies.
 */
package app.di.screen;

import screen.ScreenViewImpl;

public interface ScreenComponent {
    void inject(ScreenViewImpl view);
}
