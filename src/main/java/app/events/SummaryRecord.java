/*
 * Empty record type with only a public no-argument constructor; EncoderRegistry pairs it with
 * SummaryRecordEncoder.INSTANCE.
 */
package app.events;

public final class SummaryRecord {
    public SummaryRecord() {
    }
}
