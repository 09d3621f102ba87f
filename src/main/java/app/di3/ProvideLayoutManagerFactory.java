/*
 * Lets a RecyclerView receive its LayoutManager from HostActivityBase: get() goes through
 * provideFromProvider to proxyProvide, where the result of the module's createLayoutManager is
 * null-checked.
 */
package app.di3;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RecyclerView.LayoutManager from HostActivityBase.createLayoutManager, calling it again on every
 * get(); no instance is kept.
 */
public final class ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Module whose createLayoutManager builds the result; the factory holds no other state.
   */
  private final HostActivityBase module;

  public ProvideLayoutManagerFactory(HostActivityBase module) {
    this.module = module;
  }

  public static ProvideLayoutManagerFactory create(HostActivityBase module) {
    return new ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager provideFromProvider(HostActivityBase module) {
    return proxyProvide(module);
  }

  public static RecyclerView.LayoutManager proxyProvide(HostActivityBase instance) {
    // Throws NullPointerException with this message when createLayoutManager returns null.
    return Preconditions.checkNotNull(instance.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideFromProvider(module);
  }
}
