package core;

/** A repository of items over an ItemStore (AppModule.provideItemRepository). */
public class ItemRepository {
}
