/*
 * Immutable profile that ties a game and software id pair to a catalog game and one mode, together
 * with the mode's rules, its hand and opponent presets, and five optional presets that may be
 * null. Two derived keys come from it, each built fresh on every call: getCatalogKey combines
 * catalogGameId with modeId into a normalized SelectionKey, and getProfileKey combines gameId with
 * softwareId into a normalized ProfileKey. A masked constructor and copy$default fill in defaults
 * or keep current values bit by bit. equals and hashCode span all seventeen fields, and the alias
 * getters each return one stored field.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are declared in a different order from the constructor. componentN, copy, copy$default,
 * toString, hashCode and equals all follow the constructor order, with gameId first and
 * uiMarkerConfig last.
 */
public final class V3GameProfile {
    @NotNull
    public final String catalogGameId;
    @NotNull
    public final String catalogGameName;
    /**
     * Kept separate from enabled: the masked constructor defaults this flag to true but gives
     * enabled no default.
     */
    public final boolean catalogGameEnabled;
    @NotNull
    public final String description;
    public final boolean enabled;
    @NotNull
    public final String gameId;
    @NotNull
    public final HandPreset hand;
    @NotNull
    public final String modeId;
    @NotNull
    public final String modeName;
    @NotNull
    public final OpponentPreset opponent;
    @NotNull
    public final String softwareId;
    @NotNull
    public final V3ModeRules rules;
    /**
     * Nullable. This field and the four after it are the only parts a profile may lack, and
     * equals, hashCode and toString all accept them as null.
     */
    @Nullable
    public final RoiPreset adaptiveRoi;
    @Nullable
    public final EllaVioPreset ellaVio;
    @Nullable
    public final OpeningCardRevealPreset openingCardReveal;
    @Nullable
    public final UiMarkerRegions uiMarkerRegions;
    @Nullable
    public final UiMarkerConfig uiMarkerConfig;

    /**
     * Ten non-null parameters are checked. The messages for v3Rules, v3HandRegion and
     * v3OpponentRegions name the fields rules, hand and opponent rather than the parameters. The
     * two booleans and the five nullable presets are stored without checks.
     */
    public V3GameProfile(@NotNull String gameId, @NotNull String softwareId, @NotNull String catalogGameId, @NotNull String catalogGameName, boolean catalogGameEnabled, @NotNull String modeId, @NotNull String modeName, @NotNull String description, boolean enabled, @NotNull V3ModeRules v3Rules, @NotNull HandPreset v3HandRegion, @NotNull OpponentPreset v3OpponentRegions, @Nullable RoiPreset adaptiveRoi, @Nullable EllaVioPreset ellaVio, @Nullable OpeningCardRevealPreset openingCardReveal, @Nullable UiMarkerRegions uiMarkerRegions, @Nullable UiMarkerConfig uiMarkerConfig) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(softwareId, "softwareId");
        Intrinsics.checkNotNullParameter(catalogGameId, "catalogGameId");
        Intrinsics.checkNotNullParameter(catalogGameName, "catalogGameName");
        Intrinsics.checkNotNullParameter(modeId, "modeId");
        Intrinsics.checkNotNullParameter(modeName, "modeName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(v3Rules, "rules");
        Intrinsics.checkNotNullParameter(v3HandRegion, "hand");
        Intrinsics.checkNotNullParameter(v3OpponentRegions, "opponent");
        // Arguments are stored as given, without trimming or lower-casing; only the derived keys
        // are normalized.
        this.gameId = gameId;
        this.softwareId = softwareId;
        this.catalogGameId = catalogGameId;
        this.catalogGameName = catalogGameName;
        this.catalogGameEnabled = catalogGameEnabled;
        this.modeId = modeId;
        this.modeName = modeName;
        this.description = description;
        this.enabled = enabled;
        this.rules = v3Rules;
        this.hand = v3HandRegion;
        this.opponent = v3OpponentRegions;
        this.adaptiveRoi = adaptiveRoi;
        this.ellaVio = ellaVio;
        this.openingCardReveal = openingCardReveal;
        this.uiMarkerRegions = uiMarkerRegions;
        this.uiMarkerConfig = uiMarkerConfig;
    }

