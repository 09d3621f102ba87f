/*
 * Contract for per-key RENotice lists, with a per-key query, removal of a single key and a clear
 * of all keys.
 */
package app.di.notices;

import com.selridex.app.model.selvodor.RENotice;

import java.util.List;

/**
 * Stores notices by item key.
 */
public interface NoticeStore {
    void storeNotices(final String itemKey, final List<RENotice> notices);

    boolean hasNotices(final String itemKey);

    void clearNotices();

    void removeNotices(final String itemKey);
}
