/*
 * Turns the text lines of a recognizer debug trace into structured records: per-candidate
 * classifier decision logs, per-candidate suit logs, rectangles, normalized regions and
 * stacked-joker attempt maps. The entry points parseDecisionLogs and parseFullLogs, and their
 * wrappers that take a RecognizerDebugTrace, split each line into a key and a payload. They then
 * read fields with the small readers parseValue, parseBetween, parseField, parseScoreAt and
 * parseScorePair, each of which returns null when its marker is missing and trims the value it
 * returns. The rectangle readers all end in parseRectValues, which accepts only four integers with
 * positive width and height. Instances hold no mutable state; the singleton and two precompiled
 * patterns are the only shared values.
 */
package app.debug;

import app.geometry.RecognizerDebugTrace;
import app.ellavio.NormalizedRegion;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CandidateDebugParser {
   /**
    * Both singleton fields point at the same object; parseCandidateScores reaches normalizeValue
    * through this one.
    */
   @NotNull
   public static final CandidateDebugParser instance = new CandidateDebugParser();
   @NotNull
   public static final CandidateDebugParser INSTANCE = instance;
   /**
    * Group 1 holds the digits after "prefix="; parseStackedJokerAttempts keys each attempt entry
    * by it.
    */
   @NotNull
   public static final Regex prefixPattern = new Regex("prefix=(\\d+)");
   /**
    * Group 1 holds the digits after "selectedPrefix="; parseStackedJokerPrefix tries this before
    * its text fallback.
    */
   @NotNull
   public static final Regex selectedPrefixPattern = new Regex("selectedPrefix=(\\d+)");

   /**
    * Uses only the first occurrence of "key=", which can also sit at the end of a longer key, so
    * "final" matches inside "xfinal=1". The value runs to the next comma or the end of the text
    * and is trimmed. For example, "decision=accept, final= K ,x=1" with key "final" gives "K". A
    * blank value gives null, but unlike normalizeValue the literal "none" is returned as is.
    */
   public final String parseValue(String text, String key) {
      String marker = key + '=';
      int start = StringsKt.indexOf((CharSequence)text, marker, 0, false);
      if (start < 0) {
         return null;
      } else {
         int valueStart = start + marker.length();
         // A negative end means the field is the last one, so the value runs to the end of the
         // text.
         int end = StringsKt.indexOf((CharSequence)text, ',', valueStart, false);
         String rawValue = text.substring(valueStart, end < 0 ? text.length() : end);
         Intrinsics.checkNotNullExpressionValue(rawValue, "substring(...)");
         String value = StringsKt.trim((CharSequence)rawValue).toString();
         return !StringsKt.isBlank((CharSequence)value) ? value : null;
      }
   }

   public final String parseBetween(String text, String startMarker, String endMarker) {
      int start = StringsKt.indexOf((CharSequence)text, startMarker, 0, false);
      if (start < 0) {
         return null;
      } else {
         int valueStart = start + startMarker.length();
         int end = StringsKt.indexOf((CharSequence)text, endMarker, valueStart, false);
         // Covers both a missing end marker (-1) and an end marker directly after the start marker
         // (empty span).
         if (end <= valueStart) {
            return null;
         } else {
            String rawValue = text.substring(valueStart, end);
            Intrinsics.checkNotNullExpressionValue(rawValue, "substring(...)");
            String value = StringsKt.trim((CharSequence)rawValue).toString();
            return !StringsKt.isBlank((CharSequence)value) ? value : null;
         }
      }
   }

   // Reads "prefix=label@score" where the score runs up to the next comma.
   public final Pair<String, Double> parseScoreAt(String text, String prefix) {
      String marker = prefix + '=';
      int start = StringsKt.indexOf((CharSequence)text, marker, 0, false);
      if (start < 0) {
         return null;
      } else {
         int valueStart = start + marker.length();
         int at = StringsKt.indexOf((CharSequence)text, '@', valueStart, false);
         // An '@' right after the marker means an empty label, which is rejected.
         if (at <= valueStart) {
            return null;
         } else {
            String labelText = text.substring(valueStart, at);
            Intrinsics.checkNotNullExpressionValue(labelText, "substring(...)");
            // A blank label or "none" rejects the whole pair, even if the score would parse.
            String label = this.normalizeValue(labelText);
            if (label == null) {
               return null;
            } else {
               String scoreText = text.substring(at + 1);
               Intrinsics.checkNotNullExpressionValue(scoreText, "substring(...)");
               // With no comma, substringBefore returns the whole remainder. A non-numeric score
               // makes the result null.
               Double score = StringsKt.toDoubleOrNull(StringsKt.trim(StringsKt.substringBefore(scoreText, ',', scoreText)).toString());
               return score != null ? TuplesKt.to(label, score) : null;
            }
         }
      }
   }

   // Splits a field value of the form "label@score" at its last '@'.
   public final Pair<String, Double> parseScorePair(String text, String key) {
      // The value comes from parseField, so it stops at the first comma, pipe or space; neither
      // label nor score can contain those characters.
      String value = this.parseField(text, key);
      Pair<String, Double> result = null;
      if (value == null) {
         return null;
      }

      // Splitting at the last '@' lets a label that itself contains '@' keep it.
      int lastAt = StringsKt.lastIndexOf((CharSequence)value, '@', StringsKt.getLastIndex(value), false);
      if (lastAt > 0 && lastAt < StringsKt.getLastIndex((CharSequence)value)) {
         String labelText = value.substring(0, lastAt);
         Intrinsics.checkNotNullExpressionValue(labelText, "substring(...)");
         String label = this.normalizeValue(labelText);
         if (label == null) {
            return null;
         }

         String scoreText = value.substring(lastAt + 1);
         Intrinsics.checkNotNullExpressionValue(scoreText, "substring(...)");
         Double score = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence)scoreText).toString());
         if (score != null) {
            result = TuplesKt.to(label, score);
         }
      }

      // Any malformed value yields null rather than a partial pair.
      return result;
   }

   public final String parseField(String text, String target) {
      // A null or blank text short-circuits to null, so callers may pass a missing trace or norm
      // section directly.
      if (text != null && !StringsKt.isBlank((CharSequence)text)) {
         String marker = target + '=';
         int startIndex = StringsKt.indexOf((CharSequence)text, marker, 0, false);
         if (startIndex < 0) {
            return null;
         } else {
            int valueStart = startIndex + marker.length();
            int end = text.length();
            // The value ends at the earliest comma, pipe or space after it. Because end starts at
            // the text length, having none of the three keeps the whole remainder. For example,
            // "classifier=hog|margin=0.2" with target "classifier" gives "hog".
            char[] delimiters = new char[]{',', '|', ' '};

            for(int i = 0; i < 3; ++i) {
               int index = StringsKt.indexOf((CharSequence)text, delimiters[i], valueStart, false);
               if (index >= 0 && index < end) {
                  end = index;
               }
            }

            String rawValue = text.substring(valueStart, end);
            Intrinsics.checkNotNullExpressionValue(rawValue, "substring(...)");
            // Blank values and "none" come back as null.
            return this.normalizeValue(rawValue);
         }
      } else {
         return null;
      }
   }

   @Nullable
   public final String normalizeOrNull(@Nullable String text) {
      // Same rule as normalizeValue, but a null input is treated as empty and gives null.
      String value;
      if (text != null) {
         value = StringsKt.trim((CharSequence)text).toString();
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      // The "none" check is case-sensitive and applies after trimming, so " none " is rejected and
      // "None" is kept.
      return value.length() > 0 && !Intrinsics.areEqual(value, "none") ? value : null;
   }

   public final String normalizeValue(String raw) {
      // Trimmed text is returned; blank text or exactly "none" gives null.
      String value = StringsKt.trim((CharSequence)raw).toString();
      return value.length() > 0 && !Intrinsics.areEqual(value, "none") ? value : null;
   }

   @NotNull
   public final Map<Integer, CandidateSuitExtractionMetadata> parseCandidates(@Nullable String text) {
      // Null, blank or exactly "none" input gives an empty map.
      if (text != null && !StringsKt.isBlank((CharSequence)text) && !Intrinsics.areEqual(text, "none")) {
         // Insertion order follows the matches. A repeated index replaces the stored metadata but
         // keeps its first position.
         Map<Integer, CandidateSuitExtractionMetadata> result = new LinkedHashMap<>();
         Iterator iterator = new Regex("").findAll(text, 0).iterator();

         while(iterator.hasNext()) {
            MatchResult match = (MatchResult)iterator.next();
            // Matches whose first group is not an integer are skipped.
            Integer index = StringsKt.toIntOrNull((String)match.getGroupValues().get(1));
            if (index != null) {
               String rectText = StringsKt.trim((CharSequence)match.getGroupValues().get(2)).toString();
               // The trimmed source text is kept even when parseRect returns null, so unparsable
               // rectangles stay visible in the metadata.
               result.put(index, new CandidateSuitExtractionMetadata(rectText, this.parseRect(rectText)));
            }
         }

         return result;
      } else {
         return MapsKt.emptyMap();
      }
   }

   public final Rect parseRect(String text) {
      // The captured groups of the first match, after the whole-match entry is dropped, are joined
      // with commas and given to parseRectValues. A Rect therefore results only from four integer
      // groups with positive size. No match gives null.
      MatchResult match = new Regex("").find(text, 0);
      return match == null ? null : this.parseRectValues(CollectionsKt.joinToString(CollectionsKt.drop(match.getGroupValues(), 1), ",", "", "", -1, "...", null));
   }

   // Parses "x,y,width,height"; width and height must be positive.
   public final Rect parseRectValues(String text) {
      // split keeps empty parts. "1,2,,4" has four parts and fails at the integer parse, while
      // "1,2,3,4," has five and fails the size check.
      List parts = StringsKt.split((CharSequence)text, new String[]{","}, false, 0);
      Rect rect = null;
      if (parts.size() != 4) {
         return null;
      }

      Integer x = StringsKt.toIntOrNull(StringsKt.trim((CharSequence)parts.get(0)).toString());
      if (x != null) {
         Integer y = StringsKt.toIntOrNull(StringsKt.trim((CharSequence)parts.get(1)).toString());
         if (y != null) {
            Integer width = StringsKt.toIntOrNull(StringsKt.trim((CharSequence)parts.get(2)).toString());
            if (width != null) {
               Integer height = StringsKt.toIntOrNull(StringsKt.trim((CharSequence)parts.get(3)).toString());
               if (height != null) {
                  // Only the size is checked; x and y may be zero or negative. For example, "10,
                  // 20, 30, 40" gives Rect(10,20,30,40), while "0,0,0,5" gives null.
                  if (width > 0 && height > 0) {
                     rect = new Rect(x, y, width, height);
                  }
               }
            }
         }
      }

      return rect;
   }

   @NotNull
   public final Map<String, RuntimeCnnCandidateLog> parseDecisionLogs(@NotNull List<String> logs) {
      Intrinsics.checkNotNullParameter(logs, "logs");
      // An empty list gives an immutable empty map; otherwise a new map is filled in list order.
      if (logs.isEmpty()) {
         return MapsKt.emptyMap();
      } else {
         // A later line with the same key replaces the earlier record, and the map keeps the order
         // of first appearance.
         Map<String, RuntimeCnnCandidateLog> map = new LinkedHashMap<>(logs.size());

         for(String line : logs) {
            int colonIndex = StringsKt.indexOf((CharSequence)line, ':', 0, false);
            // Lines with no colon, or with the colon first (empty key), are skipped. The key is
            // used untrimmed.
            if (colonIndex <= 0) {
               continue;
            }

            String key = line.substring(0, colonIndex);
            Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
            String payload = line.substring(colonIndex + 1);
            Intrinsics.checkNotNullExpressionValue(payload, "substring(...)");
            // norm is the span between "norm=" and ",top5=". The rankClassifier fallback,
            // rankFusion, the hog thresholds and the dice pairs are searched only inside it, so
            // when norm is null all of them are null.
            String norm = this.parseBetween(payload, "norm=", ",top5=");
            Pair<String, Double> top1Pair = this.parseScoreAt(payload, "top1");
            Pair<String, Double> top2Pair = this.parseScoreAt(payload, "top2");
            // top5 is kept raw and also parsed into scores by parseCandidateScores below.
            String top5 = this.parseBetween(payload, "top5=", ",decision=");
            Pair<String, Double> normalPair = this.parseScorePair(norm, "");
            Pair<String, Double> mixedPair = this.parseScorePair(norm, "");
            Pair<String, Double> diceTop1Pair = this.parseScorePair(norm, "diceTop1");
            Pair<String, Double> diceTop2Pair = this.parseScorePair(norm, "diceTop2");
            String payloadScoreText = this.parseValue(payload, "");
            // A value that is not a number leaves the score null rather than failing the line.
            Double payloadScore = payloadScoreText != null ? StringsKt.toDoubleOrNull(payloadScoreText) : null;
            String finalText = this.parseValue(payload, "final");
            // normalizeValue also drops "none", which parseValue alone would keep.
            String finalLabel = finalText != null ? this.normalizeValue(finalText) : null;
            String rankClassifier = this.parseValue(payload, "rankClassifier");
            // A rankClassifier in the payload wins; the norm section is only a fallback.
            if (rankClassifier == null) {
               rankClassifier = this.parseField(norm, "rankClassifier");
            }

            String decision = this.parseValue(payload, "decision");
            String rankFusionMode = this.parseField(norm, "rankFusion");
            String hogAcceptMinScoreText = this.parseField(norm, "hogAcceptMinScore");
            // Numeric threshold texts that fail to parse become null, like every other optional
            // number here.
            Double hogAcceptMinScore = hogAcceptMinScoreText != null ? StringsKt.toDoubleOrNull(hogAcceptMinScoreText) : null;
            String hogAcceptMinMarginText = this.parseField(norm, "hogAcceptMinMargin");
            Double hogAcceptMinMargin = hogAcceptMinMarginText != null ? StringsKt.toDoubleOrNull(hogAcceptMinMarginText) : null;
            String diceRescueThresholdText = this.parseField(norm, "diceRescueThreshold");
            Double diceRescueThreshold = diceRescueThresholdText != null ? StringsKt.toDoubleOrNull(diceRescueThresholdText) : null;
            String rankTemplateSoftwareId = this.parseValue(payload, "rankTemplateSoftwareId");
            String rankTemplatePath = this.parseValue(payload, "rankTemplatePath");
            String rankTemplateLoadedCountText = this.parseValue(payload, "rankTemplateLoadedCount");
            // Template counts follow the same rule: a missing or non-integer text gives null.
            Integer rankTemplateLoadedCount = rankTemplateLoadedCountText != null ? StringsKt.toIntOrNull(rankTemplateLoadedCountText) : null;
            String rankTemplateRankCountText = this.parseValue(payload, "rankTemplateRankCount");
            Integer rankTemplateRankCount = rankTemplateRankCountText != null ? StringsKt.toIntOrNull(rankTemplateRankCountText) : null;
            String suitTemplateSoftwareId = this.parseValue(payload, "suitTemplateSoftwareId");
            String suitTemplatePath = this.parseValue(payload, "suitTemplatePath");
            String suitTemplateLoadedCountText = this.parseValue(payload, "suitTemplateLoadedCount");
            Integer suitTemplateLoadedCount = suitTemplateLoadedCountText != null ? StringsKt.toIntOrNull(suitTemplateLoadedCountText) : null;
            String suitTemplateSuitCountText = this.parseValue(payload, "suitTemplateSuitCount");
            Integer suitTemplateSuitCount = suitTemplateSuitCountText != null ? StringsKt.toIntOrNull(suitTemplateSuitCountText) : null;
            // Each pair splits into separate label and score arguments, both null when the pair
            // was absent or malformed.
            map.put(key, new RuntimeCnnCandidateLog(
               key,
               top1Pair != null ? top1Pair.getFirst() : null,
               top1Pair != null ? top1Pair.getSecond() : null,
               top2Pair != null ? top2Pair.getFirst() : null,
               top2Pair != null ? top2Pair.getSecond() : null,
               payloadScore,
               finalLabel,
               top5,
               this.parseCandidateScores(top5),
               rankClassifier,
               decision,
               norm,
               rankFusionMode,
               normalPair != null ? normalPair.getFirst() : null,
               normalPair != null ? normalPair.getSecond() : null,
               mixedPair != null ? mixedPair.getFirst() : null,
               mixedPair != null ? mixedPair.getSecond() : null,
               hogAcceptMinScore,
               hogAcceptMinMargin,
               diceTop1Pair != null ? diceTop1Pair.getFirst() : null,
               diceTop1Pair != null ? diceTop1Pair.getSecond() : null,
               diceTop2Pair != null ? diceTop2Pair.getFirst() : null,
               diceTop2Pair != null ? diceTop2Pair.getSecond() : null,
               diceRescueThreshold,
               rankTemplateSoftwareId,
               rankTemplatePath,
               rankTemplateLoadedCount,
               rankTemplateRankCount,
               suitTemplateSoftwareId,
               suitTemplatePath,
               suitTemplateLoadedCount,
               suitTemplateSuitCount));
         }

         return map;
      }
   }

   @NotNull
   public final Map<String, RuntimeCnnCandidateLog> parseDecisionLogsOf(@Nullable RecognizerDebugTrace trace) {
      // A null trace and a trace without logs both end in an empty map.
      List<String> logs;
      if (trace != null) {
         logs = trace.getCnnCandidateLogs();
      } else {
         logs = null;
      }

      return this.parseDecisionLogs(logs == null ? CollectionsKt.emptyList() : logs);
   }

   @NotNull
   public final Map<String, RuntimeSuitCandidateLog> parseFullLogs(@NotNull List<String> logs) {
      // An empty list gives an empty map; otherwise each line is read on its own and lines that do
      // not fit the layout are skipped.
      Intrinsics.checkNotNullParameter(logs, "logs");
      if (logs.isEmpty()) {
         return MapsKt.emptyMap();
      } else {
         Map<String, RuntimeSuitCandidateLog> map = new LinkedHashMap<>(logs.size());

         for(String line : logs) {
            // Line layout: key:rank:payload
            int colonIndex = StringsKt.indexOf((CharSequence)line, ':', 0, false);
            int end;
            // end is the second colon. Without a first colon there is no search, and end stays -1.
            if (colonIndex >= 0) {
               end = StringsKt.indexOf((CharSequence)line, ':', colonIndex + 1, false);
            } else {
               end = -1;
            }

            // Lines without a colon, or with an empty key, are skipped.
            if (colonIndex > 0) {
               int rankStart = colonIndex + 1;
               // A missing second colon, or one directly after the first (an empty rank), skips
               // the line. A rank of only spaces is kept as a null rank instead.
               if (end <= rankStart) {
                  continue;
               }

               String key = line.substring(0, colonIndex);
               Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
               String rankText = line.substring(rankStart, end);
               Intrinsics.checkNotNullExpressionValue(rankText, "substring(...)");
               String trimmedRank = StringsKt.trim((CharSequence)rankText).toString();
               String rank = StringsKt.isBlank((CharSequence)trimmedRank) ? null : trimmedRank;
               String rawPayload = line.substring(end + 1);
               Intrinsics.checkNotNullExpressionValue(rawPayload, "substring(...)");
               String payload = StringsKt.trim((CharSequence)rawPayload).toString();
               // Every cut defaults to "" when its delimiter is absent. A payload without ':'
               // therefore yields null state, suit, color and score.
               String stateText = StringsKt.substringBefore(payload, ':', "");
               String state = StringsKt.isBlank((CharSequence)stateText) ? null : stateText;
               String suitPayload = StringsKt.substringAfter(payload, ':', "");
               String suitRaw = this.normalizeValue(StringsKt.substringBefore(suitPayload, '/', ""));
               String colorPayload = StringsKt.substringAfter(suitPayload, '/', "");
               String colorRaw = this.normalizeValue(StringsKt.substringBefore(colorPayload, '@', ""));
               // The main score stops at the first '|'. Text without '@' gives "" and so a null
               // score.
               Double scoreMain = StringsKt.toDoubleOrNull(StringsKt.substringBefore(StringsKt.substringAfter(colorPayload, '@', ""), '|', StringsKt.substringAfter(colorPayload, '@', "")));
               // The trace is everything after "|trace=", including later sections such as
               // "|rect=". The field readers stop at delimiters, so this extra text does not leak
               // into values.
               String trace = StringsKt.substringAfter(payload, "|trace=", "");
               if (StringsKt.isBlank((CharSequence)trace)) {
                  trace = null;
               }

               Pair<String, Double> top1 = this.parseScorePair(trace, "top1");
               Pair<String, Double> top2 = this.parseScorePair(trace, "top2");
               Pair<String, Double> color = this.parseScorePair(trace, "color");
               Double top1Score;
               // Scores from the trace take precedence. top1 falls back to the main score from the
               // head of the payload; top2 has no fallback.
               if (top1 != null) {
                  top1Score = ((Number)top1.getSecond()).doubleValue();
               } else {
                  top1Score = scoreMain;
               }

               Double top2Score;
               if (top2 != null) {
                  top2Score = top2.getSecond();
               } else {
                  top2Score = null;
               }

               String classifier = this.parseField(trace, "classifier");
               String top1Suit;
               // The suit from the trace wins; the suit before '/' is the fallback.
               if (top1 == null || (top1Suit = top1.getFirst()) == null) {
                  top1Suit = suitRaw;
               }

               String top2Suit = top2 != null ? top2.getFirst() : null;
               String marginText = this.parseField(trace, "margin");
               Double margin;
               // An explicit margin in the trace wins. Otherwise the margin is top1Score minus
               // top2Score, for example 0.87 - 0.05 = 0.82. If either score is missing, the margin
               // is null. top1Score may itself be the main-score fallback.
               if (marginText == null || (margin = StringsKt.toDoubleOrNull(marginText)) == null) {
                  if (top1Score != null && top2Score != null) {
                     margin = top1Score - top2Score;
                  } else {
                     margin = null;
                  }
               }

               String colorPrior;
               // The color label falls back to the payload color, but colorScore comes only from
               // the trace.
               if (color == null || (colorPrior = color.getFirst()) == null) {
                  colorPrior = colorRaw;
               }

               Double colorScore = color != null ? color.getSecond() : null;
               // The rectangle is searched in the whole payload, not only in the trace.
               Rect rect = this.parseRectField(payload);
               // As in parseDecisionLogs, a repeated key replaces the earlier record.
               map.put(key, new RuntimeSuitCandidateLog(key, rank, state, suitRaw, colorRaw, scoreMain, classifier, top1Suit, top1Score, top2Suit, top2Score, margin, colorPrior, colorScore, rect, trace, payload));
            }
         }

         return map;
      }
   }

   @NotNull
   public final Map<String, RuntimeSuitCandidateLog> parseFullLogsOf(@Nullable RecognizerDebugTrace trace) {
      // Same null handling as parseDecisionLogsOf, but reads the suit-candidate log list.
      List<String> logs;
      if (trace != null) {
         logs = trace.getSuitCandidateLogsAlias();
      } else {
         logs = null;
      }

      return this.parseFullLogs(logs == null ? CollectionsKt.emptyList() : logs);
   }

   public final Rect parseRectField(String payload) {
      // Takes the text after the first "|rect=" up to the next '|', or to the end if there is
      // none. A missing marker gives "".
      String value = StringsKt.trim(StringsKt.substringBefore(StringsKt.substringAfter(payload, "|rect=", ""), '|', StringsKt.substringAfter(payload, "|rect=", ""))).toString();
      // An empty value or "none" means no rectangle; otherwise the brackets are stripped by
      // parseBracketedRect.
      if (value.length() == 0 || Intrinsics.areEqual(value, "none")) {
         return null;
      } else {
         return this.parseBracketedRect(value);
      }
   }

   public final List<RuntimeClassifierScore> parseCandidateScores(String text) {
      // Null, blank or exactly "none" gives an empty list.
      if (text != null && !StringsKt.isBlank((CharSequence)text) && !Intrinsics.areEqual(text, "none")) {
         Iterable parts = StringsKt.split((CharSequence)text, new char[]{}, false, 0);
         ArrayList<RuntimeClassifierScore> scores = new ArrayList<>();

         for(String part : (Iterable<String>)parts) {
            // Each part is split at its last '@' into label and score, using the same rule as
            // parseScorePair.
            int labelIndex = StringsKt.lastIndexOf((CharSequence)part, '@', StringsKt.getLastIndex(part), false);
            RuntimeClassifierScore candidateScore = null;
            if (labelIndex > 0 && labelIndex < StringsKt.getLastIndex((CharSequence)part)) {
               String labelText = part.substring(0, labelIndex);
               Intrinsics.checkNotNullExpressionValue(labelText, "substring(...)");
               String label = CandidateDebugParser.instance.normalizeValue(labelText);
               if (label != null) {
                  String scoreText = part.substring(labelIndex + 1);
                  Intrinsics.checkNotNullExpressionValue(scoreText, "substring(...)");
                  Double score = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence)scoreText).toString());
                  if (score != null) {
                     double scoreValue = score;
                     candidateScore = new RuntimeClassifierScore(label, scoreValue);
                  }
               }
            }

            // Malformed parts are dropped one by one rather than failing the list; valid scores
            // keep their order.
            if (candidateScore != null) {
               scores.add(candidateScore);
            }
         }

         return scores;
      } else {
         return CollectionsKt.emptyList();
      }
   }

   @Nullable
   public final Rect parseKeyedRect(@Nullable String text, @NotNull String key) {
      // Looks for "key=[" and the first ']' after it. For example, "crop=[5,6,7,8]" with key
      // "crop" gives Rect(5,6,7,8); "crop=[]" gives null.
      Intrinsics.checkNotNullParameter(key, "key");
      if (text != null && !StringsKt.isBlank((CharSequence)text)) {
         String marker = key + "=[";
         int start = StringsKt.indexOf((CharSequence)text, marker, 0, false);
         if (start < 0) {
            return null;
         } else {
            int valueStart = start + marker.length();
            int end = StringsKt.indexOf((CharSequence)text, ']', valueStart, false);
            if (end <= valueStart) {
               return null;
            } else {
               String rectText = text.substring(valueStart, end);
               Intrinsics.checkNotNullExpressionValue(rectText, "substring(...)");
               return this.parseRectValues(rectText);
            }
         }
      } else {
         return null;
      }
   }

   @NotNull
   public final Map<Integer, String> parseStackedJokerAttempts(@Nullable String text) {
      // Only text starting exactly with "stackedJoker=" (case-sensitive) is read; anything else
      // gives an empty map.
      if (text != null && !StringsKt.isBlank((CharSequence)text) && StringsKt.startsWith((CharSequence)text, "stackedJoker=", false)) {
         // The attempts section is the text after the first "attempts=", cut at the first '|' and
         // then at ",outcome=". Each cut keeps the whole text when its delimiter is absent. A
         // missing "attempts=" gives "", which is blank.
         String attemptsText = StringsKt.substringBefore(StringsKt.substringBefore(StringsKt.substringAfter(text, "attempts=", ""), '|', StringsKt.substringAfter(text, "attempts=", "")), ",outcome=", StringsKt.substringBefore(StringsKt.substringAfter(text, "attempts=", ""), '|', StringsKt.substringAfter(text, "attempts=", "")));
         if (StringsKt.isBlank((CharSequence)attemptsText)) {
            return MapsKt.emptyMap();
         } else {
            Map<Integer, String> result = new LinkedHashMap<>();

            for(String raw : (List<String>)StringsKt.split((CharSequence)attemptsText, new char[]{}, false, 0)) {
               // Entries with no "prefix=" digits, or with digits too large for an int, are
               // dropped.
               MatchResult match = prefixPattern.find(raw, 0);
               if (match != null) {
                  List<String> groups = match.getGroupValues();
                  if (groups != null) {
                     String group = CollectionsKt.getOrNull(groups, 1);
                     if (group != null) {
                        Integer prefix = StringsKt.toIntOrNull(group);
                        if (prefix != null) {
                           // The value is the whole raw entry. A repeated prefix replaces the text
                           // but keeps the first position.
                           result.put(prefix, raw);
                        }
                     }
                  }
               }
            }

            return result;
         }
      } else {
         return MapsKt.emptyMap();
      }
   }

   @NotNull
   public final List<Integer> stackedJokerIndices(@Nullable String text) {
      // Indices come back in the order their entries first appeared.
      return CollectionsKt.toList(this.parseStackedJokerAttempts(text).keySet());
   }

   @Nullable
   public final Integer parseStackedJokerPrefix(@Nullable String text, @Nullable String selectedText) {
      // A null selectedText is searched as "", which cannot match, so the fallback on text is
      // used.
      MatchResult match = selectedPrefixPattern.find(selectedText == null ? "" : selectedText, 0);
      if (match != null) {
         List<String> groups = match.getGroupValues();
         if (groups != null) {
            String group = CollectionsKt.getOrNull(groups, 1);
            if (group != null) {
               Integer selected = StringsKt.toIntOrNull(group);
               if (selected != null) {
                  // A selectedPrefix number in selectedText wins over anything found in text.
                  return selected;
               }
            }
         }
      }

      if (text != null) {
         // Everything after the first marker must be an integer. "accept_stacked_joker_prefix_3"
         // gives 3, while "accept_stacked_joker_prefix_3_x" gives null. A missing marker gives "",
         // which is blank.
         String raw = StringsKt.substringAfter(text, "accept_stacked_joker_prefix_", "");
         if (!StringsKt.isBlank((CharSequence)raw)) {
            return StringsKt.toIntOrNull(raw);
         }
      }

      return null;
   }

   @Nullable
   public final Rect parseBracketedRect(@Nullable String text) {
      String value = text != null ? StringsKt.trim((CharSequence)text).toString() : null;
      if (value == null) {
         value = "";
      }

      if (value.length() != 0 && !Intrinsics.areEqual(value, "none")) {
         // At most one leading '[' and one trailing ']' are removed, so "[1,2,3,4]" and "1,2,3,4"
         // both parse.
         return this.parseRectValues(StringsKt.trim(StringsKt.removeSuffix(StringsKt.removePrefix(value, "["), "]")).toString());
      } else {
         return null;
      }
   }

   // Parses "[left,top,right,bottom]" with values in 0..1 and left < right, top < bottom.
   @Nullable
   public final NormalizedRegion parseNormalizedRegion(@Nullable String text) {
      NormalizedRegion region = null;
      String value = text != null ? StringsKt.trim((CharSequence)text).toString() : null;
      if (value == null) {
         value = "";
      }

      if (value.length() != 0 && !Intrinsics.areEqual(value, "none")) {
         // Brackets are optional here too; the values must still split into exactly four parts.
         List parts = StringsKt.split((CharSequence)StringsKt.trim(StringsKt.removeSuffix(StringsKt.removePrefix(value, "["), "]")).toString(), new String[]{","}, false, 0);
         if (parts.size() != 4) {
            return null;
         } else {
            Float left = StringsKt.toFloatOrNull(StringsKt.trim((CharSequence)parts.get(0)).toString());
            if (left != null) {
               float l = left;
               Float top = StringsKt.toFloatOrNull(StringsKt.trim((CharSequence)parts.get(1)).toString());
               if (top != null) {
                  float t = top;
                  Float right = StringsKt.toFloatOrNull(StringsKt.trim((CharSequence)parts.get(2)).toString());
                  if (right != null) {
                     float r = right;
                     Float bottom = StringsKt.toFloatOrNull(StringsKt.trim((CharSequence)parts.get(3)).toString());
                     if (bottom != null) {
                        float b = bottom;
                        // Edges equal to 0 or 1 are accepted, but equal left/right or top/bottom
                        // values are rejected.
                        if (!(l < 0.0F) && !(t < 0.0F) && !(r > 1.0F) && !(b > 1.0F) && !(l >= r) && !(t >= b)) {
                           region = new NormalizedRegion(l, t, r, b);
                        }
                     }
                  }
               }
            }

            return region;
         }
      } else {
         return null;
      }
   }

   @Nullable
   public final NormalizedRegion toRegion(@NotNull Rect rect, int sourceWidth, int sourceHeight) {
      // Clamps the rectangle into the source bounds, keeping at least one pixel of width and
      // height, then divides by the source size. For example, a 100x50 source and
      // Rect(90,40,30,30) give l=90, t=40, r=100, b=50, so the region is (0.9, 0.8, 1.0, 1.0).
      Intrinsics.checkNotNullParameter(rect, "rect");
      NormalizedRegion region = null;
      // A source of one pixel or less in either dimension gives null.
      if (sourceWidth > 1 && sourceHeight > 1) {
         // Clamping l to sourceWidth - 1 keeps l + 1 within sourceWidth, so the range in the next
         // coerceIn calls never has its minimum above its maximum, which would make coerceIn
         // throw.
         int l = RangesKt.coerceIn(rect.x, 0, sourceWidth - 1);
         int t = RangesKt.coerceIn(rect.y, 0, sourceHeight - 1);
         int r = RangesKt.coerceIn(rect.x + rect.width, l + 1, sourceWidth);
         int b = RangesKt.coerceIn(rect.y + rect.height, t + 1, sourceHeight);
         if (r > l && b > t) {
            region = new NormalizedRegion((float)l / (float)sourceWidth, (float)t / (float)sourceHeight, (float)r / (float)sourceWidth, (float)b / (float)sourceHeight);
         }
      }

      return region;
   }

   @NotNull
   public final String normalizeLabel(@NotNull String raw) {
      Intrinsics.checkNotNullParameter(raw, "raw");
      // Lowercasing uses Locale.US, so the result does not depend on the device's default locale.
      String trimmed = StringsKt.trim((CharSequence)raw).toString();
      String lowercase = trimmed.toLowerCase(Locale.US);
      Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
      // Pattern matches become '_', and any leading or trailing underscores are then removed.
      String label = StringsKt.trim((new Regex("")).replace((CharSequence)lowercase, "_"), new char[]{'_'});
      // Input that leaves nothing usable becomes "unknown", so the result is never blank.
      return StringsKt.isBlank((CharSequence)label) ? "unknown" : label;
   }

   public final boolean isNonJokerLabel(@Nullable String value) {
      // Returns true for any non-blank label other than the three joker names, compared after
      // trimming and lowercasing. " Big_Joker " gives false, "K" gives true, and null or blank
      // gives false.
      String normalized = null;
      if (value != null) {
         String trimmed = StringsKt.trim((CharSequence)value).toString();
         if (trimmed != null) {
            normalized = trimmed.toLowerCase(Locale.US);
            Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
         }
      }

      if (normalized == null) {
         normalized = "";
      }

      return !StringsKt.isBlank((CharSequence)normalized) && !Intrinsics.areEqual(normalized, "joker") && !Intrinsics.areEqual(normalized, "big_joker") && !Intrinsics.areEqual(normalized, "little_joker");
   }
}
