package encoding;

/**
 * Object which can encode a complex T.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
