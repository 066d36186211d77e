/*
 * Holds one debug record for a classification candidate: a required identifier, a required list of
 * RuntimeClassifierScore entries, and thirty nullable strings, scores and counts, all fixed by the
 * constructor. Values are read through the public final fields, the named getters, or component1
 * to component32 by constructor position. copyWith builds a fresh record from a full argument
 * list, and copyWith$default lets a caller pick by bitmask which values come from an existing
 * record before delegating to copyWith. equals, hashCode and toString each walk the same
 * thirty-two fields in constructor order, treating null as a normal value, so all of them must
 * change together.
 */
package app.debug;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Final and without setters, so a record cannot change after construction except through the list
 * it holds. Two records are equal only when all thirty-two fields match.
 */
public final class RuntimeCnnCandidateLog {
   /**
    * Never null. Both the constructor and copyWith check it, and hashCode relies on that by
    * calling candidateId.hashCode() with no null test.
    */
   @NotNull
   public final String candidateId;
   /**
    * top1Rank through finalRank are kept exactly as passed. null is a normal value here, and
    * equals, hashCode and toString all accept it.
    */
   @Nullable
   public final String top1Rank;
   @Nullable
   public final Double top1Score;
   @Nullable
   public final String top2Rank;
   @Nullable
   public final Double top2Score;
   /**
    * Nothing here derives margin from top1Score and top2Score or checks it against them; the
    * caller's value is stored as is.
    */
   @Nullable
   public final Double margin;
   @Nullable
   public final String finalRank;
   /**
    * A plain String with no link to topScores in this class, so the two can disagree and equals
    * still compares them separately.
    */
   @Nullable
   public final String top5;
   /**
    * The constructor stores the caller's list reference, not a copy. If that list is later
    * changed, this record's equals and hashCode results change with it.
    */
   @NotNull
   public final List<RuntimeClassifierScore> topScores;
   @Nullable
   public final String classifier;
   @Nullable
   public final String decision;
   @Nullable
   public final String normalizationTrace;
   @Nullable
   public final String rankFusionOutcome;
   /**
    * The hog fields are only stored. No comparison with hogAcceptMinScore or hogAcceptMinMargin is
    * made in this class.
    */
   @Nullable
   public final String hogTop1Rank;
   @Nullable
   public final Double hogTop1Score;
   @Nullable
   public final String hogTop2Rank;
   @Nullable
   public final Double hogTop2Score;
   @Nullable
   public final Double hogAcceptMinScore;
   @Nullable
   public final Double hogAcceptMinMargin;
   /**
    * The dice fields are stored the same way. No score here is tested against diceRescueThreshold.
    */
   @Nullable
   public final String diceTop1Rank;
   @Nullable
   public final Double diceTop1Score;
   @Nullable
   public final String diceTop2Rank;
   @Nullable
   public final Double diceTop2Score;
   @Nullable
   public final Double diceRescueThreshold;
   /**
    * The rank template fields, and the suit template fields after them, are independent nullable
    * values, so any subset of them may be set.
    */
   @Nullable
   public final String rankTemplateSoftwareId;
   @Nullable
   public final String rankTemplatePath;
   /**
    * Boxed Integer so null can stand apart from zero. equals compares these by value, so two
    * separate Integer objects holding 1000 still match.
    */
   @Nullable
   public final Integer rankTemplateLoadedCount;
   @Nullable
   public final Integer rankTemplateRankCount;
   @Nullable
   public final String suitTemplateSoftwareId;
   @Nullable
   public final String suitTemplatePath;
   @Nullable
   public final Integer suitTemplateLoadedCount;
   @Nullable
   public final Integer suitTemplateSuitCount;

