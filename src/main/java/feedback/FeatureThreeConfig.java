package feedback;

/** What FeatureThree is built from. */
public class FeatureThreeConfig {
}
