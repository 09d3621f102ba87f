package customer

import com.google.gson.annotations.SerializedName

// Request and response bodies of app.account2.CustomerApi ("train/customer/..." and device calls).

/** The communication-preferences widget's answer: a token for the preferences page. */
data class CommunicationPreferences(
    @SerializedName("token") val token: String? = null,
)

/** One preference a customer may select at registration. */
data class CustomerPreference(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("sortOrder") val sortOrder: Int? = null,
)

/** What login and registration return: a session token, or with Pico the three OAuth tokens. */
data class CustomerProfile(
    @SerializedName("token") val token: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
    @SerializedName("idToken") val idToken: String? = null,
)

data class DeviceRegistrationRequest(
    @SerializedName("appId") val appId: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("token") val token: String,
)

data class LinkDeviceRequest(
    @SerializedName("token") val token: String,
)

data class LoginCredentials(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("deviceId") val deviceId: String,
)

/** Links a Nectar card, either to an existing loyalty account or by registering a new one. */
data class LoginRequest(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("type") val type: LoginType,
) {
    enum class LoginType { REGISTER_USER, EXISTING_USER }
}

data class LogoutRequest(
    @SerializedName("credentials") val credentials: String,
)

data class PasswordRequest(
    @SerializedName("existingPassword") val existingPassword: String,
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("confirmNewPassword") val confirmNewPassword: String,
)

data class PushRegistrationRequest(
    @SerializedName("token") val token: String?,
    @SerializedName("deviceToken") val deviceToken: String,
)

data class SelectedPreference(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
)

data class RegisterCustomerRequest(
    @SerializedName("title") val title: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("mobileNumber") val mobileNumber: String,
    @SerializedName("password") val password: String,
    @SerializedName("repeatPassword") val repeatPassword: String,
    @SerializedName("nectarCardNumber") val nectarCardNumber: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("selectedPreferences") val selectedPreferences: List<SelectedPreference>?,
    @SerializedName("dateOfBirth") val dateOfBirth: String,
)
