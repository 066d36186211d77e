package capture.pipeline;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.capture.recognition.HandRecognitionSnapshot;

import app.round.CardCountMathKt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nOrderedSuitResetFallbackPolicy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OrderedSuitResetFallbackPolicy.kt\ncom/exampledev/card_watch/capture/pipeline/OrderedSuitResetFallbackPolicyKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,128:1\n1#2:129\n*E\n"})
public final class OrderedSuitFallbackKt {
   // Keeps one baseline sequence per initial hand. With no init counts, or if normalizing them
   // yields null, the baseline is reset.
   public static final void captureBaseline(@NotNull CaptureController commit, @NotNull HandRecognitionSnapshot snapshot) {
      Intrinsics.checkNotNullParameter(commit, "<this>");
      Intrinsics.checkNotNullParameter(snapshot, "snapshot");
      Map<String, Integer> lastInitCounts = commit.getLastInitHandCounts();
      Map<String, Integer> normalizedInit;
      if (lastInitCounts != null) {
         normalizedInit = FramePipelineRoundRulesKt.normalizeCounts(commit, lastInitCounts);
      } else {
         normalizedInit = null;
      }

      if (normalizedInit == null) {
         commit.setOrderedSuitResetBaselineCountsMap((Map<String, Integer>) null);
         commit.setOrderedSuitResetBaselineSequence(CollectionsKt.emptyList());
      } else {
         Map<String, Integer> baselineCounts = commit.getOrderedSuitResetBaselineCounts();
         Map<String, Integer> normalizedBaseline;
         if (baselineCounts != null) {
            normalizedBaseline = FramePipelineRoundRulesKt.normalizeCounts(commit, baselineCounts);
         } else {
            normalizedBaseline = null;
         }

         // A baseline from a different hand is stale
         if (normalizedBaseline != null && !CardCountMathKt.sameCounts(normalizedBaseline, normalizedInit)) {
            commit.setOrderedSuitResetBaselineCountsMap((Map<String, Integer>) null);
            commit.setOrderedSuitResetBaselineSequence(CollectionsKt.emptyList());
            // Candidate state built against the old baseline is dropped with it.
            clearFallback(commit);
         }

         // A baseline already held for this hand is never overwritten; capture happens only when
         // none is held.
         if (commit.getOrderedSuitResetBaselineCounts() == null) {
            Map<String, Integer> snapshotCounts = FramePipelineRoundRulesKt.normalizeCounts(commit, snapshot.getCardCounts());
            // Captures only from a frame whose counts pass the check against the initial hand, so
            // the baseline reflects that hand.
            if (CardCountMathKt.sameCounts(snapshotCounts, normalizedInit)) {
               List<String> sequence = OrderedSuitResetFallbackPolicy.INSTANCE.resolveSequence(snapshotCounts, snapshot.getRecognition().getDebugTrace());
               if (sequence != null) {
                  commit.setOrderedSuitResetBaselineCountsMap(MapsKt.toMap(normalizedInit));
                  commit.setOrderedSuitResetBaselineSequence(sequence);
                  StringBuilder message = new StringBuilder("Ordered-suit fallback baseline captured total=");
                  message.append(CardCountMathKt.totalCount(normalizedInit));
                  message.append(" sequence=");
                  message.append(CollectionsKt.joinToString(sequence, ",", "", "", -1, "...", null));
                  Log.i("CardWatchCapture", message.toString());
               }
            }
         }
      }

   }

   @Nullable
   public static final Pair<Map<String, Integer>, List<String>> resolveFallbackCandidate(@NotNull CaptureController commit, @NotNull HandRecognitionSnapshot snapshot, @NotNull Map<String, Integer> confirmedCounts) {
      Intrinsics.checkNotNullParameter(commit, "<this>");
      Intrinsics.checkNotNullParameter(snapshot, "snapshot");
      Intrinsics.checkNotNullParameter(confirmedCounts, "confirmedCounts");
      Map<String, Integer> baselineCounts = commit.getOrderedSuitResetBaselineCounts();
      if (baselineCounts == null) {
         return null;
      } else {
         Map<String, Integer> normalizedBaseline = FramePipelineRoundRulesKt.normalizeCounts(commit, baselineCounts);
         if (normalizedBaseline == null) {
            return null;
         } else {
            Map<String, Integer> lastInitCounts = commit.getLastInitHandCounts();
            if (lastInitCounts == null) {
               return null;
            } else {
               Map<String, Integer> normalizedInit = FramePipelineRoundRulesKt.normalizeCounts(commit, lastInitCounts);
               if (normalizedInit == null) {
                  return null;
               } else if (!CardCountMathKt.sameCounts(normalizedBaseline, normalizedInit)) {
                  return null;
               } else {
                  Map<String, Integer> snapshotCounts = FramePipelineRoundRulesKt.normalizeCounts(commit, snapshot.getCardCounts());
                  if (!CardCountMathKt.sameCounts(snapshotCounts, FramePipelineRoundRulesKt.normalizeCounts(commit, confirmedCounts))) {
                     return null;
                  } else {
                     OrderedSuitResetFallbackPolicy policy = OrderedSuitResetFallbackPolicy.INSTANCE;
                     if (!policy.hasIncreasedCount(snapshotCounts, normalizedInit)) {
                        return null;
                     } else {
                        List<String> sequence = policy.resolveSequence(snapshotCounts, snapshot.getRecognition().getDebugTrace());
                        if (sequence == null) {
                           return null;
                        } else {
                           // A sequence that fits in order inside the baseline sequence is
                           // explained by it. Only a sequence that does not fit becomes a
                           // candidate.
                           return policy.isSubsequence(sequence, commit.getOrderedSuitResetBaselineSequence()) ? null : TuplesKt.to(MapsKt.toMap(snapshotCounts), sequence);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   // Resets candidate, streak and repeat count but keeps the baseline.
   public static final void clearFallback(@NotNull CaptureController commit) {
      Intrinsics.checkNotNullParameter(commit, "<this>");
      commit.setOrderedSuitResetCandidateCounts((Map<String, Integer>) null);
      commit.setOrderedSuitResetCandidateSequenceList(CollectionsKt.emptyList());
      commit.setHandResetFallbackStreak(0);
      commit.setOrderedSuitResetRepeatCount(0);
   }
}
