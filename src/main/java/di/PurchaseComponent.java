/*
 * Declares one inject overload per purchase screen; calling it fills that screen's injected
 * members. Java picks the overload by the argument's static type. Callers such as ActivityInjector
 * therefore narrow a Fragment with a type check before calling.
 */
package di;

import app.purchase.ChooseGarvoriaFragment;
import app.purchase.EeaCodeFragment;
import app.purchase.DrivingLicenceFragment;
import app.purchase.PassportFragment;
import app.purchase.AddGarvoriaDetailsFragment;
import app.purchase.CountriesListFragment;
import app.purchase.ResidencyProofFragment;
import app.purchase.GarvoriaDetailsFragment;
import app.purchase.TermsAndConditionsFragment;
import app.purchase.GarvoriaChooseForFragment;
import app.purchase.GarvoriaDetailsFragment4;
import app.purchase.GarvoriaDetailsFragment2;
import app.purchase.ExistingGarvoriaFragment;
import app.purchase.AddPurchaseDetailsFragment;

/**
 * Injects the railcard purchase screens that MyAccountContainerActivity shows, through their
 * member injectors in app.purchase.
 */
public interface PurchaseComponent {

    /**
     * A new purchase screen needs its own overload here and a matching branch in
     * ActivityInjector's dispatch, or it is never injected.
     */
    void inject(ChooseGarvoriaFragment fragment);

    void inject(GarvoriaChooseForFragment fragment);

    void inject(GarvoriaDetailsFragment4 fragment);

    void inject(TermsAndConditionsFragment fragment);

    void inject(GarvoriaDetailsFragment fragment);

    void inject(ResidencyProofFragment fragment);

    void inject(CountriesListFragment fragment);

    void inject(AddGarvoriaDetailsFragment fragment);

    void inject(PassportFragment fragment);

    void inject(DrivingLicenceFragment fragment);

    void inject(EeaCodeFragment fragment);

    void inject(GarvoriaDetailsFragment2 fragment);

    void inject(ExistingGarvoriaFragment fragment);

    void inject(AddPurchaseDetailsFragment fragment);
}
