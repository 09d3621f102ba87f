package feedback;

/** A start-up task of the feedback service (AppModule.featureThree). */
public class FeatureThree {
}
