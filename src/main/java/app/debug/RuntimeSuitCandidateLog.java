/*
 * Holds the logged values of one suit-classification candidate as an immutable record. A candidate
 * id and raw text are required; rank, state, suit, color, scores, the top two suits with their
 * scores, margin, color prior, an OpenCV Rect and a trace are optional. The constructor and copy
 * check only candidateId and raw for null. copyWithDefaults picks each field from an existing log
 * or from a new argument by bit mask, then calls copy. equals and hashCode cover all seventeen
 * fields in declaration order; two nulls count as equal, and a null hashes to 0.
 */
package app.debug;

import org.opencv.core.Rect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public final and written once. Any change goes through copy or copyWithDefaults,
 * which build a new instance.
 */
public final class RuntimeSuitCandidateLog {
    /**
     * Required identifier, checked non-null in the constructor and in copy; an empty string passes
     * the check.
     */
    @NotNull
    public final String candidateId;
    /**
     * The string fields from rank through color are optional. Null means the value was not set,
     * and it prints as null in toString.
     */
    @Nullable
    public final String rank;
    @Nullable
    public final String state;
    @Nullable
    public final String suit;
    @Nullable
    public final String color;
    /**
     * Boxed so a missing score can be null, which equals and hashCode keep apart from 0.0.
     */
    @Nullable
    public final Double score;
    @Nullable
    public final String classifier;
    /**
     * The top two suits and their scores are each nullable on their own, so a log can carry a
     * first suit without a second.
     */
    @Nullable
    public final String top1Suit;
    @Nullable
    public final Double top1Score;
    @Nullable
    public final String top2Suit;
    @Nullable
    public final Double top2Score;
    /**
     * Stored as given. Nothing in this class derives it from top1Score and top2Score, so it need
     * not agree with them.
     */
    @Nullable
    public final Double margin;
    @Nullable
    public final String colorPrior;
    @Nullable
    public final Double colorPriorScore;
    /**
     * OpenCV rectangle, nullable. The same Rect object that is passed in is stored and shared by
     * copies, not duplicated.
     */
    @Nullable
    public final Rect rect;
    @Nullable
    public final String trace;
    /**
     * Required text of the entry. It is one of only two fields the constructor checks for null,
     * and hashCode reads it without a null guard.
     */
    @NotNull
    public final String raw;

    public RuntimeSuitCandidateLog(
            @NotNull String candidateId,
            @Nullable String rank,
            @Nullable String state,
            @Nullable String suit,
            @Nullable String color,
            @Nullable Double score,
            @Nullable String classifier,
            @Nullable String top1Suit,
            @Nullable Double top1Score,
            @Nullable String top2Suit,
            @Nullable Double top2Score,
            @Nullable Double margin,
            @Nullable String colorPrior,
            @Nullable Double colorPriorScore,
            @Nullable Rect rect,
            @Nullable String trace,
            @NotNull String raw
    ) {
        // Only candidateId and raw are checked, both before any field is set. A null in either
        // throws an exception naming that parameter, and no object is built.
        Intrinsics.checkNotNullParameter(candidateId, "candidateId");
        Intrinsics.checkNotNullParameter(raw, "raw");
        this.candidateId = candidateId;
        this.rank = rank;
        this.state = state;
        this.suit = suit;
        this.color = color;
        this.score = score;
        this.classifier = classifier;
        this.top1Suit = top1Suit;
        this.top1Score = top1Score;
        this.top2Suit = top2Suit;
        this.top2Score = top2Score;
        this.margin = margin;
        this.colorPrior = colorPrior;
        this.colorPriorScore = colorPriorScore;
        this.rect = rect;
        this.trace = trace;
        this.raw = raw;
    }

