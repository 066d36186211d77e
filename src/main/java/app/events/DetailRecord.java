/*
 * Empty record type with only a public no-argument constructor; EncoderRegistry pairs it with
 * DetailRecordEncoder.INSTANCE.
 */
package app.events;

public final class DetailRecord {

    public DetailRecord() {
    }
}
