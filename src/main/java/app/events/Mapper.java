package app.events;

/**
 * Turns one item into another; {@link ListUtils#map} applies it to every item of a list.
 */
public interface Mapper {
    Object apply(Object obj);
}