    // Each bit set in mask takes that field from log instead of the given argument.
    public static RuntimeSuitCandidateLog copyWithDefaults(RuntimeSuitCandidateLog log, String candidateId, String rank, String state, String suit, String color, Double score, String classifier, String top1Suit, Double top1Score, String top2Suit, Double top2Score, Double margin, String colorPrior, Double colorPriorScore, Rect rect, String trace, String raw, int mask, Object marker) {
        // Bit i of mask picks the i-th constructor parameter from log, from 1 for candidateId up
        // to 65536 for raw. For example, mask 65537 (1 + 65536) keeps the id and raw from log and
        // takes every other field from the arguments, which may be null for the optional fields.
        String resolvedCandidateId = (mask & 1) != 0 ? log.candidateId : candidateId;
        String resolvedRank;
        // Each if/else block that follows works like the ternary above; only the field and the bit
        // change from one block to the next.
        if ((mask & 2) != 0) {
            resolvedRank = log.rank;
        } else {
            resolvedRank = rank;
        }
        String resolvedState;
        if ((mask & 4) != 0) {
            resolvedState = log.state;
        } else {
            resolvedState = state;
        }
        String resolvedSuit;
        if ((mask & 8) != 0) {
            resolvedSuit = log.suit;
        } else {
            resolvedSuit = suit;
        }
        String resolvedColor;
        if ((mask & 16) != 0) {
            resolvedColor = log.color;
        } else {
            resolvedColor = color;
        }
        Double resolvedScore;
        if ((mask & 32) != 0) {
            resolvedScore = log.score;
        } else {
            resolvedScore = score;
        }
        String resolvedClassifier;
        if ((mask & 64) != 0) {
            resolvedClassifier = log.classifier;
        } else {
            resolvedClassifier = classifier;
        }
        String resolvedTop1Suit;
        if ((mask & 128) != 0) {
            resolvedTop1Suit = log.top1Suit;
        } else {
            resolvedTop1Suit = top1Suit;
        }
        Double resolvedTop1Score;
        if ((mask & 256) != 0) {
            resolvedTop1Score = log.top1Score;
        } else {
            resolvedTop1Score = top1Score;
        }
        String resolvedTop2Suit;
        if ((mask & 512) != 0) {
            resolvedTop2Suit = log.top2Suit;
        } else {
            resolvedTop2Suit = top2Suit;
        }
        Double resolvedTop2Score;
        if ((mask & 1024) != 0) {
            resolvedTop2Score = log.top2Score;
        } else {
            resolvedTop2Score = top2Score;
        }
        Double resolvedMargin;
        if ((mask & 2048) != 0) {
            resolvedMargin = log.margin;
        } else {
            resolvedMargin = margin;
        }
        String resolvedColorPrior;
        if ((mask & 4096) != 0) {
            resolvedColorPrior = log.colorPrior;
        } else {
            resolvedColorPrior = colorPrior;
        }
        Double resolvedColorPriorScore;
        if ((mask & 8192) != 0) {
            resolvedColorPriorScore = log.colorPriorScore;
        } else {
            resolvedColorPriorScore = colorPriorScore;
        }
        Rect resolvedRect;
        if ((mask & 16384) != 0) {
            resolvedRect = log.rect;
        } else {
            resolvedRect = rect;
        }
        String resolvedTrace;
        if ((mask & 32768) != 0) {
            resolvedTrace = log.trace;
        } else {
            resolvedTrace = trace;
        }
        String resolvedRaw;
        // Bit 65536 is the highest bit read, so any higher mask bits are ignored.
        if ((mask & 65536) != 0) {
            resolvedRaw = log.raw;
        } else {
            resolvedRaw = raw;
        }
        // copy repeats the null checks. A null candidateId or raw argument therefore fails here,
        // unless its bit is set and the value comes from log.
        return log.copy(resolvedCandidateId, resolvedRank, resolvedState, resolvedSuit, resolvedColor, resolvedScore, resolvedClassifier, resolvedTop1Suit, resolvedTop1Score, resolvedTop2Suit, resolvedTop2Score, resolvedMargin, resolvedColorPrior, resolvedColorPriorScore, resolvedRect, resolvedTrace, resolvedRaw);
    }

    /**
     * These getters return fields directly. The alias getters later return the same values, some
     * by calling these getters.
     */
    @NotNull
    public final String getRaw() {
        return raw;
    }

    @Nullable
    public final Rect getRect() {
        return rect;
    }

    @Nullable
    public final Double getScore() {
        return score;
    }

    @Nullable
    public final String getState() {
        return state;
    }

    @Nullable
    public final String getSuit() {
        return suit;
    }

