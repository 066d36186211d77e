/*
 * Declares an empty final class with no members beyond the default constructor.
 */
package app.events;

public final class PlaceholderA {
}
