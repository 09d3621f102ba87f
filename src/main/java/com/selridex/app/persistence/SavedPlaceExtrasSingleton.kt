package com.selridex.app.persistence

/**
 * Hands a saved place being edited back from the saved-place editor to the screen that opened it:
 * the editor sets the builder before finishing with RESULT_OK, and the opener reads it.
 */
object SavedPlaceExtrasSingleton {
    var onActivityResultBuilder: SavedPlace.Builder? = null
}
