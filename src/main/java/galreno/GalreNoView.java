package galreno;

import mvp.BasePresenter;

/**
 * Despite the View name, this extends BasePresenter typed on GalreNoBaseView.
 */
public interface GalreNoView extends BasePresenter<GalreNoBaseView> {

    void showGalreNo();

}
