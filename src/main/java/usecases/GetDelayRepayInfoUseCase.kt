package usecases

import app.api.transport.TicketBackendApi
import claims.model.ClaimException
import claims.model.DelayRepayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** A booking trip's delay repay actions, from the backend. */
class GetDelayRepayInfoUseCase(private val api: TicketBackendApi) {

    /** Emits the actions of [orderId]'s trip [legId]; a refusal fails with a ClaimException carrying the backend's error. */
    fun fetchDelayRepayActions(orderId: String, legId: Int): Flow<DelayRepayResult> = flow {
        val answer = api.fetchDelayRepayActions(orderId, legId).blockingGet()
        val error = answer.errors.firstOrNull()
        emit(answer.data ?: throw ClaimException(error?.errorCode?.name, error?.errorDesc))
    }.flowOn(Dispatchers.IO)
}
