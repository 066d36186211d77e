package encoding;

/**
 * Value encoder interface which supports encoding of a given value type.
 *
 * @param <T> value type which the encoder handles
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
