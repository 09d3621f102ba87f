/*
 * Supplies WebPageView by resolving a WebPagePresenter and returning it through
 * FragmentModule.bindWebPageView, which hands back the same presenter typed as the view interface.
 */
package quanovia;

import webpage.WebPagePresenter;
import webpage.WebPageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindWebPageViewFactory implements Factory<WebPageView> {
  private final FragmentModule module;

  /**
   * Asked on every get(); no instance is kept here.
   */
  private final Provider<WebPagePresenter> provider;

  public BindWebPageViewFactory(FragmentModule module, Provider<WebPagePresenter> provider) {
     this.module =module;
    this.provider = provider;
  }

  public static BindWebPageViewFactory create(FragmentModule module, Provider<WebPagePresenter> provider) {
     return new BindWebPageViewFactory( module, provider);
  }

  public static WebPageView provideInstance(FragmentModule module, Provider<WebPagePresenter> provider) {
    return provideChecked(module, provider.get());
   }

  /**
   * The only failure path is a null presenter, which makes checkNotNull throw NullPointerException
   * with the message below.
   */
  public static WebPageView provideChecked(FragmentModule module, WebPagePresenter impl) {
    return Preconditions.checkNotNull(
         module.bindWebPageView(impl), "Cannot return null from a non-@Nullable @Provides method");
   }

  @Override
  public WebPageView get() {
    return provideInstance(module, provider);
   }
}
