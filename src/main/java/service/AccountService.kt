package service

/**
 * Account data kept on the device, looked up through Koin by AccountSession.
 */
interface AccountService {

    /** Deletes the tickets stored in the device's wallet database. */
    suspend fun clearWalletDb()
}
