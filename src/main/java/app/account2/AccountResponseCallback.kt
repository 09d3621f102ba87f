package app.account2

import retrofit2.Response
import app.resources.Result
import app.api.customer.AccountInfoResponse

/**
 * Forwards the account info response, or an error, to the callback.
 */
internal class AccountResponseCallback(
    private val callback: (Result<AccountInfoResponse>) -> Unit
) : (Response<AccountInfoResponse>) -> Unit {

    override fun invoke(
        response: Response<AccountInfoResponse>
    ) {
        if (response.isSuccessful) {
            // Handle the successful response. This can be done in the same way as in a synchronous call.
            val responseBody = response.body()
            // A success with no body is reported as a Failure, not as a Success holding null.
            if (responseBody != null) {
                callback(Result.Success(responseBody))
            } else {
                callback(Result.Failure(Exception("Response body is null")))
            }
        } else {
            val errorBody = response.errorBody()?.string()
            // If errorBody() is null, the message ends in the text null after the code.
            callback(Result.Failure(Exception("Error: ${response.code()} $errorBody")))
        }
    }
}