    @Nullable
    public final Double getTop1Score() {
        return top1Score;
    }

    @Nullable
    public final String getTop1Suit() {
        return top1Suit;
    }

    @Nullable
    public final Double getTop2Score() {
        return top2Score;
    }

    @Nullable
    public final String getTop2Suit() {
        return top2Suit;
    }

    @Nullable
    public final String getTrace() {
        return trace;
    }

    @NotNull
    public final String getCandidateId() {
        return candidateId;
    }

    /**
     * Returns the same value as getTop2Suit by calling that getter.
     */
    @Nullable
    public final String getTop2SuitAlias() {
        return getTop2Suit();
    }

    @Nullable
    public final Double getTop2ScoreAlias() {
        return getTop2Score();
    }

    @Nullable
    public final Double getMargin() {
        return margin;
    }

    @Nullable
    public final String getColorPrior() {
        return colorPrior;
    }

    @Nullable
    public final Double getColorPriorScore() {
        return colorPriorScore;
    }

    @Nullable
    public final Rect getRectAlias() {
        return getRect();
    }

    @Nullable
    public final String getTraceAlias() {
        return getTrace();
    }

    @NotNull
    public final String getRawAlias() {
        return getRaw();
    }

    @Nullable
    public final String getRank() {
        return rank;
    }

    @Nullable
    public final String getStateAlias() {
        return getState();
    }

    @Nullable
    public final String getSuitAlias() {
        return getSuit();
    }

    @Nullable
    public final String getColorAlias() {
        return color;
    }

    @Nullable
    public final Double getScoreAlias() {
        return score;
    }

    @Nullable
    public final String getClassifier() {
        return classifier;
    }

    /**
     * Returns top1Suit, the same value as getTop1Suit.
     */
    @Nullable
    public final String getTop1Suit2() {
        return getTop1Suit();
    }

    @Nullable
    public final Double getTop1ScoreAlias() {
        return top1Score;
    }

    /**
     * Makes a new log from the given values after checking candidateId and raw. This instance is
     * left untouched, and references such as the Rect are stored as they are.
     */
    @NotNull public final RuntimeSuitCandidateLog copy(
            @NotNull String candidateId,
            @Nullable String rank,
            @Nullable String state,
            @Nullable String suit,
            @Nullable String color,
            @Nullable Double score,
            @Nullable String classifier,
            @Nullable String top1Suit,
            @Nullable Double top1Score,
            @Nullable String top2Suit,
            @Nullable Double top2Score,
            @Nullable Double margin,
            @Nullable String colorPrior,
            @Nullable Double colorPriorScore,
            @Nullable Rect rect,
            @Nullable String trace,
            @NotNull String raw
    ) {
        Intrinsics.checkNotNullParameter(candidateId, "candidateId");
        Intrinsics.checkNotNullParameter(raw, "raw");
        return new RuntimeSuitCandidateLog(candidateId, rank, state, suit, color, score, classifier, top1Suit, top1Score, top2Suit, top2Score, margin, colorPrior, colorPriorScore, rect, trace, raw);
    }

    @NotNull
    public final String getCandidateIdAlias() {
        return candidateId;
    }

    /**
     * Joins all seventeen fields as name=value pairs in declaration order. Null fields print as
     * null, and the Rect prints through its own toString.
     */
    @Override @NotNull
    public String toString() {
        String candidate = this.candidateId;
        String rankValue = this.rank;
        String stateValue = this.state;
        String suitValue = this.suit;
        String colorValue = this.color;
        Double scoreValue = this.score;
        String classifierValue = this.classifier;
        String top1SuitValue = this.top1Suit;
        Double top1ScoreValue = this.top1Score;
        String top2SuitValue = this.top2Suit;
        Double top2ScoreValue = this.top2Score;
        Double marginValue = this.margin;
        String priorValue = this.colorPrior;
        Double priorScoreValue = this.colorPriorScore;
        Rect rectValue = this.rect;
        String traceValue = this.trace;
        String rawValue = this.raw;
        return "RuntimeSuitCandidateLog(candidateId=" + candidate + ", rank=" + rankValue + ", state=" + stateValue + ", suit=" + suitValue + ", color=" + colorValue + ", score=" + scoreValue + ", classifier=" + classifierValue + ", top1Suit=" + top1SuitValue + ", top1Score=" + top1ScoreValue + ", top2Suit=" + top2SuitValue + ", top2Score=" + top2ScoreValue + ", margin=" + marginValue + ", colorPrior=" + priorValue + ", colorPriorScore=" + priorScoreValue + ", rect=" + rectValue + ", trace=" + traceValue + ", raw=" + rawValue + ")";
    }

