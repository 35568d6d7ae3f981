package app.model;

/**
 * One entry of an ItemList.
 */
public interface Item {
}
