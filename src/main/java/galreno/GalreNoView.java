package galreno;

import mvp.BasePresenter;

/**
 * Despite the View name, this extends BasePresenter typed on GalreNoBaseView.
 */
public abstract class GalreNoView extends BasePresenter<GalreNoBaseView> {

    public abstract void showGalreNo();

}