    @Nullable
    public final String getClassifierAlias() {
        return classifier;
    }

    @Nullable
    public final String getColorAliasValue() {
        return color;
    }

    @Nullable
    public final String getColorPriorAlias() {
        return colorPrior;
    }

    @Nullable
    public final Double getColorPriorScoreAlias() {
        return colorPriorScore;
    }

    @Nullable
    public final Double getMarginAlias() {
        return margin;
    }

    @Nullable
    public final String getRankAlias() {
        return rank;
    }

    /**
     * Compares every field in order with areEqual, which treats two nulls as equal, and stops at
     * the first mismatch. A null o fails the instanceof test and gives false.
     */
    @Override public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof RuntimeSuitCandidateLog)) {
            return false;
        }
        RuntimeSuitCandidateLog log = (RuntimeSuitCandidateLog) o;
        if (!Intrinsics.areEqual(this.candidateId, log.candidateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, log.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, log.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suit, log.suit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, log.color)) {
            return false;
        }
        // The cast to Object sends the boxed Doubles through Double.equals, so two NaN scores
        // match while 0.0 and -0.0 do not, in line with Double.hashCode.
        if (!Intrinsics.areEqual((Object) this.score, log.score)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classifier, log.classifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.top1Suit, log.top1Suit)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.top1Score, log.top1Score)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.top2Suit, log.top2Suit)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.top2Score, log.top2Score)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.margin, log.margin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorPrior, log.colorPrior)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.colorPriorScore, log.colorPriorScore)) {
            return false;
        }
        // rect is compared with Rect's own equals once areEqual has handled the null case.
        if (!Intrinsics.areEqual(this.rect, log.rect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trace, log.trace)) {
            return false;
        }
        // raw is the last field and is non-null, so its comparison alone decides the result once
        // every earlier field has matched.
        return Intrinsics.areEqual(this.raw, log.raw);
    }

    /**
     * Folds the fields with a 31 multiplier in the same order as equals. Each nullable field adds
     * 0 when null, so logs that are equal under equals hash alike. Overflow wraps as usual for int
     * arithmetic.
     */
    @Override public int hashCode() {
        int hash = this.candidateId.hashCode() * 31;
        String str = this.rank;
        int hash1 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.state;
        int hash2 = (hash1 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.suit;
        int hash3 = (hash2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.color;
        int hash4 = (hash3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Double d = this.score;
        int hash5 = (hash4 + (d == null ? 0 : d.hashCode())) * 31;
        String str5 = this.classifier;
        int hash6 = (hash5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.top1Suit;
        int hash7 = (hash6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Double d2 = this.top1Score;
        int hash8 = (hash7 + (d2 == null ? 0 : d2.hashCode())) * 31;
        String str7 = this.top2Suit;
        int hash9 = (hash8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Double d3 = this.top2Score;
        int hash10 = (hash9 + (d3 == null ? 0 : d3.hashCode())) * 31;
        Double d4 = this.margin;
        int hash11 = (hash10 + (d4 == null ? 0 : d4.hashCode())) * 31;
        String str8 = this.colorPrior;
        int hash12 = (hash11 + (str8 == null ? 0 : str8.hashCode())) * 31;
        Double d5 = this.colorPriorScore;
        int hash13 = (hash12 + (d5 == null ? 0 : d5.hashCode())) * 31;
        Rect rect2 = this.rect;
        int hash14 = (hash13 + (rect2 == null ? 0 : rect2.hashCode())) * 31;
        String str9 = this.trace;
        // trace uses the reversed null test but still adds 0 for null. raw is required, so it is
        // hashed without a guard and added last with no trailing multiply.
        return (hash14 + (str9 != null ? str9.hashCode() : 0)) * 31 + this.raw.hashCode();
    }
}
