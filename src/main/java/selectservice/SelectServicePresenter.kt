package selectservice

/** The service list's presenter under the name the selection module uses for it. */
typealias SelectServicePresenter = app.journey.SelvoDorPresenter
