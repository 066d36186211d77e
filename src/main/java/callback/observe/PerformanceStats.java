/*
 * A one-method generic interface: implementers decide how the value returned by get is produced.
 */
package callback.observe;

/**
 * The value an {@link Subscribable.Observer} receives once it is available: {@link #get()} hands
 * it out.
 */
public interface PerformanceStats<T> {

    T get();
}
