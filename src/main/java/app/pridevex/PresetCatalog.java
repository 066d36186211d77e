package app.pridevex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ellavio.NormalizedRegion;

import df.l_2;
import df.m_2;

import oc.u1_2;
import oc.y0_2;

import pd.m0_2;

import qc.h0_2;
import qc.i0_2;
import qc.m1_2;
import qc.n1_2;
import qc.r0_2;

import yd.u_2;

/**
 * 预设目录：保存全部预设配置，并支持按游戏/软件或游戏/模式查找已启用的配置。
 */
public final class PresetCatalog {
    /**
     * The profile list is kept by reference, but both maps are built only once, in the
     * constructor. Changing the list afterwards therefore leaves lookups stale. equals and
     * hashCode use only the four constructor fields.
     */
    public final int schemaVersion;
    @l_2
    public final ProfileKey defaultProfile;
    @l_2
    public final SelectionKey defaultSelection;
    @l_2
    public final List<PresetProfile> profiles;
    @l_2
    public final Map<ProfileKey, PresetProfile> profilesByGameKey;
    @l_2
    public final Map<SelectionKey, PresetProfile> profilesByModeKey;

    public PresetCatalog(int schemaVersion, @l_2 ProfileKey defaultProfile, @l_2 SelectionKey defaultSelection, @l_2 List<PresetProfile> profiles) {
        m0_2.p(defaultProfile, "defaultProfile");
        m0_2.p(defaultSelection, "defaultSelection");
        m0_2.p(profiles, "profiles");
        this.schemaVersion = schemaVersion;
        this.defaultProfile = defaultProfile;
        this.defaultSelection = defaultSelection;
        this.profiles = profiles;
        // Each profile is indexed by its profile key. On a duplicate key, LinkedHashMap.put
        // replaces the value but keeps the first entry's position, so the last profile wins.
        int gameCapacity = u_2.u(m1_2.j(i0_2.d0(profiles, 10)), 16);
        LinkedHashMap gameDestination = new LinkedHashMap(gameCapacity);
        for (Object element : profiles) {
            gameDestination.put(((PresetProfile) element).getProfileKey(), element);
        }
        this.profilesByGameKey = gameDestination;
        // This indexes by catalog key in the same way. A disabled duplicate later in the list
        // hides an enabled earlier one, because the find methods reject it and return null.
        Iterable modeSource = this.profiles;
        int modeCapacity = u_2.u(m1_2.j(i0_2.d0(modeSource, 10)), 16);
        LinkedHashMap modeDestination = new LinkedHashMap(modeCapacity);
        for (Object element2 : modeSource) {
            PresetProfile it = (PresetProfile) element2;
            modeDestination.put(it.getCatalogKey(), element2);
        }
        this.profilesByModeKey = modeDestination;
    }

    public final int getSchemaVersion() {
        return this.schemaVersion;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep schemaVersion, defaultProfile, defaultSelection and profiles in
     * that order. A field whose bit is clear takes the passed value.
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

    @l_2
    public final ProfileKey component2() {
        return this.defaultProfile;
    }

    @l_2
    public final SelectionKey component3() {
        return this.defaultSelection;
    }

    @l_2
    public final List<PresetProfile> component4() {
        return this.profiles;
    }

    @l_2
    public final ProfileKey getDefaultProfile() {
        return this.defaultProfile;
    }

    @l_2
    public final SelectionKey getDefaultSelection() {
        return this.defaultSelection;
    }

    @l_2
    public final List<PresetProfile> getProfiles() {
        return this.profiles;
    }

    /**
     * This goes through the constructor, so both lookup maps are rebuilt from the new list.
     */
    @l_2
    public final PresetCatalog copy(int schemaVersion, @l_2 ProfileKey defaultProfile, @l_2 SelectionKey defaultSelection, @l_2 List<PresetProfile> profiles) {
        m0_2.p(defaultProfile, "defaultProfile");
        m0_2.p(defaultSelection, "defaultSelection");
        m0_2.p(profiles, "profiles");
        return new PresetCatalog(schemaVersion, defaultProfile, defaultSelection, profiles);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.schemaVersion) * 31;
        return ((((result + this.defaultProfile.hashCode()) * 31) + this.defaultSelection.hashCode()) * 31) + this.profiles.hashCode();
    }

