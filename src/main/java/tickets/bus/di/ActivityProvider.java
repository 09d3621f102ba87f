/*
 * Dagger factory for the AppCompatActivity held by a BusTicketDetailsModule. The call chain runs
 * get, then provideInstance, then provideActivity, which reads the module and rejects a null
 * result. No value is cached, so every get re-asks the same module.
 */
package tickets.bus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<androidx.appcompat.app.AppCompatActivity> {
    private final tickets.bus.di.BusTicketDetailsModule module;

    public ActivityProvider(tickets.bus.di.BusTicketDetailsModule module) {
        this.module = module;
    }

    @Override()
    public androidx.appcompat.app.AppCompatActivity get() {
        return ActivityProvider.provideInstance(module);
    }

    public static ActivityProvider create(tickets.bus.di.BusTicketDetailsModule module) {
        return new ActivityProvider(module);
    }

    public static androidx.appcompat.app.AppCompatActivity provideInstance(tickets.bus.di.BusTicketDetailsModule module) {
        return ActivityProvider.provideActivity(module);
    }

    public static androidx.appcompat.app.AppCompatActivity provideActivity(tickets.bus.di.BusTicketDetailsModule instance) {
        // Dagger's checkNotNull throws NullPointerException with this message if the module's
        // activity is null.
        return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
