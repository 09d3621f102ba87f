package di;

import android.app.Activity;

/** A screen's module: it holds the activity that its subclasses provide from. */
public class ContextModule {

    protected final Activity activity;

    public ContextModule(Activity activity) {
        this.activity = activity;
    }

    /** The screen's activity as its Context (app.di3.ContextFactory). */
    public android.content.Context context() {
        return activity;
    }
}
