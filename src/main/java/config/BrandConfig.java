package config;

/**
 * The brand this build of the app is for.
 */
public final class BrandConfig {

    private static final String BRAND = "hulltrains";

    private BrandConfig() {
    }

    public static boolean isBrand(String brand) {
        return BRAND.equals(brand);
    }
}
