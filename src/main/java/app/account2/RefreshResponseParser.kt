/*
 * Converts a Retrofit response into a BaseRefreshResponse that carries the HTTP status code.
 * Successful responses use the body. A 403 throws UnsupportedLocationError. Any other failure logs
 * the request to the crash reporter and parses the error body instead.
 */
package app.account2

import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.UnsupportedLocationError
import com.google.gson.Gson
import retrofit2.Response

internal class RefreshResponseParser(
    private val repository: AccountRepositoryImpl
) : (Response<BaseRefreshResponse>) -> BaseRefreshResponse {
    override fun invoke(
        it: Response<BaseRefreshResponse>
    ): BaseRefreshResponse {
        // A null body on a successful response throws NullPointerException through the !!
        // operator.
        return if (it.isSuccessful) {
            (it.body()!!).apply {
                this.statusCode = it.code()
            }
        } else {
            if (it.code() == 403) {
                throw UnsupportedLocationError()
            } else {
                // Records the request as its method, a pipe, then its URL, before the error body
                // is parsed.
                repository.crashReporter.setCustomKey(
                    "RequestURL",
                    "${it.raw().request().method()} | ${it.raw().request().url()}"
                )
                // An empty or missing error body is parsed as an empty JSON object
                Gson().fromJson(it.errorBody()?.string().takeUnless { str -> str.isNullOrEmpty() }
                    ?: "{}", BaseRefreshResponse::class.java).apply {
                    this.statusCode = it.code()
                }
            }
        }
    }
}
