package app.operators

/**
 * How a service's operators relate to the train operating company this app is for.
 */
enum class OperatorGroup {
    /** Every operator is the current one. */
    EXCLUSIVELY_CURRENT_TOC,

    /** The current operator runs part of the service, others the rest. */
    CURRENT_TOC_PLUS_OTHERS,

    /** Only other operators run the service. */
    NOT_CURRENT_TOC,

    /** The service names no operator. */
    NONE
}
