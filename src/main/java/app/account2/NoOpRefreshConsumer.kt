/*
 * Accepts a BaseRefreshResponse and does nothing with it, as one shared singleton.
 */
package app.account2

import com.selridex.net.models.BaseRefreshResponse

internal object NoOpRefreshConsumer:(BaseRefreshResponse) -> Unit
{
    override fun invoke(response: BaseRefreshResponse) {
    }
}