   /**
    * candidateId and topScores are the only arguments passed to Intrinsics.p. The other 30 are stored as
    * given, and hashCode and toString both handle any of them being null.
    */
   public RuntimeCnnCandidateLog(@NotNull String candidateId, @Nullable String top1Rank, @Nullable Double top1Score, @Nullable String top2Rank, @Nullable Double top2Score, @Nullable Double margin, @Nullable String finalRank, @Nullable String top5, @NotNull List<RuntimeClassifierScore> topScores, @Nullable String classifier, @Nullable String decision, @Nullable String normalizationTrace, @Nullable String rankFusionOutcome, @Nullable String hogTop1Rank, @Nullable Double hogTop1Score, @Nullable String hogTop2Rank, @Nullable Double hogTop2Score, @Nullable Double hogAcceptMinScore, @Nullable Double hogAcceptMinMargin, @Nullable String diceTop1Rank, @Nullable Double diceTop1Score, @Nullable String diceTop2Rank, @Nullable Double diceTop2Score, @Nullable Double diceRescueThreshold, @Nullable String rankTemplateSoftwareId, @Nullable String rankTemplatePath, @Nullable Integer rankTemplateLoadedCount, @Nullable Integer rankTemplateRankCount, @Nullable String suitTemplateSoftwareId, @Nullable String suitTemplatePath, @Nullable Integer suitTemplateLoadedCount, @Nullable Integer suitTemplateSuitCount) {
      super();
      // These checks run before any field is assigned, so a null candidateId or topScores makes
      // the constructor throw and no record is returned.
      Intrinsics.checkNotNullParameter(candidateId, "candidateId");
      Intrinsics.checkNotNullParameter(topScores, "topScores");
      // The assignments follow parameter order, which is also the order of the componentN numbers,
      // the hash and the equals chain.
      this.candidateId = candidateId;
      this.top1Rank = top1Rank;
      this.top1Score = top1Score;
      this.top2Rank = top2Rank;
      this.top2Score = top2Score;
      this.margin = margin;
      this.finalRank = finalRank;
      this.top5 = top5;
      // The list reference is stored directly, so the caller and this record share one list.
      this.topScores = topScores;
      this.classifier = classifier;
      this.decision = decision;
      this.normalizationTrace = normalizationTrace;
      this.rankFusionOutcome = rankFusionOutcome;
      this.hogTop1Rank = hogTop1Rank;
      this.hogTop1Score = hogTop1Score;
      this.hogTop2Rank = hogTop2Rank;
      this.hogTop2Score = hogTop2Score;
      this.hogAcceptMinScore = hogAcceptMinScore;
      this.hogAcceptMinMargin = hogAcceptMinMargin;
      this.diceTop1Rank = diceTop1Rank;
      this.diceTop1Score = diceTop1Score;
      this.diceTop2Rank = diceTop2Rank;
      this.diceTop2Score = diceTop2Score;
      this.diceRescueThreshold = diceRescueThreshold;
      this.rankTemplateSoftwareId = rankTemplateSoftwareId;
      this.rankTemplatePath = rankTemplatePath;
      this.rankTemplateLoadedCount = rankTemplateLoadedCount;
      this.rankTemplateRankCount = rankTemplateRankCount;
      this.suitTemplateSoftwareId = suitTemplateSoftwareId;
      this.suitTemplatePath = suitTemplatePath;
      this.suitTemplateLoadedCount = suitTemplateLoadedCount;
      this.suitTemplateSuitCount = suitTemplateSuitCount;
   }

   /**
    * Getters only return fields. Their order in the class has no effect, and the template getters
    * simply come first.
    */
   @Nullable
   public final String getRankFusionOutcome() {
      return this.rankFusionOutcome;
   }

   @Nullable
   public final String getRankTemplateSoftwareId() {
      return this.rankTemplateSoftwareId;
   }

   @Nullable
   public final String getRankTemplatePath() {
      return this.rankTemplatePath;
   }

   @Nullable
   public final Integer getRankTemplateLoadedCount() {
      return this.rankTemplateLoadedCount;
   }

   @Nullable
   public final Integer getRankTemplateRankCount() {
      return this.rankTemplateRankCount;
   }

   @Nullable
   public final String getSuitTemplateSoftwareId() {
      return this.suitTemplateSoftwareId;
   }

   @Nullable
   public final String getSuitTemplatePath() {
      return this.suitTemplatePath;
   }

   @Nullable
   public final Integer getSuitTemplateLoadedCount() {
      return this.suitTemplateLoadedCount;
   }

   @Nullable
   public final Integer getSuitTemplateSuitCount() {
      return this.suitTemplateSuitCount;
   }

   @NotNull
   public final String getCandidateId() {
      return this.candidateId;
   }

