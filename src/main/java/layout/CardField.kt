package layout

import java.io.Serializable

/**
 * One element of a railcard's detail layout, as the backend describes it.
 */
class CardField : Serializable