    public final boolean isCatalogGameEnabled() {
        return this.catalogGameEnabled;
    }

    /**
     * Reads enabled only; isCatalogGameEnabled reports the separate catalog-level flag, and
     * neither accessor combines the two.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    @NotNull
    public final String component1() {
        return this.gameId;
    }

    /**
     * componentN numbers follow constructor position, so component10 is rules even though it sits
     * between component1 and component2 here.
     */
    @NotNull
    public final V3ModeRules component10() {
        return this.rules;
    }

    @NotNull
    public final HandPreset component11() {
        return this.hand;
    }

    @NotNull
    public final OpponentPreset component12() {
        return this.opponent;
    }

    @Nullable
    public final RoiPreset component13() {
        return this.adaptiveRoi;
    }

    @Nullable
    public final EllaVioPreset component14() {
        return this.ellaVio;
    }

    @Nullable
    public final OpeningCardRevealPreset component15() {
        return this.openingCardReveal;
    }

    @Nullable
    public final UiMarkerRegions component16() {
        return this.uiMarkerRegions;
    }

    @Nullable
    public final UiMarkerConfig component17() {
        return this.uiMarkerConfig;
    }

    @NotNull
    public final String component2() {
        return this.softwareId;
    }

    @NotNull
    public final String component3() {
        return this.catalogGameId;
    }

    @NotNull
    public final String component4() {
        return this.catalogGameName;
    }

    public final boolean component5() {
        return this.catalogGameEnabled;
    }

    @NotNull
    public final String component6() {
        return this.modeId;
    }

    @NotNull
    public final String component7() {
        return this.modeName;
    }

    @NotNull
    public final String component8() {
        return this.description;
    }

    public final boolean component9() {
        return this.enabled;
    }

    /**
     * Runs the same ten checks as the constructor and builds a new profile from the arguments
     * exactly as given; nothing is normalized.
     */
    @NotNull
    public final V3GameProfile copy(@NotNull String gameId, @NotNull String softwareId, @NotNull String catalogGameId, @NotNull String catalogGameName, boolean catalogGameEnabled, @NotNull String modeId, @NotNull String modeName, @NotNull String description, boolean enabled, @NotNull V3ModeRules v3Rules, @NotNull HandPreset v3HandRegion, @NotNull OpponentPreset v3OpponentRegions, @Nullable RoiPreset adaptiveRoi, @Nullable EllaVioPreset ellaVio, @Nullable OpeningCardRevealPreset openingCardReveal, @Nullable UiMarkerRegions uiMarkerRegions, @Nullable UiMarkerConfig uiMarkerConfig) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(softwareId, "softwareId");
        Intrinsics.checkNotNullParameter(catalogGameId, "catalogGameId");
        Intrinsics.checkNotNullParameter(catalogGameName, "catalogGameName");
        Intrinsics.checkNotNullParameter(modeId, "modeId");
        Intrinsics.checkNotNullParameter(modeName, "modeName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(v3Rules, "rules");
        Intrinsics.checkNotNullParameter(v3HandRegion, "hand");
        Intrinsics.checkNotNullParameter(v3OpponentRegions, "opponent");
        // Argument order matches the constructor exactly. Swapping two same-typed strings such as
        // modeId and modeName would still compile, but the profile would be mislabeled.
        return new V3GameProfile(gameId, softwareId, catalogGameId, catalogGameName, catalogGameEnabled, modeId, modeName, description, enabled, v3Rules, v3HandRegion, v3OpponentRegions, adaptiveRoi, ellaVio, openingCardReveal, uiMarkerRegions, uiMarkerConfig);
    }

