package app.account2

import app.api.cards.CardResponse
import retrofit2.Response
import app.resources.Result

/**
 * Forwards the card response, or an error, to the callback.
 */
internal class StatusResponseCallback(
    private val callback: (Result<CardResponse>) -> Unit
) : (Response<CardResponse>) -> Unit {

    override fun invoke(
        response: Response<CardResponse>
    ) {
        if (response.isSuccessful) {
            // Handle the successful response. This can be done in the same way as in a synchronous call.
            val responseBody = response.body()
            // A success with no body becomes a Failure, so a Success always holds a non-null card
            // response.
            if (responseBody != null) {
                callback(Result.Success(responseBody))
            } else {
                // Handle the case where the responseBody is null
                callback(Result.Failure(Exception("Response body is null")))
            }

        } else {
            // Handle the error scenario.
            val errorBody = response.errorBody()?.string()
            // If there is no error body, the message ends in the text null after the code.
            callback(Result.Failure(Exception("Error: ${response.code()} $errorBody")))
        }
    }
}
