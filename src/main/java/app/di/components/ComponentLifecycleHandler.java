/*
 * Lifecycle callbacks extended with hooks to attach to a Context, refresh and release.
 */
package app.di.components;

import android.content.Context;

import common.LifecycleCallbacks;

public interface ComponentLifecycleHandler extends LifecycleCallbacks {

    void attach(Context context);

    void refresh();

    void release();
}