    // Each bit set in mask takes the value from the given profile instead of the argument.
    public static V3GameProfile copy$default(V3GameProfile v3GameProfile, String gameId, String softwareId, String catalogGameId, String catalogGameName, boolean catalogGameEnabled, String modeId, String modeName, String description, boolean enabled, V3ModeRules v3Rules, HandPreset v3HandRegion, OpponentPreset v3OpponentRegions, RoiPreset adaptiveRoi, EllaVioPreset ellaVio, OpeningCardRevealPreset openingCardReveal, UiMarkerRegions uiMarkerRegions, UiMarkerConfig uiMarkerConfig, int mask, Object ignored) {
        // Bit k stands for the parameter at position k+1, from gameId at 1 to uiMarkerConfig at
        // 65536. For example, mask 4096 + 8192 = 12288 keeps this profile's adaptiveRoi and
        // ellaVio and takes every other value from the arguments. Reordering the parameters
        // shifts these bits under every caller.
        return v3GameProfile.copy((mask & 1) != 0 ? v3GameProfile.gameId : gameId, (mask & 2) != 0 ? v3GameProfile.softwareId : softwareId, (mask & 4) != 0 ? v3GameProfile.catalogGameId : catalogGameId, (mask & 8) != 0 ? v3GameProfile.catalogGameName : catalogGameName, (mask & 16) != 0 ? v3GameProfile.catalogGameEnabled : catalogGameEnabled, (mask & 32) != 0 ? v3GameProfile.modeId : modeId, (mask & 64) != 0 ? v3GameProfile.modeName : modeName, (mask & 128) != 0 ? v3GameProfile.description : description, (mask & 256) != 0 ? v3GameProfile.enabled : enabled, (mask & 512) != 0 ? v3GameProfile.rules : v3Rules, (mask & 1024) != 0 ? v3GameProfile.hand : v3HandRegion, (mask & 2048) != 0 ? v3GameProfile.opponent : v3OpponentRegions, (mask & 4096) != 0 ? v3GameProfile.adaptiveRoi : adaptiveRoi, (mask & 8192) != 0 ? v3GameProfile.ellaVio : ellaVio, (mask & 16384) != 0 ? v3GameProfile.openingCardReveal : openingCardReveal, (mask & 32768) != 0 ? v3GameProfile.uiMarkerRegions : uiMarkerRegions, (mask & 65536) != 0 ? v3GameProfile.uiMarkerConfig : uiMarkerConfig);
    }

    @Override
    @NotNull
    public String toString() {
        String gameId = this.gameId;
        String softwareId = this.softwareId;
        String catalogGameId = this.catalogGameId;
        String catalogGameName = this.catalogGameName;
        boolean catalogGameEnabled = this.catalogGameEnabled;
        String modeId = this.modeId;
        String modeName = this.modeName;
        String description = this.description;
        boolean enabled = this.enabled;
        V3ModeRules v3Rules = this.rules;
        HandPreset v3HandRegion = this.hand;
        OpponentPreset v3OpponentRegions = this.opponent;
        RoiPreset adaptiveRoi = this.adaptiveRoi;
        EllaVioPreset ellaVio = this.ellaVio;
        OpeningCardRevealPreset openingCardReveal = this.openingCardReveal;
        UiMarkerRegions uiMarkerRegions = this.uiMarkerRegions;
        UiMarkerConfig uiMarkerConfig = this.uiMarkerConfig;
        // Lists all seventeen fields in constructor order, printing each nested preset through its
        // own toString.
        return "V3PresetProfile(gameId=" + gameId + ", softwareId=" + softwareId + ", catalogGameId=" + catalogGameId + ", catalogGameName=" + catalogGameName + ", catalogGameEnabled=" + catalogGameEnabled + ", modeId=" + modeId + ", modeName=" + modeName + ", description=" + description + ", enabled=" + enabled + ", rules=" + v3Rules + ", hand=" + v3HandRegion + ", opponent=" + v3OpponentRegions + ", adaptiveRoi=" + adaptiveRoi + ", ellaVio=" + ellaVio + ", openingCardReveal=" + openingCardReveal + ", uiMarkerRegions=" + uiMarkerRegions + ", uiMarkerConfig=" + uiMarkerConfig + ")";
    }

