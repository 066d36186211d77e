/*
 * Builds the JSON request body for play advice from a round snapshot, along with a compact state
 * key and a one-line log summary. buildPayload picks the doudizhu or paodekuai builder based on
 * the snapshot. Both builders use the same helpers: rank names become payload tokens through
 * RankCodec, a rank-to-count map expands into one entry per card in rank order, and play history
 * comes from PlayHistory. The doudizhu path first resolves the landlord seat and uses it to turn
 * seats into roles and to estimate hand sizes. buildStateKey flattens the same inputs into a
 * pipe-separated string, and describePayload reads a finished payload back for logging.
 */
package ai.advice;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import advice.plan.PlayHistory;
import advice.plan.RoleResolver;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvicePayloadMapper {
    /**
     * A single shared converter used by cardRanksToJson, remainingCountsToJson and rankListToJson.
     * RankCodec has no fields, so reusing one instance is enough.
     */
    @NotNull
    public static final RankCodec rankCodec = new RankCodec(null);
    // Callers reach the codec as the Kotlin companion object.
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Renders one play as side, a colon, then formatCounts of its counts. For example, side left
     * with {three=2, four=1} gives "left:three:2,four:1", and a play with no positive counts gives
     * "left:none". It is static and takes the mapper explicitly so the joinPlays lambda can call
     * it.
     */
    public static final CharSequence formatPlay(AdvicePayloadMapper mapper, AiObservedPlay it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getSideName() + ":" + mapper.formatCounts(it.getCounts());
    }

    /**
     * Produces key:value by string concatenation, so a null key or value prints as the text null.
     */
    public static final CharSequence formatEntry(Map.Entry it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object key = it.getKey();
        Object value = it.getValue();
        return key + ":" + value;
    }

    /**
     * Routes to the paodekuai builder when the snapshot reports paodekuai support, and to the
     * doudizhu builder otherwise. The list arguments must be non-null. A null lastPlaySide or
     * lastPlayCounts means there is no previous play to beat, and both builders then write a JSON
     * null position and an empty card array.
     */
    @NotNull
    public final JSONObject buildPayload(@NotNull AiPlayAdviceConfig config, @NotNull AiAdviceRoundSnapshot snapshot,
                                         @NotNull List<AiObservedPlay> observedPlays,
                                         @Nullable String lastPlaySide, @Nullable Map<String, Integer> lastPlayCounts,
                                         @NotNull List<String> assumedTrailingPassSides,
                                         boolean consumePoints) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(observedPlays, "observedPlays");
        Intrinsics.checkNotNullParameter(assumedTrailingPassSides, "assumedTrailingPassSides");
        return snapshot.isPaodekuaiSupported() ? buildPaodekuaiPayload(config, snapshot, observedPlays, lastPlaySide, lastPlayCounts, assumedTrailingPassSides, consumePoints) : buildDoudizhuPayload(config, snapshot, observedPlays, lastPlaySide, lastPlayCounts, assumedTrailingPassSides, consumePoints);
    }

    /**
     * Builds the doudizhu payload. The landlord seat is resolved once and reused for myPosition,
     * the remaining-card estimates, lastPlayPosition, the table summary and history roles, so all
     * of them agree on who the landlord is.
     */
    public final JSONObject buildDoudizhuPayload(AiPlayAdviceConfig config, AiAdviceRoundSnapshot snapshot,
                                                 List<AiObservedPlay> observedPlays, String lastPlaySide,
                                                 Map<String, Integer> lastPlayCounts,
                                                 List<String> trailingPassSides, boolean consumePoints) {
        // Any exception, including a checked JSONException from put, is rethrown unchanged through
        // sneakyThrow, so the method does not declare it.
        try {
            String landlordSide = this.resolveLandlordSeat(snapshot, observedPlays);
            String roundPosition = RoleResolver.INSTANCE.selfRole(landlordSide);
            // selfRole yields null when the landlord cannot be placed, and the player is then
            // reported as FARMER.
            if (roundPosition == null) {
                roundPosition = "FARMER";
            }
            AiRemainingCards aiRemainingCards = this.computeRemainingCards(snapshot, landlordSide);
            JSONObject json = new JSONObject();
            json.put("gameType", "doudizhu");
            json.put("userId", config.getUserId());
            json.put("consumePoints", consumePoints);
            json.put("debugMode", config.getMode().isDebugMode());
            json.put("myPosition", roundPosition);
            json.put("cardRanks", this.cardRanksToJson(snapshot.getRankOrderHighToLow()));
            json.put("remainingCardCounts", this.remainingCountsToJson(snapshot.getRemainingCounts(), snapshot.getRankOrderHighToLow()));
            json.put("handCards", this.countsToHandJson(snapshot.getHandCounts(), snapshot.getRankOrderHighToLow()));
            // The estimates are clamped to 0..20, 20 being the largest hand computeRemainingCards
            // assumes. For example, a landlord estimate of 20 - 21 = -1 is sent as 0.
            json.put("landlordRemainingCards", RangesKt.coerceIn(aiRemainingCards.getLandlordCount(), 0, 20));
            json.put("farmerUpRemainingCards", RangesKt.coerceIn(aiRemainingCards.getFarmerUpCount(), 0, 20));
            json.put("farmerDownRemainingCards", RangesKt.coerceIn(aiRemainingCards.getFarmerDownCount(), 0, 20));
            // The last player's side is expressed relative to the landlord through
            // resolvePosition.
            Object lastPlayPosition = lastPlaySide != null ? this.resolvePosition(lastPlaySide, landlordSide) : null;
            if (lastPlayPosition == null) {
                // JSONObject.NULL keeps the key present with an explicit null. Putting a Java null
                // would remove the key from the object instead.
                lastPlayPosition = JSONObject.NULL;
            }
            json.put("lastPlayPosition", lastPlayPosition);
            Map<String, Integer> map = lastPlayCounts;
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            json.put("lastPlayCards", this.countsToHandJson(map, snapshot.getRankOrderHighToLow()));
            json.put("tableSummary", this.buildTableSummary(snapshot, landlordSide));
            // History positions are resolved into roles (resolveSides true), with the landlord
            // seat passed as the lead side that roleOf measures against.
            json.put("playHistory", this.buildPlayHistory(observedPlays, snapshot.getRankOrderHighToLow(), trailingPassSides, landlordSide, true));
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the paodekuai payload. Seats are named relative to self rather than a landlord, and
     * opponents' remaining cards are derived from initialHandCount and how many cards each has
     * played.
     */
    public final JSONObject buildPaodekuaiPayload(AiPlayAdviceConfig config, AiAdviceRoundSnapshot snapshot,
                                                  List<AiObservedPlay> observedPlays, String lastPlaySide,
                                                  Map<String, Integer> lastPlayCounts,
                                                  List<String> trailingPassSides, boolean consumePoints) {
        try {
            JSONObject json = new JSONObject();
            json.put("gameType", "paodekuai");
            json.put("userId", config.getUserId());
            json.put("consumePoints", consumePoints);
            json.put("debugMode", config.getMode().isDebugMode());
            json.put("myPosition", "SELF");
            json.put("playerCount", snapshot.getPlayerCount());
            json.put("initialHandCount", snapshot.getInitialHandCount());
            // The player's own count is exact, being the sum of hand counts. Left uses the upper
            // seat's played total and right uses the lower seat's. Estimates are floored at 0, so
            // an initial hand of 16 with 17 played gives 0.
            json.put("selfRemainingCards", CollectionsKt.sumOfInt(snapshot.getHandCounts().values()));
            json.put("leftOpponentRemainingCards", RangesKt.coerceAtLeast(snapshot.getInitialHandCount() - snapshot.getUpperPlayedCards(), 0));
            json.put("rightOpponentRemainingCards", RangesKt.coerceAtLeast(snapshot.getInitialHandCount() - snapshot.getLowerPlayedCards(), 0));
            json.put("mustBeatIfAble", false);
            Map<String, Integer> map = lastPlayCounts;
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            // This is true only on the opening move: the player holds the spade three, no plays
            // have been observed and the last play has no cards. For example, spade three held,
            // observedPlays empty and lastPlayCounts null gives true. Any earlier play makes it
            // false.
            boolean mustContainThree = snapshot.isSelfHasSpadeThree() && observedPlays.isEmpty() && CollectionsKt.sumOfInt(map.values()) == 0;
            json.put("mustContainThree", mustContainThree);
            json.put("cardRanks", this.cardRanksToJson(snapshot.getRankOrderHighToLow()));
            json.put("remainingCardCounts", this.remainingCountsToJson(snapshot.getRemainingCounts(), snapshot.getRankOrderHighToLow()));
            json.put("handCards", this.countsToHandJson(snapshot.getHandCounts(), snapshot.getRankOrderHighToLow()));
            // Uses the fixed seat names from normalizePosition, not landlord-relative roles.
            Object lastPlayPosition = lastPlaySide != null ? this.normalizePosition(lastPlaySide) : null;
            if (lastPlayPosition == null) {
                lastPlayPosition = JSONObject.NULL;
            }
            json.put("lastPlayPosition", lastPlayPosition);
            Map<String, Integer> map2 = lastPlayCounts;
            if (map2 == null) {
                map2 = MapsKt.emptyMap();
            }
            json.put("lastPlayCards", this.countsToHandJson(map2, snapshot.getRankOrderHighToLow()));
            // A fixed text label followed by the cards played by self, the upper seat and the
            // lower seat, in that order.
            json.put("tableSummary", "\u8dd1\u5f97\u5feb3\u4eba16\u5f20\uff1b\u6211\u5df2\u51fa" + snapshot.getSelfPlayedCards() + "\uff1b\u4e0a\u5bb6\u5df2\u51fa" + snapshot.getUpperPlayedCards() + "\uff1b\u4e0b\u5bb6\u5df2\u51fa" + snapshot.getLowerPlayedCards());
            List<String> rankOrder = snapshot.getRankOrderHighToLow();
            AiObservedPlay aiObservedPlay = CollectionsKt.firstOrNull(observedPlays);
            // The first observed play's side is taken as the lead side (null when no play is
            // seen). With resolveSides false, entries keep PlayHistory's position names.
            json.put("playHistory", this.buildPlayHistory(observedPlays, rankOrder, trailingPassSides, aiObservedPlay != null ? aiObservedPlay.getSideName() : null, false));
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins 14 fields with "|" in a fixed order: game type, player count, initial hand, hand,
     * remaining, last side, last cards, three played totals, landlord flag, landlord side, plays,
     * and trailing passes. Null sides become empty strings and empty counts become "none", so
     * equal inputs always give equal keys. Reordering the fields changes every key.
     */
    @NotNull
    public final String buildStateKey(@NotNull AiAdviceRoundSnapshot snapshot, @NotNull List<AiObservedPlay> observedPlays,
                                      @Nullable String lastPlaySide, @Nullable Map<String, Integer> lastPlayCounts,
                                      @NotNull List<String> assumedTrailingPassSides) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(observedPlays, "observedPlays");
        Intrinsics.checkNotNullParameter(assumedTrailingPassSides, "assumedTrailingPassSides");
        String[] parts = new String[14];
        parts[0] = snapshot.getGameType();
        parts[1] = String.valueOf(snapshot.getPlayerCount());
        parts[2] = String.valueOf(snapshot.getInitialHandCount());
        parts[3] = this.formatCounts(snapshot.getHandCounts());
        parts[4] = this.formatCounts(snapshot.getRemainingCounts());
        String side = lastPlaySide;
        parts[5] = side != null ? side : "";
        Map<String, Integer> map = lastPlayCounts;
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        // Last-play counts are first filled over the rank order, so their text follows rankOrder
        // rather than the caller's map order; missing or negative ranks become 0 and formatCounts
        // then drops them. For example, {three=2, four=1} with order [four, three] gives
        // "four:1,three:2".
        parts[6] = this.formatCounts(this.fillCounts(map, snapshot.getRankOrderHighToLow()));
        parts[7] = String.valueOf(snapshot.getSelfPlayedCards());
        parts[8] = String.valueOf(snapshot.getUpperPlayedCards());
        parts[9] = String.valueOf(snapshot.getLowerPlayedCards());
        parts[10] = String.valueOf(snapshot.isSelfIsLandlord());
        String landlordSide = snapshot.getLandlordSide();
        parts[11] = landlordSide != null ? landlordSide : "";
        parts[12] = this.joinPlays(observedPlays);
        // A limit of -1 turns off truncation, so the "..." marker is never used.
        parts[13] = CollectionsKt.joinToString(assumedTrailingPassSides, ",", "", "", -1, "...", null);
        return CollectionsKt.joinToString(CollectionsKt.listOf(parts), "|", "", "", -1, "...", null);
    }

    /**
     * Maps self, left and right to a role relative to landlordSide through RoleResolver. When
     * roleOf returns null, the side is upper-cased instead, so "left" becomes "LEFT". "primary"
     * always maps to OPPONENT, and any other side is upper-cased as is.
     */
    public final String resolvePosition(String side, String landlordSide) {
        String position;
        if (SetsKt.setOf(new String[]{"self", "left", "right"}).contains(side)) {
            position = RoleResolver.INSTANCE.roleOf(side, landlordSide);
            if (position == null) {
                String upper = side.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                position = upper;
            }
        } else if (Intrinsics.areEqual(side, "primary")) {
            position = "OPPONENT";
        } else {
            position = side.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(position, "toUpperCase(...)");
        }
        return position;
    }

    /**
     * Maps the four known side names to fixed position names. Any other side is upper-cased, so
     * "top" gives "TOP".
     */
    public final String normalizePosition(String side) {
        switch (side) {
            case "self": {
                return "SELF";
            }
            case "primary": {
                return "OPPONENT";
            }
            case "left": {
                return "LEFT_OPPONENT";
            }
            case "right": {
                return "RIGHT_OPPONENT";
            }
        }
        String upper = side.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        return upper;
    }

    /**
     * Keeps only entries with a count above 0, in the map's own iteration order, and joins them as
     * key:value with commas. If none are positive it returns "none"; for example, {three=0} gives
     * "none".
     */
    @NotNull
    public final String formatCounts(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        List<Map.Entry<String, Integer>> positive = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue().intValue() > 0) {
                positive.add(entry);
            }
        }
        if (positive.isEmpty()) {
            return "none";
        }
        return CollectionsKt.joinToString(positive, ",", "", "", -1, "...", (Function1<Map.Entry, CharSequence>) entry -> formatEntry(entry));
    }

    /**
     * Returns an insertion-ordered map with exactly one key per rank in rankOrder. Missing or
     * negative counts become 0, and keys of counts that are not in rankOrder are dropped.
     */
    public final Map<String, Integer> fillCounts(Map<String, Integer> counts, List<String> rankOrder) {
        Map<String, Integer> filled = new LinkedHashMap<>();
        for (String rank : rankOrder) {
            Integer count = counts.get(rank);
            filled.put(rank, RangesKt.coerceAtLeast(count != null ? count.intValue() : 0, 0));
        }
        return filled;
    }

    /**
     * Reads back a built payload for a log line. Absent arrays count as length 0, and the opt
     * getters give 0 or an empty string for missing keys, so a partial payload never throws.
     */
    @NotNull
    public final String describePayload(@NotNull JSONObject payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        JSONArray handCards = payload.optJSONArray("handCards");
        JSONArray lastPlayCards = payload.optJSONArray("lastPlayCards");
        JSONArray playHistory = payload.optJSONArray("playHistory");
        // Paodekuai reports self/left/right remaining as S/L/R, while other games report
        // landlord/up/down as L/U/D. "last" is the position followed by the number of cards in the
        // last play.
        return Intrinsics.areEqual(payload.optString("gameType"), "paodekuai") ? "game=paodekuai position=SELF handCount=" + (handCards != null ? handCards.length() : 0) + " rankRemaining=" + this.sumRemainingCounts(payload.optJSONObject("remainingCardCounts")) + " remaining=S" + payload.optInt("selfRemainingCards") + "/L" + payload.optInt("leftOpponentRemainingCards") + "/R" + payload.optInt("rightOpponentRemainingCards") + " history=" + (playHistory != null ? playHistory.length() : 0) + " last=" + payload.optString("lastPlayPosition") + ":" + (lastPlayCards != null ? lastPlayCards.length() : 0) : "game=" + payload.optString("gameType") + " position=" + payload.optString("myPosition") + " handCount=" + (handCards != null ? handCards.length() : 0) + " rankRemaining=" + this.sumRemainingCounts(payload.optJSONObject("remainingCardCounts")) + " remaining=L" + payload.optInt("landlordRemainingCards") + "/U" + payload.optInt("farmerUpRemainingCards") + "/D" + payload.optInt("farmerDownRemainingCards") + " history=" + (playHistory != null ? playHistory.length() : 0) + " last=" + payload.optString("lastPlayPosition") + ":" + (lastPlayCards != null ? lastPlayCards.length() : 0);
    }

    /**
     * Adds up every value in the object. Values that are not numeric count as 0, and a null object
     * gives 0.
     */
    public final int sumRemainingCounts(JSONObject counts) {
        if (counts == null) {
            return 0;
        }
        Iterator<String> keys = counts.keys();
        int total = 0;
        while (keys.hasNext()) {
            total += counts.optInt(keys.next(), 0);
        }
        return total;
    }

    public final JSONArray cardRanksToJson(List<String> ranks) {
        JSONArray array = new JSONArray();
        for (String rank : ranks) {
            array.put(rankCodec.toPayloadRank(rank));
        }
        return array;
    }

    /**
     * Produces an object keyed by payload rank with counts floored at 0, including ranks that have
     * none left. If two ranks map to the same token, the later one in rankOrder overwrites the
     * earlier.
     */
    public final JSONObject remainingCountsToJson(Map<String, Integer> counts, List<String> rankOrder) throws JSONException {
        JSONObject json = new JSONObject();
        for (String rank : rankOrder) {
            String payloadRank = rankCodec.toPayloadRank(rank);
            Integer count = counts.get(rank);
            json.put(payloadRank, RangesKt.coerceAtLeast(count != null ? count.intValue() : 0, 0));
        }
        return json;
    }

    /**
     * Expands the counts into one token per card, so {three=2} gives ["3","3"].
     */
    public final JSONArray countsToHandJson(Map<String, Integer> counts, List<String> rankOrder) {
        return this.rankListToJson(this.expandCounts(counts, rankOrder));
    }

    public final JSONArray rankListToJson(List<String> ranks) {
        JSONArray array = new JSONArray();
        for (String rank : ranks) {
            array.put(rankCodec.toPayloadRank(rank));
        }
        return array;
    }

    /**
     * Turns observed plays into JSON history entries. Each play is expanded in rank order, and
     * PlayHistory.buildActions turns the plays, the lead side and the assumed trailing passes into
     * an ordered action list. Each action becomes {roundNo, position, action, cards}.
     */
    public final JSONArray buildPlayHistory(List<AiObservedPlay> observedPlays, List<String> rankOrder,
                                            List<String> trailingPassSides, String leadSide, boolean resolveSides)
            throws JSONException {
        PlayHistory playHistory = PlayHistory.INSTANCE;
        ArrayList<PlayHistory.ObservedPlay> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(observedPlays, 10));
        for (AiObservedPlay play : observedPlays) {
            entries.add(new PlayHistory.ObservedPlay(play.getSideName(), this.expandCounts(play.getCounts(), rankOrder)));
        }
        Iterable actions = playHistory.buildActions(entries, leadSide, trailingPassSides);
        JSONArray array = new JSONArray();
        int nextIndex = 0;
        for (Object element : actions) {
            // Indices start at 0, so actions 0 to 2 get roundNo 1 and action 4 gets roundNo 2 (4 /
            // 3 + 1).
            int index = nextIndex++;
            PlayHistory.Action action = (PlayHistory.Action) element;
            String side;
            // Position names are mapped back to seat names so that RoleResolver can turn them into
            // roles. Unrecognised names map to null and are left unchanged.
            switch (action.getPositionName()) {
                case "SELF": {
                    side = "self";
                    break;
                }
                case "LEFT_OPPONENT": {
                    side = "left";
                    break;
                }
                case "RIGHT_OPPONENT": {
                    side = "right";
                    break;
                }
                default: {
                    side = null;
                }
            }
            // Three consecutive actions make up one round.
            JSONObject entry = new JSONObject().put("roundNo", index / 3 + 1);
            // A role replaces the position only when resolveSides is set, the seat is known and
            // roleOf returns a non-null value. Otherwise the PlayHistory position name is written.
            String position = resolveSides && side != null ? RoleResolver.INSTANCE.roleOf(side, leadSide) : null;
            if (position == null) {
                position = action.getPositionName();
            }
            array.put(entry.put("position", position).put("action", action.getActionName()).put("cards", this.rankListToJson(action.getCardList())));
        }
        return array;
    }

    /**
     * Chooses a fixed landlord label for self, left or right, and a separate fallback label when
     * the side is null or anything else. The label is followed by the three played totals, in the
     * same format as the paodekuai summary.
     */
    public final String buildTableSummary(AiAdviceRoundSnapshot snapshot, String landlordSide) {
        String landlordLabel;
        if (landlordSide != null) {
            switch (landlordSide) {
                case "self": {
                    landlordLabel = "\u6211";
                    break;
                }
                case "left": {
                    landlordLabel = "\u4e0a\u5bb6";
                    break;
                }
                case "right": {
                    landlordLabel = "\u4e0b\u5bb6";
                    break;
                }
                default: {
                    landlordLabel = "\u672a\u77e5";
                }
            }
        } else {
            landlordLabel = "\u672a\u77e5";
        }
        return "\u5730\u4e3b=" + landlordLabel + "\uff1b\u6211\u5df2\u51fa" + snapshot.getSelfPlayedCards() + "\uff1b\u4e0a\u5bb6\u5df2\u51fa" + snapshot.getUpperPlayedCards() + "\uff1b\u4e0b\u5bb6\u5df2\u51fa" + snapshot.getLowerPlayedCards();
    }

    /**
     * Joins the formatPlay text of each play with ";", for example "left:three:2;self:none".
     */
    public final String joinPlays(List<AiObservedPlay> observedPlays) {
        return CollectionsKt.joinToString(observedPlays, ";", "", "", -1, "...", (Function1<AiObservedPlay, CharSequence>) play -> formatPlay(this, play));
    }

    /**
     * Lists each rank once per card, in rankOrder order. Ranks not in rankOrder are skipped and
     * negative counts add nothing. For example, {three=2, four=1} with order [four, three] gives
     * [four, three, three].
     */
    @NotNull
    public final List<String> expandCounts(@NotNull Map<String, Integer> counts, @NotNull List<String> rankOrder) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(rankOrder, "rankOrder");
        ArrayList<String> ranks = new ArrayList<>();
        for (String rank : rankOrder) {
            Integer count = counts.get(rank);
            int copies = RangesKt.coerceAtLeast(count != null ? count.intValue() : 0, 0);
            for (int i = 0; i < copies; i++) {
                ranks.add(rank);
            }
        }
        return ranks;
    }

    /**
     * Estimates each seat's remaining cards, assuming farmers start with 17 and the landlord with
     * 20. The player's own count is always the exact hand total. The landlord's value is 20 minus
     * the cards it has played; for example, with left as landlord, upper played 5, lower played 3
     * and a hand of 14, the values are 15, 14 and 14.
     */
    public final AiRemainingCards computeRemainingCards(AiAdviceRoundSnapshot snapshot, String landlordSide) {
        int selfCount = CollectionsKt.sumOfInt(snapshot.getHandCounts().values());
        int upperCount = 17 - snapshot.getUpperPlayedCards();
        int lowerCount = 17 - snapshot.getLowerPlayedCards();
        if (landlordSide != null) {
            switch (landlordSide) {
                case "left": {
                    return new AiRemainingCards(20 - snapshot.getUpperPlayedCards(), lowerCount, selfCount);
                }
                case "right": {
                    return new AiRemainingCards(20 - snapshot.getLowerPlayedCards(), selfCount, upperCount);
                }
                case "self": {
                    return new AiRemainingCards(selfCount, upperCount, lowerCount);
                }
            }
        }
        // When the landlord is unknown, the first value uses the larger of the two opponents'
        // played totals. For example, upper 6 and lower 2 give 20 - 6 = 14.
        return new AiRemainingCards(20 - Math.max(snapshot.getUpperPlayedCards(), snapshot.getLowerPlayedCards()), upperCount, lowerCount);
    }

    /**
     * Collects the side names of the observed plays in order and passes them to RoleResolver
     * together with the snapshot's landlord flag and landlord side. The result may be null when no
     * seat can be determined.
     */
    @Nullable
    public final String resolveLandlordSeat(@NotNull AiAdviceRoundSnapshot snapshot,
                                            @NotNull List<AiObservedPlay> observedPlays) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(observedPlays, "observedPlays");
        RoleResolver roleResolver = RoleResolver.INSTANCE;
        boolean selfIsLandlord = snapshot.isSelfIsLandlord();
        String landlordSide = snapshot.getLandlordSide();
        ArrayList<String> sides = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(observedPlays, 10));
        Iterator<AiObservedPlay> iterator = observedPlays.iterator();
        while (iterator.hasNext()) {
            sides.add(iterator.next().getSideName());
        }
        return roleResolver.resolveObservedSide(selfIsLandlord, landlordSide, sides);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }

    public static class RankCodec {
        public RankCodec(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matches lowercase rank names exactly and is case-sensitive. Numbers and faces become
         * short tokens and jokers become upper-case names. Anything else is simply upper-cased, so
         * "Ten" gives "TEN", not "10".
         */
        @NotNull
        public final String toPayloadRank(@NotNull String rank) {
            Intrinsics.checkNotNullParameter(rank, "rank");
            switch (rank) {
                case "ace": {
                    return "A";
                }
                case "king": {
                    return "K";
                }
                case "queen": {
                    return "Q";
                }
                case "jack": {
                    return "J";
                }
                case "ten": {
                    return "10";
                }
                case "seven": {
                    return "7";
                }
                case "eight": {
                    return "8";
                }
                case "nine": {
                    return "9";
                }
                case "six": {
                    return "6";
                }
                case "five": {
                    return "5";
                }
                case "four": {
                    return "4";
                }
                case "three": {
                    return "3";
                }
                case "two": {
                    return "2";
                }
                case "big_joker": {
                    return "BIG_JOKER";
                }
                case "little_joker": {
                    return "LITTLE_JOKER";
                }
            }
            String upper = rank.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            return upper;
        }

        /**
         * Trims and upper-cases the input before matching, so " ace " gives "A". Every joker
         * spelling collapses to one of two fixed one-character labels.
         */
        @NotNull
        public final String toDisplayRank(@NotNull String raw) {
            Intrinsics.checkNotNullParameter(raw, "raw");
            String normalized = StringsKt.trim(raw).toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(normalized, "toUpperCase(...)");
            switch (normalized) {
                case "SMALL_JOKER": {
                    return "\u5c0f";
                }
                case "BLACK_JOKER": {
                    return "\u5c0f";
                }
                case "BIG_JOKER": {
                    return "\u5927";
                }
                case "RED_JOKER": {
                    return "\u5927";
                }
                case "LITTLE_JOKER": {
                    return "\u5c0f";
                }
                case "\u5c0f\u738b": {
                    return "\u5c0f";
                }
                case "\u5927\u738b": {
                    return "\u5927";
                }
            }
            // Handles single letters, digits and English names, for example "T" gives "10" and
            // "two" gives "2".
            switch (normalized) {
                case "K": {
                    return "K";
                }
                case "TWO": {
                    return "2";
                }
                case "QUEEN": {
                    return "Q";
                }
                case "ACE": {
                    return "A";
                }
                case "T": {
                    return "10";
                }
                case "KING": {
                    return "K";
                }
                case "J": {
                    return "J";
                }
                case "JACK": {
                    return "J";
                }
                case "Q": {
                    return "Q";
                }
                case "A": {
                    return "A";
                }
                case "2": {
                    return "2";
                }
                case "3": {
                    return "3";
                }
                case "4": {
                    return "4";
                }
                case "5": {
                    return "5";
                }
                case "6": {
                    return "6";
                }
                case "7": {
                    return "7";
                }
                case "8": {
                    return "8";
                }
                case "9": {
                    return "9";
                }
                case "10": {
                    return "10";
                }
            }
            // An unrecognised rank comes back trimmed but with its original case, so " x " gives
            // "x".
            return StringsKt.trim(raw).toString();
        }

        public RankCodec() {}
    }

    /**
     * Behaves exactly like RankCodec. The Companion field holds the one instance callers use.
     */
    public static final class Companion extends RankCodec {
    }
}
