/*
 * Dagger factory that supplies the Activity for the realtime tab by calling
 * RealtimeTabModule.provideActivity() on each get().
 */
package app.di.realtime;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final RealtimeTabModule module;

    public ActivityFactory(RealtimeTabModule module) {
        this.module = module;
    }

    public static ActivityFactory create(RealtimeTabModule module) {
        return new ActivityFactory(module);
    }

    public static Activity provideInstance(RealtimeTabModule module) {
        return proxyProvideActivity(module);
    }

    public static Activity proxyProvideActivity(RealtimeTabModule instance) {
        // provideActivity returns fragment.getActivity(), which is null while the fragment is not
        // attached; checkNotNull then throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return provideInstance(module);
    }
}
