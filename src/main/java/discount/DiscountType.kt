package discount

/**
 * The kind of discount on a booking: a standard one (e.g. a railcard) or a promotional code.
 */
enum class DiscountType {
    STANDARD,
    PROMOTIONAL;

    fun isStandard(): Boolean = this == STANDARD
}
