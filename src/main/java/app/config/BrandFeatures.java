package app.config;

/**
 * The brand-dependent features.
 */
public interface BrandFeatures {

    /** Whether this build is for the partner brand. */
    boolean isPartnerBrand();
}
