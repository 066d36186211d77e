/*
 * Holds every preset profile along with a default game/software key and a default game/mode key,
 * and answers lookups for enabled profiles. The constructor indexes the profile list twice, by
 * each profile's ProfileKey and by its catalog SelectionKey. findProfile and findSelection
 * normalize the caller's ids, read those maps and hide disabled entries, while findDefaultProfile
 * routes the default key through findProfile. toMap serializes the catalog into nested maps and
 * lists, grouping profiles by catalog game for a games view and also listing them flat. The
 * remaining helpers turn rules, regions, opponent slots and adaptive settings into map form.
 */
package app.pridevex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ellavio.NormalizedRegion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

/**
 * 预设目录：保存全部预设配置，并支持按游戏/软件或游戏/模式查找已启用的配置。
 */
public final class PresetCatalog {
    public final int schemaVersion;
    @NotNull
    public final ProfileKey defaultProfile;
    @NotNull
    public final SelectionKey defaultSelection;
    /**
     * Kept as given and used as-is by equals, hashCode and toMap.
     */
    @NotNull
    public final List<V3GameProfile> profiles;
    /**
     * Filled once in the constructor from the profiles list, so later changes to that list show in
     * profiles and toMap but not in the lookups.
     */
    @NotNull
    public final Map<ProfileKey, V3GameProfile> profilesByGameKey;
    /**
     * Keyed by each profile's catalog key; disabled profiles are indexed too and are filtered out
     * only at lookup time.
     */
    @NotNull
    public final Map<SelectionKey, V3GameProfile> profilesByModeKey;

