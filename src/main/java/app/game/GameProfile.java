/*
 * Describes one card game: its id and shown name, how many players and decks it has, its hand,
 * left and right screen regions, how ranks are ordered and labelled, the highest count allowed per
 * rank, and which AutoRoundStrategy it uses. The Companion builds profiles in two ways: from fixed
 * built-in data (3 players, 1 deck, 54 cards), or from the V3ModeRules of a V3GameProfile. Both
 * ways pass one map as the schema's perDeckCounts and as rankMaxCounts. The only constructor
 * rejects inconsistent data with IllegalArgumentException, and copy goes through it too. Rank
 * lookups delegate to the RankLabelSchema and rankMaxCounts, and fall back to 0 or to the raw rank
 * id for unknown ranks.
 */
package app.game;

import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;

import app.ellavio.RegionPresets;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nGameProfile.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameProfile.kt\ncom/example/card_watch/capture/game/GameProfile\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,125:1\n1#2:126\n1740#3,3:127\n1740#3,3:130\n1740#3,3:133\n*S KotlinDebug\n*F\n+ 1 GameProfile.kt\ncom/example/card_watch/capture/game/GameProfile\n*L\n20#1:127,3\n23#1:130,3\n26#1:133,3\n*E\n"})
public final class GameProfile {
    // The single Companion, assigned in the static block below; the Companion field refers to the
    // same object.
    @NotNull
    public static final Companion INSTANCE;
    // Maps the fifteen rank ids to short labels, e.g. "ten" to "10" and "jack" to "J"; both
    // Companion builders pass it as the schema's shortLabels, so these are the labels getRankLabel
    // returns for profiles they build.
    @NotNull
    public static final Map<String, String> rankLabels = MapsKt.mapOf(new Pair[]{TuplesKt.to("ace", "A"), TuplesKt.to("two", "2"), TuplesKt.to("three", "3"), TuplesKt.to("four", "4"), TuplesKt.to("five", "5"), TuplesKt.to("six", "6"), TuplesKt.to("seven", "7"), TuplesKt.to("eight", "8"), TuplesKt.to("nine", "9"), TuplesKt.to("ten", "10"), TuplesKt.to("jack", "J"), TuplesKt.to("queen", "Q"), TuplesKt.to("king", "K"), TuplesKt.to("big_joker", "大"), TuplesKt.to("little_joker", "小")});

    // Highest allowed count per rank; the constructor requires its key set to equal the
    // displayOrder ranks and every value to be non-null and non-negative. The map is stored as
    // given, so later changes made by whoever holds it are not rechecked.
    @NotNull
    public final Map<String, Integer> rankMaxCounts;

    // At least 1, enforced by the constructor.
    public final int deckCount;

    @NotNull
    public final String displayName;

    @NotNull
    public final String id;

    // At least 2, enforced by the constructor before deckCount, so a profile with both values
    // wrong reports playerCount.
    public final int playerCount;

    @NotNull
    public final RankLabelSchema rankSchema;

    @NotNull
    public final GameRuleHooks ruleHooks;

    // Both Companion builders pass defaultSceneLayout, so every profile they create shares this
    // one SceneLayout instance.
    @NotNull
    public final SceneLayout sceneLayout;
    // Built from the RegionPresets hand, left and right regions; the mask 8 sets the extras bit,
    // so SceneLayout's marker constructor replaces the null with an empty map.
    @NotNull
    public static final SceneLayout defaultSceneLayout = new SceneLayout(RegionPresets.INSTANCE.getHandRegion(), RegionPresets.INSTANCE.getLeftRegion(), RegionPresets.INSTANCE.getRightRegion(), null, 8, null);

