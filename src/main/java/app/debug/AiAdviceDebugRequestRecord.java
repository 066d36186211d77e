/*
 * Immutable value describing one advice request for debug logging: a sequence number, a trigger, a
 * display label, a signature, the request's JSON payload, a leading flag and a last play type. The
 * recorder's logRequest reads it through the getters and copies selected payload fields into a
 * complex-log line. Equality and hashing cover all seven fields. copy builds a changed instance
 * and leaves this one as it was.
 */
package app.debug;

import java.util.Objects;

import org.json.JSONObject;

public final class AiAdviceDebugRequestRecord {
   private final long requestSeq;
   private final String trigger;
   private final String displayLabel;
   private final String signature;
   private final boolean leading;
   private final String lastPlayType;
   private final JSONObject payload;

   /**
    * Parameter order differs from field order: payload comes fifth, before leading and
    * lastPlayType, and the component accessors follow this constructor order.
    */
   public AiAdviceDebugRequestRecord(long requestSeq, String trigger, String displayLabel, String signature, JSONObject payload, boolean leading, String lastPlayType) {
      this.requestSeq = requestSeq;
      this.trigger = trigger;
      this.displayLabel = displayLabel;
      this.signature = signature;
      this.payload = payload;
      this.leading = leading;
      this.lastPlayType = lastPlayType;
   }

   /**
    * component1 through component7 return the fields by position, in constructor order.
    */
   public final long component1() {
      return this.requestSeq;
   }

   public final String component2() {
      return this.trigger;
   }

   public final String component3() {
      return this.displayLabel;
   }

   public final String component4() {
      return this.signature;
   }

   public final JSONObject component5() {
      return this.payload;
   }

   public final boolean component6() {
      return this.leading;
   }

   public final String component7() {
      return this.lastPlayType;
   }

   public final long getRequestSeq() {
      return this.requestSeq;
   }

   public final String getTrigger() {
      return this.trigger;
   }

   public final String getDisplayLabel() {
      return this.displayLabel;
   }

   public final String getSignature() {
      return this.signature;
   }

   public final boolean isLeading() {
      return this.leading;
   }

   public final String getLastPlayType() {
      return this.lastPlayType;
   }

   public final JSONObject getPayload() {
      return this.payload;
   }

   /**
    * Builds a new record entirely from the arguments; this record is not modified.
    */
   public final AiAdviceDebugRequestRecord copy(long requestSeq, String trigger, String displayLabel, String signature, JSONObject payload, boolean leading, String lastPlayType) {
      AiAdviceDebugRequestRecord copied = new AiAdviceDebugRequestRecord(requestSeq, trigger, displayLabel, signature, payload, leading, lastPlayType);
      return copied;
   }

   /**
    * Each set bit in mask keeps the source's field instead of the argument: 1 requestSeq, 2
    * trigger, 4 displayLabel, 8 signature, 0x10 payload, 0x20 leading, 0x40 lastPlayType. Example:
    * mask 0x21 keeps requestSeq and leading and takes the other five fields from the arguments.
    */
   public static AiAdviceDebugRequestRecord copy$default(AiAdviceDebugRequestRecord source, long requestSeq, String trigger, String displayLabel, String signature, JSONObject payload, boolean leading, String lastPlayType, int mask, Object marker) {
      return source.copy((mask & 1) != 0 ? source.requestSeq : requestSeq, (mask & 2) != 0 ? source.trigger : trigger,
            (mask & 4) != 0 ? source.displayLabel : displayLabel, (mask & 8) != 0 ? source.signature : signature,
            (mask & 0x10) != 0 ? source.payload : payload, (mask & 0x20) != 0 ? source.leading : leading,
            (mask & 0x40) != 0 ? source.lastPlayType : lastPlayType);
   }

   @Override
   public String toString() {
      return "AiAdviceDebugRequestRecord(requestSeq=" + this.requestSeq + ", trigger=" + this.trigger + ", displayLabel=" + this.displayLabel + ", signature=" + this.signature + ", payload=" + this.payload + ", leading=" + this.leading + ", lastPlayType=" + this.lastPlayType + ")";
   }

   /**
    * Folds the fields in constructor order with multiplier 31; only lastPlayType is null-checked,
    * and it adds 0 when null.
    */
   @Override
   public int hashCode() {
      int result = (((((Long.hashCode(this.requestSeq) * 31 + this.trigger.hashCode()) * 31 + this.displayLabel.hashCode()) * 31 + this.signature.hashCode()) * 31 + this.payload.hashCode()) * 31 + Boolean.hashCode(this.leading)) * 31;
      String lastPlayType = this.lastPlayType;
      int lastPlayTypeHash;
      if (lastPlayType == null) {
         lastPlayTypeHash = 0;
      } else {
         lastPlayTypeHash = lastPlayType.hashCode();
      }

      return result + lastPlayTypeHash;
   }

   /**
    * Compares the fields in constructor order and stops at the first difference. Object fields use
    * Objects.equals, so two null lastPlayType values count as equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AiAdviceDebugRequestRecord)) {
         return false;
      } else {
         AiAdviceDebugRequestRecord record = (AiAdviceDebugRequestRecord)other;
         if (this.requestSeq != record.requestSeq) {
            return false;
         } else if (!Objects.equals(this.trigger, record.trigger)) {
            return false;
         } else if (!Objects.equals(this.displayLabel, record.displayLabel)) {
            return false;
         } else if (!Objects.equals(this.signature, record.signature)) {
            return false;
         } else if (!Objects.equals(this.payload, record.payload)) {
            return false;
         } else if (this.leading != record.leading) {
            return false;
         } else {
            return Objects.equals(this.lastPlayType, record.lastPlayType);
         }
      }
   }
}
