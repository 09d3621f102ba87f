package app.solvatix;

import basket.BasketStore;
import flavour.FlavourProvider;

/**
 * The passenger options' presenter, over the basket being bought. SolvaTixPresenter_Factory makes
 * it and SolvaTixPresenter_MembersInjector then writes session, so session is not set while the
 * constructor runs.
 */
public class SolvaTixPresenter {

    private final BasketStore basket;

    /** The brand flavour's switches; package-private so the members injector can write it. */
    FlavourProvider session;

    public SolvaTixPresenter(BasketStore basket) {
        this.basket = basket;
    }
}
