/*
 * Turns recognizer traces and per-rank count maps into the rank and suit text, history lines and
 * render model shown by a card-tracking capture overlay. buildOverlaySummary calls buildCardList,
 * which pairs ranked decision logs with accepted rectangles and puts them in reading order through
 * mergeCardRows. It then picks a suit for each card and fills counted but unseen cards through
 * distributeFallbackSuits. appendHistory and refreshDiscardHistory store formatted lines, and
 * renderOverlay combines the round snapshot, the active profile rules and the settings into one
 * RenderModel for the overlay controller. Most per-rank helpers walk ranks in rankOrder and fill a
 * missing suit label with "?".
 */
package capture.pipeline;

import app.pridevex.OverlayPosition;
import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;

import capture.overlay.AiOverlayAdvice;
import capture.overlay.CaptureOverlayController;
import capture.overlay.HistoryRecord;
import capture.overlay.LaneLayout;
import capture.overlay.OrderedCard;
import capture.overlay.OverlayLayoutCalculator;
import capture.overlay.PlayDisplay;
import capture.overlay.PlayHistoryRoundEndState;
import capture.overlay.RenderModel;

import app.round.CardCountMathKt;
import app.round.CardIdentity;
import app.round.CardIdentityKt;
import app.round.RoundSnapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import ai.advice.AiAdvicePresentation;

import app.debug.CandidateDebugParser;
import app.debug.RuntimeCnnCandidateLog;
import app.debug.RuntimeSuitCandidateLog;
import app.debug.TrueVisualFrame;
import app.debug.TrueVisualState;
import app.debug.TrueVisualValue;

import app.recognition.GameSettings;

