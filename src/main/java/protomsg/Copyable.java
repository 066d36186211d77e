/*
 * Interface for message-like values that combines Cloneable and MessageLike and adds a copy method
 * returning another Copyable.
 */
package protomsg;

public interface Copyable extends Cloneable, MessageLike {
    Copyable copy();
}