   @Nullable
   public final String getTop1Rank() {
      return this.top1Rank;
   }

   @Nullable
   public final Double getTop1Score() {
      return this.top1Score;
   }

   @Nullable
   public final String getTop2Rank() {
      return this.top2Rank;
   }

   @Nullable
   public final Double getTop2Score() {
      return this.top2Score;
   }

   @Nullable
   public final Double getMargin() {
      return this.margin;
   }

   @Nullable
   public final String getFinalRank() {
      return this.finalRank;
   }

   /**
    * Returns the same field as getFinalRank and component7. All three always agree.
    */
   @Nullable
   public final String getFinalRankValue() {
      return this.finalRank;
   }

   @Nullable
   public final String getTop5() {
      return this.top5;
   }

   /**
    * Returns the stored list itself, so changes made through it also affect this record's equality
    * and hash.
    */
   @NotNull
   public final List<RuntimeClassifierScore> getTopScores() {
      return this.topScores;
   }

   @Nullable
   public final String getClassifier() {
      return this.classifier;
   }

   @Nullable
   public final String getDecision() {
      return this.decision;
   }

   @Nullable
   public final String getNormalizationTrace() {
      return this.normalizationTrace;
   }

   @Nullable
   public final String getHogTop1Rank() {
      return this.hogTop1Rank;
   }

   @Nullable
   public final Double getHogTop1Score() {
      return this.hogTop1Score;
   }

   @Nullable
   public final String getHogTop2Rank() {
      return this.hogTop2Rank;
   }

   @Nullable
   public final Double getHogTop2Score() {
      return this.hogTop2Score;
   }

   @Nullable
   public final Double getHogAcceptMinScore() {
      return this.hogAcceptMinScore;
   }

   @Nullable
   public final Double getHogAcceptMinMargin() {
      return this.hogAcceptMinMargin;
   }

   @Nullable
   public final String getDiceTop1Rank() {
      return this.diceTop1Rank;
   }

   @Nullable
   public final Double getDiceTop1Score() {
      return this.diceTop1Score;
   }

   @Nullable
   public final String getDiceTop2Rank() {
      return this.diceTop2Rank;
   }

   @Nullable
   public final Double getDiceTop2Score() {
      return this.diceTop2Score;
   }

   @Nullable
   public final Double getDiceRescueThreshold() {
      return this.diceRescueThreshold;
   }

   /**
    * componentN returns the Nth constructor argument. For example, component9 gives topScores and
    * component32 gives suitTemplateSuitCount. Reordering constructor parameters would shift every
    * number after the change.
    */
   @NotNull
   public final String component1() {
      return this.candidateId;
   }

   @Nullable
   public final String component2() {
      return this.top1Rank;
   }

   @Nullable
   public final Double component3() {
      return this.top1Score;
   }

   @Nullable
   public final String component4() {
      return this.top2Rank;
   }

   @Nullable
   public final Double component5() {
      return this.top2Score;
   }

   @Nullable
   public final Double component6() {
      return this.margin;
   }

   @Nullable
   public final String component7() {
      return this.finalRank;
   }

   @Nullable
   public final String component8() {
      return this.top5;
   }

   /**
    * Returns the shared list reference, the same one getTopScores returns.
    */
   @NotNull
   public final List<RuntimeClassifierScore> component9() {
      return this.topScores;
   }

   @Nullable
   public final String component10() {
      return this.classifier;
   }

   @Nullable
   public final String component11() {
      return this.decision;
   }

   @Nullable
   public final String component12() {
      return this.normalizationTrace;
   }

   @Nullable
   public final String component13() {
      return this.rankFusionOutcome;
   }

   @Nullable
   public final String component14() {
      return this.hogTop1Rank;
   }

   @Nullable
   public final Double component15() {
      return this.hogTop1Score;
   }

   @Nullable
   public final String component16() {
      return this.hogTop2Rank;
   }

   @Nullable
   public final Double component17() {
      return this.hogTop2Score;
   }

   @Nullable
   public final Double component18() {
      return this.hogAcceptMinScore;
   }

   @Nullable
   public final Double component19() {
      return this.hogAcceptMinMargin;
   }

   @Nullable
   public final String component20() {
      return this.diceTop1Rank;
   }