    // Fields are assigned first and validated afterwards; the first failed check throws
    // IllegalArgumentException, so no invalid instance is returned. The checks run in this order:
    // playerCount, deckCount, each displayOrder rank present in rankMaxCounts, no extra keys, and
    // no negative values.
    public GameProfile(@NotNull String id, @NotNull String displayName, int playerCount, int deckCount, @NotNull SceneLayout sceneLayout, @NotNull RankLabelSchema rankSchema, @NotNull GameRuleHooks ruleHooks, @NotNull Map<String, Integer> rankMaxCounts) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(sceneLayout, "sceneLayout");
        Intrinsics.checkNotNullParameter(rankSchema, "rankSchema");
        Intrinsics.checkNotNullParameter(ruleHooks, "ruleHooks");
        Intrinsics.checkNotNullParameter(rankMaxCounts, "rankMaxCounts");
        this.id = id;
        this.displayName = displayName;
        this.playerCount = playerCount;
        this.deckCount = deckCount;
        this.sceneLayout = sceneLayout;
        this.rankSchema = rankSchema;
        this.ruleHooks = ruleHooks;
        this.rankMaxCounts = rankMaxCounts;
        if (this.playerCount < 2) {
            throw new IllegalArgumentException("playerCount must be >= 2");
        }
        if (this.deckCount < 1) {
            throw new IllegalArgumentException("deckCount must be >= 1");
        }
        // This loop and the next one together make the key set of rankMaxCounts equal to the
        // displayOrder ranks: a missing "three" fails here, and an extra "joker" fails below.
        List<String> order = this.rankSchema.getDisplayOrder();
        for (String rank : order) {
            if (!this.rankMaxCounts.containsKey(rank)) {
                throw new IllegalArgumentException("rankMaxCounts must include all displayOrder ranks");
            }
        }
        Set<String> maxRanks = this.rankMaxCounts.keySet();
        for (String rank2 : maxRanks) {
            if (!this.rankSchema.getDisplayOrder().contains(rank2)) {
                throw new IllegalArgumentException("rankMaxCounts must only include known ranks");
            }
        }
        Collection<Integer> values = this.rankMaxCounts.values();
        // Zero counts are accepted; a null value throws NullPointerException at intValue instead
        // of IllegalArgumentException.
        for (Integer num : values) {
            int count = num.intValue();
            if (count < 0) {
                throw new IllegalArgumentException("rankMaxCounts must be non-negative");
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final GameProfile buildDefaultProfile() {
            // Display order starts with the two jokers, then two and ace, and runs down to three:
            // fifteen ranks in all.
            List<String> order = CollectionsKt.listOf(new String[]{"big_joker", "little_joker", "two", "ace", "king", "queen", "jack", "ten", "nine", "eight", "seven", "six", "five", "four", "three"});
            // This one LinkedHashMap becomes both perDeckCounts and rankMaxCounts below: 1 for
            // each joker and 4 for each of the other 13 ranks, 54 cards in all. Because it is
            // shared, a change made through one view shows in the other.
            LinkedHashMap map = MapsKt.linkedMapOf(new Pair[]{TuplesKt.to("big_joker", 1), TuplesKt.to("little_joker", 1), TuplesKt.to("two", 4), TuplesKt.to("ace", 4), TuplesKt.to("king", 4), TuplesKt.to("queen", 4), TuplesKt.to("jack", 4), TuplesKt.to("ten", 4), TuplesKt.to("nine", 4), TuplesKt.to("eight", 4), TuplesKt.to("seven", 4), TuplesKt.to("six", 4), TuplesKt.to("five", 4), TuplesKt.to("four", 4), TuplesKt.to("three", 4)});
            // The id is "doudizhu", with 3 players, 1 deck, the default layout and
            // GENERAL_ROUND_ORCHESTRATOR. A new list and map are built on each call, so profiles
            // from separate calls share no order list or count map.
            return new GameProfile("doudizhu", "斗地主", 3, 1, GameProfile.getDefaultSceneLayout(), new RankLabelSchema(order, (Map<String, Integer>) map, GameProfile.getRankLabels()), new GameRuleHooks(AutoRoundStrategy.GENERAL_ROUND_ORCHESTRATOR), map);
        }

        /**
         * The name is gameName, a space, then modeName. playerCountPerTable and decks become
         * playerCount and deckCount. The rules' autoRound flag picks GENERAL_ROUND_ORCHESTRATOR
         * when true and STUB_NO_OP when false.
         */
        @NotNull
        public final GameProfile fromSession(@NotNull V3GameProfile profile) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            V3ModeRules rules = profile.getV3Rules();
            // The schema is built before the profile, so RankLabelSchema reports an empty or blank
            // displayOrder, or a rank missing from rankMaxCounts, first. The same rankMaxCounts
            // map serves as perDeckCounts and is passed again as the profile's rankMaxCounts.
            RankLabelSchema schema = new RankLabelSchema(rules.getDisplayOrder(), (Map<String, Integer>) rules.getRankMaxCounts(), GameProfile.getRankLabels());
            return new GameProfile(profile.getGameId(), profile.getGameName() + ' ' + profile.getModeName(), rules.getPlayerCountPerTable(), rules.getDecks(), GameProfile.getDefaultSceneLayout(), schema, new GameRuleHooks(rules.getAutoRound() ? AutoRoundStrategy.GENERAL_ROUND_ORCHESTRATOR : AutoRoundStrategy.STUB_NO_OP), rules.getRankMaxCounts());
        }

        /**
         * Same as fromSession.
         */
        @NotNull
        public final GameProfile fromPreset(@NotNull V3GameProfile profile) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            return fromSession(profile);
        }

