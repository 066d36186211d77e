/*
 * Empty final class with no fields, constructors or methods declared.
 */
package app.events;

public final class Placeholder6 {
}
