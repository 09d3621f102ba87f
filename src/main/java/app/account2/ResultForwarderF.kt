/*
 * Relays each Result<Unit> unchanged to the stored callback, without inspecting it.
 */
package app.account2

import app.resources.Result

internal class ResultForwarderF(
    private val callback: (Result<Unit>) -> Unit
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        callback(result)
    }
}
