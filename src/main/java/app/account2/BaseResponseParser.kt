package app.account2

import com.selridex.net.models.UnsupportedLocationError
import com.google.gson.Gson
import retrofit2.Response
import app.api.customer.CustomerResult

/**
 * Sets the status code on the response body. On failure throws UnsupportedLocationError
 * for 403, otherwise parses the error body as a CustomerResult.
 */
internal class BaseResponseParser(
    private val repository: AccountRepositoryImpl
) : (Response<CustomerResult>) -> CustomerResult {
    /**
     * A 403 throws before anything is logged. Other failures are logged first, so the log entry is
     * kept even if parsing the error body throws.
     */
    override fun invoke(
        it: Response<CustomerResult>
    ): CustomerResult {
        return if (it.isSuccessful) {
            (it.body()!!).apply {
                this.statusCode = it.code()
            }
        } else {
            if (it.code() == 403) {
                throw UnsupportedLocationError()
            } else {
                repository.crashReporter.setCustomKey(
                    "RequestURL",
                    "${it.raw().request().method()} | ${it.raw().request().url()}"
                )
                // An empty or missing error body is parsed as an empty JSON object
                Gson().fromJson(it.errorBody()?.string().takeUnless { str -> str.isNullOrEmpty() }
                    ?: "{}", CustomerResult::class.java).apply {
                    // The HTTP code is set on both paths so callers can tell a parsed error body
                    // from a success.
                    this.statusCode = it.code()
                }
            }
        }
    }
}