    public PresetCatalog(int schemaVersion, @NotNull ProfileKey defaultProfile, @NotNull SelectionKey defaultSelection, @NotNull List<V3GameProfile> profiles) {
        // Kotlin's parameter checks throw NullPointerException on a null argument before any field
        // is set.
        Intrinsics.checkNotNullParameter(defaultProfile, "defaultProfile");
        Intrinsics.checkNotNullParameter(defaultSelection, "defaultSelection");
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        this.schemaVersion = schemaVersion;
        this.defaultProfile = defaultProfile;
        this.defaultSelection = defaultSelection;
        this.profiles = profiles;
        // Table capacity comes from Kotlin's mapCapacity of the profile count but never drops
        // below 16; three profiles, for instance, still get a 16-slot table.
        int gameCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(profiles, 10)), 16);
        LinkedHashMap gameDestination = new LinkedHashMap(gameCapacity);
        for (Object element : profiles) {
            // put overwrites on a repeated key, so when two profiles share a ProfileKey the later
            // one wins the lookup while the key keeps its first insertion position.
            gameDestination.put(((V3GameProfile) element).getProfileKey(), element);
        }
        this.profilesByGameKey = gameDestination;
        Iterable modeSource = this.profiles;
        int modeCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(modeSource, 10)), 16);
        LinkedHashMap modeDestination = new LinkedHashMap(modeCapacity);
        for (Object element2 : modeSource) {
            V3GameProfile it = (V3GameProfile) element2;
            // The same rule holds for catalog keys: a duplicate key leaves only the last profile
            // reachable through findSelection.
            modeDestination.put(it.getCatalogKey(), element2);
        }
        this.profilesByModeKey = modeDestination;
    }

    public final int getSchemaVersion() {
        return this.schemaVersion;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep the current schemaVersion, default profile key, default
     * selection key and profile list. The result goes through the constructor, so both lookup maps
     * are rebuilt.
     */
    public static PresetCatalog copy$default(PresetCatalog presetCatalog, int schemaVersion, ProfileKey profileKey, SelectionKey selectionKey, List list, int mask, Object obj) {
        if ((mask & 1) != 0) {
            schemaVersion = presetCatalog.schemaVersion;
        }
        if ((mask & 2) != 0) {
            profileKey = presetCatalog.defaultProfile;
        }
        if ((mask & 4) != 0) {
            selectionKey = presetCatalog.defaultSelection;
        }
        if ((mask & 8) != 0) {
            list = presetCatalog.profiles;
        }
        return presetCatalog.copy(schemaVersion, profileKey, selectionKey, list);
    }

    public final int component1() {
        return this.schemaVersion;
    }

    @NotNull
    public final ProfileKey component2() {
        return this.defaultProfile;
    }

    @NotNull
    public final SelectionKey component3() {
        return this.defaultSelection;
    }

    @NotNull
    public final List<V3GameProfile> component4() {
        return this.profiles;
    }

    @NotNull
    public final ProfileKey getDefaultProfile() {
        return this.defaultProfile;
    }

    @NotNull
    public final SelectionKey getDefaultSelection() {
        return this.defaultSelection;
    }

    @NotNull
    public final List<V3GameProfile> getProfiles() {
        return this.profiles;
    }

    @NotNull
    public final PresetCatalog copy(int schemaVersion, @NotNull ProfileKey defaultProfile, @NotNull SelectionKey defaultSelection, @NotNull List<V3GameProfile> profiles) {
        Intrinsics.checkNotNullParameter(defaultProfile, "defaultProfile");
        Intrinsics.checkNotNullParameter(defaultSelection, "defaultSelection");
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        return new PresetCatalog(schemaVersion, defaultProfile, defaultSelection, profiles);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.schemaVersion) * 31;
        // Only the four constructor values feed the hash, matching equals; the derived lookup maps
        // follow from the profile list and are left out.
        return ((((result + this.defaultProfile.hashCode()) * 31) + this.defaultSelection.hashCode()) * 31) + this.profiles.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "V3PresetCatalog(schemaVersion=" + this.schemaVersion + ", defaultProfile=" + this.defaultProfile + ", defaultSelection=" + this.defaultSelection + ", profiles=" + this.profiles + ")";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PresetCatalog)) {
            return false;
        }
        PresetCatalog presetCatalog = (PresetCatalog) other;
        if (this.schemaVersion != presetCatalog.schemaVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultProfile, presetCatalog.defaultProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultSelection, presetCatalog.defaultSelection)) {
            return false;
        }
        // Profile lists compare element by element through List.equals, so the same profiles in a
        // different order are not equal.
        if (!Intrinsics.areEqual(this.profiles, presetCatalog.profiles)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final V3GameProfile findDefaultProfile() {
        // Resolves the default game/software pair like any other query, so it returns null when
        // that profile is absent or disabled; defaultSelection plays no part here.
        return findProfile(this.defaultProfile.getGameIdKey(), this.defaultProfile.getSoftwareIdKey());
    }

    @Nullable
    public final V3GameProfile findProfile(@NotNull String gameId, @NotNull String softwareId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(softwareId, "softwareId");
        // The raw ids are wrapped and normalized before the lookup, so a stored key only matches
        // if it equals the normalized form of the query.
        V3GameProfile profile = this.profilesByGameKey.get(new ProfileKey(gameId, softwareId).normalize());
        // Null covers both a missing key and a disabled profile, and callers cannot tell the two
        // apart from the result.
        return (profile == null || !profile.isEnabledFlag()) ? null : profile;
    }

    @Nullable
    public final V3GameProfile findSelection(@NotNull String gameId, @NotNull String modeId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(modeId, "modeId");
        // Mode lookups normalize through SelectionKey.normalized and read the catalog-key map,
        // otherwise following the same enabled-only rule as findProfile.
        V3GameProfile profile = this.profilesByModeKey.get(new SelectionKey(gameId, modeId).normalized());
        return (profile == null || !profile.isEnabledFlag()) ? null : profile;
    }

    @NotNull
    public final Map<String, Object> toMap() {
        // LinkedHashMap keeps keys in insertion order, so the serialized output lists them in the
        // order written below.
        Map map = new LinkedHashMap();
        map.put("schemaVersion", Integer.valueOf(this.schemaVersion));
        map.put("defaultGameId", this.defaultProfile.getGameIdKey());
        map.put("defaultSoftwareId", this.defaultProfile.getSoftwareIdKey());
        map.put("defaultSelectionGameId", this.defaultSelection.getGameIdValue());
        map.put("defaultSelectionModeId", this.defaultSelection.getModeIdValue());
        Iterable groupSource = this.profiles;
        LinkedHashMap profilesByGameId = new LinkedHashMap();
        // Groups profiles by catalog game id; each group keeps the profiles' list order, and
        // groups start out in the order of their first profile before sorting.
        for (Object element : groupSource) {
            V3GameProfile it = (V3GameProfile) element;
            Object gameIdKey = it.getCatalogGameIdValue();
            Object obj = profilesByGameId.get(gameIdKey);
            if (obj == null) {
                ArrayList group = new ArrayList();
                profilesByGameId.put(gameIdKey, group);
                obj = (List) group;
            }
            ((List) obj).add(element);
        }
        Iterable groups = profilesByGameId.values();
        // GroupOrderComparator orders groups by the catalog game name of their first profile,
        // falling back to its catalog game id when the name is null.
        Comparator groupOrder = new GroupOrderComparator();
        Iterable iterable = CollectionsKt.sortedWith(groups, groupOrder);
        Collection games = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object groupItem : iterable) {
            List list = (List) groupItem;
            // The first profile in a group supplies the game-level id, name and enabled flag, and
            // any differing catalog values on later profiles in the same group are not written.
            V3GameProfile first = (V3GameProfile) CollectionsKt.first(list);
            Collection modes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object modeItem : list) {
                V3GameProfile it3 = (V3GameProfile) modeItem;
                // The opponent entry's shape depends on the profile's player count, as set out in
                // slotsToMap; each mode also stores its own runtime game and software ids next to
                // the catalog grouping.
                Map modeMap = MapsKt.linkedMapOf(TuplesKt.to("modeId", it3.getModeId()), TuplesKt.to("modeName", it3.getModeName()), TuplesKt.to("description", it3.getDescriptionValue()), TuplesKt.to("runtimeGameId", it3.getGameIdValue()), TuplesKt.to("runtimeSoftwareId", it3.getSoftwareId()), TuplesKt.to("enabled", Boolean.valueOf(it3.isEnabledFlag())), TuplesKt.to("rules", rulesToMap(it3.getRules())), TuplesKt.to("hand", MapsKt.linkedMapOf(TuplesKt.to("roi", roiToList(it3.getHand().getBounds())))), TuplesKt.to("opponent", slotsToMap(it3.getOpponent(), it3.getRules().getPlayerCount())));
                RoiPreset adaptiveRoi = it3.getAdaptiveRoi();
                // adaptiveRoi appears only for profiles that have one, so readers must treat the
                // key as optional.
                if (adaptiveRoi != null) {
                    modeMap.put("adaptiveRoi", adaptiveRoiToMap(adaptiveRoi));
                }
                modes.add(modeMap);
            }
            games.add(MapsKt.linkedMapOf(TuplesKt.to("gameId", first.getCatalogGameIdValue()), TuplesKt.to("gameName", first.getCatalogGameNameValue()), TuplesKt.to("enabled", Boolean.valueOf(first.isCatalogGameEnabledFlag())), TuplesKt.to("modes", modes)));
        }
        map.put("games", games);
        // This second, flat view holds every profile in its original list order, with runtime and
        // catalog fields side by side, so each mode appears twice in the output: once under games
        // and once here.
        Iterable profileSource = this.profiles;
        Collection profileMaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(profileSource, 10));
        for (Object profileItem : profileSource) {
            V3GameProfile it4 = (V3GameProfile) profileItem;
            // gameId here is the runtime id from getGameIdValue, while catalogGameId holds the
            // grouping id used by the games view.
            Map profileMap = MapsKt.linkedMapOf(TuplesKt.to("gameId", it4.getGameIdValue()), TuplesKt.to("softwareId", it4.getSoftwareId()), TuplesKt.to("catalogGameId", it4.getCatalogGameIdValue()), TuplesKt.to("catalogGameName", it4.getCatalogGameNameValue()), TuplesKt.to("catalogGameEnabled", Boolean.valueOf(it4.isCatalogGameEnabledFlag())), TuplesKt.to("modeId", it4.getModeId()), TuplesKt.to("modeName", it4.getModeName()), TuplesKt.to("description", it4.getDescriptionValue()), TuplesKt.to("enabled", Boolean.valueOf(it4.isEnabledFlag())), TuplesKt.to("rules", rulesToMap(it4.getRules())), TuplesKt.to("hand", MapsKt.linkedMapOf(TuplesKt.to("roi", roiToList(it4.getHand().getBounds())))), TuplesKt.to("opponent", slotsToMap(it4.getOpponent(), it4.getRules().getPlayerCount())));
            RoiPreset adaptiveRoi = it4.getAdaptiveRoi();
            if (adaptiveRoi != null) {
                profileMap.put("adaptiveRoi", adaptiveRoiToMap(adaptiveRoi));
            }
            profileMaps.add(profileMap);
        }
        map.put("profiles", profileMaps);
        return map;
    }

    /**
     * Two players give only a primary slot, and four give left, primary and right. Three, or any
     * other count, falls to the default of left and right; for example, playerCount 5 serializes
     * like 3.
     */
    public final Map<String, Object> slotsToMap(OpponentPreset preset, int playerCount) {
        switch (playerCount) {
            case 2:
                return MapsKt.linkedMapOf(TuplesKt.to("primary", roiSetToMap(preset.getPrimaryOrLeft())));
            case 3:
            default:
                return MapsKt.linkedMapOf(TuplesKt.to("left", roiSetToMap(preset.getLeftPreset())), TuplesKt.to("right", roiSetToMap(preset.getRightPreset())));
            case 4:
                return MapsKt.linkedMapOf(TuplesKt.to("left", roiSetToMap(preset.getLeftPreset())), TuplesKt.to("primary", roiSetToMap(preset.getPrimaryOrLeft())), TuplesKt.to("right", roiSetToMap(preset.getRightPreset())));
        }
    }

    public final Map<String, Object> roiSetToMap(OpponentSidePreset preset) {
        // Single-row and double-row regions are always written; the home region, anchor ratio and
        // detection region are added only when set.
        Map map = MapsKt.linkedMapOf(TuplesKt.to("singleRowRoi", roiToList(preset.getSingleRow())), TuplesKt.to("doubleRowRoi", roiToList(preset.getDoubleRow())));
        if (preset.getHomeRoi() != null) {
            map.put("singleRowHomeRoi", roiToList(preset.getHomeRoi()));
        }
        if (preset.getAnchorRatio() != null) {
            // floatValue is widened to Double, so a stored 0.1f is written as 0.10000000149011612
            // rather than 0.1.
            map.put("anchorCardHeightRatio", Double.valueOf(preset.getAnchorRatio().floatValue()));
        }
        if (preset.getDetectionRoi() != null) {
            map.put("doubleRowDetectionRoi", roiToList(preset.getDetectionRoi()));
        }
        return map;
    }

    public final List<Double> roiToList(NormalizedRegion region) {
        // Edges are emitted in the order left, top, right, bottom, which readers of the
        // four-element lists must follow.
        return CollectionsKt.listOf(new Double[]{Double.valueOf(region.getLeftEdge()), Double.valueOf(region.getTopEdge()), Double.valueOf(region.getRightEdge()), Double.valueOf(region.getBottomEdge())});
    }

    public final Map<String, Object> rulesToMap(V3ModeRules rules) {
        // The array holds exactly 36 pairs indexed 0 to 35, so a new rule key needs a larger array
        // and a new index, or the write throws ArrayIndexOutOfBoundsException.
        Pair[] pairs = new Pair[36];
        String lowerCase = rules.getGameModeAlias().name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        pairs[0] = TuplesKt.to("gameMode", lowerCase);
        pairs[1] = TuplesKt.to("playerCount", Integer.valueOf(rules.getPlayerCount()));
        pairs[2] = TuplesKt.to("initialHandCount", Integer.valueOf(rules.getInitialHandCount()));
        pairs[3] = TuplesKt.to("hasLandlord", Boolean.valueOf(rules.getHasLandlordAlias()));
        pairs[4] = TuplesKt.to("roleModel", rules.getRoleModel().getKey());
        pairs[5] = TuplesKt.to("baseHandCount", Integer.valueOf(rules.getBaseHandCountAlias()));
        pairs[6] = TuplesKt.to("pickupHandCount", Integer.valueOf(rules.getPickupHandCount()));
        pairs[7] = TuplesKt.to("roleHandCount", Integer.valueOf(rules.getRoleHandCount()));
        pairs[8] = TuplesKt.to("buriedCardCount", Integer.valueOf(rules.getBuriedCardCountAlias()));
        pairs[9] = TuplesKt.to("showBuriedCardInHistory", Boolean.valueOf(rules.getShowBuriedCardInHistory()));
        pairs[10] = TuplesKt.to("opponentOpeningBuriedCardDetection", Boolean.valueOf(rules.getOpponentOpeningBuriedCardDetectionAlias()));
        pairs[11] = TuplesKt.to("expandedFourPlayerOverlay", Boolean.valueOf(rules.getExpandedFourPlayerOverlayAlias()));
        pairs[12] = TuplesKt.to("overlayHistoryLayout", rules.getOverlayHistoryLayout().getKey());
        pairs[13] = TuplesKt.to("validHandCounts", rules.getValidHandCounts());
        pairs[14] = TuplesKt.to("bombAnimationSuppression", Boolean.valueOf(rules.getBombAnimationSuppressionAlias()));
        pairs[15] = TuplesKt.to("blackScreenDetection", Boolean.valueOf(rules.getBlackScreenDetection()));
        pairs[16] = TuplesKt.to("opponentClearFrameBreaksOneFrameReplacement", Boolean.valueOf(rules.getOpponentClearFrameBreaksOneFrameReplacementAlias()));
        pairs[17] = TuplesKt.to("primaryLeftOcclusionSalvage", Boolean.valueOf(rules.getPrimaryLeftOcclusionSalvage()));
        pairs[18] = TuplesKt.to("splitTenFusion", Boolean.valueOf(rules.getSplitTenFusionAlias()));
        pairs[19] = TuplesKt.to("splitTenCompoundDecoder", Boolean.valueOf(rules.getSplitTenCompoundDecoderAlias()));
        pairs[20] = TuplesKt.to("opponentSingleRowOwnershipGuard", Boolean.valueOf(rules.getOpponentSingleRowOwnershipGuard()));
        pairs[21] = TuplesKt.to("tripleRowRecognition", Boolean.valueOf(rules.getTripleRowRecognition()));
        pairs[22] = TuplesKt.to("playedCountRoundEndRequiredPlayers", Integer.valueOf(rules.getPlayedCountRoundEndRequiredPlayersAlias()));
        pairs[23] = TuplesKt.to("doubleRowTriggerMode", rules.getDoubleRowTriggerModeAlias().getKey());
        pairs[24] = TuplesKt.to("ellaVioFinalHandEmptyYOffset", Float.valueOf(rules.getEllaVioFinalHandEmptyYOffset()));
        pairs[25] = TuplesKt.to("opponentSegmentTopSkipPx", Integer.valueOf(rules.getOpponentSegmentTopSkipPxAlias()));
        pairs[26] = TuplesKt.to("selfSegmentTopSkipPx", Integer.valueOf(rules.getSelfSegmentTopSkipPxAlias()));
        pairs[27] = TuplesKt.to("landlordWideCandidateRescue", Boolean.valueOf(rules.getLandlordWideCandidateRescue()));
        // The serialized key carries a doubleRow prefix that the getter name lacks, and consumers
        // read it under that longer key.
        pairs[28] = TuplesKt.to("doubleRowSecondRowLeftShiftOcclusionIncrease", Integer.valueOf(rules.getSecondRowLeftShiftOcclusionIncrease()));
        pairs[29] = TuplesKt.to("disconnectThinRankSuitBridgeMaxWidthPx", Integer.valueOf(rules.getDisconnectThinRankSuitBridgeMaxWidthPxAlias()));
        pairs[30] = TuplesKt.to("temporaryMainComponentPostCropVerticalPadding", Boolean.valueOf(rules.getTemporaryMainComponentPostCropVerticalPaddingAlias()));
        pairs[31] = TuplesKt.to("temporaryClearShortTopForegroundColumnPrefixes", rules.getTemporaryClearShortTopForegroundColumnPrefixesAlias());
        pairs[32] = TuplesKt.to("suitTemplateMatchTopRatio", Double.valueOf(rules.getSuitTemplateMatchTopRatioAlias()));
        pairs[33] = TuplesKt.to("displayOrder", rules.getDisplayOrderAlias());
        // rankCounts is copied into a fresh LinkedHashMap so the output does not share the rules
        // object's map instance.
        pairs[34] = TuplesKt.to("rankCounts", new LinkedHashMap(rules.getRankCounts()));
        pairs[35] = TuplesKt.to("totalCardCount", Integer.valueOf(rules.getTotalRankCount()));
        Map map = MapsKt.linkedMapOf(pairs);
        // overlayPosition is appended after the fixed keys and only when present, so the output
        // for rules without it has 36 entries.
        if (rules.getOverlayPosition() != null) {
            map.put("overlayPosition", rules.getOverlayPosition().getKey());
        }
        return map;
    }

    /**
     * All four sections always appear. Each bucket's hand, opponent, handTopOffset and
     * dalsaNiaHeight are added only when non-null.
     */
    public final Map<String, Object> adaptiveRoiToMap(RoiPreset roi) {
        Iterable aspectListSource = roi.getAspectBuckets();
        Pair[] pairArr = new Pair[4];
        // The reference resolution becomes a two-element list, width then height.
        pairArr[0] = TuplesKt.to("referenceResolution", CollectionsKt.listOf(new Integer[]{Integer.valueOf(roi.getReferenceResolution().getWidth()), Integer.valueOf(roi.getReferenceResolution().getHeight())}));
        Collection aspectBuckets = new ArrayList(CollectionsKt.collectionSizeOrDefault(aspectListSource, 10));
        for (Object bucketItem : aspectListSource) {
            AdaptiveAspectBucket it = (AdaptiveAspectBucket) bucketItem;
            Pair[] pairArr2 = new Pair[3];
            pairArr2[0] = TuplesKt.to("id", it.getBucketKey());
            pairArr2[1] = TuplesKt.to("minAspect", it.getMinAspectLimit());
            pairArr2[2] = TuplesKt.to("maxAspect", it.getMaxAspectLimit());
            // Each bucket always carries id, minAspect and maxAspect, copied as the getters return
            // them.
            Map bucketMap = MapsKt.linkedMapOf(pairArr2);
            if (it.getHandSide() != null) {
                bucketMap.put("hand", MapsKt.linkedMapOf(TuplesKt.to("roi", roiToList(it.getHandSide().getBounds()))));
            }
            if (it.getOpponentSide() != null) {
                bucketMap.put("opponent", opponentToMap(it.getOpponentSide()));
            }
            if (it.getHandOffset() != null) {
                // handTopOffset and dalsaNiaHeight are floats widened to Double, as with the
                // anchor ratio in roiSetToMap.
                bucketMap.put("handTopOffset", Double.valueOf(it.getHandOffset().floatValue()));
            }
            if (it.getDalsaNia() != null) {
                bucketMap.put("dalsaNiaHeight", Double.valueOf(it.getDalsaNia().floatValue()));
            }
            aspectBuckets.add(bucketMap);
        }
        pairArr[1] = TuplesKt.to("aspectBuckets", aspectBuckets);
        // Template-anchor settings are nested under adaptiveAnchors.templateAnchor, and
        // nccThreshold and handTopOffset are written as Double.
        pairArr[2] = TuplesKt.to("adaptiveAnchors", MapsKt.linkedMapOf(TuplesKt.to("templateAnchor", MapsKt.linkedMapOf(TuplesKt.to("enabled", Boolean.valueOf(roi.getAdaptiveAnchors().getTemplateAnchor().isEnabled())), TuplesKt.to("minMatchCount", Integer.valueOf(roi.getAdaptiveAnchors().getTemplateAnchor().getMinMatchCount())), TuplesKt.to("nccThreshold", Double.valueOf(roi.getAdaptiveAnchors().getTemplateAnchor().getNccThreshold())), TuplesKt.to("handTopOffset", Double.valueOf(roi.getAdaptiveAnchors().getTemplateAnchor().getHandTopOffset()))))));
        // Hand limits carry both maxDy and maxScaleY, while opponent limits carry only maxDy.
        pairArr[3] = TuplesKt.to("roiAdjustmentLimits", MapsKt.linkedMapOf(TuplesKt.to("hand", MapsKt.linkedMapOf(TuplesKt.to("maxDy", Double.valueOf(roi.getRoiAdjustmentLimits().getHandLimits().getMaxDy())), TuplesKt.to("maxScaleY", Double.valueOf(roi.getRoiAdjustmentLimits().getHandLimits().getMaxScaleY())))), TuplesKt.to("opponent", MapsKt.linkedMapOf(TuplesKt.to("maxDy", Double.valueOf(roi.getRoiAdjustmentLimits().getOpponentLimits().getMaxDy()))))));
        return MapsKt.linkedMapOf(pairArr);
    }

    public final Map<String, Object> opponentToMap(OpponentPreset opponent) {
        // Unlike slotsToMap, the slots written here ignore player count: left and right are always
        // present, and primary appears only when the preset has one, placed first.
        Map result = new LinkedHashMap();
        OpponentSidePreset primary = opponent.getPrimaryPreset();
        if (primary != null) {
            result.put("primary", roiSetToMap(primary));
        }
        result.put("left", roiSetToMap(opponent.getLeftPreset()));
        result.put("right", roiSetToMap(opponent.getRightPreset()));
        return result;
    }

}