   @Nullable
   public final Double component21() {
      return this.diceTop1Score;
   }

   @Nullable
   public final String component22() {
      return this.diceTop2Rank;
   }

   @Nullable
   public final Double component23() {
      return this.diceTop2Score;
   }

   @Nullable
   public final Double component24() {
      return this.diceRescueThreshold;
   }

   @Nullable
   public final String component25() {
      return this.rankTemplateSoftwareId;
   }

   @Nullable
   public final String component26() {
      return this.rankTemplatePath;
   }

   @Nullable
   public final Integer component27() {
      return this.rankTemplateLoadedCount;
   }

   @Nullable
   public final Integer component28() {
      return this.rankTemplateRankCount;
   }

   @Nullable
   public final String component29() {
      return this.suitTemplateSoftwareId;
   }

   @Nullable
   public final String component30() {
      return this.suitTemplatePath;
   }

   @Nullable
   public final Integer component31() {
      return this.suitTemplateLoadedCount;
   }

   @Nullable
   public final Integer component32() {
      return this.suitTemplateSuitCount;
   }

   /**
    * The result depends only on the thirty-two arguments, not on this record's values. To keep an
    * existing value, pass it explicitly or go through copyWith$default with the matching mask bit
    * set.
    */
   @NotNull
   public final RuntimeCnnCandidateLog copyWith(@NotNull String candidateId, @Nullable String top1Rank, @Nullable Double top1Score, @Nullable String top2Rank, @Nullable Double top2Score, @Nullable Double margin, @Nullable String finalRank, @Nullable String top5, @NotNull List<RuntimeClassifierScore> topScores, @Nullable String classifier, @Nullable String decision, @Nullable String normalizationTrace, @Nullable String rankFusionOutcome, @Nullable String hogTop1Rank, @Nullable Double hogTop1Score, @Nullable String hogTop2Rank, @Nullable Double hogTop2Score, @Nullable Double hogAcceptMinScore, @Nullable Double hogAcceptMinMargin, @Nullable String diceTop1Rank, @Nullable Double diceTop1Score, @Nullable String diceTop2Rank, @Nullable Double diceTop2Score, @Nullable Double diceRescueThreshold, @Nullable String rankTemplateSoftwareId, @Nullable String rankTemplatePath, @Nullable Integer rankTemplateLoadedCount, @Nullable Integer rankTemplateRankCount, @Nullable String suitTemplateSoftwareId, @Nullable String suitTemplatePath, @Nullable Integer suitTemplateLoadedCount, @Nullable Integer suitTemplateSuitCount) {
      Intrinsics.checkNotNullParameter(candidateId, "candidateId");
      Intrinsics.checkNotNullParameter(topScores, "topScores");
      // The constructor repeats the same two Intrinsics.p calls, so every path to a new instance runs
      // them.
      return new RuntimeCnnCandidateLog(candidateId, top1Rank, top1Score, top2Rank, top2Score, margin, finalRank, top5, topScores, classifier, decision, normalizationTrace, rankFusionOutcome, hogTop1Rank, hogTop1Score, hogTop2Rank, hogTop2Score, hogAcceptMinScore, hogAcceptMinMargin, diceTop1Rank, diceTop1Score, diceTop2Rank, diceTop2Score, diceRescueThreshold, rankTemplateSoftwareId, rankTemplatePath, rankTemplateLoadedCount, rankTemplateRankCount, suitTemplateSoftwareId, suitTemplatePath, suitTemplateLoadedCount, suitTemplateSuitCount);
   }