import org.opencv.core.Rect;
import app.geometry.RecognizerDebugTrace;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class PipelineOverlayFlowKt {
   /**
    * Android ARGB colour for the self lane's label in visual mode, and the default colour in
    * appendLabel$default; HAND_COLOR below is used for the self lane in hand mode.
    */
   public static final int VISUAL_COLOR = -6381922;
   public static final int HAND_COLOR = -16121;

   /**
    * Default-argument bridge: bit 2 of var4 replaces the trace with null and bit 4 replaces the
    * fallback suit labels with null; var5 is ignored.
    */
   public static PlayDisplay buildOverlaySummary$default(CaptureController var0, Map var1, RecognizerDebugTrace var2, Map var3, int var4, Object var5) {
      return buildOverlaySummary(var0, var1, (var4 & 2) != 0 ? null : var2, (var4 & 4) != 0 ? null : var3);
   }

   /**
    * Gives the rank text for a count map; the summary fallback, the discard line and the SEEN
    * visual state all go through it.
    */
   public static final String formatCounts(CaptureController $this$formatCounts, Map<String, Integer> counts) {
      return FramePipelineRankFlowKt.overlayFormatter($this$formatCounts).formatCounts(counts);
   }

   /**
    * Produces one suit label per counted non-joker card, walking ranks in rankOrder and joining
    * the labels with no separator. Label i of a rank is entry i of the fallback list, or "?" when
    * absent. Without a fallback map the labels are parsed from the trace, so a null trace and a
    * null map give "?" for every card. Returns "" when no card qualifies.
    */
   public static final String buildHandLabels(CaptureController $this$buildHandLabels, Map<String, Integer> counts, RecognizerDebugTrace result, Map<String, ? extends List<String>> fallbackSuitLabels) {
      if (fallbackSuitLabels == null) {
         fallbackSuitLabels = buildSuitLabels($this$buildHandLabels, result);
      }

      ArrayList<String> labels = new ArrayList<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$buildHandLabels)) {
         Integer value = counts.get(rank);
         // Missing or negative counts are treated as zero, and jokers are skipped because they
         // carry no suit label here.
         int count = RangesKt.coerceAtLeast(value != null ? value.intValue() : 0, 0);
         if (count <= 0 || CardIdentityKt.isJoker(rank)) {
            continue;
         }

         List<String> rankLabels = fallbackSuitLabels.get(rank);
         // Never list more cards of one rank than the decks in play can hold.
         int maxCards = RangesKt.coerceAtMost(count, RangesKt.coerceAtLeast(FramePipelineRankFlowKt.rankRules($this$buildHandLabels).getDeckCount() * 4, 4));
         // Example: a deck count of 2 caps at max(8, 4) = 8, so a count of 10 lists 8 labels; a
         // deck count of 0 or less still allows 4.
         for (int i = 0; i < maxCards; ++i) {
            String label;
            if (rankLabels == null || (label = CollectionsKt.getOrNull(rankLabels, i)) == null) {
               label = "?";
            }

            labels.add(label);
         }
      }

      if (labels.isEmpty()) {
         return "";
      }

      // An empty separator and a limit of -1 join every label with no truncation.
      return CollectionsKt.joinToString(labels, "", "", "", -1, "...", null);
   }

   public static String buildHandLabels$default(CaptureController var0, Map var1, RecognizerDebugTrace var2, Map var3, int var4, Object var5) {
      return buildHandLabels(var0, var1, (var4 & 2) != 0 ? null : var2, (var4 & 4) != 0 ? null : var3);
   }

   /**
    * The round-end badge takes precedence over advice, and the status is empty when neither
    * applies; renderOverlay uses a non-empty status to hide the hint.
    */
   public static final CharSequence buildStatusText(CaptureController $this$buildStatusText) {
      if (buildResultBadge($this$buildStatusText) != null) {
         return styledText($this$buildStatusText, "[牌局结束]", -22746);
      }

      AiOverlayAdvice advice = buildAdvice($this$buildStatusText);
      if (advice != null && !StringsKt.isBlank(advice.getText())) {
         return styledAdvice($this$buildStatusText, advice.getLabel(), advice.getText());
      }

      return "";
   }

   /**
    * Only suit labels in the exact state are used here, cut or padded with "?" to each rank's
    * normalized count.
    */
   public static final Map<String, List<String>> buildPlayedLabels(CaptureController $this$buildPlayedLabels, Map<String, Integer> counts, RecognizerDebugTrace result) {
      return takeLabelsByCount($this$buildPlayedLabels, FramePipelineRankFlowKt.normalizeCounts($this$buildPlayedLabels, counts), buildExactLabels($this$buildPlayedLabels, result));
   }

   /**
    * For each rank with a positive played count, keeps the before labels not matched by the after
    * labels, then pads or truncates the result to playedCount. Each after label removes one equal
    * label, or failing that one "?".
    */
   public static final Map<String, List<String>> mergeRemainingLabels(CaptureController $this$mergeRemainingLabels, Map<String, Integer> playedCounts, Map<String, ? extends List<String>> beforeLabels, Map<String, ? extends List<String>> afterLabels) {
      Map<String, Integer> normalized = FramePipelineRankFlowKt.normalizeCounts($this$mergeRemainingLabels, playedCounts);
      Map<String, List<String>> result = new LinkedHashMap<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$mergeRemainingLabels)) {
         Integer value = normalized.get(rank);
         int playedCount = RangesKt.coerceAtLeast(value != null ? value.intValue() : 0, 0);
         if (playedCount <= 0) {
            continue;
         }

         List<String> before = beforeLabels.get(rank);
         if (before == null) {
            before = CollectionsKt.emptyList();
         }

         List<String> remaining = CollectionsKt.toMutableList(before);
         List<String> after = afterLabels.get(rank);
         if (after == null) {
            after = CollectionsKt.emptyList();
         }

         // Example: before [A,B,?], after [B,C], played 2. B removes B, C finds no match and
         // removes "?", leaving [A]. Padding then gives [A,?].
         for (String label : after) {
            if (remaining.remove(label)) {
               continue;
            }

            remaining.remove("?");
         }

         while (remaining.size() < playedCount) {
            remaining.add("?");
         }

         // take keeps at most playedCount labels when more remain unmatched.
         result.put(rank, CollectionsKt.take(remaining, playedCount));
      }

      return result;
   }

   /**
    * Discard lines carry this suffix, added in refreshDiscardHistory. The comparison is
    * case-sensitive.
    */
   public static final boolean isDiscardRank(CaptureController $this$isDiscardRank, String rankText) {
      return StringsKt.endsWith(rankText, "[弃]", false);
   }

   /**
    * Each emitted rank gets exactly count labels, taken from source in order and then "?". Ranks
    * outside rankOrder, jokers and non-positive counts are left out.
    */
   public static final Map<String, List<String>> takeLabelsByCount(CaptureController $this$takeLabelsByCount, Map<String, Integer> counts, Map<String, ? extends List<String>> source) {
      Map<String, List<String>> labelsByRank = new LinkedHashMap<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$takeLabelsByCount)) {
         Integer value = counts.get(rank);
         int count = RangesKt.coerceAtLeast(value != null ? value.intValue() : 0, 0);
         if (count <= 0 || CardIdentityKt.isJoker(rank)) {
            continue;
         }

         ArrayList<String> result = new ArrayList<>(count);
         List<String> labels = source.get(rank);
         if (labels == null) {
            labels = CollectionsKt.emptyList();
         }

         for (int i = 0; i < count; ++i) {
            String label = CollectionsKt.getOrNull(labels, i);
            if (label == null) {
               label = "?";
            }

            result.add(label);
         }

         labelsByRank.put(rank, result);
      }

      return labelsByRank;
   }

   /**
    * Returns cards in reading order. Returns an empty list when the trace is null, when it has no
    * accepted rectangles, or when the number of decision logs with a normalizable final rank
    * differs from the rectangle count.
    */
   public static final List<OrderedCard> buildCardList(CaptureController $this$buildCardList, RecognizerDebugTrace result) {
      if (result == null) {
         return CollectionsKt.emptyList();
      }

      List<Rect> rects = result.getAcceptedCandidateFrameRectsAlias();
      if (rects.isEmpty()) {
         return CollectionsKt.emptyList();
      }

      // The index pairing below follows the iteration order of this map's values.
      Iterable<RuntimeCnnCandidateLog> logs = CandidateDebugParser.INSTANCE.parseDecisionLogsOf(result).values();
      ArrayList<RuntimeCnnCandidateLog> rankedLogs = new ArrayList<>();
      for (RuntimeCnnCandidateLog log : logs) {
         if (CandidateDebugParser.INSTANCE.normalizeOrNull(log.getFinalRankValue()) != null) {
            rankedLogs.add(log);
         }
      }

      // Ranks are matched to rectangles by position, so both lists must line up.
      if (!rankedLogs.isEmpty() && rankedLogs.size() == rects.size()) {
         Map<String, RuntimeSuitCandidateLog> suitLogs = CandidateDebugParser.INSTANCE.parseFullLogsOf(result);
         ArrayList<OrderedCard> cards = new ArrayList<>(rankedLogs.size());
         int index = 0;
         for (RuntimeCnnCandidateLog log : rankedLogs) {
            String rank = CandidateDebugParser.INSTANCE.normalizeOrNull(log.getFinalRankValue());
            if (rank != null) {
               Rect rect = rects.get(index);
               RuntimeSuitCandidateLog suitLog = suitLogs.get(log.getCandidateId());
               // A suit is taken only when the suit log for the same candidate id agrees on rank.
               // Otherwise the suit stays null and the card is flagged uncertain, so
               // buildOverlaySummary looks it up in the fallback labels.
               boolean consistent = suitLog != null && Intrinsics.areEqual(suitLog.getRank(), rank);
               String suit = suitLog != null && Intrinsics.areEqual(suitLog.getRank(), rank) ? suitLabel($this$buildCardList, suitLog) : null;
               // OrderedCard takes the box's top-left corner and works out its centre itself.
               cards.add(new OrderedCard(rank, suit, !consistent, rect.x, rect.y, rect.width, rect.height));
            }

            // The index advances once per ranked log, so log i stays paired with rectangle i.
            ++index;
         }

         return mergeCardRows($this$buildCardList, cards);
      }

      return CollectionsKt.emptyList();
   }

   /**
    * The two joker ranks get fixed one-character labels, and every other rank uses the rank rules'
    * label.
    */
   public static final String rankLabel(CaptureController $this$rankLabel, String rank) {
      if (Intrinsics.areEqual(rank, "big_joker")) {
         return "大";
      }

      if (Intrinsics.areEqual(rank, "little_joker")) {
         return "小";
      }

      return FramePipelineRankFlowKt.rankRules($this$rankLabel).rankLabel(rank);
   }

   public static final String colorLabel(CaptureController $this$colorLabel, String colorText) {
      return FramePipelineRankFlowKt.overlayFormatter($this$colorLabel).colorLabel(colorText);
   }

   /**
    * Only two states yield text: exact with a non-null suit goes through suitWireLabel, and
    * color_only goes through colorLabel. Any other state gives null, which buildCardList stores as
    * the card's suit.
    */
   public static final String suitLabel(CaptureController $this$suitLabel, RuntimeSuitCandidateLog suitLog) {
      String state = suitLog.getState();
      if (Intrinsics.areEqual(state, "exact")) {
         String suit = suitLog.getSuit();
         if (suit != null) {
            return suitWireLabel($this$suitLabel, suit);
         }

         return null;
      }

      if (Intrinsics.areEqual(state, "color_only")) {
         return colorLabel($this$suitLabel, suitLog.getColorAliasValue());
      }

      return null;
   }

   public static final String suitWireLabel(CaptureController $this$suitWireLabel, String suitWire) {
      return FramePipelineRankFlowKt.overlayFormatter($this$suitWireLabel).suitLabel(suitWire);
   }

   public static final int overlayWindowType(CaptureController $this$overlayWindowType) {
      // TYPE_APPLICATION_OVERLAY from API 26, TYPE_PHONE before.
      if (Build.VERSION.SDK_INT >= 26) {
         return 2038;
      }

      return 2002;
   }

   /**
    * Builds the same history rows as showPlayedState but hands them over through replaceRowsAsync
    * instead of updateRows.
    */
   public static final void sendPlayedState(CaptureController $this$sendPlayedState) {
      $this$sendPlayedState.getOverlayController().replaceRowsAsync(FramePipelineRoiOverlayFlowKt.buildHistoryRows($this$sendPlayedState));
   }

   /**
    * The action row follows the debug-buttons setting, the same one renderOverlay puts into the
    * model as actionsVisible.
    */
   public static final void showFlag(CaptureController $this$showFlag) {
      $this$showFlag.getOverlayController().setActionRowVisible(CardWatchSettings.getPipelineOverlayDebugButtonsVisible());
   }

   public static final void showStatsFlag(CaptureController $this$showStatsFlag) {
      // The stats row follows the play-history setting, the same one renderOverlay reads for
      // statsVisible, so the two stay consistent.
      $this$showStatsFlag.getOverlayController().setStatsRowVisible(CardWatchSettings.isPlayHistoryEnabled());
   }

   /**
    * Defers refreshOverlay by posting it to the controller's main handler, so it runs later on
    * that handler's thread.
    */
   public static final void refreshOverlayLater(CaptureController $this$refreshOverlayLater) {
      $this$refreshOverlayLater.getMainHandler().post(() -> refreshOverlay($this$refreshOverlayLater));
   }

   /**
    * The ROI overlay is refreshed before the main render model is rebuilt.
    */
   public static final void refreshOverlay(CaptureController $this$refreshOverlay) {
      FramePipelineRoiOverlayFlowKt.refreshRoiOverlay($this$refreshOverlay);
      renderOverlay($this$refreshOverlay);
   }

   /**
    * The redeal and ROI touch-editing flags are cleared before the overlay is detached.
    */
   public static final void resetOverlay(CaptureController $this$resetOverlay) {
      $this$resetOverlay.setRedealPending(false);
      $this$resetOverlay.setRoiTouchEditing(null);
      $this$resetOverlay.getOverlayController().detachOverlayAsync();
   }

   /**
    * Rebuilds the whole overlay model from the round reducer's current snapshot, the active
    * profile's rules, the last true-visual frame and the settings, then hands it to the controller
    * in one setModel call.
    */
   public static final void renderOverlay(CaptureController $this$renderOverlay) {
      RoundSnapshot snapshot = $this$renderOverlay.getRoundReducer().currentSnapshot();
      // Every rank in rankOrder gets an entry, with missing or negative snapshot counts stored as
      // 0.
      Map<String, Integer> formattedCounts = new LinkedHashMap<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$renderOverlay)) {
         Integer value = (Integer) snapshot.getRankCounts().get(rank);
         formattedCounts.put(rank, RangesKt.coerceAtLeast(value != null ? value.intValue() : 0, 0));
      }

      CharSequence status = buildStatusText($this$renderOverlay);
      // Showing a status replaces the reset point deduction notice, and hint is nulled below for
      // the same reason.
      if (status.length() > 0) {
         $this$renderOverlay.setResetPointDeductionNoticeText(null);
      }

      V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
      V3ModeRules rules;
      if (profile != null) {
         rules = profile.getRules();
      } else {
         rules = null;
      }

      // Without an active profile or rules, the starting and role hand counts are both 0 and
      // wideRoleHand is false.
      int startingHandCount;
      if (rules != null) {
         startingHandCount = rules.getStartingHandCount();
      } else {
         startingHandCount = 0;
      }

      int roleHandCount = rules != null ? rules.getRoleHandCountOrDefault() : startingHandCount;
      // Example: a role hand count of 20 against a starting count of 17 makes wideRoleHand true;
      // equal counts make it false.
      boolean wideRoleHand = rules != null && rules.getRoleHandCountOrDefault() > rules.getStartingHandCount();
      LaneLayout layout = OverlayLayoutCalculator.INSTANCE.computeLayout(GameSettings.INSTANCE.isTracing(), snapshot.getHandInitialized(), startingHandCount, roleHandCount, wideRoleHand, snapshot.getCommittedInitialHandTotal(), snapshot.getSelfIsLandlord(), snapshot.getConfirmedLandlordSide(), snapshot.getPrimaryPlayedCards(), snapshot.getUpperPlayedCards(), snapshot.getSelfPlayedCards(), snapshot.getLowerPlayedCards());
      CaptureOverlayController controller = $this$renderOverlay.getOverlayController();
      boolean selfVisual = snapshot.isSelfVisual();
      String leftLane = String.valueOf(layout.getLeftLaneSize());
      String rightLane = String.valueOf(layout.getRightLaneSize());
      String selfLane = String.valueOf(layout.getSelfLaneSize());
      String bottomLane = String.valueOf(layout.getBottomLaneSize());
      List<String> leftHistory = snapshot.getLeftHistory();
      TrueVisualFrame leftFrame = $this$renderOverlay.getLastTrueVisualFrame();
      // Mask 28 sets bits 4, 8 and 16, so the left, right and bottom lanes use the default label,
      // VISUAL_COLOR and no count suffix.
      CharSequence leftText = appendLabel$default($this$renderOverlay, leftHistory, leftFrame != null ? leftFrame.getLeftValue() : null, null, 0, false, 28, null);
      List<String> rightHistory = snapshot.getRightHistory();
      TrueVisualFrame rightFrame = $this$renderOverlay.getLastTrueVisualFrame();
      CharSequence rightText = appendLabel$default($this$renderOverlay, rightHistory, rightFrame != null ? rightFrame.getRightValue() : null, null, 0, false, 28, null);
      List<String> selfHistory = snapshot.getSelfHistory();
      TrueVisualValue selfValue;
      // The self lane shows the visual value in visual mode and the hand value otherwise. The
      // label and colour switch with it, and the card-count suffix appears only in hand mode.
      if (snapshot.isSelfVisual()) {
         TrueVisualFrame selfFrame = $this$renderOverlay.getLastTrueVisualFrame();
         selfValue = selfFrame != null ? selfFrame.getSelfVisualValue() : null;
      } else {
         TrueVisualFrame selfFrame = $this$renderOverlay.getLastTrueVisualFrame();
         selfValue = selfFrame != null ? selfFrame.getSelfHandValue() : null;
      }

      CharSequence selfText = appendLabel($this$renderOverlay, selfHistory, selfValue, snapshot.isSelfVisual() ? "视" : "手", snapshot.isSelfVisual() ? VISUAL_COLOR : HAND_COLOR, !snapshot.isSelfVisual());
      List<String> bottomHistory = snapshot.getBottomHistory();
      TrueVisualFrame bottomFrame = $this$renderOverlay.getLastTrueVisualFrame();
      CharSequence bottomText = appendLabel$default($this$renderOverlay, bottomHistory, bottomFrame != null ? bottomFrame.getBottomValue() : null, null, 0, false, 28, null);
      String hint = status.length() > 0 ? null : snapshot.getHintText();
      // These flags read the same settings that showStatsFlag and showFlag apply to the rows
      // directly.
      boolean statsVisible = CardWatchSettings.isPlayHistoryEnabled();
      boolean actionsVisible = CardWatchSettings.getPipelineOverlayDebugButtonsVisible();
      controller.setModel(new RenderModel(formattedCounts, selfVisual, leftLane, rightLane, selfLane, bottomLane, leftText, rightText, selfText, bottomText, status, hint, statsVisible, actionsVisible));
   }

   /**
    * Sorts card boxes into reading order: rows top to bottom by centre y, and cards left to right
    * within each row. A list of zero or one card is returned unchanged.
    */
   public static final List<OrderedCard> mergeCardRows(CaptureController $this$mergeCardRows, List<OrderedCard> cards) {
      if (cards.size() <= 1) {
         return cards;
      }

      Collection<Integer> heights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
      Iterator<OrderedCard> iterator = cards.iterator();
      while (iterator.hasNext()) {
         heights.add(iterator.next().getHeight());
      }

      // Cards whose centers lie within about half a card height share a row.
      int rowThreshold = Math.max(8, MathKt.roundToInt(CollectionsKt.averageOfInt(heights) * 0.45));

      // Holds a row's cards in the order they joined and the mean centre y of those cards, which
      // each later card is compared against.
      final class Row {
         private final List<OrderedCard> cards;
         private double centerY;

         public Row(List<OrderedCard> cards, double centerY) {
            this.cards = cards;
            this.centerY = centerY;
         }

         public static Row copy$default(Row row, List<OrderedCard> cards, double centerY, int mask, Object unused) {
            return row.copy((mask & 1) != 0 ? row.cards : cards, (mask & 2) != 0 ? row.centerY : centerY);
         }

         public final List<OrderedCard> component1() {
            return this.cards;
         }

         public final double component2() {
            return this.centerY;
         }

         public final Row copy(List<OrderedCard> cards, double centerY) {
            return new Row(cards, centerY);
         }

         public final List<OrderedCard> getCards() {
            return this.cards;
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            }

            if (!(other instanceof Row)) {
               return false;
            }

            Row row = (Row) other;
            if (!Intrinsics.areEqual(this.cards, row.cards)) {
               return false;
            }

            return Double.compare(this.centerY, row.centerY) == 0;
         }

         public final double getCenterY() {
            return this.centerY;
         }

         public final void setCenterY(double centerY) {
            this.centerY = centerY;
         }

         @Override
         public int hashCode() {
            return this.cards.hashCode() * 31 + Double.hashCode(this.centerY);
         }

         @Override
         public String toString() {
            return "Row(cards=" + this.cards + ", centerY=" + this.centerY + ")";
         }
      }

      ArrayList<Row> rows = new ArrayList<>();
      List<OrderedCard> byCenterY = CollectionsKt.sortedWith(cards, new Comparator<OrderedCard>() {
         @Override
         public final int compare(OrderedCard a, OrderedCard b) {
            return ComparisonsKt.compareValues(a.getCenterY(), b.getCenterY());
         }
      });
      // Cards are taken top to bottom, and each joins the first row in creation order whose centre
      // is within rowThreshold, or else starts a new row. Example: heights averaging 95 give
      // round(42.75) = 43, so centres 100, 120 and 300 form a row centred at 110 and a row at 300.
      for (OrderedCard card : byCenterY) {
         Row match = null;
         for (Row row : rows) {
            if (Math.abs(card.getCenterY() - row.getCenterY()) <= rowThreshold) {
               match = row;
               break;
            }
         }

         if (match == null) {
            rows.add(new Row(CollectionsKt.arrayListOf(new OrderedCard[]{card}), card.getCenterY()));
            continue;
         }

         match.getCards().add(card);
         // After each join the row centre becomes the mean of all its cards' centres, so a row's
         // reference point moves as it grows.
         Collection<Integer> centers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(match.getCards(), 10));
         for (OrderedCard rowCard : match.getCards()) {
            centers.add(rowCard.getCenterY());
         }

         match.setCenterY(CollectionsKt.averageOfInt(centers));
      }

      // Rows are re-sorted by their final centres, since averaging can leave them out of creation
      // order.
      List<Row> sortedRows = CollectionsKt.sortedWith(rows, new Comparator<Row>() {
         @Override
         public final int compare(Row a, Row b) {
            return ComparisonsKt.compareValues(a.getCenterY(), b.getCenterY());
         }
      });
      ArrayList<OrderedCard> result = new ArrayList<>();
      for (Row row : sortedRows) {
         // Within a row, cards are ordered by centre x.
         CollectionsKt.addAll(result, CollectionsKt.sortedWith(row.getCards(), new Comparator<OrderedCard>() {
            @Override
            public final int compare(OrderedCard a, OrderedCard b) {
               return ComparisonsKt.compareValues(a.getCenterX(), b.getCenterX());
            }
         }));
      }

      return result;
   }

   /**
    * Splits each rank's labels into two consecutive slices, the first firstCount labels and then
    * the next secondCount, padding each slice with "?". A rank with a zero count is absent from
    * that side's map.
    */
   public static final Pair<Map<String, List<String>>, Map<String, List<String>>> splitLabelsByCount(CaptureController $this$splitLabelsByCount, Map<String, ? extends List<String>> labelsByRank, Map<String, Integer> firstCounts, Map<String, Integer> secondCounts) {
      Map<String, List<String>> firstLabels = new LinkedHashMap<>();
      Map<String, List<String>> secondLabels = new LinkedHashMap<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$splitLabelsByCount)) {
         List<String> labels = labelsByRank.get(rank);
         if (labels == null) {
            labels = CollectionsKt.emptyList();
         }

         Integer firstValue = firstCounts.get(rank);
         int firstCount = RangesKt.coerceAtLeast(firstValue != null ? firstValue.intValue() : 0, 0);
         Integer secondValue = secondCounts.get(rank);
         int secondCount = RangesKt.coerceAtLeast(secondValue != null ? secondValue.intValue() : 0, 0);
         if (firstCount > 0) {
            List<String> taken = CollectionsKt.take(labels, firstCount);
            if (taken.size() < firstCount) {
               int missing = firstCount - taken.size();
               ArrayList<String> padding = new ArrayList<>(missing);
               for (int i = 0; i < missing; ++i) {
                  padding.add("?");
               }

               taken = CollectionsKt.plus(taken, padding);
            }

            firstLabels.put(rank, taken);
         }

         if (secondCount > 0) {
            // Example: labels [A,B,C], first 2, second 3 give [A,B] and [C,?,?]. When the first
            // count already exceeds the labels, rest is empty and the second slice is all "?".
            List<String> rest = CollectionsKt.drop(labels, firstCount);
            List<String> taken;
            if (rest.size() >= secondCount) {
               taken = CollectionsKt.take(rest, secondCount);
            } else {
               int missing = secondCount - rest.size();
               ArrayList<String> padding = new ArrayList<>(missing);
               for (int i = 0; i < missing; ++i) {
                  padding.add("?");
               }

               taken = CollectionsKt.plus(rest, padding);
            }

            secondLabels.put(rank, taken);
         }
      }

      return TuplesKt.to(firstLabels, secondLabels);
   }

   /**
    * Removes played labels per rank in the same way as mergeRemainingLabels, taking an equal label
    * or else a "?", but with no padding. A played label with neither a match nor a "?" removes
    * nothing, and ranks left empty are omitted.
    */
   public static final Map<String, List<String>> subtractPlayedLabels(CaptureController $this$subtractPlayedLabels, Map<String, ? extends List<String>> beforeLabels, Map<String, ? extends List<String>> playedLabels) {
      Map<String, List<String>> result = new LinkedHashMap<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$subtractPlayedLabels)) {
         List<String> before = beforeLabels.get(rank);
         if (before == null) {
            before = CollectionsKt.emptyList();
         }

         List<String> remaining = CollectionsKt.toMutableList(before);
         List<String> played = playedLabels.get(rank);
         if (played == null) {
            played = CollectionsKt.emptyList();
         }

         for (String label : played) {
            if (remaining.remove(label)) {
               continue;
            }

            remaining.remove("?");
         }

         if (!remaining.isEmpty()) {
            result.put(rank, CollectionsKt.toList(remaining));
         }
      }

      return result;
   }

   /**
    * Builds a "rank=labels" summary joined by commas. For example, {3:[A,B], K:[C]} gives
    * "3=AB,K=C" when rankOrder lists 3 before K. Returns "none" for an empty map or when no rank
    * in rankOrder has labels.
    */
   public static final String formatLabelSummary(CaptureController $this$formatLabelSummary, Map<String, ? extends List<String>> labelsByRank) {
      if (labelsByRank.isEmpty()) {
         return "none";
      }

      ArrayList<String> result = new ArrayList<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$formatLabelSummary)) {
         Collection<String> collection = labelsByRank.get(rank);
         if (collection == null) {
            collection = CollectionsKt.emptyList();
         }

         if (!collection.isEmpty()) {
            result.add(rank + "=" + CollectionsKt.joinToString(collection, "", "", "", -1, "...", null));
         }
      }

      String joined = CollectionsKt.joinToString(result, ",", "", "", -1, "...", null);
      if (joined.length() == 0) {
         return "none";
      }

      return joined;
   }

   public static final void refreshDiscardHistory(CaptureController $this$refreshDiscardHistory) {
      // All existing discard lines are removed first, so each call leaves at most one, inserted at
      // index 0 ahead of the play lines.
      CollectionsKt.removeAll($this$refreshDiscardHistory.getHistoryLines(), raw -> isDiscardHistoryLine($this$refreshDiscardHistory, raw));
      V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
      if (profile != null) {
         V3ModeRules rules = profile.getRules();
         if (rules != null && rules.isDiscardEnabled()) {
            int discardCount = rules.getDiscardCount();
            int total = CardCountMathKt.totalCount($this$refreshDiscardHistory.getDiscardCounts());
            // Only show the discard line before any turn is played and once all discards are known.
            if (discardCount > 0 && $this$refreshDiscardHistory.getPlayedTurnCount() == 0 && total == discardCount) {
               String rankText = formatCounts($this$refreshDiscardHistory, $this$refreshDiscardHistory.getDiscardCounts());
               // Empty rank text leaves the history with no discard line, since the old ones are
               // already gone.
               if (rankText.length() == 0) {
                  return;
               }

               String line = formatRankSuit($this$refreshDiscardHistory, rankText + "[弃]", "");
               clearHint($this$refreshDiscardHistory);
               $this$refreshDiscardHistory.getHistoryLines().add(0, line);
            }
         }
      }
   }

   /**
    * Only the text before the first newline is checked; a line with no newline is checked whole.
    */
   public static final boolean isDiscardHistoryLine(CaptureController $this$isDiscardHistoryLine, String raw) {
      return isDiscardRank($this$isDiscardHistoryLine, StringsKt.substringBefore(raw, '\n', raw));
   }

   /**
    * Emits rank and suit tokens for counts that no seen card covered, with the same per-rank cap
    * as buildHandLabels. Suit labels start at the rank's consumed offset and fall back to "?", and
    * jokers get a rank token but no suit token. Each handled rank's remaining count is set to 0,
    * and its consumed count advances by the full count even when the cap cut the output.
    */
   public static final void distributeFallbackSuits(CaptureController $this$distributeFallbackSuits, Map<String, Integer> remaining, Map<String, ? extends List<String>> fallbackSuitLabels, Map<String, Integer> consumedSuitCountByRank, List<String> rankTokens, List<String> suitTokens) {
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$distributeFallbackSuits)) {
         Integer value = remaining.get(rank);
         int count = RangesKt.coerceAtLeast(value != null ? value.intValue() : 0, 0);
         if (count <= 0) {
            continue;
         }

         Integer consumed = consumedSuitCountByRank.get(rank);
         int consumedCount;
         if (consumed != null) {
            consumedCount = consumed;
         } else {
            consumedCount = 0;
         }

         int maxCards = RangesKt.coerceAtMost(count, RangesKt.coerceAtLeast(FramePipelineRankFlowKt.rankRules($this$distributeFallbackSuits).getDeckCount() * 4, 4));
         // Example: consumed 1 and count 2 read fallback entries 1 and 2, and the consumed count
         // becomes 3.
         for (int i = 0; i < maxCards; ++i) {
            rankTokens.add(FramePipelineRankFlowKt.rankRules($this$distributeFallbackSuits).rankLabel(rank));
            if (!CardIdentityKt.isJoker(rank)) {
               List<String> labels = fallbackSuitLabels.get(rank);
               String label;
               if (labels == null || (label = CollectionsKt.getOrNull(labels, consumedCount + i)) == null) {
                  label = "?";
               }

               suitTokens.add(label);
            }
         }

         consumedSuitCountByRank.put(rank, consumedCount + count);
         remaining.put(rank, 0);
      }
   }

   public static final void applyOverlayPosition(CaptureController $this$applyOverlayPosition) {
      // The second argument is true when the profile fixes the position; mask 4 leaves the third
      // argument at its default.
      CaptureOverlayController.applyFlagsAndToggle$default($this$applyOverlayPosition.getOverlayController(), isOverlayPositionTop($this$applyOverlayPosition), profileOverlayPosition($this$applyOverlayPosition) != null, false, 4, null);
   }

   /**
    * Adds the formatted rank/suit line to the given list only when it is non-empty, and a
    * non-empty line also clears the notice text.
    */
   public static final void appendHistory(CaptureController $this$appendHistory, List<String> history, Map<String, Integer> counts, RecognizerDebugTrace result, Map<String, ? extends List<String>> fallbackSuitLabels) {
      PlayDisplay summary = buildOverlaySummary($this$appendHistory, counts, result, fallbackSuitLabels);
      String line = formatRankSuit($this$appendHistory, summary.getRankText(), summary.getSuitText());
      if (line.length() > 0) {
         clearHint($this$appendHistory);
         history.add(line);
      }
   }

   public static void appendHistory$default(CaptureController var0, List var1, Map var2, RecognizerDebugTrace var3, Map var4, int var5, Object var6) {
      appendHistory(var0, var1, var2, (var5 & 4) != 0 ? null : var3, (var5 & 8) != 0 ? null : var4);
   }

   public static final void showPlayedState(CaptureController $this$showPlayedState) {
      $this$showPlayedState.getOverlayController().updateRows(FramePipelineRoiOverlayFlowKt.buildHistoryRows($this$showPlayedState));
   }

   /**
    * Clears the same reset point deduction notice that renderOverlay clears when a status is
    * shown.
    */
   public static final void clearHint(CaptureController $this$clearHint) {
      $this$clearHint.setResetPointDeductionNoticeText(null);
   }

   public static final CharSequence styledText(CaptureController $this$styledText, String text, int color) {
      return FramePipelineRankFlowKt.overlayFormatter($this$styledText).colored(text, color);
   }

   /**
    * Copies only ranks in rankOrder with non-empty lists, in that order.
    */
   public static final Map<String, List<String>> filterNonEmpty(CaptureController $this$filterNonEmpty, Map<String, ? extends List<String>> source) {
      if (source.isEmpty()) {
         return MapsKt.emptyMap();
      }

      Map<String, List<String>> result = new LinkedHashMap<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$filterNonEmpty)) {
         Collection<String> labels = source.get(rank);
         if (labels == null) {
            labels = CollectionsKt.emptyList();
         }

         if (!labels.isEmpty()) {
            result.put(rank, CollectionsKt.toList(labels));
         }
      }

      return result;
   }

   /**
    * Checks in order: no advice while a result badge exists, then a thinking placeholder, then the
    * trimmed advice text with the presentation's label, then a waiting placeholder when AI advice
    * is enabled. Otherwise returns null. Blank advice text falls through to the later checks.
    */
   public static final AiOverlayAdvice buildAdvice(CaptureController $this$buildAdvice) {
      if (buildResultBadge($this$buildAdvice) != null) {
         return null;
      }

      AiAdvicePresentation presentation = $this$buildAdvice.getAiAdviceCoordinator().currentPresentation();
      if (presentation.isThinking()) {
         return new AiOverlayAdvice(presentation.getThinkingLabel(), "思考中...");
      }

      String adviceText = presentation.getAdviceText();
      if (adviceText != null) {
         String text = StringsKt.trim(adviceText).toString();
         if (text.length() > 0) {
            return new AiOverlayAdvice(presentation.getLabel(), text);
         }
      }

      if (CardWatchSettings.getAiAdviceSettings().getEnabled()) {
         return new AiOverlayAdvice("AI建议", "等待中...");
      }

      return null;
   }

   /**
    * A badge is built only when the hand is initialized, an evaluation exists, the round is
    * complete and a decisive seat is found. It carries that seat's side name, played count and
    * required count.
    */
   public static final PlayHistoryRoundEndState buildResultBadge(CaptureController $this$buildResultBadge) {
      if (!$this$buildResultBadge.getHandInitialized()) {
         return null;
      }

      PlayedCountRoundEndEvaluation evaluation = FramePipelineRoundCommitFlowKt.evaluateRoundEnd($this$buildResultBadge);
      if (evaluation == null) {
         return null;
      }

      if (!evaluation.isRoundComplete()) {
         return null;
      }

      PlayedCountSeatCompletion decisiveSeat = evaluation.decisiveSeat();
      if (decisiveSeat == null) {
         return null;
      }

      return new PlayHistoryRoundEndState(decisiveSeat.sideName(), decisiveSeat.playedCount(), decisiveSeat.requiredCount());
   }

   public static final HistoryRecord parseRecord(CaptureController $this$parseRecord, String raw) {
      return FramePipelineRankFlowKt.overlayFormatter($this$parseRecord).parseRecord(raw);
   }

   /**
    * Parses suit candidate log lines into per-rank labels. A line splits on ':' into at most 4
    * parts: part 1 is the rank key as written, part 2 the state, and part 3 the value, which keeps
    * any later colons. Lines with fewer parts or other states add nothing, and buckets keep log
    * order with no rankOrder sorting.
    */
   public static final Map<String, List<String>> buildSuitLabels(CaptureController $this$buildSuitLabels, RecognizerDebugTrace result) {
      if (result == null) {
         return MapsKt.emptyMap();
      }

      if (result.getSuitCandidateLogsAlias().isEmpty()) {
         return MapsKt.emptyMap();
      }

      Map<String, List<String>> labels = new LinkedHashMap<>();
      for (String line : result.getSuitCandidateLogsAlias()) {
         List<String> parts = StringsKt.split(line, new String[]{":"}, false, 4);
         if (parts.size() < 4) {
            continue;
         }

         String rank = parts.get(1);
         String state = parts.get(2);
         String value = parts.get(3);
         String label = null;
         // Example: the value "x/y@z" gives "x" for exact (before '/', then before '@') and "y"
         // for color_only (after '/', then before '@'). A missing delimiter leaves the value
         // whole.
         if (Intrinsics.areEqual(state, "exact")) {
            label = suitWireLabel($this$buildSuitLabels, StringsKt.substringBefore(StringsKt.substringBefore(value, '/', value), '@', StringsKt.substringBefore(value, '/', value)));
         } else if (Intrinsics.areEqual(state, "color_only")) {
            label = colorLabel($this$buildSuitLabels, StringsKt.substringBefore(StringsKt.substringAfter(value, '/', value), '@', StringsKt.substringAfter(value, '/', value)));
         }

         if (label != null) {
            List<String> bucket = labels.get(rank);
            if (bucket == null) {
               bucket = new ArrayList<>();
               labels.put(rank, bucket);
            }

            bucket.add(label);
         }
      }

      return labels;
   }

   public static final int dpToPx(CaptureController $this$dpToPx, int dp) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP and the cast truncates; for example, 12 dp at
      // density 2.75 gives 33 px.
      return (int) TypedValue.applyDimension(1, (float) dp, $this$dpToPx.getResources().getDisplayMetrics());
   }

   /**
    * A profile position overrides the user setting, which is read only when the profile gives
    * none.
    */
   public static final boolean isOverlayPositionTop(CaptureController $this$isOverlayPositionTop) {
      OverlayPosition position = profileOverlayPosition($this$isOverlayPositionTop);
      if (position == null) {
         return CardWatchSettings.getPipelineOverlayPositionTop();
      }

      switch (position) {
         case TOP:
            return true;
         case BOTTOM:
            return false;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   public static final String formatRankSuit(CaptureController $this$formatRankSuit, String rankText, String suitText) {
      return FramePipelineRankFlowKt.overlayFormatter($this$formatRankSuit).formatRankSuit(rankText, suitText);
   }

   /**
    * Works like buildSuitLabels but keeps only lines in the exact state, each adding one label to
    * its rank's bucket.
    */
   public static final Map<String, List<String>> buildExactLabels(CaptureController $this$buildExactLabels, RecognizerDebugTrace result) {
      if (result == null) {
         return MapsKt.emptyMap();
      }

      if (result.getSuitCandidateLogsAlias().isEmpty()) {
         return MapsKt.emptyMap();
      }

      Map<String, List<String>> labels = new LinkedHashMap<>();
      for (String line : result.getSuitCandidateLogsAlias()) {
         List<String> parts = StringsKt.split(line, new String[]{":"}, false, 4);
         if (parts.size() < 4) {
            continue;
         }

         String rank = parts.get(1);
         if (!Intrinsics.areEqual(parts.get(2), "exact")) {
            continue;
         }

         String label = suitWireLabel($this$buildExactLabels, StringsKt.substringBefore(StringsKt.substringBefore(parts.get(3), '/', parts.get(3)), '@', StringsKt.substringBefore(parts.get(3), '/', parts.get(3))));
         List<String> bucket = labels.get(rank);
         if (bucket == null) {
            bucket = new ArrayList<>();
            labels.put(rank, bucket);
         }

         bucket.add(label);
      }

      return labels;
   }

   /**
    * Groups non-joker cards whose suit normalizes into suit labels per rank, then reorders them by
    * rankOrder. Ranks outside rankOrder are dropped.
    */
   public static final Map<String, List<String>> groupCardsBySuit(CaptureController $this$groupCardsBySuit, List<CardIdentity> cards) {
      LinkedHashMap<String, List<String>> grouped = new LinkedHashMap<>();
      for (CardIdentity card : cards) {
         if (CardIdentityKt.isJoker(card.rankName())) {
            continue;
         }

         String suit = CardIdentityKt.normalizeSuit(card.suitName());
         if (suit == null) {
            continue;
         }

         String rank = card.rankName();
         List<String> bucket = grouped.get(rank);
         if (bucket == null) {
            bucket = new ArrayList<>();
            grouped.put(rank, bucket);
         }

         bucket.add(suitWireLabel($this$groupCardsBySuit, suit));
      }

      if (grouped.isEmpty()) {
         return MapsKt.emptyMap();
      }

      Map<String, List<String>> result = new LinkedHashMap<>();
      for (String rank : FramePipelineRankFlowKt.rankOrder($this$groupCardsBySuit)) {
         Collection<String> labels = grouped.get(rank);
         if (labels == null) {
            labels = CollectionsKt.emptyList();
         }

         if (!labels.isEmpty()) {
            result.put(rank, CollectionsKt.toList(labels));
         }
      }

      return result;
   }

   /**
    * Returns null when there is no active profile, no rules, or the rules give no position.
    */
   public static final OverlayPosition profileOverlayPosition(CaptureController $this$profileOverlayPosition) {
      V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
      if (profile != null) {
         V3ModeRules rules = profile.getRules();
         if (rules != null) {
            return rules.getOverlayPosition();
         }
      }

      return null;
   }

   public static final CharSequence styledAdvice(CaptureController $this$styledAdvice, String label, String advice) {
      // The formatted advice is badge-styled with a fixed colour and 12 dp and 2 dp sizes
      // converted to pixels for the screen density.
      return FramePipelineRankFlowKt.overlayFormatter($this$styledAdvice).badge(CardWatchSettings.formatAdvice(label, advice), -12743681, dpToPx($this$styledAdvice, 12), dpToPx($this$styledAdvice, 2));
   }

   /**
    * Each raw history line is parsed into a record, and the records are joined with
    * includeSuitIndicator left at its default of true.
    */
   public static final CharSequence joinHistory(CaptureController $this$joinHistory, List<String> history) {
      if (history.isEmpty()) {
         return "";
      }

      ArrayList<HistoryRecord> records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(history, 10));
      Iterator<String> iterator = history.iterator();
      while (iterator.hasNext()) {
         records.add(parseRecord($this$joinHistory, iterator.next()));
      }

      return joinRecords$default($this$joinHistory, records, false, 2, null);
   }

   /**
    * Whether suits appear comes from the history-suit setting; the caller decides the suit
    * indicator.
    */
   public static final CharSequence joinRecords(CaptureController $this$joinRecords, List<HistoryRecord> records, boolean includeSuitIndicator) {
      return FramePipelineRankFlowKt.overlayFormatter($this$joinRecords).joinRecords(records, CardWatchSettings.getPipelineShowSuitInHistoryEnabled(), includeSuitIndicator);
   }

   public static CharSequence joinRecords$default(CaptureController var0, List var1, boolean var2, int var3, Object var4) {
      // Bit 2 of var3 makes includeSuitIndicator default to true.
      return joinRecords(var0, var1, (var3 & 2) != 0 ? true : var2);
   }

   /**
    * Builds lane text: the joined history, followed by a coloured "label:state(count)" segment
    * when true-visual display is on and a value is present.
    */
   public static final CharSequence appendLabel(CaptureController $this$appendLabel, List<String> history, TrueVisualValue visualSummary, String visualLabel, int color, boolean showCount) {
      CharSequence base = joinHistory($this$appendLabel, history);
      if (CardWatchSettings.isTrueVisualDisplay() && visualSummary != null) {
         TrueVisualState state = visualSummary.getState();
         String stateText;
         switch (state) {
            case SEEN:
               stateText = formatCounts($this$appendLabel, visualSummary.getCounts());
               break;
            case EMPTY:
               stateText = "空";
               break;
            case SKIPPED:
               stateText = "跳";
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         String countSuffix;
         if (showCount) {
            String countText;
            if (visualSummary.getState() == TrueVisualState.SKIPPED) {
               countText = "-";
            } else {
               // Example: counts {3:2, K:1} give the suffix "(3)", a SKIPPED state gives "(-)",
               // and negative counts add nothing.
               Iterator<Integer> iterator = visualSummary.getCounts().values().iterator();
               int total = 0;
               while (iterator.hasNext()) {
                  total += RangesKt.coerceAtLeast(((Number) iterator.next()).intValue(), 0);
               }

               countText = String.valueOf(total);
            }

            countSuffix = "(" + countText + ")";
         } else {
            countSuffix = "";
         }

         // The space separator is added only when there is history text before the segment.
         String separator = base.length() != 0 ? " " : "";
         SpannableStringBuilder builder = new SpannableStringBuilder(base)
               .append(styledText($this$appendLabel, separator + visualLabel + ":" + stateText + countSuffix, color));
         return builder;
      }

      return base;
   }

   public static CharSequence appendLabel$default(CaptureController var0, List var1, TrueVisualValue var2, String var3, int var4, boolean var5, int var6, Object var7) {
      // Bits 4, 8 and 16 of var6 default visualLabel to the visual label, the colour to
      // VISUAL_COLOR and showCount to false.
      return appendLabel(var0, var1, var2, (var6 & 4) != 0 ? "视" : var3, (var6 & 8) != 0 ? VISUAL_COLOR : var4,
            (var6 & 16) != 0 ? false : var5);
   }

   /**
    * Builds the rank and suit strings for one play. Recognized cards are used in reading order,
    * skipping any card whose rank count is already used up, so the cards shown for a rank never
    * exceed its count. When there are no recognized cards or no tokens result, the count-based
    * formatCounts and buildHandLabels are used instead.
    */
   public static final PlayDisplay buildOverlaySummary(CaptureController $this$buildOverlaySummary, Map<String, Integer> counts, RecognizerDebugTrace result, Map<String, ? extends List<String>> fallbackSuitLabels) {
      List<OrderedCard> cards = buildCardList($this$buildOverlaySummary, result);
      if (!cards.isEmpty()) {
         Map<String, Integer> remaining = MapsKt.toMutableMap(FramePipelineRankFlowKt.normalizeCounts($this$buildOverlaySummary, counts));
         Map<String, ? extends List<String>> suitLabels;
         if (fallbackSuitLabels == null) {
            suitLabels = buildSuitLabels($this$buildOverlaySummary, result);
         } else {
            suitLabels = fallbackSuitLabels;
         }

         LinkedHashMap<String, Integer> seenCountByRank = new LinkedHashMap<>();
         ArrayList<String> rankTokens = new ArrayList<>();
         ArrayList<String> suitTokens = new ArrayList<>();
         for (OrderedCard card : cards) {
            Integer value = remaining.get(card.getRank());
            int seenCount = 0;
            int count = RangesKt.coerceAtLeast(value != null ? value.intValue() : 0, 0);
            if (count <= 0) {
               continue;
            }

            Integer seen = seenCountByRank.get(card.getRank());
            if (seen != null) {
               seenCount = seen;
            }

            rankTokens.add(FramePipelineRankFlowKt.rankRules($this$buildOverlaySummary).rankLabel(card.getRank()));
            if (!CardIdentityKt.isJoker(card.getRank())) {
               String suitText = null;
               // A card's own suit wins. An uncertain card without one takes fallback entry
               // seenCount for its rank, and anything still missing becomes "?".
               if (card.isSuitUncertain()) {
                  List<String> rankLabels = suitLabels.get(card.getRank());
                  if (rankLabels != null) {
                     suitText = CollectionsKt.getOrNull(rankLabels, seenCount);
                  }
               }

               String suit = card.getSuit();
               if (suit == null) {
                  if (suitText == null) {
                     suitText = "?";
                  }
               } else {
                  suitText = suit;
               }

               suitTokens.add(suitText);
            }

            // The per-rank seen count indexes the fallback list for the next uncertain card and
            // becomes the starting offset used by distributeFallbackSuits.
            seenCount++;
            seenCountByRank.put(card.getRank(), seenCount);
            count--;
            remaining.put(card.getRank(), count);
         }

         // Ranks counted but not seen as cards get their suits from the fallback labels.
         distributeFallbackSuits($this$buildOverlaySummary, remaining, suitLabels, seenCountByRank, rankTokens, suitTokens);
         if (!rankTokens.isEmpty()) {
            return new PlayDisplay(CollectionsKt.joinToString(rankTokens, "", "", "", -1, "...", null),
                  CollectionsKt.joinToString(suitTokens, "", "", "", -1, "...", null));
         }
      }

      return new PlayDisplay(formatCounts($this$buildOverlaySummary, counts), buildHandLabels($this$buildOverlaySummary, counts, result, fallbackSuitLabels));
   }

   /**
    * CardWatchSettings.setPlayHistoryEnabled's name for showStatsFlag: the history (stats) row is
    * shown again from the setting renderOverlay reads for it.
    */
   public static final void updatePlayHistory(CaptureController $this$updatePlayHistory) {
      showStatsFlag($this$updatePlayHistory);
   }
}
