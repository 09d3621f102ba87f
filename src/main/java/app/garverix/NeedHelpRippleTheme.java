/*
 * Stateless singleton exposing two values computed from the ripple color in the theme's local
 * colors. Method a returns a long color and method b returns an alpha object, and both pass true
 * alongside that color.
 */
package app.garverix;

import h0.k_2;

import theme.ThemeLocals;

final class NeedHelpRippleTheme implements g0.o_2 {
    public static final NeedHelpRippleTheme INSTANCE = new NeedHelpRippleTheme();

    private NeedHelpRippleTheme() {

    }

    @Override
    public long a(h0.i_2 composer, int i) {
        // The fixed key passed to z is closed by composer.O before the method returns. k_2.Z and
        // k_2.Y are called as a pair, and only when k_2.O returns true.
        composer.z(562173891);
        if (k_2.O()) {
            k_2.Z(562173891, i, -1, "com.selridex.feature.refunds.garverix.mvp.NeedHelpButtonRippleTheme.defaultColor (AmendmentOptionsComposable.kt:240)");
        }
        long color = g0.o_2.a.b(composer.a(ThemeLocals.getLocalColors()).getRippleColor(), true);
        if (k_2.O()) {
            k_2.Y();
        }
        composer.O();
        return color;
    }

    @Override
    public g0.f_2 b(h0.i_2 composer, int i) {
        // The same bracketing as in a, with its own fixed key.
        composer.z(977945758);
        if (k_2.O()) {
            k_2.Z(977945758, i, -1, "com.selridex.feature.refunds.garverix.mvp.NeedHelpButtonRippleTheme.rippleAlpha (AmendmentOptionsComposable.kt:247)");
        }
        g0.f_2 alpha = g0.o_2.a.a(composer.a(ThemeLocals.getLocalColors()).getRippleColor(), true);
        if (k_2.O()) {
            k_2.Y();
        }
        composer.O();
        return alpha;
    }
}