   // Each set bit in mask keeps the matching value of the source log instead of the given argument.
   public static RuntimeCnnCandidateLog copyWith$default(RuntimeCnnCandidateLog source, String candidateId, String top1Rank, Double top1Score, String top2Rank, Double top2Score, Double margin, String finalRank, String top5, List topScores, String classifier, String decision, String normalizationTrace, String rankFusionOutcome, String hogTop1Rank, Double hogTop1Score, String hogTop2Rank, Double hogTop2Score, Double hogAcceptMinScore, Double hogAcceptMinMargin, String diceTop1Rank, Double diceTop1Score, String diceTop2Rank, Double diceTop2Score, Double diceRescueThreshold, String rankTemplateSoftwareId, String rankTemplatePath, Integer rankTemplateLoadedCount, Integer rankTemplateRankCount, String suitTemplateSoftwareId, String suitTemplatePath, Integer suitTemplateLoadedCount, Integer suitTemplateSuitCount, int mask, Object marker) {
      // Bit k, counting from 0, selects the (k+1)th value. For example, mask 1 keeps only
      // candidateId, and mask 6, which is 2 plus 4, keeps top1Rank and top1Score while the other
      // arguments are used as passed.
      if ((mask & 1) != 0) {
         candidateId = source.candidateId;
      }

      if ((mask & 2) != 0) {
         top1Rank = source.top1Rank;
      }

      if ((mask & 4) != 0) {
         top1Score = source.top1Score;
      }

      if ((mask & 8) != 0) {
         top2Rank = source.top2Rank;
      }

      if ((mask & 16) != 0) {
         top2Score = source.top2Score;
      }

      if ((mask & 32) != 0) {
         margin = source.margin;
      }

      if ((mask & 64) != 0) {
         finalRank = source.finalRank;
      }

      if ((mask & 128) != 0) {
         top5 = source.top5;
      }

      // Bit 256 is bit 8, the ninth value. If it is clear and the topScores argument is null, the
      // null reaches copyWith and its check throws there.
      if ((mask & 256) != 0) {
         topScores = source.topScores;
      }

      if ((mask & 512) != 0) {
         classifier = source.classifier;
      }

      if ((mask & 1024) != 0) {
         decision = source.decision;
      }

      if ((mask & 2048) != 0) {
         normalizationTrace = source.normalizationTrace;
      }

      if ((mask & 4096) != 0) {
         rankFusionOutcome = source.rankFusionOutcome;
      }

      if ((mask & 8192) != 0) {
         hogTop1Rank = source.hogTop1Rank;
      }

      if ((mask & 16384) != 0) {
         hogTop1Score = source.hogTop1Score;
      }

      // The remaining seventeen values use the same bit test written as a conditional expression.
      // It selects exactly as the if blocks above do, with powers of two continuing from bit 15.
      hogTop2Rank = (mask & 32768) != 0 ? source.hogTop2Rank : hogTop2Rank;
      hogTop2Score = (mask & 65536) != 0 ? source.hogTop2Score : hogTop2Score;
      hogAcceptMinScore = (mask & 131072) != 0 ? source.hogAcceptMinScore : hogAcceptMinScore;
      hogAcceptMinMargin = (mask & 262144) != 0 ? source.hogAcceptMinMargin : hogAcceptMinMargin;
      diceTop1Rank = (mask & 524288) != 0 ? source.diceTop1Rank : diceTop1Rank;
      diceTop1Score = (mask & 1048576) != 0 ? source.diceTop1Score : diceTop1Score;
      diceTop2Rank = (mask & 2097152) != 0 ? source.diceTop2Rank : diceTop2Rank;
      diceTop2Score = (mask & 4194304) != 0 ? source.diceTop2Score : diceTop2Score;
      diceRescueThreshold = (mask & 8388608) != 0 ? source.diceRescueThreshold : diceRescueThreshold;
      rankTemplateSoftwareId = (mask & 16777216) != 0 ? source.rankTemplateSoftwareId : rankTemplateSoftwareId;
      rankTemplatePath = (mask & 33554432) != 0 ? source.rankTemplatePath : rankTemplatePath;
      rankTemplateLoadedCount = (mask & 67108864) != 0 ? source.rankTemplateLoadedCount : rankTemplateLoadedCount;
      rankTemplateRankCount = (mask & 134217728) != 0 ? source.rankTemplateRankCount : rankTemplateRankCount;
      suitTemplateSoftwareId = (mask & 268435456) != 0 ? source.suitTemplateSoftwareId : suitTemplateSoftwareId;
      suitTemplatePath = (mask & 536870912) != 0 ? source.suitTemplatePath : suitTemplatePath;
      suitTemplateLoadedCount = (mask & 1073741824) != 0 ? source.suitTemplateLoadedCount : suitTemplateLoadedCount;
      // Integer.MIN_VALUE is bit 31, the sign bit, covering the thirty-second value. A mask of -1
      // sets every bit, so the result equals source under equals. A mask of 0 uses every argument
      // as given.
      suitTemplateSuitCount = (mask & Integer.MIN_VALUE) != 0 ? source.suitTemplateSuitCount : suitTemplateSuitCount;
      // Going through copyWith means candidateId and topScores reach Intrinsics.p again, even when both
      // were taken from source.
      return source.copyWith(candidateId, top1Rank, top1Score, top2Rank, top2Score, margin, finalRank, top5, topScores, classifier, decision, normalizationTrace, rankFusionOutcome, hogTop1Rank, hogTop1Score, hogTop2Rank, hogTop2Score, hogAcceptMinScore, hogAcceptMinMargin, diceTop1Rank, diceTop1Score, diceTop2Rank, diceTop2Score, diceRescueThreshold, rankTemplateSoftwareId, rankTemplatePath, rankTemplateLoadedCount, rankTemplateRankCount, suitTemplateSoftwareId, suitTemplatePath, suitTemplateLoadedCount, suitTemplateSuitCount);
   }

