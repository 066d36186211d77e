/*
 * Empty record type with only a public no-argument constructor; EncoderRegistry pairs it with
 * AuxiliaryRecordEncoder.INSTANCE.
 */
package app.events;

public final class AuxiliaryRecord {

    public AuxiliaryRecord() {
    }
}
