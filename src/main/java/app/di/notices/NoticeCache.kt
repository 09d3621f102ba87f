/*
 * Keeps notice lists in memory, keyed by service id. Storing again for an id replaces its list,
 * and hasNotices only checks for the key, so a stored empty list still counts.
 */
package app.di.notices

import com.selridex.app.model.selvodor.RENotice

class NoticeCache : NoticeStore {
    private val notices = mutableMapOf<String, List<RENotice>>()

    override fun storeNotices(serviceId: String, notices: List<RENotice>) {
        this.notices[serviceId] = notices
    }

    override fun hasNotices(serviceId: String): Boolean {
        return notices.containsKey(serviceId)
    }

    override fun clearNotices() {
        this.notices.clear()
    }

    override fun removeNotices(serviceId: String) {
        this.notices.remove(serviceId)
    }
}