    @Override
    public int hashCode() {
        // Accumulates the fields in constructor order, multiplying by 31 between steps; the two
        // flags add 1231 for true or 1237 for false.
        int hashCode = ((((((((((((((this.gameId.hashCode() * 31) + this.softwareId.hashCode()) * 31) + this.catalogGameId.hashCode()) * 31) + this.catalogGameName.hashCode()) * 31) + Boolean.hashCode(this.catalogGameEnabled)) * 31) + this.modeId.hashCode()) * 31) + this.modeName.hashCode()) * 31) + this.description.hashCode()) * 31;
        int hashCode2 = (((((((hashCode + Boolean.hashCode(this.enabled)) * 31) + this.rules.hashCode()) * 31) + this.hand.hashCode()) * 31) + this.opponent.hashCode()) * 31;
        // Starts at 0, so a null uiMarkerConfig adds nothing, which is the same rule the other
        // four nullable presets follow inline.
        int uiMarkerConfigHash = 0;
        RoiPreset adaptiveRoi = this.adaptiveRoi;
        int hashCode3 = (hashCode2 + (adaptiveRoi == null ? 0 : adaptiveRoi.hashCode())) * 31;
        EllaVioPreset ellaVio = this.ellaVio;
        int hashCode4 = (hashCode3 + (ellaVio == null ? 0 : ellaVio.hashCode())) * 31;
        OpeningCardRevealPreset openingCardReveal = this.openingCardReveal;
        int hashCode5 = (hashCode4 + (openingCardReveal == null ? 0 : openingCardReveal.hashCode())) * 31;
        UiMarkerRegions uiMarkerRegions = this.uiMarkerRegions;
        int hashCode6 = (hashCode5 + (uiMarkerRegions == null ? 0 : uiMarkerRegions.hashCode())) * 31;
        UiMarkerConfig uiMarkerConfig = this.uiMarkerConfig;
        if (uiMarkerConfig != null) {
            uiMarkerConfigHash = uiMarkerConfig.hashCode();
        }
        // Example: with all five optional presets null, each adds 0, and the result is the
        // twelve-field hash multiplied by 31 five times.
        return hashCode6 + uiMarkerConfigHash;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof V3GameProfile)) {
            return false;
        }
        V3GameProfile v3GameProfile = (V3GameProfile) other;
        // Tests the fields in constructor order and stops at the first difference. Rules and
        // nested presets are compared with their own equals through areEqual, where two nulls
        // count as equal.
        if (!Intrinsics.areEqual(this.gameId, v3GameProfile.gameId) || !Intrinsics.areEqual(this.softwareId, v3GameProfile.softwareId) || !Intrinsics.areEqual(this.catalogGameId, v3GameProfile.catalogGameId) || !Intrinsics.areEqual(this.catalogGameName, v3GameProfile.catalogGameName) || this.catalogGameEnabled != v3GameProfile.catalogGameEnabled || !Intrinsics.areEqual(this.modeId, v3GameProfile.modeId) || !Intrinsics.areEqual(this.modeName, v3GameProfile.modeName) || !Intrinsics.areEqual(this.description, v3GameProfile.description) || this.enabled != v3GameProfile.enabled || !Intrinsics.areEqual(this.rules, v3GameProfile.rules) || !Intrinsics.areEqual(this.hand, v3GameProfile.hand) || !Intrinsics.areEqual(this.opponent, v3GameProfile.opponent) || !Intrinsics.areEqual(this.adaptiveRoi, v3GameProfile.adaptiveRoi) || !Intrinsics.areEqual(this.ellaVio, v3GameProfile.ellaVio) || !Intrinsics.areEqual(this.openingCardReveal, v3GameProfile.openingCardReveal) || !Intrinsics.areEqual(this.uiMarkerRegions, v3GameProfile.uiMarkerRegions) || !Intrinsics.areEqual(this.uiMarkerConfig, v3GameProfile.uiMarkerConfig)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final String getSoftwareId() {
        return this.softwareId;
    }

    @NotNull
    public final String getCatalogGameId() {
        return this.catalogGameId;
    }

    @NotNull
    public final String getCatalogGameName() {
        return this.catalogGameName;
    }

    @NotNull
    public final String getModeId() {
        return this.modeId;
    }

    @NotNull
    public final String getModeName() {
        return this.modeName;
    }

    @NotNull
    public final V3ModeRules getRules() {
        return this.rules;
    }

    @NotNull
    public final HandPreset getHand() {
        return this.hand;
    }

    @NotNull
    public final OpponentPreset getOpponent() {
        return this.opponent;
    }

    /**
     * The optional-preset getters return null when a preset is absent; there is no fallback value.
     */
    @Nullable
    public final RoiPreset getAdaptiveRoi() {
        return this.adaptiveRoi;
    }

    @Nullable
    public final EllaVioPreset getEllaVio() {
        return this.ellaVio;
    }

    @Nullable
    public final OpeningCardRevealPreset getOpeningCardReveal() {
        return this.openingCardReveal;
    }

    @Nullable
    public final UiMarkerRegions getUiMarkerRegions() {
        return this.uiMarkerRegions;
    }

    @Nullable
    public final UiMarkerConfig getUiMarkerConfig() {
        return this.uiMarkerConfig;
    }

    // Bit 0x10 defaults catalogGameEnabled to true; bits 0x1000..0x10000 default the optional parts to null.
    public V3GameProfile(String gameId, String softwareId, String catalogGameId, String catalogGameName, boolean catalogGameEnabled, String modeId, String modeName, String description, boolean enabled, V3ModeRules v3Rules, HandPreset v3HandRegion, OpponentPreset v3OpponentRegions, RoiPreset adaptiveRoi, EllaVioPreset ellaVio, OpeningCardRevealPreset openingCardReveal, UiMarkerRegions uiMarkerRegions, UiMarkerConfig uiMarkerConfig, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x10 | 0x1000 = 4112 forces catalogGameEnabled to true and adaptiveRoi to
        // null, whatever was passed. Bits for the required parts, such as 0x100 for enabled or
        // 0x200 for rules, are ignored here, so those values always come from the arguments, and
        // the delegated constructor still null-checks them. The marker parameter is never read.
        this(gameId, softwareId, catalogGameId, catalogGameName, (mask & 16) != 0 ? true : catalogGameEnabled, modeId, modeName, description, enabled, v3Rules, v3HandRegion, v3OpponentRegions, (mask & 4096) != 0 ? null : adaptiveRoi, (mask & 8192) != 0 ? null : ellaVio, (mask & 16384) != 0 ? null : openingCardReveal, (mask & 32768) != 0 ? null : uiMarkerRegions, (mask & 65536) != 0 ? null : uiMarkerConfig);
    }

    @NotNull
    public final SelectionKey getCatalogKey() {
        // Uses catalogGameId, not gameId, together with modeId. Profiles with different game and
        // software ids that point at the same catalog game and mode therefore yield keys built
        // from the same two strings.
        return new SelectionKey(this.catalogGameId, this.modeId).normalized();
    }

    @NotNull
    public final ProfileKey getProfileKey() {
        // Example: gameId " Poker " and softwareId "AppX" give ProfileKey("poker", "appx"). Two
        // profiles that differ only in the case or padding of these ids are unequal objects but
        // share a profile key.
        return new ProfileKey(this.gameId, this.softwareId).normalize();
    }

    @NotNull
    public final String getDescriptionValue() {
        // Returns description unchanged; the field has no plain getter of its own.
        return this.description;
    }

    // Accessors under the names their callers use.
    @NotNull
    public final String getCatalogGameIdValue() {
        return getCatalogGameId();
    }

    @NotNull
    public final String getCatalogGameNameValue() {
        return getCatalogGameName();
    }

    /**
     * Returns catalogGameName, so getName always shows the catalog's name rather than anything
     * taken from gameId.
     */
    @NotNull
    public final String getGameName() {
        return getCatalogGameName();
    }

    /**
     * Returns the raw gameId, not the trimmed, lower-cased form that getProfileKey uses.
     */
    @NotNull
    public final String getGameIdValue() {
        return getGameId();
    }

    /**
     * isEnabledFlag reads enabled, and isCatalogGameEnabledFlag reads catalogGameEnabled; the two
     * flags are independent.
     */
    public final boolean isEnabledFlag() {
        return isEnabled();
    }

    public final boolean isCatalogGameEnabledFlag() {
        return isCatalogGameEnabled();
    }

    /**
     * getV3Rules, getModeRules and getSettings all return the same stored rules object; none of
     * them copies it.
     */
    @NotNull
    public final V3ModeRules getV3Rules() {
        return getRules();
    }

    @NotNull
    public final V3ModeRules getModeRules() {
        return getRules();
    }

    @NotNull
    public final V3ModeRules getSettings() {
        return getRules();
    }

    @Nullable
    public final RoiPreset getAdaptiveRoiValue() {
        return getAdaptiveRoi();
    }

    /**
     * Returns the opponent preset, which the constructor guarantees is never null.
     */
    @NotNull
    public final OpponentPreset getOpponents() {
        return getOpponent();
    }

    @NotNull
    public final HandPreset getHandPreset() {
        return getHand();
    }

    /**
     * Returns the openingCardReveal preset, which may be null.
     */
    @Nullable
    public final OpeningCardRevealPreset getLayoutOptions() {
        return getOpeningCardReveal();
    }

    /**
     * getAdaptiveRoiValue, getAdaptivePreset and getRoiPreset all return adaptiveRoi and yield
     * null when the profile has none.
     */
    @Nullable
    public final RoiPreset getAdaptivePreset() {
        return getAdaptiveRoi();
    }

    @Nullable
    public final RoiPreset getRoiPreset() {
        return getAdaptiveRoi();
    }

    /**
     * Passes every argument, mask included, unchanged to copy$default, so the same bit layout
     * applies.
     */
    public static V3GameProfile copyDefaults$default(V3GameProfile v3GameProfile, String gameId, String softwareId, String catalogGameId, String catalogGameName, boolean catalogGameEnabled, String modeId, String modeName, String description, boolean enabled, V3ModeRules v3Rules, HandPreset v3HandRegion, OpponentPreset v3OpponentRegions, RoiPreset adaptiveRoi, EllaVioPreset ellaVio, OpeningCardRevealPreset openingCardReveal, UiMarkerRegions uiMarkerRegions, UiMarkerConfig uiMarkerConfig, int mask, Object ignored) {
        return copy$default(v3GameProfile, gameId, softwareId, catalogGameId, catalogGameName, catalogGameEnabled, modeId, modeName, description, enabled, v3Rules, v3HandRegion, v3OpponentRegions, adaptiveRoi, ellaVio, openingCardReveal, uiMarkerRegions, uiMarkerConfig, mask, ignored);
    }

    // The profile's name as GameProfile.fromSession shows it: game name, a space, mode name.
    @NotNull
    public final String getName() {
        // Because the left operand is a String, ' ' is appended as a character rather than added
        // as a number. Example: catalogGameName "Holdem" and modeName "Turbo" give "Holdem Turbo",
        // and an empty modeName leaves a trailing space.
        return getGameName() + ' ' + getModeName();
    }
}
