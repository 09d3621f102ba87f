package itso

import app.welvimex.ItsoTicketFragment
import enabler.Enabler

/** The ITSO fragment: the dialog that loads a ticket onto a smartcard. */
typealias ItsoFragment = ItsoTicketFragment

/** The app's session with the ITSO framework. */
interface ItsoSession : Enabler
