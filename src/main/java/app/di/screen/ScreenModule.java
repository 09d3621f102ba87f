/*
 * Wraps one ScreenViewImpl, which serves as the ScreenView binding and as the source of the
 * Context. The two delegate methods return their implementation arguments typed as the
 * FirstDelegate and SecondDelegate interfaces.
 */
package app.di.screen;

import android.content.Context;

import firstdelegate.FirstDelegate;
import firstdelegate.FirstDelegateImpl;

import screen.ScreenView;
import screen.ScreenViewImpl;

import seconddelegate.SecondDelegate;
import seconddelegate.SecondDelegateImpl;

public class ScreenModule {
    /**
     * Set by the constructor; provideView and provideContext both read it when called.
     */
    ScreenViewImpl view;

    public ScreenModule(ScreenViewImpl view) {
        this.view = view;
    }

    ScreenView provideView() {
        return view;
    }

    Context provideContext() {
        return view.getContext();
    }

    FirstDelegate provideFirstDelegate(FirstDelegateImpl delegate) {
        return delegate;
    }

    SecondDelegate provideSecondDelegate(SecondDelegateImpl delegate) {
        return delegate;
    }
}
