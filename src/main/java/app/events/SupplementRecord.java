/*
 * Empty record type with only a public no-argument constructor; EncoderRegistry pairs it with
 * SupplementRecordEncoder.INSTANCE.
 */
package app.events;

public final class SupplementRecord {

    public SupplementRecord() {
    }
}
