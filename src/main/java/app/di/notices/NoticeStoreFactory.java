/*
 * Singleton Factory that hands out a new NoticeCache on every get(), because createNoticeStore
 * constructs a fresh one each time rather than reusing one.
 */
package app.di.notices;

import dagger.internal.Factory;

public final class NoticeStoreFactory implements Factory<NoticeCache> {
  private static final NoticeStoreFactory INSTANCE = new NoticeStoreFactory();

  public static NoticeStoreFactory getInstance() {
    return INSTANCE;
  }

  public static NoticeCache createNoticeStore() {
    return new NoticeCache();
  }

  @Override
  public NoticeCache get() {
    return createNoticeStore();
  }
}
