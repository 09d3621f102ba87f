package app.account2

import app.api.data.DataResponse
import retrofit2.Response
import app.resources.Result

/**
 * Prints the data response and forwards it, or an error, to the callback.
 */
internal class DataResponseCallback (
    private val callback: (Result<DataResponse>) -> Unit
) : (Response<DataResponse>) -> Unit {
    override fun invoke (
        response: Response<DataResponse>
    ) {
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                // On every success, the body and its data are printed to standard output before
                // the callback runs.
                println("Response body: ${responseBody}")
                val dataher = responseBody.data
                println("dataherewithparams: ${dataher}")
                callback(Result.Success(responseBody))
            } else {
                // Handle the case where the responseBody is null
                callback(Result.Failure(Exception("Response body is null")))
            }

        } else {
            // Handle the error scenario.
            val errorBody = response.errorBody()?.string()
            // Failures also print the error body, then report the code and body as a Failure.
            println("Error response: $errorBody")
            callback(Result.Failure(Exception("Error: ${response.code()} ${errorBody}")))
        }
    }
}
