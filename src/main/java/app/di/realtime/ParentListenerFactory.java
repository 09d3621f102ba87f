/*
 * Dagger factory for ParentListener that asks RealtimeTabModule.provideParentListener() on each
 * get().
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import parent.ParentListener;

public final class ParentListenerFactory implements Factory<ParentListener> {
    private final RealtimeTabModule module;

    public ParentListenerFactory(RealtimeTabModule module) {
        this.module = module;
    }

    public static ParentListenerFactory create(RealtimeTabModule module) {
        return new ParentListenerFactory(module);
    }

    public static ParentListener provideInstance(RealtimeTabModule module) {
        return proxyProvideParentListener(module);
    }

    public static ParentListener proxyProvideParentListener(RealtimeTabModule instance) {
        // The module casts the fragment's parent fragment to ParentListener. A parent of another
        // type raises ClassCastException there, and no parent gives null, which checkNotNull
        // rejects with NullPointerException.
        return Preconditions.checkNotNull(instance.provideParentListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ParentListener get() {
        return provideInstance(module);
    }
}
