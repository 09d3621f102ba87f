/*
 * Concrete WebViewPresenter that uses the binding-aware constructor and also keeps that binding in
 * a protected webModel field.
 */
package app.search;

import android.content.Context;

import app.fragment.base.ElviRiaBinding;

public class PicoWebPresenter extends WebViewPresenter {

    protected ElviRiaBinding webModel;

    public PicoWebPresenter(
            final Context context,
            final ElviRiaBinding elviRiaBinding) {
        super(context, elviRiaBinding);
        this.webModel = elviRiaBinding;
    }
}
