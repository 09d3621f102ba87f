package screen;

import android.content.Context;
import android.view.View;

/** The view that app.di.screen.ScreenComponent injects; ScreenModule reads its Context. */
public class ScreenViewImpl extends View implements ScreenView {

    public ScreenViewImpl(Context context) {
        super(context);
    }
}
