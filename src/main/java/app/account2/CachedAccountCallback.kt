package app.account2

import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import app.api.profile.ProfileResponse
import he.AppContext
import retrofit2.Response
import app.resources.Result

/**
 * Stores the access token from a successful profile response and forwards the result to the callback.
 */
internal class CachedAccountCallback(
    private val callback: (Result<ProfileResponse>) -> Unit
) : (Response<ProfileResponse>) -> Unit {
    override fun invoke (
        response: Response<ProfileResponse>
    ) {
        if (response.isSuccessful) {
            val responseBody = response.body()

            if (responseBody != null) {
                // The token is saved before the callback runs, so the callback can already read it
                // from GarvoRiaPrefs.
                GarvoRiaPrefs.getInstance(AppContext.getContext()).setAccessToken(
                    responseBody.data.accessToken
                )
                callback(Result.Success(responseBody))
            } else {
                // Handle the case where the responseBody is null
                callback(Result.Failure(Exception("Response body is null")))
            }

        } else {
            // Handle the error scenario.
            val errorBody = response.errorBody()?.string()
            // The message holds the code and the error body. This path stores nothing and leaves
            // the saved token as it was.
            callback(Result.Failure(Exception("Error: ${response.code()} ${errorBody}")))
        }
    }
}
