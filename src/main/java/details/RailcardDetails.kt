package details

/**
 * The customer and card details gathered while adding or buying a railcard. Each field is null
 * until the customer gives it.
 */
data class RailcardDetails(
    val saveDefault: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val address: String? = null,
    val postcode: String? = null,
    val city: String? = null,
    val county: String? = null,
    val country: String? = null,
    val title: String? = null,
    val dateOfBirth: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val memberId: String? = null,
    val cardNumber: String? = null,
    val garvoriaNumber: String? = null,
    val cardType: String? = null,
    val expiryDate: String? = null,
    val issueDate: String? = null,
    val reference: String? = null,
    /** Whether the buyer already holds an in-date railcard of the type being bought. */
    val isUserHasValidCard: Boolean? = null,
    val email: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    /** The name on the residency permit (Devon & Cornwall). */
    val nameOnPermit: String? = null,
    /** The content URI of the proof photo the buyer chose. */
    val photo: String? = null,
    val age: String? = null,
    val ageText: String? = null,
    val mobileNumber: String? = null,
    val passport: app.garvoria.PassportInfo? = null,
    val drivingLicence: app.details.DrivingLicence? = null,
    val eea: app.railcarddetails.GarvoriaEeaCode? = null,
    /** The content URI of the railcard holder's cropped photo. */
    val photoUri: String? = null,
    /** The content URI of the second holder's cropped photo (Two Together). */
    val otherImageUri: String? = null
)
