package app.ralrilin.presenter

/** The change of journey reason screen's presenter (ReasonDetailFragmentModule). */
interface ReasonDetailPresenter
