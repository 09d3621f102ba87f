package core;

/** Where an ItemRepository keeps its items. */
public class ItemStore {
}
