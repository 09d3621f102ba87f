package tracking

/**
 * A screen whose views are tracked under its title.
 */
interface ServiceTrackingListener {
    fun getTitle(): String
}
