/*
 * Reports a partner brand only when BrandConfig matches one fixed brand identifier.
 */
package app.di3;

import config.BrandConfig;
import app.config.BrandFeatures;

public final class BrandFeaturesImpl implements BrandFeatures {

    @Override public boolean isPartnerBrand() {
        return BrandConfig.isBrand("avantiwestcoast");
    }

}
