/*
 * Provides an EventTracker built by AppModule.eventTracker from a feedback service obtained
 * through its provider. In the chain get, proxyProvideFeatureTwo, provideFeatureTwo, only the
 * middle step touches the provider and only the last calls the module. A fresh lookup and module
 * call therefore happen on every get.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

import feedback.ApptentiveFeedbackService;
import feedback.EventTracker;

public final class FeatureTwoFactory implements Factory<EventTracker> {
  private final AppModule module;

  /**
   * Supplies the feedback service object that is passed to AppModule.eventTracker.
   */
  private final Provider<ApptentiveFeedbackService> featureTwoConfigProvider;

  public FeatureTwoFactory(AppModule module,
      Provider<ApptentiveFeedbackService> featureTwoConfigProvider) {
    this.module = module;
    this.featureTwoConfigProvider = featureTwoConfigProvider;
  }

  public static FeatureTwoFactory create(AppModule module,
      Provider<ApptentiveFeedbackService> featureTwoConfigProvider) {
    return new FeatureTwoFactory(module, featureTwoConfigProvider);
  }

  public static EventTracker proxyProvideFeatureTwo(AppModule instance,
      Provider<ApptentiveFeedbackService> featureTwoConfigProvider) {
    return provideFeatureTwo(instance, featureTwoConfigProvider.get());
  }

  public static EventTracker provideFeatureTwo(AppModule instance,
      ApptentiveFeedbackService apptentiveFeedbackService) {
    // A null EventTracker from the module triggers a NullPointerException with this message.
    return checkNotNull(instance.eventTracker(apptentiveFeedbackService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventTracker get() {
    return proxyProvideFeatureTwo(module, featureTwoConfigProvider);
  }
}
