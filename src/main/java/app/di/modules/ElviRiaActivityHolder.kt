/*
 * Wraps an ElviRiaContainerActivity in a holder that exposes no members.
 */
package app.di.modules

import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity

class ElviRiaActivityHolder(private val activity: ElviRiaContainerActivity)