    @Override
    @l_2
    public String toString() {
        return "V3PresetCatalog(schemaVersion=" + this.schemaVersion + ", defaultProfile=" + this.defaultProfile + ", defaultSelection=" + this.defaultSelection + ", profiles=" + this.profiles + ")";
    }

    @Override
    public boolean equals(@m_2 Object other) {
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
        if (!m0_2.g(this.defaultProfile, presetCatalog.defaultProfile)) {
            return false;
        }
        if (!m0_2.g(this.defaultSelection, presetCatalog.defaultSelection)) {
            return false;
        }
        if (!m0_2.g(this.profiles, presetCatalog.profiles)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when the default key has no profile or that profile is disabled.
     * defaultSelection plays no part here.
     */
    @m_2
    public final PresetProfile findDefaultProfile() {
        return findProfile(this.defaultProfile.getGameIdKey(), this.defaultProfile.getSoftwareIdKey());
    }

    @m_2
    public final PresetProfile findProfile(@l_2 String gameId, @l_2 String softwareId) {
        m0_2.p(gameId, "gameId");
        m0_2.p(softwareId, "softwareId");
        // The query key is normalized, so a lookup hits only if getProfileKey() produced keys in
        // the same normalized form.
        PresetProfile profile = this.profilesByGameKey.get(new ProfileKey(gameId, softwareId).normalize());
        // Disabled and missing profiles both give null, so callers cannot tell them apart.
        return (profile == null || !profile.isEnabledFlag()) ? null : profile;
    }

    @m_2
    public final PresetProfile findSelection(@l_2 String gameId, @l_2 String modeId) {
        m0_2.p(gameId, "gameId");
        m0_2.p(modeId, "modeId");
        // The same rule applies to catalog keys: stored keys must match the normalized
        // SelectionKey.
        PresetProfile profile = this.profilesByModeKey.get(new SelectionKey(gameId, modeId).normalized());
        return (profile == null || !profile.isEnabledFlag()) ? null : profile;
    }

    /**
     * The output holds two views of the same profiles. "games" nests modes under catalog games,
     * and "profiles" lists each profile flat with its catalog fields repeated.
     */
    @l_2
    public final Map<String, Object> toMap() {
        Map map = new LinkedHashMap();
        map.put("schemaVersion", Integer.valueOf(this.schemaVersion));
        map.put("defaultGameId", this.defaultProfile.getGameIdKey());
        map.put("defaultSoftwareId", this.defaultProfile.getSoftwareIdKey());
        map.put("defaultSelectionGameId", this.defaultSelection.getGameIdValue());
        map.put("defaultSelectionModeId", this.defaultSelection.getModeIdValue());
        Iterable groupSource = this.profiles;
        // Groups form in the order their catalog game id is first seen, and modes keep list order
        // within a group. Sorting later reorders only the groups.
        LinkedHashMap profilesByGameId = new LinkedHashMap();
        for (Object element : groupSource) {
            PresetProfile it = (PresetProfile) element;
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
        Comparator groupOrder = new GroupOrderComparator();
        Iterable iterable = r0_2.z5(groups, groupOrder);
        Collection games = new ArrayList(i0_2.d0(iterable, 10));
        for (Object groupItem : iterable) {
            List list = (List) groupItem;
            PresetProfile first = (PresetProfile) r0_2.G2(list);
            Collection modes = new ArrayList<>(i0_2.d0(list, 10));
            for (Object modeItem : list) {
                PresetProfile it3 = (PresetProfile) modeItem;
                // Runtime ids go under "runtimeGameId" and "runtimeSoftwareId" here, while the
                // flat view below uses "gameId" and "softwareId".
                Map modeMap = n1_2.S(u1_2.a("modeId", it3.getModeId()), u1_2.a("modeName", it3.getModeName()), u1_2.a("description", it3.getDescriptionValue()), u1_2.a("runtimeGameId", it3.getGameIdValue()), u1_2.a("runtimeSoftwareId", it3.getSoftwareId()), u1_2.a("enabled", Boolean.valueOf(it3.isEnabledFlag())), u1_2.a("rules", rulesToMap(it3.getRules())), u1_2.a("hand", n1_2.S(u1_2.a("roi", roiToList(it3.getHand().getBounds())))), u1_2.a("opponent", slotsToMap(it3.getOpponent(), it3.getRules().getPlayerCount())));
                RoiPreset adaptiveRoi = it3.getAdaptiveRoi();
                // When there is no adaptive region the key is left out rather than set to null.
                if (adaptiveRoi != null) {
                    modeMap.put("adaptiveRoi", adaptiveRoiToMap(adaptiveRoi));
                }
                modes.add(modeMap);
            }
            // Game name and enabled flag are taken from a single profile of the group, so profiles
            // that share a catalog game id should agree on them.
            games.add(n1_2.S(u1_2.a("gameId", first.getCatalogGameIdValue()), u1_2.a("gameName", first.getCatalogGameNameValue()), u1_2.a("enabled", Boolean.valueOf(first.isCatalogGameEnabledFlag())), u1_2.a("modes", modes)));
        }
        map.put("games", games);
        Iterable profileSource = this.profiles;
        Collection profileMaps = new ArrayList(i0_2.d0(profileSource, 10));
        for (Object profileItem : profileSource) {
            PresetProfile it4 = (PresetProfile) profileItem;
            Map profileMap = n1_2.S(u1_2.a("gameId", it4.getGameIdValue()), u1_2.a("softwareId", it4.getSoftwareId()), u1_2.a("catalogGameId", it4.getCatalogGameIdValue()), u1_2.a("catalogGameName", it4.getCatalogGameNameValue()), u1_2.a("catalogGameEnabled", Boolean.valueOf(it4.isCatalogGameEnabledFlag())), u1_2.a("modeId", it4.getModeId()), u1_2.a("modeName", it4.getModeName()), u1_2.a("description", it4.getDescriptionValue()), u1_2.a("enabled", Boolean.valueOf(it4.isEnabledFlag())), u1_2.a("rules", rulesToMap(it4.getRules())), u1_2.a("hand", n1_2.S(u1_2.a("roi", roiToList(it4.getHand().getBounds())))), u1_2.a("opponent", slotsToMap(it4.getOpponent(), it4.getRules().getPlayerCount())));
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
     * Two players write only "primary", and four write left, primary and right. Three, or any
     * other count such as 5, write left and right.
     */
    public final Map<String, Object> slotsToMap(OpponentPreset preset, int playerCount) {
        switch (playerCount) {
            case 2:
                return n1_2.S(u1_2.a("primary", roiSetToMap(preset.getPrimaryOrLeft())));
            case 3:
            default:
                return n1_2.S(u1_2.a("left", roiSetToMap(preset.getLeftPreset())), u1_2.a("right", roiSetToMap(preset.getRightPreset())));
            case 4:
                return n1_2.S(u1_2.a("left", roiSetToMap(preset.getLeftPreset())), u1_2.a("primary", roiSetToMap(preset.getPrimaryOrLeft())), u1_2.a("right", roiSetToMap(preset.getRightPreset())));
        }
    }

    /**
     * Optional regions and the ratio are added only when non-null, so a missing key means the
     * value is unset.
     */
    public final Map<String, Object> roiSetToMap(OpponentSidePreset preset) {
        Map map = n1_2.S(u1_2.a("singleRowRoi", roiToList(preset.getSingleRow())), u1_2.a("doubleRowRoi", roiToList(preset.getDoubleRow())));
        if (preset.getHomeRoi() != null) {
            map.put("singleRowHomeRoi", roiToList(preset.getHomeRoi()));
        }
        if (preset.getAnchorRatio() != null) {
            // Widening float to double exposes binary rounding, so 0.1f is written as
            // 0.10000000149011612.
            map.put("anchorCardHeightRatio", Double.valueOf(preset.getAnchorRatio().floatValue()));
        }
        if (preset.getDetectionRoi() != null) {
            map.put("doubleRowDetectionRoi", roiToList(preset.getDetectionRoi()));
        }
        return map;
    }

    /**
     * The order is left, top, right, bottom.
     */
    public final List<Double> roiToList(NormalizedRegion region) {
        return h0_2.Q(new Double[]{Double.valueOf(region.getLeftEdge()), Double.valueOf(region.getTopEdge()), Double.valueOf(region.getRightEdge()), Double.valueOf(region.getBottomEdge())});
    }

    public final Map<String, Object> rulesToMap(V3ModeRules rules) {
        // Size 36 matches indices 0 to 35. Writing one more pair without enlarging the array
        // throws ArrayIndexOutOfBoundsException.
        y0_2[] pairs = new y0_2[36];
        String lowerCase = rules.getGameModeAlias().name().toLowerCase(Locale.ROOT);
        m0_2.o(lowerCase, "toLowerCase(...)");
        pairs[0] = u1_2.a("gameMode", lowerCase);
        pairs[1] = u1_2.a("playerCount", Integer.valueOf(rules.getPlayerCount()));
        pairs[2] = u1_2.a("initialHandCount", Integer.valueOf(rules.getInitialHandCount()));
        pairs[3] = u1_2.a("hasLandlord", Boolean.valueOf(rules.getHasLandlordAlias()));
        pairs[4] = u1_2.a("roleModel", rules.getRoleModel().getKey());
        pairs[5] = u1_2.a("baseHandCount", Integer.valueOf(rules.getBaseHandCountAlias()));
        pairs[6] = u1_2.a("pickupHandCount", Integer.valueOf(rules.getPickupHandCount()));
        pairs[7] = u1_2.a("roleHandCount", Integer.valueOf(rules.getRoleHandCount()));
        pairs[8] = u1_2.a("buriedCardCount", Integer.valueOf(rules.getBuriedCardCountAlias()));
        pairs[9] = u1_2.a("showBuriedCardInHistory", Boolean.valueOf(rules.getShowBuriedCardInHistory()));
        pairs[10] = u1_2.a("opponentOpeningBuriedCardDetection", Boolean.valueOf(rules.getOpponentOpeningBuriedCardDetectionAlias()));
        pairs[11] = u1_2.a("expandedFourPlayerOverlay", Boolean.valueOf(rules.getExpandedFourPlayerOverlayAlias()));
        pairs[12] = u1_2.a("overlayHistoryLayout", rules.getOverlayHistoryLayout().getKey());
        pairs[13] = u1_2.a("validHandCounts", rules.getValidHandCounts());
        pairs[14] = u1_2.a("bombAnimationSuppression", Boolean.valueOf(rules.getBombAnimationSuppressionAlias()));
        pairs[15] = u1_2.a("blackScreenDetection", Boolean.valueOf(rules.getBlackScreenDetection()));
        pairs[16] = u1_2.a("opponentClearFrameBreaksOneFrameReplacement", Boolean.valueOf(rules.getOpponentClearFrameBreaksOneFrameReplacementAlias()));
        pairs[17] = u1_2.a("primaryLeftOcclusionSalvage", Boolean.valueOf(rules.getPrimaryLeftOcclusionSalvage()));
        pairs[18] = u1_2.a("splitTenFusion", Boolean.valueOf(rules.getSplitTenFusionAlias()));
        pairs[19] = u1_2.a("splitTenCompoundDecoder", Boolean.valueOf(rules.getSplitTenCompoundDecoderAlias()));
        pairs[20] = u1_2.a("opponentSingleRowOwnershipGuard", Boolean.valueOf(rules.getOpponentSingleRowOwnershipGuard()));
        pairs[21] = u1_2.a("tripleRowRecognition", Boolean.valueOf(rules.getTripleRowRecognition()));
        pairs[22] = u1_2.a("playedCountRoundEndRequiredPlayers", Integer.valueOf(rules.getPlayedCountRoundEndRequiredPlayersAlias()));
        pairs[23] = u1_2.a("doubleRowTriggerMode", rules.getDoubleRowTriggerModeAlias().getKey());
        pairs[24] = u1_2.a("ellaVioFinalHandEmptyYOffset", Float.valueOf(rules.getEllaVioFinalHandEmptyYOffset()));
        pairs[25] = u1_2.a("opponentSegmentTopSkipPx", Integer.valueOf(rules.getOpponentSegmentTopSkipPxAlias()));
        pairs[26] = u1_2.a("selfSegmentTopSkipPx", Integer.valueOf(rules.getSelfSegmentTopSkipPxAlias()));
        pairs[27] = u1_2.a("landlordWideCandidateRescue", Boolean.valueOf(rules.getLandlordWideCandidateRescue()));
        // Key names define the output format and do not always follow the getter names, as here
        // and with "totalCardCount" from getTotalRankCount.
        pairs[28] = u1_2.a("doubleRowSecondRowLeftShiftOcclusionIncrease", Integer.valueOf(rules.getSecondRowLeftShiftOcclusionIncrease()));
        pairs[29] = u1_2.a("disconnectThinRankSuitBridgeMaxWidthPx", Integer.valueOf(rules.getDisconnectThinRankSuitBridgeMaxWidthPxAlias()));
        pairs[30] = u1_2.a("temporaryMainComponentPostCropVerticalPadding", Integer.valueOf(rules.getTemporaryMainComponentPostCropVerticalPaddingAlias()));
        pairs[31] = u1_2.a("temporaryClearShortTopForegroundColumnPrefixes", rules.getTemporaryClearShortTopForegroundColumnPrefixesAlias());
        pairs[32] = u1_2.a("suitTemplateMatchTopRatio", Double.valueOf(rules.getSuitTemplateMatchTopRatioAlias()));
        pairs[33] = u1_2.a("displayOrder", rules.getDisplayOrderAlias());
        // Copying into a new LinkedHashMap keeps the source's iteration order and lets edits to
        // the output leave the rules' own map untouched.
        pairs[34] = u1_2.a("rankCounts", new LinkedHashMap(rules.getRankCounts()));
        pairs[35] = u1_2.a("totalCardCount", Integer.valueOf(rules.getTotalRankCount()));
        Map map = n1_2.S(pairs);
        // overlayPosition is omitted entirely when null.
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
        y0_2[] pairArr = new y0_2[4];
        pairArr[0] = u1_2.a("referenceResolution", h0_2.Q(new Integer[]{Integer.valueOf(roi.getReferenceResolution().getWidth()), Integer.valueOf(roi.getReferenceResolution().getHeight())}));
        Collection aspectBuckets = new ArrayList(i0_2.d0(aspectListSource, 10));
        for (Object bucketItem : aspectListSource) {
            AdaptiveAspectBucket it = (AdaptiveAspectBucket) bucketItem;
            y0_2[] pairArr2 = new y0_2[3];
            pairArr2[0] = u1_2.a("id", it.getBucketKey());
            pairArr2[1] = u1_2.a("minAspect", it.getMinAspectLimit());
            pairArr2[2] = u1_2.a("maxAspect", it.getMaxAspectLimit());
            Map bucketMap = n1_2.S(pairArr2);
            if (it.getHandSide() != null) {
                bucketMap.put("hand", n1_2.S(u1_2.a("roi", roiToList(it.getHandSide().getBounds()))));
            }
            if (it.getOpponentSide() != null) {
                bucketMap.put("opponent", opponentToMap(it.getOpponentSide()));
            }
            if (it.getHandOffset() != null) {
                bucketMap.put("handTopOffset", Double.valueOf(it.getHandOffset().floatValue()));
            }
            if (it.getDalsaNia() != null) {
                bucketMap.put("dalsaNiaHeight", Double.valueOf(it.getDalsaNia().floatValue()));
            }
            aspectBuckets.add(bucketMap);
        }
        pairArr[1] = u1_2.a("aspectBuckets", aspectBuckets);
        pairArr[2] = u1_2.a("adaptiveAnchors", n1_2.S(u1_2.a("templateAnchor", n1_2.S(u1_2.a("enabled", Boolean.valueOf(roi.getAdaptiveAnchors().getTemplateAnchor().isEnabled())), u1_2.a("minMatchCount", Integer.valueOf(roi.getAdaptiveAnchors().getTemplateAnchor().getMinMatchCount())), u1_2.a("nccThreshold", Double.valueOf(roi.getAdaptiveAnchors().getTemplateAnchor().getNccThreshold())), u1_2.a("handTopOffset", Double.valueOf(roi.getAdaptiveAnchors().getTemplateAnchor().getHandTopOffset()))))));
        pairArr[3] = u1_2.a("roiAdjustmentLimits", n1_2.S(u1_2.a("hand", n1_2.S(u1_2.a("maxDy", Double.valueOf(roi.getRoiAdjustmentLimits().getHandLimits().getMaxDy())), u1_2.a("maxScaleY", Double.valueOf(roi.getRoiAdjustmentLimits().getHandLimits().getMaxScaleY())))), u1_2.a("opponent", n1_2.S(u1_2.a("maxDy", Double.valueOf(roi.getRoiAdjustmentLimits().getOpponentLimits().getMaxDy()))))));
        return n1_2.S(pairArr);
    }

    /**
     * Unlike slotsToMap, this ignores player count: left and right always appear, and primary
     * appears only when present.
     */
    public final Map<String, Object> opponentToMap(OpponentPreset opponent) {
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
