/*
 * Collects per-frame timings in milliseconds plus two skip flags in one mutable object whose
 * fields are all public, so callers can use the fields or the accessors interchangeably. reset
 * returns every field to 0 or false, letting one instance be reused from frame to frame. Some
 * fields have two accessor names: hybridLogMs is reached through getCounterTwo/setCounterTwo and
 * getHybridLogMs/setHybridLogMs, and timestampMs through getCounterThree/setCounterThree and
 * setTimestampMs.
 */
package app.capture.recognition;

public final class RecognitionCounters {
    /**
     * Each long is a plain value with no clamping; setters store zero, negative or very large
     * values exactly as given.
     */
    public long opponentTotalMs;
    public long hybridLogMs;
    public long timestampMs;
    public long presetResolveMs;
    public long ellaVioMs;
    public long ellaVioGateMs;
    public long ellaVioRecognitionMs;
    /**
     * ellaVioSkipped and opponentSkipped are booleans among the long counters. reset clears them to false.
     */
    public boolean ellaVioSkipped;
    public long opponentGateMs;
    public boolean opponentSkipped;
    public long primaryMs;
    public long leftMs;
    public long rightMs;
    public long singlePassMs;
    public long roiDetectionMs;
    public long multiRowPassMs;
    public long counterSeventeen;
    public long counterEighteen;

    /**
     * Reads the same field as getHybridLogMs, so a write through either name is seen by both.
     */
    public final long getCounterTwo() {
        return this.hybridLogMs;
    }

    public final void setCounterTwo(long count) {
        this.hybridLogMs = count;
    }

    public final long getCounterSeventeen() {
        return this.counterSeventeen;
    }

    public final void setCounterSeventeen(long count) {
        this.counterSeventeen = count;
    }

    /**
     * The only getter for timestampMs, since there is no getTimestampMs; values stored by
     * setTimestampMs are read back here or through the public field.
     */
    public final long getCounterThree() {
        return this.timestampMs;
    }

    public final void setCounterThree(long count) {
        this.timestampMs = count;
    }

    public final long getEllaVioMs() {
        return this.ellaVioMs;
    }

    public final void setEllaVioMs(long count) {
        this.ellaVioMs = count;
    }

    public final long getOpponentGateMs() {
        return this.opponentGateMs;
    }

    public final void setOpponentGateMs(long count) {
        this.opponentGateMs = count;
    }

    public final boolean getOpponentSkipped() {
        return this.opponentSkipped;
    }

    public final void setOpponentSkipped(boolean enabled) {
        this.opponentSkipped = enabled;
    }

    public final long getRoiDetectionMs() {
        return this.roiDetectionMs;
    }

    public final void setRoiDetectionMs(long count) {
        this.roiDetectionMs = count;
    }

    public final long getMultiRowPassMs() {
        return this.multiRowPassMs;
    }

    public final void setMultiRowPassMs(long count) {
        this.multiRowPassMs = count;
    }

    public final long getPresetResolveMs() {
        return this.presetResolveMs;
    }

    public final void setPresetResolveMs(long count) {
        this.presetResolveMs = count;
    }

    public final long getLeftMs() {
        return this.leftMs;
    }

    public final void setLeftMs(long count) {
        this.leftMs = count;
    }

    public final long getPrimaryMs() {
        return this.primaryMs;
    }

    public final void setPrimaryMs(long count) {
        this.primaryMs = count;
    }

    public final long getRightMs() {
        return this.rightMs;
    }

    public final void setRightMs(long count) {
        this.rightMs = count;
    }

    public final long getSinglePassMs() {
        return this.singlePassMs;
    }

    public final void setSinglePassMs(long count) {
        this.singlePassMs = count;
    }

    public final long getCounterEighteen() {
        return this.counterEighteen;
    }

    public final void setCounterEighteen(long count) {
        this.counterEighteen = count;
    }

    public final long getOpponentTotalMs() {
        return this.opponentTotalMs;
    }

    public final void setOpponentTotalMs(long count) {
        this.opponentTotalMs = count;
    }

    public final long getEllaVioGateMs() {
        return this.ellaVioGateMs;
    }

    public final void setEllaVioGateMs(long count) {
        this.ellaVioGateMs = count;
    }

    /**
     * Returns false on a fresh instance, because boolean fields start false, and after every
     * reset.
     */
    public final boolean getEllaVioSkipped() {
        return this.ellaVioSkipped;
    }

    public final void setEllaVioSkipped(boolean enabled) {
        this.ellaVioSkipped = enabled;
    }

    public final long getEllaVioRecognitionMs() {
        return this.ellaVioRecognitionMs;
    }

    public final void setEllaVioRecognitionMs(long count) {
        this.ellaVioRecognitionMs = count;
    }

    /**
     * Clears all eighteen fields; a field added to the class must also be cleared here, or its
     * value from one frame carries into the next.
     */
    public final void reset() {
        this.opponentTotalMs = 0L;
        this.hybridLogMs = 0L;
        // timestampMs is zeroed like the durations, so after reset it reads 0 until setTimestampMs
        // or setCounterThree stores a new value.
        this.timestampMs = 0L;
        this.presetResolveMs = 0L;
        this.ellaVioMs = 0L;
        this.ellaVioGateMs = 0L;
        this.ellaVioRecognitionMs = 0L;
        this.ellaVioSkipped = false;
        this.opponentGateMs = 0L;
        this.opponentSkipped = false;
        this.primaryMs = 0L;
        this.leftMs = 0L;
        this.rightMs = 0L;
        this.singlePassMs = 0L;
        this.roiDetectionMs = 0L;
        this.multiRowPassMs = 0L;
        this.counterSeventeen = 0L;
        this.counterEighteen = 0L;
    }

    // The pipeline's names: the milliseconds spent logging hybrid traces (hybridLogMs) and the
    // frame's start time, cleared as each frame enters (timestampMs).
    public final long getHybridLogMs() {
        return this.hybridLogMs;
    }

    /**
     * Writes the same field as setCounterTwo.
     */
    public final void setHybridLogMs(long ms) {
        this.hybridLogMs = ms;
    }

    /**
     * Writes the field that getCounterThree reads, the same one setCounterThree writes.
     */
    public final void setTimestampMs(long ms) {
        this.timestampMs = ms;
    }
}