   @Override
   @NotNull
   public String toString() {
      // Fields are read into locals and joined into one string. A null prints as null, a Double
      // prints through Double.toString (for example 0.5 as "0.5"), and topScores uses the list's
      // own toString.
      String candidateId = this.candidateId;
      String top1Rank = this.top1Rank;
      Double top1Score = this.top1Score;
      String top2Rank = this.top2Rank;
      Double top2Score = this.top2Score;
      Double margin = this.margin;
      String finalRank = this.finalRank;
      String top5 = this.top5;
      List topScores = this.topScores;
      String classifier = this.classifier;
      String decision = this.decision;
      String normalizationTrace = this.normalizationTrace;
      String rankFusionOutcome = this.rankFusionOutcome;
      String hogTop1Rank = this.hogTop1Rank;
      Double hogTop1Score = this.hogTop1Score;
      String hogTop2Rank = this.hogTop2Rank;
      Double hogTop2Score = this.hogTop2Score;
      Double hogAcceptMinScore = this.hogAcceptMinScore;
      Double hogAcceptMinMargin = this.hogAcceptMinMargin;
      String diceTop1Rank = this.diceTop1Rank;
      Double diceTop1Score = this.diceTop1Score;
      String diceTop2Rank = this.diceTop2Rank;
      Double diceTop2Score = this.diceTop2Score;
      Double diceRescueThreshold = this.diceRescueThreshold;
      String rankTemplateSoftwareId = this.rankTemplateSoftwareId;
      String rankTemplatePath = this.rankTemplatePath;
      Integer rankTemplateLoadedCount = this.rankTemplateLoadedCount;
      Integer rankTemplateRankCount = this.rankTemplateRankCount;
      String suitTemplateSoftwareId = this.suitTemplateSoftwareId;
      String suitTemplatePath = this.suitTemplatePath;
      Integer suitTemplateLoadedCount = this.suitTemplateLoadedCount;
      Integer suitTemplateSuitCount = this.suitTemplateSuitCount;
      // Labels are written out by hand in constructor order. Renaming or adding a field means
      // editing this string as well.
      return "RuntimeCnnCandidateLog(candidateId=" + candidateId + ", top1Rank=" + top1Rank + ", top1Score=" + top1Score + ", top2Rank=" + top2Rank + ", top2Score=" + top2Score + ", margin=" + margin + ", finalRank=" + finalRank + ", top5=" + top5 + ", topScores=" + topScores + ", classifier=" + classifier + ", decision=" + decision + ", normalizationTrace=" + normalizationTrace + ", rankFusionOutcome=" + rankFusionOutcome + ", hogTop1Rank=" + hogTop1Rank + ", hogTop1Score=" + hogTop1Score + ", hogTop2Rank=" + hogTop2Rank + ", hogTop2Score=" + hogTop2Score + ", hogAcceptMinScore=" + hogAcceptMinScore + ", hogAcceptMinMargin=" + hogAcceptMinMargin + ", diceTop1Rank=" + diceTop1Rank + ", diceTop1Score=" + diceTop1Score + ", diceTop2Rank=" + diceTop2Rank + ", diceTop2Score=" + diceTop2Score + ", diceRescueThreshold=" + diceRescueThreshold + ", rankTemplateSoftwareId=" + rankTemplateSoftwareId + ", rankTemplatePath=" + rankTemplatePath + ", rankTemplateLoadedCount=" + rankTemplateLoadedCount + ", rankTemplateRankCount=" + rankTemplateRankCount + ", suitTemplateSoftwareId=" + suitTemplateSoftwareId + ", suitTemplatePath=" + suitTemplatePath + ", suitTemplateLoadedCount=" + suitTemplateLoadedCount + ", suitTemplateSuitCount=" + suitTemplateSuitCount + ")";
   }

