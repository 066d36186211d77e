package app.capture.recognition;

/**
 * A mutable bag of counters and two flags. Each field is public and also has a getter and setter,
 * with no locking or volatile. Writes made on one thread have no guaranteed visibility on another.
 */
public final class RecognitionCounters {
    public long counterOne;
    public long counterTwo;
    public long counterThree;
    public long counterFour;
    public long counterFive;
    public long counterSix;
    public long counterSeven;
    /**
     * flagEight and flagTen are booleans among the long counters. reset clears them to false.
     */
    public boolean flagEight;
    public long counterNine;
    public boolean flagTen;
    public long counterEleven;
    public long counterTwelve;
    public long counterThirteen;
    public long counterFourteen;
    public long counterFifteen;
    public long counterSixteen;
    public long counterSeventeen;
    public long counterEighteen;

    public final long getCounterTwo() {
        return this.counterTwo;
    }

    /**
     * The value is stored unchecked, so negative counts are accepted. The other setters behave the
     * same way.
     */
    public final void setCounterTwo(long count) {
        this.counterTwo = count;
    }

    public final long getCounterSeventeen() {
        return this.counterSeventeen;
    }

    public final void setCounterSeventeen(long count) {
        this.counterSeventeen = count;
    }

    public final long getCounterThree() {
        return this.counterThree;
    }

    public final void setCounterThree(long count) {
        this.counterThree = count;
    }

    public final long getCounterFive() {
        return this.counterFive;
    }

    public final void setCounterFive(long count) {
        this.counterFive = count;
    }

    public final long getCounterNine() {
        return this.counterNine;
    }

    public final void setCounterNine(long count) {
        this.counterNine = count;
    }

    public final boolean getFlagTen() {
        return this.flagTen;
    }

    public final void setFlagTen(boolean enabled) {
        this.flagTen = enabled;
    }

    public final long getCounterFifteen() {
        return this.counterFifteen;
    }

    public final void setCounterFifteen(long count) {
        this.counterFifteen = count;
    }

    public final long getCounterSixteen() {
        return this.counterSixteen;
    }

    public final void setCounterSixteen(long count) {
        this.counterSixteen = count;
    }

    public final long getCounterFour() {
        return this.counterFour;
    }

    public final void setCounterFour(long count) {
        this.counterFour = count;
    }

    public final long getCounterTwelve() {
        return this.counterTwelve;
    }

    public final void setCounterTwelve(long count) {
        this.counterTwelve = count;
    }

    public final long getCounterEleven() {
        return this.counterEleven;
    }

    public final void setCounterEleven(long count) {
        this.counterEleven = count;
    }

    public final long getCounterThirteen() {
        return this.counterThirteen;
    }

    public final void setCounterThirteen(long count) {
        this.counterThirteen = count;
    }

    public final long getCounterFourteen() {
        return this.counterFourteen;
    }

    public final void setCounterFourteen(long count) {
        this.counterFourteen = count;
    }

    public final long getCounterEighteen() {
        return this.counterEighteen;
    }

    public final void setCounterEighteen(long count) {
        this.counterEighteen = count;
    }

    public final long getCounterOne() {
        return this.counterOne;
    }

    public final void setCounterOne(long count) {
        this.counterOne = count;
    }

    public final long getCounterSix() {
        return this.counterSix;
    }

    public final void setCounterSix(long count) {
        this.counterSix = count;
    }

    public final boolean getFlagEight() {
        return this.flagEight;
    }

    public final void setFlagEight(boolean enabled) {
        this.flagEight = enabled;
    }

    public final long getCounterSeven() {
        return this.counterSeven;
    }

    public final void setCounterSeven(long count) {
        this.counterSeven = count;
    }

    /**
     * Returns every field to its initial value, 0 or false. Any field added to the class must also
     * be cleared here, or it will survive a reset.
     */
    public final void reset() {
        this.counterOne = 0L;
        this.counterTwo = 0L;
        this.counterThree = 0L;
        this.counterFour = 0L;
        this.counterFive = 0L;
        this.counterSix = 0L;
        this.counterSeven = 0L;
        this.flagEight = false;
        this.counterNine = 0L;
        this.flagTen = false;
        this.counterEleven = 0L;
        this.counterTwelve = 0L;
        this.counterThirteen = 0L;
        this.counterFourteen = 0L;
        this.counterFifteen = 0L;
        this.counterSixteen = 0L;
        this.counterSeventeen = 0L;
        this.counterEighteen = 0L;
    }

    // The pipeline's names: the milliseconds spent logging hybrid traces (counterTwo) and the
    // frame's start time, cleared as each frame enters (counterThree).
    public final long getHybridLogMs() {
        return this.counterTwo;
    }

    public final void setHybridLogMs(long ms) {
        this.counterTwo = ms;
    }

    public final void setTimestampMs(long ms) {
        this.counterThree = ms;
    }
}
