/*
 * Empty record type with only a public no-argument constructor; EncoderRegistry pairs it with
 * OptionsEncoder.INSTANCE.
 */
package app.events;

public final class OptionsRecord {

    public OptionsRecord() {
    }
}
