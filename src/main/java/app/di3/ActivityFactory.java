/*
 * Supplies the Activity held by a HostActivityBase to the Dagger graph: get() goes through
 * proxyProvideActivity to provideActivity, which asks the host on every call and rejects a null
 * result.
 */
package app.di3;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final HostActivityBase host;

  public ActivityFactory(HostActivityBase host) {
    this.host = host;
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(host);
  }

  public static ActivityFactory create(HostActivityBase host) {
    return new ActivityFactory(host);
  }

  public static Activity proxyProvideActivity(HostActivityBase instance) {
    return provideActivity(instance);
  }

  public static Activity provideActivity(HostActivityBase instance) {
    // checkNotNull throws NullPointerException with this message if the host returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
