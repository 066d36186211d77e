/*
 * Empty final class with no fields or methods.
 */
package protomsg;

public final class Placeholder {
}