        /**
         * Same as buildDefaultProfile.
         */
        @NotNull
        public final GameProfile defaultProfile() {
            return buildDefaultProfile();
        }
    }

    static {
        // INSTANCE must be set here before the Companion field below reads it; static initializers
        // run in textual order, so moving that field above this block would leave it null.
        Companion companion = new Companion(null);
        INSTANCE = companion;
    }

    // The companion under the name its callers use; the same object as INSTANCE.
    @NotNull
    public static final Companion Companion = INSTANCE;

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getPlayerCount() {
        return this.playerCount;
    }

    public final int getDeckCount() {
        return this.deckCount;
    }

    @NotNull
    public final SceneLayout getSceneLayout() {
        return this.sceneLayout;
    }

    @NotNull
    public final RankLabelSchema getRankSchema() {
        return this.rankSchema;
    }

    @NotNull
    public final GameRuleHooks getRuleHooks() {
        return this.ruleHooks;
    }

    @NotNull
    public final Map<String, Integer> getRankMaxCounts() {
        return this.rankMaxCounts;
    }

    // Returns a new map with every display-order rank at 0, in display order.
    @NotNull
    public final Map<String, Integer> getZeroRankCounts$card_watch_debug() {
        return this.rankSchema.getZeroCounts();
    }

    // Builds a new LinkedHashMap in display order that holds each rank's max count. A rank whose
    // entry is absent or null gets 0, which can only happen if rankMaxCounts or displayOrder
    // changed after construction.
    @NotNull
    public final Map<String, Integer> getFilledRankCounts$card_watch_debug() {
        Map filled = new LinkedHashMap(this.rankSchema.getDisplayOrder().size());
        for (String rank : this.rankSchema.getDisplayOrder()) {
            Integer v = this.rankMaxCounts.get(rank);
            filled.put(rank, Integer.valueOf(v != null ? v.intValue() : 0));
        }
        return filled;
    }

    // Returns 0 for a rank that is not a key; on the default profile "two" gives 4, "big_joker"
    // gives 1 and "joker" gives 0.
    public final int getMaxCountForRank$card_watch_debug(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        Integer v = this.rankMaxCounts.get(rank);
        return v != null ? v.intValue() : 0;
    }

    @NotNull
    public final List<String> getDisplayOrder$card_watch_debug() {
        return this.rankSchema.getDisplayOrder();
    }

    // Returns the schema's short label, or the rank id itself when there is none: "queen" gives
    // "Q", and an unlabelled "x" gives "x".
    @NotNull
    public final String getRankLabel$card_watch_debug(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return this.rankSchema.getShortLabel(rank);
    }

    // Both static accessors read their static fields directly; the Companion calls them only after
    // class initialisation has set both fields.
    public static final SceneLayout getDefaultSceneLayout() {
        return defaultSceneLayout;
    }

    public static final Map<String, String> getRankLabels() {
        return rankLabels;
    }

    // component1 to component8 return the constructor values in parameter order: id, displayName,
    // playerCount, deckCount, sceneLayout, rankSchema, ruleHooks, rankMaxCounts.
    @NotNull
    public final String component1$card_watch_debug() {
        return this.id;
    }

    @NotNull
    public final String component2$card_watch_debug() {
        return this.displayName;
    }

    public final int component3$card_watch_debug() {
        return this.playerCount;
    }

    public final int component4$card_watch_debug() {
        return this.deckCount;
    }

    @NotNull
    public final SceneLayout component5$card_watch_debug() {
        return this.sceneLayout;
    }

    @NotNull
    public final RankLabelSchema component6$card_watch_debug() {
        return this.rankSchema;
    }

    @NotNull
    public final GameRuleHooks component7$card_watch_debug() {
        return this.ruleHooks;
    }

    @NotNull
    public final Map<String, Integer> component8$card_watch_debug() {
        return this.rankMaxCounts;
    }

    // Builds through the constructor, so a copy is validated again; copying with playerCount 1
    // throws IllegalArgumentException.
    @NotNull
    public final GameProfile copy(@NotNull String id, @NotNull String displayName, int playerCount, int deckCount, @NotNull SceneLayout sceneLayout, @NotNull RankLabelSchema rankSchema, @NotNull GameRuleHooks ruleHooks, @NotNull Map<String, Integer> rankMaxCounts) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(sceneLayout, "sceneLayout");
        Intrinsics.checkNotNullParameter(rankSchema, "rankSchema");
        Intrinsics.checkNotNullParameter(ruleHooks, "ruleHooks");
        Intrinsics.checkNotNullParameter(rankMaxCounts, "rankMaxCounts");
        return new GameProfile(id, displayName, playerCount, deckCount, sceneLayout, rankSchema, ruleHooks, rankMaxCounts);
    }

    // Each set bit of i3 replaces the matching argument with fakeProfile's own value, from bit
    // value 1 for id through 128 for rankMaxCounts. For example, i3 = 12 (4 | 8) keeps
    // fakeProfile's playerCount and deckCount and takes the passed values for the other six.
    public static /* synthetic */ GameProfile copy$default(GameProfile fakeProfile, String str, String str2, int i, int i2, SceneLayout sceneLayout, RankLabelSchema rankLabelSchema, GameRuleHooks gameRuleHooks, Map map, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            str = fakeProfile.id;
        }
        if ((i3 & 2) != 0) {
            str2 = fakeProfile.displayName;
        }
        if ((i3 & 4) != 0) {
            i = fakeProfile.playerCount;
        }
        if ((i3 & 8) != 0) {
            i2 = fakeProfile.deckCount;
        }
        if ((i3 & 16) != 0) {
            sceneLayout = fakeProfile.sceneLayout;
        }
        if ((i3 & 32) != 0) {
            rankLabelSchema = fakeProfile.rankSchema;
        }
        if ((i3 & 64) != 0) {
            gameRuleHooks = fakeProfile.ruleHooks;
        }
        if ((i3 & 128) != 0) {
            map = fakeProfile.rankMaxCounts;
        }
        return fakeProfile.copy(str, str2, i, i2, sceneLayout, rankLabelSchema, gameRuleHooks, map);
    }

    @Override
    @NotNull
    public String toString() {
        return "GameProfile(id=" + this.id + ", displayName=" + this.displayName + ", playerCount=" + this.playerCount + ", deckCount=" + this.deckCount + ", sceneLayout=" + this.sceneLayout + ", rankSchema=" + this.rankSchema + ", ruleHooks=" + this.ruleHooks + ", rankMaxCounts=" + this.rankMaxCounts + ")";
    }

    @Override
    public int hashCode() {
        // Folds the eight fields with the multiplier 31 in constructor order, using exactly the
        // fields equals compares, so equal profiles get equal hashes.
        int iHashCode = (((((((this.id.hashCode() * 31) + this.displayName.hashCode()) * 31) + Integer.hashCode(this.playerCount)) * 31) + Integer.hashCode(this.deckCount)) * 31) + this.sceneLayout.hashCode();
        return (((((iHashCode * 31) + this.rankSchema.hashCode()) * 31) + this.ruleHooks.hashCode()) * 31) + this.rankMaxCounts.hashCode();
    }

    // Two profiles are equal when all eight fields match, the ints by == and the rest by equals;
    // calling buildDefaultProfile twice therefore gives equal but distinct objects.
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameProfile)) {
            return false;
        }
        GameProfile gameProfile = (GameProfile) other;
        return Intrinsics.areEqual(this.id, gameProfile.id) && Intrinsics.areEqual(this.displayName, gameProfile.displayName) && this.playerCount == gameProfile.playerCount && this.deckCount == gameProfile.deckCount && Intrinsics.areEqual(this.sceneLayout, gameProfile.sceneLayout) && Intrinsics.areEqual(this.rankSchema, gameProfile.rankSchema) && Intrinsics.areEqual(this.ruleHooks, gameProfile.ruleHooks) && Intrinsics.areEqual(this.rankMaxCounts, gameProfile.rankMaxCounts);
    }

    // Accessors under the names their callers use.
    @NotNull
    public final String getProfileId() {
        return this.id;
    }

    @NotNull
    public final String getProfileId2() {
        return this.id;
    }

    @NotNull
    public final String getDisplayName2() {
        return this.displayName;
    }

    public final int getPlayerCount2() {
        return this.playerCount;
    }

    public final int getDeckCount2() {
        return this.deckCount;
    }

    @NotNull
    public final Map<String, Integer> getRankMaxCounts2() {
        return this.rankMaxCounts;
    }

    @NotNull
    public final GameRuleHooks getRuleHooks2() {
        return this.ruleHooks;
    }

    @NotNull
    public final Map<String, Integer> getZeroRankCounts() {
        return getZeroRankCounts$card_watch_debug();
    }

    @NotNull
    public final List<String> getDisplayOrder() {
        return getDisplayOrder$card_watch_debug();
    }

    public final int getMaxCountForRank(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return getMaxCountForRank$card_watch_debug(rank);
    }

    // Same result as getMaxCountForRank and countFor: 0 for any rank missing from rankMaxCounts.
    public final int getRankCapacity(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return getMaxCountForRank$card_watch_debug(rank);
    }

    // Same result as rankLabel; both fall back to the rank id when the schema has no short label.
    @NotNull
    public final String getRankLabel(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return getRankLabel$card_watch_debug(rank);
    }

    @NotNull
    public final String getGameProfileId() {
        return this.id;
    }

    @NotNull
    public final String rankLabel(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return getRankLabel$card_watch_debug(rank);
    }

    public final int countFor(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return getMaxCountForRank$card_watch_debug(rank);
    }

    // The game's name as shown in "等待…开局".
    @NotNull
    public final String getStartLabel() {
        // Returns displayName unchanged; for a fromSession profile that is gameName, a space, then
        // modeName.
        return this.displayName;
    }
}