   @Override
   public int hashCode() {
      // Safe to call without a null test only because every construction path rejects a null
      // candidateId.
      int result = this.candidateId.hashCode();
      int top1RankHash = this.top1Rank == null ? 0 : this.top1Rank.hashCode();
      // A null field adds 0 and each step multiplies by 31. With candidateId "a" (hash 97) and
      // null top1Rank and top1Score, partial becomes ((97*31+0)*31+0)*31 = 2889727.
      int partial = ((result * 31 + top1RankHash) * 31 + (this.top1Score == null ? 0 : this.top1Score.hashCode())) * 31;
      String text = this.top2Rank;
      // topScores.hashCode() follows the List contract, built from each element's hash in order.
      // Changing the list while a record sits in a hash-based set or map leaves it filed under a
      // stale hash.
      int total = (((((partial + (text == null ? 0 : text.hashCode())) * 31 + (this.top2Score == null ? 0 : this.top2Score.hashCode())) * 31 + (this.margin == null ? 0 : this.margin.hashCode())) * 31 + (this.finalRank == null ? 0 : this.finalRank.hashCode())) * 31 + (this.top5 == null ? 0 : this.top5.hashCode())) * 31 + this.topScores.hashCode();
      text = this.classifier;
      // From here each statement adds one field and multiplies by 31 ahead of the next field. The
      // multiply at the end of each line matters: dropping or doubling one shifts every later
      // field's weight.
      total = (total * 31 + (text == null ? 0 : text.hashCode())) * 31;
      text = this.decision;
      total = (total + (text == null ? 0 : text.hashCode())) * 31;
      text = this.normalizationTrace;
      total = (total + (text == null ? 0 : text.hashCode())) * 31;
      text = this.rankFusionOutcome;
      result = total + (text == null ? 0 : text.hashCode());
      text = this.hogTop1Rank;
      // Double.hashCode comes from the value's bits, so 0.0 and -0.0 hash differently while NaN
      // always hashes the same. This matches Double.equals, which equals relies on.
      partial = (result * 31 + (text == null ? 0 : text.hashCode())) * 31 + (this.hogTop1Score == null ? 0 : this.hogTop1Score.hashCode());
      text = this.hogTop2Rank;
      partial = ((((((partial * 31 + (text == null ? 0 : text.hashCode())) * 31 + (this.hogTop2Score == null ? 0 : this.hogTop2Score.hashCode())) * 31 + (this.hogAcceptMinScore == null ? 0 : this.hogAcceptMinScore.hashCode())) * 31 + (this.hogAcceptMinMargin == null ? 0 : this.hogAcceptMinMargin.hashCode())) * 31 + (this.diceTop1Rank == null ? 0 : this.diceTop1Rank.hashCode())) * 31 + (this.diceTop1Score == null ? 0 : this.diceTop1Score.hashCode())) * 31;
      text = this.diceTop2Rank;
      int tail = partial + (text == null ? 0 : text.hashCode());
      Double number = this.diceTop2Score;
      // The text, number, count and otherCount locals are reused scratch variables. Only the
      // running total carries the result forward.
      total = ((tail * 31 + (number == null ? 0 : number.hashCode())) * 31 + (this.diceRescueThreshold == null ? 0 : this.diceRescueThreshold.hashCode())) * 31;
      text = this.rankTemplateSoftwareId;
      total = (total + (text == null ? 0 : text.hashCode())) * 31;
      text = this.rankTemplatePath;
      total = (total + (text == null ? 0 : text.hashCode())) * 31;
      Integer count = this.rankTemplateLoadedCount;
      // Integer.hashCode is the value itself, so a count of 52 adds 52 before the next multiply.
      total = (total + (count == null ? 0 : count.hashCode())) * 31;
      Integer otherCount = this.rankTemplateRankCount;
      total = (total + (otherCount == null ? 0 : otherCount.hashCode())) * 31;
      text = this.suitTemplateSoftwareId;
      result = (total + (text == null ? 0 : text.hashCode())) * 31;
      text = this.suitTemplatePath;
      total = (result + (text == null ? 0 : text.hashCode())) * 31;
      count = this.suitTemplateLoadedCount;
      total = (total + (count == null ? 0 : count.hashCode())) * 31;
      otherCount = this.suitTemplateSuitCount;
      // The int arithmetic wraps silently on overflow, which is expected for a hash. The last
      // field is added without a trailing multiply.
      return total + (otherCount == null ? 0 : otherCount.hashCode());
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Comparing a record with itself returns at once without touching any field.
      if (this == other) {
         return true;
      } else if (!(other instanceof RuntimeCnnCandidateLog)) {
         // instanceof is false for null, so equals(null) returns false. Because the class is
         // final, no subclass can break symmetry.
         return false;
      } else {
         RuntimeCnnCandidateLog that = (RuntimeCnnCandidateLog)other;
         // Every field goes through Intrinsics.g, including the boxed scores and counts and the
         // topScores list. Keep this sequence in step with hashCode when fields are added or
         // removed.
         if (!Intrinsics.areEqual(this.candidateId, that.candidateId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.top1Rank, that.top1Rank)) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. For boxed
            // doubles that means NaN matches NaN, but 0.0 does not match -0.0.
            return false;
         } else if (!Intrinsics.areEqual((Object) this.top1Score, that.top1Score)) {
            return false;
         } else if (!Intrinsics.areEqual(this.top2Rank, that.top2Rank)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.top2Score, that.top2Score)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.margin, that.margin)) {
            return false;
         } else if (!Intrinsics.areEqual(this.finalRank, that.finalRank)) {
            return false;
         } else if (!Intrinsics.areEqual(this.top5, that.top5)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topScores, that.topScores)) {
            // List equality compares element by element in order, so the same scores in a
            // different order make the records unequal. It also depends on
            // RuntimeClassifierScore's own equals.
            return false;
         } else if (!Intrinsics.areEqual(this.classifier, that.classifier)) {
            return false;
         } else if (!Intrinsics.areEqual(this.decision, that.decision)) {
            return false;
         } else if (!Intrinsics.areEqual(this.normalizationTrace, that.normalizationTrace)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rankFusionOutcome, that.rankFusionOutcome)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hogTop1Rank, that.hogTop1Rank)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.hogTop1Score, that.hogTop1Score)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hogTop2Rank, that.hogTop2Rank)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.hogTop2Score, that.hogTop2Score)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.hogAcceptMinScore, that.hogAcceptMinScore)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.hogAcceptMinMargin, that.hogAcceptMinMargin)) {
            return false;
         } else if (!Intrinsics.areEqual(this.diceTop1Rank, that.diceTop1Rank)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.diceTop1Score, that.diceTop1Score)) {
            return false;
         } else if (!Intrinsics.areEqual(this.diceTop2Rank, that.diceTop2Rank)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.diceTop2Score, that.diceTop2Score)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.diceRescueThreshold, that.diceRescueThreshold)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rankTemplateSoftwareId, that.rankTemplateSoftwareId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rankTemplatePath, that.rankTemplatePath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rankTemplateLoadedCount, that.rankTemplateLoadedCount)) {
            // Counts compare by value, so two records holding null for a count are equal, while a
            // record with 0 does not match one with null.
            return false;
         } else if (!Intrinsics.areEqual(this.rankTemplateRankCount, that.rankTemplateRankCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suitTemplateSoftwareId, that.suitTemplateSoftwareId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suitTemplatePath, that.suitTemplatePath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suitTemplateLoadedCount, that.suitTemplateLoadedCount)) {
            return false;
         } else {
            // The last field's comparison is the final result. The chain stops at the first
            // differing field, so cheaper or more often differing fields earlier in the order end
            // it sooner.
            return Intrinsics.areEqual(this.suitTemplateSuitCount, that.suitTemplateSuitCount);
         }
      }
   }
}
