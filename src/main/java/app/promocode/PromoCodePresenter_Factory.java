/*
 * Dagger factory for PromoCodePresenter. On each get() it resolves the hosting AppCompatActivity
 * and a PromoCodeNavigator and passes both to the constructor, producing a new presenter every
 * time.
 */
package app.promocode;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

import promocodenav.PromoCodeNavigator;

public final class PromoCodePresenter_Factory implements Factory<PromoCodePresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<PromoCodeNavigator> navigatorProvider;

  public PromoCodePresenter_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<PromoCodeNavigator> navigatorProvider) {
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static PromoCodePresenter_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<PromoCodeNavigator> navigatorProvider) {
    return new PromoCodePresenter_Factory(activityProvider, navigatorProvider);
  }

  public static PromoCodePresenter newInstance(Provider<AppCompatActivity> activityProvider,
      Provider<PromoCodeNavigator> navigatorProvider) {
    // The activity is resolved before the navigator. Both are read at construction, so the
    // presenter keeps exactly these two instances for its lifetime.
    return new PromoCodePresenter(activityProvider.get(), navigatorProvider.get());
  }

  @Override
  public PromoCodePresenter get() {
    return newInstance(activityProvider, navigatorProvider);
  }
}
