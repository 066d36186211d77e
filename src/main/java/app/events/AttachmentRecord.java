/*
 * Empty record type with only a public no-argument constructor; EncoderRegistry pairs it with
 * AttachmentRecordEncoder.INSTANCE.
 */
package app.events;

public final class AttachmentRecord {
    public AttachmentRecord() {
    }
}
