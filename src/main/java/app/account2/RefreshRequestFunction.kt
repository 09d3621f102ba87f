/*
 * Builds a LoginRequest from the stored username and registerUser flag, picks the api method from
 * the feature toggle, and maps the response through RefreshResponseParser.
 */
package app.account2

import com.selridex.net.models.BaseRefreshResponse
import io.reactivex.Single
import customer.LoginRequest

/**
 * Sends the setNectar request through the Pico or the default endpoint and parses the response.
 */
internal class RefreshRequestFunction(
    private val registerUser: Boolean,
    private val username: String,
    private val repository: AccountRepositoryImpl
) : (String) -> Single<BaseRefreshResponse> {
    override fun invoke(
        token: String
    ): Single<BaseRefreshResponse> {
        // registerUser true gives REGISTER_USER; false gives EXISTING_USER.
        val type = if (registerUser) {
            LoginRequest.LoginType.REGISTER_USER
        } else {
            LoginRequest.LoginType.EXISTING_USER
        }
        val request = LoginRequest(username, type)

        val returned = if(repository.featureToggleProvider.isPicoEnabled()) {
            repository.api.updateNectarLoyalty(request)
        } else {
            repository.api.refreshNectarLoyalty(request)
        }
        // map runs the parser on the emitted response, so anything it throws, such as
        // UnsupportedLocationError on 403, becomes the Single's error.
        return returned.map(RefreshResponseParser(repository))
    }

}
