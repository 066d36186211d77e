/*
 * Builds a PresetCatalog of per-game capture presets from JSON assets packaged with the app.
 * loadCatalog reads the index through the Android asset manager, and parseIndexCatalog loads each
 * app's fragment through a loader callback, merges the games of every fragment into one games
 * array and passes that to parseGameCatalog. parseGameCatalog walks games and their modes and
 * builds one V3GameProfile per mode through parseMode, which calls parseRules first and then the
 * region, opponent and adaptive parsers that depend on those rules. Each check throws an unchecked
 * exception whose message names the JSON path of the bad field. parseCatalog also accepts a whole
 * catalog as text, in either the game/mode layout or the flat profile layout.
 */
package app.pridevex;

import android.content.Context;

import app.ellavio.NormalizedRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SourceDebugExtension("SMAP\nV3PresetCatalogLoader.kt\nKotlin\n*S Kotlin\n*F\n+ 1 V3PresetCatalogLoader.kt\ncom/samplecorp/card_watch/capture/engine/v3/V3PresetCatalogLoader\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1103:1\n1#2:1104\n*E\n")
public final class V3PresetCatalogLoader {

    /**
     * Used only to reach the asset manager in readAsset. The loader keeps no other state and
     * caches nothing, so every loadCatalog call reads and parses all the assets again.
     */
    @NotNull
    public final Context context;

    /**
     * The null check rejects a null context here, instead of failing later when the first asset is
     * read.
     */
    public V3PresetCatalogLoader(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Reads the index first, then lets parseIndexCatalog ask for each fragment by the relative
     * path the index gives. The lambda puts CATALOG_DIR and a slash in front, so an index entry
     * "cards.json" is read from "config/v3_catalog/cards.json". A missing asset, bad JSON or a
     * failed check surfaces as an exception from this call.
     */
    @NotNull
    public final PresetCatalog loadCatalog() {
        String indexJson = readAsset(INDEX_PATH);
        return Companion.parseIndexCatalog(indexJson, relativePath -> readAsset(CATALOG_DIR + "/" + relativePath));
    }

    /**
     * Reads a whole asset as UTF-8 text through an 8192-character buffered reader. The reader is
     * closed on both the success and the failure path. An IOException, such as the one for a
     * missing asset, leaves through sneakyThrow unwrapped, so callers get the original checked
     * exception although the method declares none.
     */
    public final String readAsset(String path) {
        try {
            InputStream stream = this.context.getAssets().open(path);
            Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
            // Decoding is fixed to UTF-8 instead of the platform default, so asset text reads the
            // same on every device.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
            String text;
            // If reading fails, the original throwable is rethrown after closeFinally closes the
            // reader; a failure while closing is attached to it as a suppressed exception instead
            // of replacing it.
            try {
                text = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(reader, e);
                }
            }
            // Reached only after a successful read; closing with no pending cause lets a failure
            // during close propagate on its own.
            CloseableKt.closeFinally(reader, null);
            return text;
        } catch (IOException e) {
            // sneakyThrow never returns, and the throw keyword here only satisfies Java's rule
            // that every path must return or throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, the way Kotlin code propagates it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable leaves exactly as it
        // came in, without wrapping.
        throw (T) thrown;
    }

    /**
     * Holds all the parsing logic. Its methods read only their arguments and the static tables
     * below, so they can run without a Context, for example on text given to parseCatalog.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Read first by loadCatalog. It lies inside CATALOG_DIR, and the file paths in the index are
     * resolved relative to that directory.
     */
    @NotNull
    public static final String INDEX_PATH = "config/v3_catalog/index.json";

    @NotNull
    public static final String CATALOG_DIR = "config/v3_catalog";

    /**
     * Display order for the fallback rules of defaultRulesFor: the two jokers, then two, ace and
     * down to three, 15 entries.
     */
    @NotNull
    public static final List<String> rankOrderWithJokers = CollectionsKt.listOf("big_joker", "little_joker", "two", "ace", "king", "queen", "jack", "ten", "nine", "eight", "seven", "six", "five", "four", "three");

    /**
     * The same order without the two joker entries, 13 entries; defaultRulesFor uses it for the
     * paodekuai fallback.
     */
    @NotNull
    public static final List<String> rankOrderNoJokers = CollectionsKt.listOf("two", "ace", "king", "queen", "jack", "ten", "nine", "eight", "seven", "six", "five", "four", "three");

    /**
     * Fallback per-rank counts: one of each joker and four of every other rank, 2 + 13 × 4 = 54
     * cards.
     */
    @NotNull
    public static final LinkedHashMap<String, Integer> defaultRankCounts = MapsKt.linkedMapOf(TuplesKt.to("big_joker", 1), TuplesKt.to("little_joker", 1), TuplesKt.to("two", 4), TuplesKt.to("ace", 4), TuplesKt.to("king", 4), TuplesKt.to("queen", 4), TuplesKt.to("jack", 4), TuplesKt.to("ten", 4), TuplesKt.to("nine", 4), TuplesKt.to("eight", 4), TuplesKt.to("seven", 4), TuplesKt.to("six", 4), TuplesKt.to("five", 4), TuplesKt.to("four", 4), TuplesKt.to("three", 4));

    /**
     * Used by defaultRulesFor for a game id of paodekuai: one two, three aces and four of each
     * rank from king down to three, 1 + 3 + 11 × 4 = 48 cards and no jokers.
     */
    @NotNull
    public static final LinkedHashMap<String, Integer> guandanRankCounts = MapsKt.linkedMapOf(TuplesKt.to("two", 1), TuplesKt.to("ace", 3), TuplesKt.to("king", 4), TuplesKt.to("queen", 4), TuplesKt.to("jack", 4), TuplesKt.to("ten", 4), TuplesKt.to("nine", 4), TuplesKt.to("eight", 4), TuplesKt.to("seven", 4), TuplesKt.to("six", 4), TuplesKt.to("five", 4), TuplesKt.to("four", 4), TuplesKt.to("three", 4));

    /**
     * Double-deck counts: two of each joker and eight of every other rank, 4 + 13 × 8 = 108 cards.
     * defaultRulesFor pairs them with a deck count of 2 for the guandan game id.
     */
    @NotNull
    public static final LinkedHashMap<String, Integer> deckRankCounts = MapsKt.linkedMapOf(TuplesKt.to("big_joker", 2), TuplesKt.to("little_joker", 2), TuplesKt.to("two", 8), TuplesKt.to("ace", 8), TuplesKt.to("king", 8), TuplesKt.to("queen", 8), TuplesKt.to("jack", 8), TuplesKt.to("ten", 8), TuplesKt.to("nine", 8), TuplesKt.to("eight", 8), TuplesKt.to("seven", 8), TuplesKt.to("six", 8), TuplesKt.to("five", 8), TuplesKt.to("four", 8), TuplesKt.to("three", 8));


    /**
     * Failures follow a common pattern: a missing required object or array mostly throws
     * IllegalStateException, while empty arrays, duplicates and present but invalid values throw
     * IllegalArgumentException. parseRoi, parseReferenceResolution and the id and text readers
     * report a missing value with IllegalArgumentException too. Malformed JSON text raises
     * JSONException from org.json.
     */
    @SourceDebugExtension("SMAP\nV3PresetCatalogLoader.kt\nKotlin\n*S Kotlin\n*F\n+ 1 V3PresetCatalogLoader.kt\ncom/samplecorp/card_watch/capture/engine/v3/V3PresetCatalogLoader$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1103:1\n1#2:1104\n295#3,2:1105\n295#3,2:1107\n774#3:1109\n865#3,2:1110\n*S KotlinDebug\n*F\n+ 1 V3PresetCatalogLoader.kt\ncom/samplecorp/card_watch/capture/engine/v3/V3PresetCatalogLoader$Companion\n*L\n149#1:1105,2\n260#1:1107,2\n443#1:1109\n443#1:1110,2\n*E\n")
    public static final class Companion {
        public Companion() {
        }

        /**
         * Overload with an unused marker argument; the static Companion field is created through
         * it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds fallback rules for a profile or mode that has no rules object. The id is trimmed
         * and lower-cased first, so " PaoDeKuai " takes the paodekuai branch: 3 players, 16 cards
         * each, no landlord, the no-joker order and the 48-card counts. guandan gives 4 players
         * with 27 cards each, 4 × 27 = 108, and the double deck.
         */
        public final V3ModeRules defaultRulesFor(String gameId) {
            String lowercase = StringsKt.trim(gameId).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
            if (Intrinsics.areEqual(lowercase, "paodekuai")) {
                return new V3ModeRules(GameMode.PAODEKUAI, 3, 16, false, null, 0, 0, 0, 0, false, false, false, null, false, null, rankOrderNoJokers, guandanRankCounts, 0, false, false, null, 0.0f, 0, 0.0d, false, false, false, false, false, false, false, 0, 0, null, 0.0d, 0.0d, 0, 0.0f, 0, 0, 0, false, false, 0.0f, false, false, null, -98320, 32767, null);
            }
            if (Intrinsics.areEqual(lowercase, "guandan")) {
                return new V3ModeRules(GameMode.DOUDIZHU, 4, 27, false, null, 0, 0, 0, 0, false, false, false, null, false, null, rankOrderWithJokers, deckRankCounts, 2, false, false, null, 0.0f, 0, 0.0d, false, false, false, false, false, false, false, 0, 0, null, 0.0d, 0.0d, 0, 0.0f, 0, 0, 0, false, false, 0.0f, false, false, null, -229392, 32767, null);
            }
            // Any other id, even one that is empty after trimming, gets 3 players, 17 cards each,
            // a landlord, the joker order and the 54-card counts.
            return new V3ModeRules(GameMode.DOUDIZHU, 3, 17, true, null, 0, 0, 0, 0, false, false, false, null, false, null, rankOrderWithJokers,  defaultRankCounts, 0, false, false, null, 0.0f, 0, 0.0d, false, false, false, false, false, false, false, 0, 0, null, 0.0d, 0.0d, 0, 0.0f, 0, 0, 0, false, false, 0.0f, false, false, null, -98320, 32767, null);
        }

        /**
         * Parses the flat layout, where each entry of profiles is one preset keyed by gameId and
         * softwareId. Every profile is parsed before duplicates are reported, so one error lists
         * all repeated keys, such as "duplicate runtime profile keys: doudizhu/foo". The
         * defaultProfile must match an enabled entry, and that entry's catalog key becomes the
         * catalog's default selection.
         */
        public final PresetCatalog parseProfileCatalog(JSONObject root, int schemaVersion) throws JSONException {
            JSONObject defaultProfileJson = root.optJSONObject("defaultProfile");
            if (defaultProfileJson == null) {
                throw new IllegalStateException("defaultProfile is required");
            }
            // Both ids go through readRequiredLowerId, which trims, lower-cases and rejects blank
            // values, before normalize is applied.
            ProfileKey defaultProfileKey = new ProfileKey(
                    readRequiredLowerId(defaultProfileJson, "gameId"),
                    readRequiredLowerId(defaultProfileJson, "softwareId")
            ).normalize();
            // An absent profiles key throws IllegalStateException, while an empty array throws
            // IllegalArgumentException just below.
            JSONArray profiles = root.optJSONArray("profiles");
            if (profiles == null) {
                throw new IllegalStateException("profiles is required");
            }
            if (profiles.length() <= 0) {
                throw new IllegalArgumentException("profiles must not be empty");
            }
            List<V3GameProfile> presetProfiles = new ArrayList<>(profiles.length());
            // seenProfileKeys records every key met so far. A failed add marks a repeat, which
            // goes into the ordered duplicate set, so each repeated key is listed once, in the
            // order its first repeat appeared, however often it recurs.
            Set duplicateProfileKeys = new LinkedHashSet();
            Set seenProfileKeys = new LinkedHashSet();
            int profileCount = profiles.length();
            for (int profileIndex = 0; profileIndex < profileCount; profileIndex++) {
                // optJSONObject gives null for a string, number or other non-object entry, which
                // is reported with its index, such as profiles[3] must be object.
                JSONObject profileJson = profiles.optJSONObject(profileIndex);
                if (profileJson == null) {
                    throw new IllegalStateException(("profiles[" + profileIndex + "] must be object").toString());
                }
                // The index is passed down so that errors inside the entry name it, such as
                // profiles[2].hand.roi.
                V3GameProfile preset = parsePresetProfile(profileJson, profileIndex);
                if (!seenProfileKeys.add(preset.getProfileKey())) {
                    duplicateProfileKeys.add(preset.getProfileKey());
                }
                presetProfiles.add(preset);
            }
            // A limit of -1 makes joinToString join every duplicate, so the "..." text is never
            // used; each key appears as gameId/softwareId, separated by commas.
            if (!duplicateProfileKeys.isEmpty()) {
                String message = "duplicate runtime profile keys: " + CollectionsKt.joinToString(duplicateProfileKeys, ",", "", "", -1, "...", new Function1<ProfileKey, CharSequence>() {
                    @Override
                    @NotNull
                    public final CharSequence invoke(@NotNull ProfileKey key) {
                        Intrinsics.checkNotNullParameter(key, "key");
                        return key.getGameId() + "/" + key.getSoftwareId();
                    }
                });
                throw new IllegalArgumentException(message.toString());
            }
            V3GameProfile defaultProfile = null;
            // The first profile that is enabled and has a key equal to the default wins; a
            // disabled entry with the same key is skipped.
            for (V3GameProfile presetProfile : presetProfiles) {
                if (presetProfile.isEnabledFlag() && Intrinsics.areEqual(presetProfile.getProfileKey(), defaultProfileKey)) {
                    defaultProfile = presetProfile;
                    break;
                }
            }
            // A default that names a disabled profile fails here exactly like one that names no
            // profile at all.
            if (defaultProfile == null) {
                throw new IllegalStateException("defaultProfile must point to an enabled profile");
            }
            // The catalog keeps every parsed profile, disabled ones included, in the order of the
            // profiles array.
            return new PresetCatalog(
                    schemaVersion,
                    defaultProfileKey,
                    defaultProfile.getCatalogKey(),
                    presetProfiles
            );
        }

        /**
         * Builds one preset from a flat profile entry. description is optional, trimmed, and empty
         * when absent, and enabled defaults to true. rules is parsed before anything else because
         * parseOpponent and parseAdaptiveRoi read its player count and flags; with no rules
         * object, defaultRulesFor(gameId) supplies them. hand and opponent are required, and a
         * missing adaptiveRoi yields null.
         */
        public final V3GameProfile parsePresetProfile(JSONObject profileJson, int profileIndex) throws JSONException {
            String gameId = readRequiredLowerId(profileJson, "gameId");
            String softwareId = readRequiredLowerId(profileJson, "softwareId");
            String rawDescription = profileJson.optString("description", "");
            Intrinsics.checkNotNullExpressionValue(rawDescription, "optString(...)");
            String description = StringsKt.trim(rawDescription).toString();
            boolean enabled = profileJson.optBoolean("enabled", true);
            V3ModeRules rules = parseRules(profileJson.optJSONObject("rules"), gameId);
            JSONObject handJson = profileJson.optJSONObject("hand");
            if (handJson == null) {
                throw new IllegalStateException(("profiles[" + profileIndex + "].hand is required").toString());
            }
            // The profile index is built into each error path, so a bad region in the third entry
            // is reported as profiles[2].hand.roi.
            HandPreset hand = new HandPreset(parseRoi(handJson.optJSONArray("roi"), "profiles[" + profileIndex + "].hand.roi"));
            JSONObject opponentJson = profileJson.optJSONObject("opponent");
            if (opponentJson == null) {
                throw new IllegalStateException(("profiles[" + profileIndex + "].opponent is required").toString());
            }
            // Which seats the opponent block must contain depends on rules.playerCount, so a
            // profile with default rules for guandan needs left, right and primary.
            OpponentPreset opponent = parseOpponent(opponentJson, rules, "profiles[" + profileIndex + "].opponent");
            RoiPreset adaptiveRoi = parseAdaptiveRoi(profileJson.optJSONObject("adaptiveRoi"), "profiles[" + profileIndex + "].adaptiveRoi", rules);
            // Legacy profiles use the software id as game id and name, and the game id as mode id and name.
            return new V3GameProfile(gameId, softwareId, softwareId, softwareId, false, gameId, gameId, description, enabled, rules, hand, opponent, adaptiveRoi, null, null, null, null, 122896, null);
        }

        // Merges the games of all app fragments into one catalog; a disabled app or fragment disables its games.
        @NotNull
        public final PresetCatalog parseIndexCatalog(@NotNull String indexJsonText, @NotNull Function1<? super String, String> fragmentLoader) {
            // The whole body sits in one try block, so a JSONException from the index, from a
            // fragment or from put leaves this method, which declares no checked exceptions,
            // through sneakyThrow unchanged.
            try {
                Intrinsics.checkNotNullParameter(indexJsonText, "indexJsonText");
                Intrinsics.checkNotNullParameter(fragmentLoader, "fragmentLoader");
                JSONObject root = new JSONObject(indexJsonText);
                // A missing or non-numeric schemaVersion reads as -1 and is rejected together with
                // 0 and negatives.
                int schemaVersion = root.optInt("schemaVersion", -1);
                if (schemaVersion < 1) {
                    throw new IllegalArgumentException("schemaVersion must be >= 1");
                }
                // defaultSelection is only checked for presence here and is copied as it stands;
                // parseGameCatalog validates its fields.
                JSONObject defaultSelection = root.optJSONObject("defaultSelection");
                if (defaultSelection == null) {
                    throw new IllegalStateException("defaultSelection is required");
                }
                JSONArray apps = root.optJSONArray("apps");
                if (apps == null) {
                    throw new IllegalStateException("apps is required");
                }
                if (apps.length() <= 0) {
                    throw new IllegalArgumentException("apps must not be empty");
                }
                // Collects the games of every fragment in index order, app by app, so game indexes
                // in later errors count across all fragments: with two games in the first
                // fragment, the first game of the second fragment is reported as games[2].
                JSONArray mergedGames = new JSONArray();
                int appCount = apps.length();
                for (int appIndex = 0; appIndex < appCount; appIndex++) {
                    JSONObject appJson = apps.optJSONObject(appIndex);
                    if (appJson == null) {
                        throw new IllegalStateException(("apps[" + appIndex + "] must be object").toString());
                    }
                    // appId is read and checked before the file path and before the fragment is
                    // loaded, so an entry without appId fails without any asset access.
                    String appId = readRequiredLowerId(appJson, "appId");
                    // enabled defaults to true for the app entry; a false value disables every
                    // game in its fragment further down.
                    boolean appEnabled = appJson.optBoolean("enabled", true);
                    String file = readRelativePath(appJson, "file", "apps[" + appIndex + "].file");
                    // fragmentLoader gets the path exactly as written in the index, and
                    // loadCatalog's loader puts the catalog directory in front. Text that is not a
                    // JSON object fails here with JSONException.
                    JSONObject fragment = new JSONObject(fragmentLoader.invoke(file));
                    // A fragment may omit appId. When it is present, it must equal the index's
                    // appId after trimming and lower-casing, so "Cards" in the index matches "
                    // cards " in the fragment, while "cards" against "poker" throws.
                    String resolvedAppId = fragment.has("appId") ? readRequiredLowerId(fragment, "appId") : appId;
                    if (!Intrinsics.areEqual(resolvedAppId, appId)) {
                        String message = "catalog fragment appId mismatch for " + file + ": expected " + appId + ", got " + resolvedAppId;
                        throw new IllegalArgumentException(message.toString());
                    }
                    boolean fragmentEnabled = fragment.optBoolean("enabled", true);
                    // Each fragment must contain a non-empty games array; an app cannot contribute
                    // zero games.
                    JSONArray games = fragment.optJSONArray("games");
                    if (games == null) {
                        throw new IllegalStateException(("catalog fragment " + file + " games is required").toString());
                    }
                    if (games.length() <= 0) {
                        String message = "catalog fragment " + file + " games must not be empty";
                        throw new IllegalArgumentException(message.toString());
                    }
                    int gameCount = games.length();
                    for (int gameIndex = 0; gameIndex < gameCount; gameIndex++) {
                        // A non-object entry is reported with the fragment's file name and its
                        // index within that fragment, not with its merged index.
                        JSONObject gameJson = games.optJSONObject(gameIndex);
                        if (gameJson == null) {
                            throw new IllegalStateException(("catalog fragment " + file + " games[" + gameIndex + "] must be object").toString());
                        }
                        // A disabled app or fragment overrides each game's own enabled value by
                        // writing false into the game's JSON; parseGameCatalog then passes that
                        // value on to every mode of the game. The write changes only the fragment
                        // object parsed in this call.
                        if (!appEnabled || !fragmentEnabled) {
                            gameJson.put("enabled", false);
                        }
                        mergedGames.put(gameJson);
                    }
                }
                // Only schemaVersion, defaultSelection and the merged games are passed on, so
                // other keys of the index are dropped. Because this root has games, parsing always
                // uses the game/mode layout.
                JSONObject mergedRoot = new JSONObject()
                        .put("schemaVersion", schemaVersion)
                        .put("defaultSelection", defaultSelection)
                        .put("games", mergedGames);
                Intrinsics.checkNotNull(mergedRoot);
                return parseGameCatalog(mergedRoot, schemaVersion);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Builds the preset for one mode of one game. The first two constructor arguments come
         * from the mode's runtime ids, the next three from the enclosing game, and the rest from
         * the mode itself. rules comes from the mode's own object or from
         * defaultRulesFor(runtimeGameId). hand and opponent are required; ellaVio, the opening
         * reveal, adaptiveRoi, uiMarkerRegions and uiMarkers are optional.
         */
        public final V3GameProfile parseMode(JSONObject modeJson, int gameIndex, int modeIndex, String gameId, String gameName, boolean gameEnabled) throws JSONException {
            String runtimeGameId = readRequiredLowerId(modeJson, "runtimeGameId");
            String runtimeSoftwareId = readRequiredLowerId(modeJson, "runtimeSoftwareId");
            String modeId = readRequiredLowerId(modeJson, "modeId");
            String modeName = readRequiredText(modeJson, "modeName");
            // description is optional; absent gives an empty string, and surrounding whitespace is
            // trimmed.
            String description = StringsKt.trim(modeJson.optString("description", "")).toString();
            boolean enabled = modeJson.optBoolean("enabled", true);
            V3ModeRules rules = parseRules(modeJson.optJSONObject("rules"), runtimeGameId);
            // The path uses the merged game index, so messages read like
            // games[1].modes[0].hand.roi.
            String path = "games[" + gameIndex + "].modes[" + modeIndex + "]";
            JSONObject handJson = modeJson.optJSONObject("hand");
            if (handJson == null) {
                throw new IllegalStateException((path + ".hand is required").toString());
            }
            HandPreset hand = new HandPreset(parseRoi(handJson.optJSONArray("roi"), path + ".hand.roi"));
            JSONObject opponentJson = modeJson.optJSONObject("opponent");
            if (opponentJson == null) {
                throw new IllegalStateException((path + ".opponent is required").toString());
            }
            OpponentPreset opponent = parseOpponent(opponentJson, rules, path + ".opponent");
            EllaVioPreset ellaVio = parseEllaVio(modeJson.optJSONObject("ellaVio"), path + ".ellaVio");
            // openingCardReveal takes priority; landlordCardReveal is read only when the first key
            // is missing or does not hold an object. The error path names whichever of the two
            // keys exists, so with only landlordCardReveal present, a bad region is reported as
            // ...landlordCardReveal.roi.
            JSONObject openingRevealJson = modeJson.optJSONObject("openingCardReveal");
            if (openingRevealJson == null) {
                openingRevealJson = modeJson.optJSONObject("landlordCardReveal");
            }
            OpeningCardRevealPreset openingCardReveal = parseOpeningReveal(openingRevealJson, modeJson.has("openingCardReveal") ? path + ".openingCardReveal" : path + ".landlordCardReveal");
            // adaptiveRoi receives the same rules, so any opponent override inside its buckets is
            // checked against the mode's player count and flags.
            RoiPreset adaptiveRoi = parseAdaptiveRoi(modeJson.optJSONObject("adaptiveRoi"), path + ".adaptiveRoi", rules);
            // Both UI marker parsers return null for an absent object and also for an object in
            // which none of the known keys are present.
            UiMarkerRegions uiMarkerRegions = parseUiMarkerRegions(modeJson.optJSONObject("uiMarkerRegions"), path + ".uiMarkerRegions");
            UiMarkerConfig uiMarkers = parseUiMarkers(modeJson.optJSONObject("uiMarkers"));
            return new V3GameProfile(
                    runtimeGameId,
                    runtimeSoftwareId,
                    gameId,
                    gameName,
                    gameEnabled,
                    modeId,
                    modeName,
                    description,
                    enabled,
                    rules,
                    hand,
                    opponent,
                    adaptiveRoi,
                    ellaVio,
                    openingCardReveal,
                    uiMarkerRegions,
                    uiMarkers
            );
        }

        /**
         * Walks games and their modes and builds one preset per mode, in order. Two keys must be
         * unique across the whole catalog: the profile key and the catalog key of each preset.
         * Repeats of both kinds are collected before either is reported. The default is the first
         * enabled preset whose catalog key equals the defaultSelection's gameId/modeId, and its
         * profile key becomes the catalog's default profile key.
         */
        public final PresetCatalog parseGameCatalog(JSONObject root, int schemaVersion) throws JSONException {
            JSONObject defaultSelectionJson = root.optJSONObject("defaultSelection");
            if (defaultSelectionJson == null) {
                throw new IllegalStateException("defaultSelection is required");
            }
            // gameId and modeId are trimmed and lower-cased by readRequiredLowerId before
            // normalized is applied, and a blank value throws.
            SelectionKey defaultSelector = new SelectionKey(readRequiredLowerId(defaultSelectionJson, "gameId"), readRequiredLowerId(defaultSelectionJson, "modeId")).normalized();
            JSONArray games = root.optJSONArray("games");
            if (games == null) {
                throw new IllegalStateException("games is required");
            }
            if (games.length() <= 0) {
                throw new IllegalArgumentException("games must not be empty");
            }
            List<V3GameProfile> presetProfiles = new ArrayList<>();
            Set duplicateProfileKeys = new LinkedHashSet();
            Set duplicateSelectionKeys = new LinkedHashSet();
            Set seenProfileKeys = new LinkedHashSet();
            Set seenSelectionKeys = new LinkedHashSet();
            int gameCount = games.length();
            for (int gameIndex = 0; gameIndex < gameCount; gameIndex++) {
                JSONObject gameJson = games.optJSONObject(gameIndex);
                if (gameJson == null) {
                    throw new IllegalStateException(("games[" + gameIndex + "] must be object").toString());
                }
                // enabled defaults to true. parseIndexCatalog writes false here for the games of a
                // disabled app or fragment, and the value is handed to every mode of the game.
                boolean gameEnabled = gameJson.optBoolean("enabled", true);
                String gameId = readRequiredLowerId(gameJson, "gameId");
                // gameName keeps its case and inner spacing; only surrounding whitespace is
                // trimmed.
                String gameName = readRequiredText(gameJson, "gameName");
                JSONArray modes = gameJson.optJSONArray("modes");
                if (modes == null) {
                    throw new IllegalStateException(("games[" + gameIndex + "].modes is required").toString());
                }
                // A game that is present but has an empty modes array is rejected, so every game
                // contributes at least one preset.
                if (modes.length() <= 0) {
                    String message = "games[" + gameIndex + "].modes must not be empty";
                    throw new IllegalArgumentException(message.toString());
                }
                int modeCount = modes.length();
                for (int modeIndex = 0; modeIndex < modeCount; modeIndex++) {
                    JSONObject modeJson = modes.optJSONObject(modeIndex);
                    if (modeJson == null) {
                        throw new IllegalStateException(("games[" + gameIndex + "].modes[" + modeIndex + "] must be object").toString());
                    }
                    V3GameProfile preset = parseMode(modeJson, gameIndex, modeIndex, gameId, gameName, gameEnabled);
                    // Each preset is checked against both seen sets, and each kind of collision
                    // goes into its own duplicate set; a preset can collide on one key and not on
                    // the other.
                    if (!seenProfileKeys.add(preset.getProfileKey())) {
                        duplicateProfileKeys.add(preset.getProfileKey());
                    }
                    if (!seenSelectionKeys.add(preset.getCatalogKey())) {
                        duplicateSelectionKeys.add(preset.getCatalogKey());
                    }
                    presetProfiles.add(preset);
                }
            }
            // Profile-key repeats are reported first, so when both kinds exist, only the
            // profile-key message is thrown.
            if (!duplicateProfileKeys.isEmpty()) {
                String message = "duplicate runtime profile keys: " + CollectionsKt.joinToString(duplicateProfileKeys, ",", "", "", -1, "...", new Function1<ProfileKey, CharSequence>() {
                    @Override
                    @NotNull
                    public final CharSequence invoke(@NotNull ProfileKey key) {
                        Intrinsics.checkNotNullParameter(key, "key");
                        return key.getGameId() + "/" + key.getSoftwareId();
                    }
                });
                throw new IllegalArgumentException(message.toString());
            }
            if (!duplicateSelectionKeys.isEmpty()) {
                // Selection keys are shown as gameId/modeId, so two modes both called "classic"
                // under the same game show as, for example, doudizhu/classic.
                String message = "duplicate selection keys: " + CollectionsKt.joinToString(duplicateSelectionKeys, ",", "", "", -1, "...", new Function1<SelectionKey, CharSequence>() {
                    @Override
                    @NotNull
                    public final CharSequence invoke(@NotNull SelectionKey key) {
                        Intrinsics.checkNotNullParameter(key, "key");
                        return key.getGameId() + "/" + key.getModeId();
                    }
                });
                throw new IllegalArgumentException(message.toString());
            }
            V3GameProfile defaultProfile = null;
            // Disabled modes cannot become the default even when their selection key matches; the
            // loop stops at the first enabled match.
            for (V3GameProfile presetProfile : presetProfiles) {
                V3GameProfile preset = presetProfile;
                if (preset.isEnabledFlag() && Intrinsics.areEqual(preset.getCatalogKey(), defaultSelector)) {
                    defaultProfile = presetProfile;
                    break;
                }
            }
            if (defaultProfile == null) {
                throw new IllegalStateException("defaultSelection must point to an enabled mode");
            }
            // All presets are kept, disabled ones included, in the order games and modes appear.
            return new PresetCatalog(schemaVersion, defaultProfile.getProfileKey(), defaultSelector, presetProfiles);
        }

        // Catalogs with a "games" array use the game/mode layout, others the profile layout.
        @NotNull
        public final PresetCatalog parseCatalog(@NotNull String jsonText) throws JSONException {
            // Unlike parseIndexCatalog, nothing is loaded from other files here; the text must
            // contain the whole catalog.
            Intrinsics.checkNotNullParameter(jsonText, "jsonText");
            JSONObject root = new JSONObject(jsonText);
            // Same rule as in parseIndexCatalog: a missing value reads as -1, and anything below 1
            // is rejected.
            int schemaVersion = root.optInt("schemaVersion", -1);
            if (schemaVersion < 1) {
                throw new IllegalArgumentException("schemaVersion must be >= 1");
            }
            return root.has("games") ? parseGameCatalog(root, schemaVersion) : parseProfileCatalog(root, schemaVersion);
        }

        /**
         * Reads seat regions according to rules.playerCount. With 2 players only primary is read
         * and placed in all three slots; with 4, left, right and primary are read; any other
         * count, including 3, reads left and right and leaves the third slot null. The result is
         * then checked against the double-row and single-row-home rules, which can require regions
         * that are otherwise optional.
         */
        public final OpponentPreset parseOpponent(JSONObject opponentJson, V3ModeRules rules, String opponentPath) throws JSONException {
            OpponentPreset opponent;
            if (rules.getPlayerCount() == 2) {
                OpponentSidePreset primary = parseSeatRois(opponentJson, "primary", opponentPath + ".primary");
                opponent = new OpponentPreset(primary, primary, primary);
            } else {
                OpponentSidePreset left = parseSeatRois(opponentJson, "left", opponentPath + ".left");
                OpponentSidePreset right = parseSeatRois(opponentJson, "right", opponentPath + ".right");
                OpponentSidePreset primary2 = rules.getPlayerCount() == 4 ? parseSeatRois(opponentJson, "primary", opponentPath + ".primary") : null;
                opponent = new OpponentPreset(left, right, primary2);
            }
            // The double-row check runs before the single-row-home check, so a block that fails
            // both reports the double-row problem.
            validateDoubleRowRois(opponent, rules, opponentPath);
            validateSingleRowHomeRois(opponent, rules, opponentPath);
            return opponent;
        }

        /**
         * Parses one seat object. singleRowRoi and doubleRowRoi are required; singleRowHomeRoi and
         * doubleRowDetectionRoi are optional and null when missing; anchorCardHeightRatio is
         * optional but must be finite and in (0, 1] when present.
         */
        public final OpponentSidePreset parseSeatRois(JSONObject opponentJson, String key, String path) throws JSONException {
            JSONObject seatJson = opponentJson.optJSONObject(key);
            if (seatJson == null) {
                throw new IllegalStateException((path + " is required").toString());
            }
            NormalizedRegion singleRowRoi = parseRoi(seatJson.optJSONArray("singleRowRoi"), path + ".singleRowRoi");
            NormalizedRegion doubleRowRoi = parseRoi(seatJson.optJSONArray("doubleRowRoi"), path + ".doubleRowRoi");
            JSONArray singleRowHomeRoiJson = seatJson.optJSONArray("singleRowHomeRoi");
            NormalizedRegion singleRowHomeRoi = singleRowHomeRoiJson == null ? null : parseRoi(singleRowHomeRoiJson, path + ".singleRowHomeRoi");
            Float anchorCardHeightRatio = null;
            if (seatJson.has("anchorCardHeightRatio")) {
                // getDouble throws JSONException for a value that is not a number. The double is
                // narrowed to float before the range check, so 1e40 becomes infinity and fails the
                // finiteness test.
                float value = (float) seatJson.getDouble("anchorCardHeightRatio");
                if (!(Math.abs(value) <= Float.MAX_VALUE) || !(value > 0.0f) || !(value <= 1.0f)) {
                    throw new IllegalArgumentException((path + ".anchorCardHeightRatio must be in (0, 1]").toString());
                }
                anchorCardHeightRatio = Float.valueOf(value);
            }
            // Detection regions only matter when validateDoubleRowRois requires them; otherwise a
            // missing one stays null.
            JSONArray doubleRowDetectionRoiJson = seatJson.optJSONArray("doubleRowDetectionRoi");
            return new OpponentSidePreset(singleRowRoi, doubleRowRoi, singleRowHomeRoi, anchorCardHeightRatio, doubleRowDetectionRoiJson == null ? null : parseRoi(doubleRowDetectionRoiJson, path + ".doubleRowDetectionRoi"));
        }

        /**
         * Applies only when the rules' double-row trigger mode is ROI_DETECTION; otherwise no
         * detection region is needed. With 2 players the primary seat must have one; with any
         * other count, left and right must, and with 4 players one more check, reported under
         * .primary, runs at the end.
         */
        public final void validateDoubleRowRois(OpponentPreset opponent, V3ModeRules rules, String opponentPath) {
            if (rules.getDoubleRowTriggerModeAlias() != DoubleRowTriggerMode.ROI_DETECTION) {
                return;
            }
            if (rules.getPlayerCount() == 2) {
                if (opponent.getPrimaryOrLeft().getDetectionRoi() == null) {
                    throw new IllegalArgumentException((opponentPath + ".primary.doubleRowDetectionRoi is required when rules.doubleRowTriggerMode=roi_detection").toString());
                }
                return;
            }
            if (opponent.getLeftPreset().getDetectionRoi() == null) {
                throw new IllegalArgumentException((opponentPath + ".left.doubleRowDetectionRoi is required when rules.doubleRowTriggerMode=roi_detection").toString());
            }
            if (opponent.getRightPreset().getDetectionRoi() == null) {
                throw new IllegalArgumentException((opponentPath + ".right.doubleRowDetectionRoi is required when rules.doubleRowTriggerMode=roi_detection").toString());
            }
            if (rules.getPlayerCount() == 4 && opponent.getPrimaryOrLeft().getDetectionRoi() == null) {
                throw new IllegalArgumentException((opponentPath + ".primary.doubleRowDetectionRoi is required when rules.doubleRowTriggerMode=roi_detection").toString());
            }
        }

        /**
         * Runs only when opponentSingleRowOwnershipGuard is on. The layout must then have exactly
         * 3 players, and both left and right seats must carry a singleRowHomeRoi. parseOpponent
         * also runs this for every bucket's opponent override, so such overrides need both home
         * regions too.
         */
        public final void validateSingleRowHomeRois(OpponentPreset opponent, V3ModeRules rules, String opponentPath) {
            if (!rules.getOpponentSingleRowOwnershipGuard()) {
                return;
            }
            if (rules.getPlayerCount() != 3) {
                throw new IllegalArgumentException("rules.opponentSingleRowOwnershipGuard is only supported for playerCount=3");
            }
            if (opponent.getLeftPreset().getHomeRoi() == null) {
                throw new IllegalArgumentException((opponentPath + ".left.singleRowHomeRoi is required when rules.opponentSingleRowOwnershipGuard=true").toString());
            }
            if (opponent.getRightPreset().getHomeRoi() == null) {
                throw new IllegalArgumentException((opponentPath + ".right.singleRowHomeRoi is required when rules.opponentSingleRowOwnershipGuard=true").toString());
            }
        }

        /**
         * Optional per-aspect-ratio overrides; a missing object yields null. Once the object
         * exists, referenceResolution, a non-empty aspectBuckets array,
         * adaptiveAnchors.templateAnchor and roiAdjustmentLimits with both hand and opponent parts
         * are all required. Buckets keep their JSON order.
         */
        public final RoiPreset parseAdaptiveRoi(JSONObject adaptiveJson, String adaptivePath, V3ModeRules rules) throws JSONException {
            if (adaptiveJson == null) {
                return null;
            }
            StripCandidate referenceResolution = parseReferenceResolution(adaptiveJson.optJSONArray("referenceResolution"), adaptivePath + ".referenceResolution");
            JSONArray aspectBucketsJson = adaptiveJson.optJSONArray("aspectBuckets");
            if (aspectBucketsJson == null) {
                throw new IllegalStateException((adaptivePath + ".aspectBuckets is required").toString());
            }
            if (aspectBucketsJson.length() <= 0) {
                throw new IllegalArgumentException((adaptivePath + ".aspectBuckets must not be empty").toString());
            }
            List<AdaptiveAspectBucket> buckets = new ArrayList<>(aspectBucketsJson.length());
            Set seenBucketIds = new LinkedHashSet();
            int bucketCount = aspectBucketsJson.length();
            for (int index = 0; index < bucketCount; index++) {
                JSONObject bucketJson = aspectBucketsJson.optJSONObject(index);
                if (bucketJson == null) {
                    throw new IllegalStateException((adaptivePath + ".aspectBuckets[" + index + "] must be object").toString());
                }
                // Bucket ids are trimmed and lower-cased before the uniqueness check, so "Wide"
                // and "wide " collide and the second one is reported with its index.
                String id = readRequiredLowerId(bucketJson, "id");
                if (!seenBucketIds.add(id)) {
                    throw new IllegalArgumentException((adaptivePath + ".aspectBuckets[" + index + "].id duplicated: " + id).toString());
                }
                // A missing or non-numeric bound reads as NaN and fails the finiteness check. The
                // range must then be positive and strictly increasing: [1.7, 2.1] passes, while
                // [2.0, 2.0] or [0, 1.5] fails. Each bucket is checked on its own; ranges of
                // different buckets are not compared.
                double minAspect = bucketJson.optDouble("minAspect", Double.NaN);
                double maxAspect = bucketJson.optDouble("maxAspect", Double.NaN);
                if (!(Math.abs(minAspect) <= Double.MAX_VALUE) || !(Math.abs(maxAspect) <= Double.MAX_VALUE)) {
                    throw new IllegalArgumentException((adaptivePath + ".aspectBuckets[" + index + "] minAspect/maxAspect must be finite").toString());
                }
                if (!(minAspect > 0.0d) || !(minAspect < maxAspect)) {
                    throw new IllegalArgumentException((adaptivePath + ".aspectBuckets[" + index + "] must satisfy 0 < minAspect < maxAspect").toString());
                }
                JSONObject handJson = bucketJson.optJSONObject("hand");
                // A bucket may override hand, opponent, both or neither; an opponent override goes
                // through the same parseOpponent checks as the main opponent block.
                HandPreset hand = handJson == null ? null : new HandPreset(parseRoi(handJson.optJSONArray("roi"), adaptivePath + ".aspectBuckets[" + index + "].hand.roi"));
                JSONObject opponentJson = bucketJson.optJSONObject("opponent");
                OpponentPreset opponent = opponentJson == null ? null : parseOpponent(opponentJson, rules, adaptivePath + ".aspectBuckets[" + index + "].opponent");
                Float referenceTop = null;
                // referenceTop must lie strictly inside (0, 1), unlike the optional ratios below,
                // which accept 1. A non-numeric value reads as NaN and fails the first test.
                if (bucketJson.has("referenceTop")) {
                    float value = (float) bucketJson.optDouble("referenceTop", Double.NaN);
                    if (!(Math.abs(value) <= Float.MAX_VALUE) || !(value > 0.0f) || !(value < 1.0f)) {
                        throw new IllegalArgumentException((adaptivePath + ".aspectBuckets[" + index + "].referenceTop must be in (0, 1)").toString());
                    }
                    referenceTop = Float.valueOf(value);
                }
                Float handTopOffset = readOptionalRatio(bucketJson, "handTopOffset", adaptivePath + ".aspectBuckets[" + index + "].handTopOffset");
                Float dalsaNiaHeight = readOptionalRatio(bucketJson, "dalsaNiaHeight", adaptivePath + ".aspectBuckets[" + index + "].dalsaNiaHeight");
                buckets.add(new AdaptiveAspectBucket(id, minAspect, maxAspect, hand, opponent, referenceTop, handTopOffset, dalsaNiaHeight));
            }
            JSONObject anchorsJson = adaptiveJson.optJSONObject("adaptiveAnchors");
            if (anchorsJson == null) {
                throw new IllegalStateException((adaptivePath + ".adaptiveAnchors is required").toString());
            }
            // templateAnchor is the only anchor kind read from adaptiveAnchors; other keys in that
            // object are ignored.
            JSONObject templateJson = anchorsJson.optJSONObject("templateAnchor");
            if (templateJson == null) {
                throw new IllegalStateException((adaptivePath + ".adaptiveAnchors.templateAnchor is required").toString());
            }
            // enabled defaults to false, but minMatchCount and nccThreshold are required and
            // validated even when the anchor is off. The template's handTopOffset defaults to 0
            // and has no range check.
            TemplateAnchor templateAnchor = new TemplateAnchor(
                    templateJson.optBoolean("enabled", false),
                    readPositiveInt(templateJson, "minMatchCount", adaptivePath + ".adaptiveAnchors.templateAnchor.minMatchCount"),
                    readRatio(templateJson, "nccThreshold", adaptivePath + ".adaptiveAnchors.templateAnchor.nccThreshold"),
                    (float) templateJson.optDouble("handTopOffset", 0.0d)
            );
            JSONObject limitsJson = adaptiveJson.optJSONObject("roiAdjustmentLimits");
            if (limitsJson == null) {
                throw new IllegalStateException((adaptivePath + ".roiAdjustmentLimits is required").toString());
            }
            JSONObject handLimitsJson = limitsJson.optJSONObject("hand");
            if (handLimitsJson == null) {
                throw new IllegalStateException((adaptivePath + ".roiAdjustmentLimits.hand is required").toString());
            }
            JSONObject opponentLimitsJson = limitsJson.optJSONObject("opponent");
            if (opponentLimitsJson == null) {
                throw new IllegalStateException((adaptivePath + ".roiAdjustmentLimits.opponent is required").toString());
            }
            // All three limits are required and must lie in (0, 1]; the hand pair becomes a
            // DalsaNiaAdjustmentLimits and the opponent maxDy an OpponentRoiAdjustmentLimits.
            RoiAdjustmentLimits roiAdjustmentLimits = new RoiAdjustmentLimits(
                    new DalsaNiaAdjustmentLimits(readRatio(handLimitsJson, "maxDy", adaptivePath + ".roiAdjustmentLimits.hand.maxDy"), readRatio(handLimitsJson, "maxScaleY", adaptivePath + ".roiAdjustmentLimits.hand.maxScaleY")),
                    new OpponentRoiAdjustmentLimits(readRatio(opponentLimitsJson, "maxDy", adaptivePath + ".roiAdjustmentLimits.opponent.maxDy"))
            );
            return new RoiPreset(
                    referenceResolution,
                    buckets,
                    new AdaptiveAnchors(templateAnchor),
                    roiAdjustmentLimits
            );
        }

        /**
         * Like readRatio, except that an absent key returns null instead of failing. A present
         * value must be finite and in (0, 1]: 0.5 gives 0.5f, while 0 or 1.2 throws, and a string
         * reads as NaN and is reported as not finite.
         */
        public final Float readOptionalRatio(JSONObject json, String key, String path) {
            if (!json.has(key)) {
                return null;
            }
            double v = json.optDouble(key, Double.NaN);
            if (!(Math.abs(v) <= Double.MAX_VALUE)) {
                throw new IllegalArgumentException((path + " must be finite").toString());
            }
            if (!(v > 0.0d) || !(v <= 1.0d)) {
                throw new IllegalArgumentException((path + " must be within (0,1]").toString());
            }
            return (float) v;
        }

        /**
         * Returns null when there is no reveal object. Only roi is strictly checked. minWhiteRatio
         * defaults to 0.35 and is clamped into [0, 1], so 1.4 becomes 1.0. The two timings default
         * to 1000 and 5000 ms, and negative values are raised to 0, so -200 becomes 0 instead of
         * an error.
         */
        public final OpeningCardRevealPreset parseOpeningReveal(JSONObject revealJson, String path) {
            if (revealJson == null) {
                return null;
            }
            return new OpeningCardRevealPreset(
                    parseRoi(revealJson.optJSONArray("roi"), path + ".roi"),
                    RangesKt.coerceIn(revealJson.optDouble("minWhiteRatio", 0.35d), 0.0d, 1.0d),
                    RangesKt.coerceAtLeast(revealJson.optLong("clearDebounceMs", 1000L), 0L),
                    RangesKt.coerceAtLeast(revealJson.optLong("maxWindowMs", 5000L), 0L)
            );
        }

        /**
         * Optional block; once the object is present, its roi is required and fully checked by
         * parseRoi.
         */
        public final EllaVioPreset parseEllaVio(JSONObject ellaVioJson, String path) {
            if (ellaVioJson == null) {
                return null;
            }
            return new EllaVioPreset(parseRoi(ellaVioJson.optJSONArray("roi"), path + ".roi"));
        }

        /**
         * Both regions are optional. An object with neither, such as {}, yields null instead of an
         * empty UiMarkerRegions, so callers only have to handle one absent state.
         */
        public final UiMarkerRegions parseUiMarkerRegions(JSONObject uiRegionsJson, String path) {
            if (uiRegionsJson == null) {
                return null;
            }
            NormalizedRegion bottomAction = parseOptionalRoi(uiRegionsJson.optJSONArray("bottomAction"), path + ".bottomAction");
            NormalizedRegion centerDialog = parseOptionalRoi(uiRegionsJson.optJSONArray("centerDialog"), path + ".centerDialog");
            if (bottomAction == null && centerDialog == null) {
                return null;
            }
            return new UiMarkerRegions(bottomAction, centerDialog);
        }

        /**
         * Each list is null when its key is absent, and the whole config is null only when all
         * three keys are absent. A key with an empty array keeps an empty list, so { "bidding": []
         * } still yields a config.
         */
        public final UiMarkerConfig parseUiMarkers(JSONObject uiMarkersJson) {
            if (uiMarkersJson == null) {
                return null;
            }
            List<String> playPhase = readStringList(uiMarkersJson, "playPhase");
            List<String> bidding = readStringList(uiMarkersJson, "bidding");
            List<String> roundEnd = readStringList(uiMarkersJson, "roundEnd");
            if (playPhase == null && bidding == null && roundEnd == null) {
                return null;
            }
            return new UiMarkerConfig(playPhase, bidding, roundEnd);
        }

        /**
         * Null-tolerant wrapper over parseRoi; an array that is present must still pass every
         * parseRoi check.
         */
        public final NormalizedRegion parseOptionalRoi(JSONArray roiJson, String path) {
            if (roiJson == null) {
                return null;
            }
            return parseRoi(roiJson, path);
        }

        // Missing key gives null; a present key that is not an array gives an empty list.
        public final List<String> readStringList(JSONObject json, String key) {
            if (!json.has(key)) {
                return null;
            }
            JSONArray array = json.optJSONArray(key);
            if (array == null) {
                return CollectionsKt.emptyList();
            }
            List<String> out = new ArrayList<>(array.length());
            int count = array.length();
            for (int index = 0; index < count; index++) {
                // Entries are trimmed and blank ones dropped. Non-string entries are turned into
                // strings by optString, so [" A ", "", 3] gives ["A", "3"].
                String value = StringsKt.trim(array.optString(index, "")).toString();
                if (value.length() > 0) {
                    out.add(value);
                }
            }
            return out;
        }

        /**
         * Requires exactly [width, height] as positive integers in landscape orientation: [1920,
         * 1080] passes, [1080, 1920] fails, and a square [1000, 1000] passes. A non-numeric entry
         * reads as Integer.MIN_VALUE and is reported as not an integer, while optInt truncates a
         * fractional value such as 1920.7 to 1920.
         */
        public final StripCandidate parseReferenceResolution(JSONArray arr, String path) {
            if (arr == null) {
                throw new IllegalArgumentException((path + " is required").toString());
            }
            if (arr.length() != 2) {
                throw new IllegalArgumentException((path + " must contain exactly 2 integers").toString());
            }
            int width = arr.optInt(0, Integer.MIN_VALUE);
            int height = arr.optInt(1, Integer.MIN_VALUE);
            if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
                throw new IllegalArgumentException((path + " must contain integers").toString());
            }
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException((path + " must be > 0").toString());
            }
            if (width < height) {
                throw new IllegalArgumentException((path + " must be landscape width>=height").toString());
            }
            return new StripCandidate(width, height);
        }

        /**
         * Required ratio in (0, 1]. A missing or non-numeric key gives NaN and fails as not
         * finite, 0 and negatives fail the range, and 1.0 is accepted. The check runs on the
         * double, before narrowing to float.
         */
        public final float readRatio(JSONObject json, String key, String path) {
            double v = json.optDouble(key, Double.NaN);
            if (!(Math.abs(v) <= Double.MAX_VALUE)) {
                throw new IllegalArgumentException((path + " must be finite").toString());
            }
            if (!(v > 0.0d) || !(v <= 1.0d)) {
                throw new IllegalArgumentException((path + " must be within (0,1]").toString());
            }
            return (float) v;
        }

        /**
         * Required integer above 0. Integer.MIN_VALUE serves as the missing marker, so a literal
         * -2147483648 in the JSON is reported as not an integer instead of as not positive; either
         * way it is rejected. A fractional value is truncated by optInt, so 2.9 gives 2.
         */
        public final int readPositiveInt(JSONObject json, String key, String path) {
            int value = json.optInt(key, Integer.MIN_VALUE);
            if (value == Integer.MIN_VALUE) {
                throw new IllegalArgumentException((path + " must be integer").toString());
            }
            if (value <= 0) {
                throw new IllegalArgumentException((path + " must be > 0").toString());
            }
            return value;
        }

        /**
         * Same as readRatio except that 0 is allowed, giving the closed range [0, 1].
         */
        public final float readNormalizedFloat(JSONObject json, String key, String path) {
            double v = json.optDouble(key, Double.NaN);
            if (!(Math.abs(v) <= Double.MAX_VALUE)) {
                throw new IllegalArgumentException((path + " must be finite").toString());
            }
            if (!(0.0d <= v) || !(v <= 1.0d)) {
                throw new IllegalArgumentException((path + " must be within [0,1]").toString());
            }
            return (float) v;
        }

        // Default-argument bridge for parseMode: bit 0x20 of the mask makes gameEnabled default to true.
        public static V3GameProfile parseModeDefaults(Companion companion, JSONObject modeJson, int gameIndex, int modeIndex, String gameId, String gameName, boolean gameEnabled, int mask, Object marker) throws JSONException {
            // Only bit 0x20 of the mask is tested; the marker is ignored, and every other argument
            // is passed through unchanged.
            if ((mask & 32) != 0) {
                gameEnabled = true;
            }
            return companion.parseMode(modeJson, gameIndex, modeIndex, gameId, gameName, gameEnabled);
        }

        /**
         * Parses [left, top, right, bottom] as fractions of the frame. The array must hold four
         * finite numbers inside [0, 1], with positive width and height: [0.1, 0.6, 0.9, 0.95]
         * passes, while [0.5, 0.2, 0.5, 0.4] fails for zero width. Non-numeric entries read as NaN
         * and are reported as invalid numbers before the range checks run.
         */
        public final NormalizedRegion parseRoi(JSONArray arr, String path) {
            if (arr == null) {
                throw new IllegalArgumentException((path + " is required").toString());
            }
            if (arr.length() != 4) {
                throw new IllegalArgumentException((path + " must contain exactly 4 numbers").toString());
            }
            double left = arr.optDouble(0, Double.NaN);
            double top = arr.optDouble(1, Double.NaN);
            double right = arr.optDouble(2, Double.NaN);
            double bottom = arr.optDouble(3, Double.NaN);
            if (!(Math.abs(left) <= Double.MAX_VALUE) || !(Math.abs(top) <= Double.MAX_VALUE) || !(Math.abs(right) <= Double.MAX_VALUE) || !(Math.abs(bottom) <= Double.MAX_VALUE)) {
                throw new IllegalArgumentException((path + " contains invalid number").toString());
            }
            // Only left and top are compared with 0, and right and bottom with 1; together with
            // left<right and top<bottom this keeps all four coordinates in [0, 1].
            if (!(0.0d <= left) || !(0.0d <= top) || !(1.0d >= right) || !(1.0d >= bottom)) {
                throw new IllegalArgumentException((path + " must be normalized within [0,1]").toString());
            }
            if (!(left < right) || !(top < bottom)) {
                throw new IllegalArgumentException((path + " must satisfy left<right and top<bottom").toString());
            }
            // Values are checked as doubles and narrowed to float only here.
            return new NormalizedRegion((float) left, (float) top, (float) right, (float) bottom);
        }

        /**
         * Turns a rules object into V3ModeRules; absent rules fall back to
         * defaultRulesFor(gameId). Only playerCount, initialHandCount, displayOrder and rankCounts
         * are required. Every other field has a default; some out-of-range values are clamped and
         * others rejected, and the rejection messages include the value that failed.
         */
        public final V3ModeRules parseRules(JSONObject rulesJson, String gameId) throws JSONException {
            if (rulesJson == null) {
                return defaultRulesFor(gameId);
            }
            // A missing playerCount reads as -1 and fails; parseOpponent later picks the seats
            // from this count.
            int playerCount = rulesJson.optInt("playerCount", -1);
            if (playerCount < 2) {
                throw new IllegalArgumentException("rules.playerCount must be >= 2");
            }
            // initialHandCount may be 0 but must be present, since a missing value reads as -1.
            int initialHandCount = rulesJson.optInt("initialHandCount", -1);
            if (initialHandCount < 0) {
                throw new IllegalArgumentException("rules.initialHandCount must be >= 0");
            }
            boolean hasLandlord = rulesJson.optBoolean("hasLandlord", false);
            RoleModel roleModel = RoleModel.Companion.fromString(rulesJson.optString("roleModel", ""));
            int baseHandCount = rulesJson.optInt("baseHandCount", 0);
            int pickupHandCount = rulesJson.optInt("pickupHandCount", 0);
            int roleHandCount = rulesJson.optInt("roleHandCount", 0);
            int buriedCardCount = rulesJson.optInt("buriedCardCount", 0);
            boolean showBuriedCardInHistory = rulesJson.optBoolean("showBuriedCardInHistory", false);
            boolean opponentOpeningBuriedCardDetection = rulesJson.optBoolean("opponentOpeningBuriedCardDetection", false);
            boolean expandedFourPlayerOverlay = rulesJson.optBoolean("expandedFourPlayerOverlay", false);
            OverlayHistoryLayout overlayHistoryLayout = OverlayHistoryLayout.Companion.fromString(rulesJson.optString("overlayHistoryLayout", ""));
            JSONArray displayOrderArr = rulesJson.optJSONArray("displayOrder");
            if (displayOrderArr == null) {
                throw new IllegalStateException("rules.displayOrder is required");
            }
            List<String> displayOrder = new ArrayList<>(displayOrderArr.length());
            int displayOrderCount = displayOrderArr.length();
            for (int i = 0; i < displayOrderCount; i++) {
                // Each entry is trimmed and lower-cased, so "Ace" becomes "ace". A blank entry
                // throws with its index: ["Ace", " "] fails at displayOrder[1]. Repeated entries
                // are kept as given.
                String key = StringsKt.trim(displayOrderArr.optString(i, "")).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
                if (key.length() <= 0) {
                    throw new IllegalArgumentException((("rules.displayOrder[" + i + "] is required")).toString());
                }
                displayOrder.add(key);
            }
            JSONObject rankCountsJson = rulesJson.optJSONObject("rankCounts");
            if (rankCountsJson == null) {
                throw new IllegalStateException("rules.rankCounts is required");
            }
            Map<String, Integer> rankCounts = new LinkedHashMap<>();
            // Keys are trimmed and lower-cased, so "Ace" and "ace " map to one entry, and
            // whichever comes later from keys() supplies the value. Each value must be an integer
            // of at least 0; a string such as "four" reads as Integer.MIN_VALUE and is rejected.
            Iterator<String> keys = rankCountsJson.keys();
            while (keys.hasNext()) {
                String actual = keys.next();
                Intrinsics.checkNotNull(actual);
                String normalizedKey = StringsKt.trim(actual).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(normalizedKey, "toLowerCase(...)");
                int count = rankCountsJson.optInt(actual, Integer.MIN_VALUE);
                if (count == Integer.MIN_VALUE) {
                    throw new IllegalArgumentException(("rules.rankCounts." + normalizedKey + " must be integer").toString());
                }
                if (count < 0) {
                    throw new IllegalArgumentException(("rules.rankCounts." + normalizedKey + " must be >= 0").toString());
                }
                rankCounts.put(normalizedKey, count);
            }
            // autoRound is the only flag here that defaults to true; the two after it default to
            // false.
            boolean autoRound = rulesJson.optBoolean("autoRound", true);
            boolean bombAnimationSuppression = rulesJson.optBoolean("bombAnimationSuppression", false);
            boolean blackScreenDetection = rulesJson.optBoolean("blackScreenDetection", false);
            // Stays null when absent. When present it is read with getDouble, so a non-number
            // throws JSONException; no range is enforced.
            Float finalPlayEllaVioMinRatio = rulesJson.has("finalPlayEllaVioMinRatio") ? Float.valueOf((float) rulesJson.getDouble("finalPlayEllaVioMinRatio")) : null;
            // Defaults to 0 and must lie within plus or minus 0.2 after narrowing to float; a NaN
            // value fails both comparisons and is rejected.
            float ellaVioFinalHandEmptyYOffset = (float) rulesJson.optDouble("ellaVioFinalHandEmptyYOffset", 0.0d);
            if (!(-0.2f <= ellaVioFinalHandEmptyYOffset) || !(0.2f >= ellaVioFinalHandEmptyYOffset)) {
                throw new IllegalArgumentException(("catalog rules.ellaVioFinalHandEmptyYOffset must be in [-0.2, 0.2], got " + ellaVioFinalHandEmptyYOffset).toString());
            }
            // Clamped rather than rejected: a stable count below 1 becomes 1 (default 3), and a
            // negative top-1 threshold becomes 0.
            int opponentEmptyClearMinStable = RangesKt.coerceAtLeast(rulesJson.optInt("opponentEmptyClearMinStable", 3), 1);
            double opponentEmptyClearMinTop1 = RangesKt.coerceAtLeast(rulesJson.optDouble("opponentEmptyClearMinTop1", 0.0d), 0.0d);
            boolean opponentClearFrameBreaksOneFrameReplacement = rulesJson.optBoolean("opponentClearFrameBreaksOneFrameReplacement", false);
            boolean opponentDoubleRowTightStart = rulesJson.optBoolean("opponentDoubleRowTightStart", false);
            boolean primaryLeftOcclusionSalvage = rulesJson.optBoolean("primaryLeftOcclusionSalvage", false);
            boolean landlordWideCandidateRescue = rulesJson.optBoolean("landlordWideCandidateRescue", false);
            boolean opponentSingleRowOwnershipGuard = rulesJson.optBoolean("opponentSingleRowOwnershipGuard", false);
            boolean ellaVioCenterSpreadGuard = rulesJson.optBoolean("ellaVioCenterSpreadGuard", false);
            boolean tripleRowRecognition = rulesJson.optBoolean("tripleRowRecognition", false);
            // Taken as given, default 1, with no range check.
            int playedCountRoundEndRequiredPlayers = rulesJson.optInt("playedCountRoundEndRequiredPlayers", 1);
            // Negative values are raised to 0; the default is 6.
            int opponentSingleRowMaxCards = RangesKt.coerceAtLeast(rulesJson.optInt("opponentSingleRowMaxCards", 6), 0);
            // A missing field is parsed from COUNT_THRESHOLD's own key. Only ROI_DETECTION makes
            // validateDoubleRowRois require detection regions.
            DoubleRowTriggerMode doubleRowTriggerMode = DoubleRowTriggerMode.Companion.fromString(rulesJson.optString("doubleRowTriggerMode", DoubleRowTriggerMode.COUNT_THRESHOLD.getKey()));
            double doubleRowFirstRowRate = rulesJson.optDouble("doubleRowFirstRowRate", 0.9d);
            double doubleRowGapRate = rulesJson.optDouble("doubleRowGapRate", 0.1d);
            // The first-row rate must be in (0, 2] and the gap rate in [0, 2]; the rules are built
            // only in the else branch, once both pass. The defaults 0.9 and 0.1 pass, while a gap
            // of -0.1 fails.
            if (!(doubleRowFirstRowRate > 0.0d) || !(doubleRowFirstRowRate <= 2.0d)) {
                throw new IllegalArgumentException(("catalog rules.doubleRowFirstRowRate must be in (0, 2], got " + doubleRowFirstRowRate).toString());
            } else if (!(doubleRowGapRate >= 0.0d) || !(doubleRowGapRate <= 2.0d)) {
                throw new IllegalArgumentException(("catalog rules.doubleRowGapRate must be in [0, 2], got " + doubleRowGapRate).toString());
            } else {
                // This value and the three pixel values below default to 0 and are rejected, not
                // clamped, when negative.
                int doubleRowSecondRowLeftShiftOcclusionIncrease = rulesJson.optInt("doubleRowSecondRowLeftShiftOcclusionIncrease", 0);
                if (doubleRowSecondRowLeftShiftOcclusionIncrease < 0) {
                    throw new IllegalArgumentException(("catalog rules.doubleRowSecondRowLeftShiftOcclusionIncrease must be >= 0, got " + doubleRowSecondRowLeftShiftOcclusionIncrease).toString());
                }
                // Must be within [0, 1], default 0.35. Unlike the reveal's minWhiteRatio, which is
                // clamped, an out-of-range value here is an error.
                float opponentDoubleRowMinWhiteRatio = (float) rulesJson.optDouble("opponentDoubleRowMinWhiteRatio", 0.35d);
                if (!(0.0f <= opponentDoubleRowMinWhiteRatio) || !(1.0f >= opponentDoubleRowMinWhiteRatio)) {
                    throw new IllegalArgumentException(("catalog rules.opponentDoubleRowMinWhiteRatio must be in [0, 1], got " + opponentDoubleRowMinWhiteRatio).toString());
                }
                int opponentSegmentTopSkipPx = rulesJson.optInt("opponentSegmentTopSkipPx", 0);
                if (opponentSegmentTopSkipPx < 0) {
                    throw new IllegalArgumentException(("catalog rules.opponentSegmentTopSkipPx must be >= 0, got " + opponentSegmentTopSkipPx).toString());
                }
                int selfSegmentTopSkipPx = rulesJson.optInt("selfSegmentTopSkipPx", 0);
                if (selfSegmentTopSkipPx < 0) {
                    throw new IllegalArgumentException(("catalog rules.selfSegmentTopSkipPx must be >= 0, got " + selfSegmentTopSkipPx).toString());
                }
                int disconnectThinRankSuitBridgeMaxWidthPx = rulesJson.optInt("disconnectThinRankSuitBridgeMaxWidthPx", 0);
                if (disconnectThinRankSuitBridgeMaxWidthPx < 0) {
                    throw new IllegalArgumentException(("catalog rules.disconnectThinRankSuitBridgeMaxWidthPx must be >= 0, got " + disconnectThinRankSuitBridgeMaxWidthPx).toString());
                }
                boolean temporaryMainComponentPostCropVerticalPadding = rulesJson.optBoolean("temporaryMainComponentPostCropVerticalPadding", false);
                boolean temporaryClearShortTopForegroundColumnPrefixes = rulesJson.optBoolean("temporaryClearShortTopForegroundColumnPrefixes", false);
                // Must be in (0, 1], default 0.75, so 0 is rejected while 1 is accepted.
                float suitTemplateMatchTopRatio = (float) rulesJson.optDouble("suitTemplateMatchTopRatio", 0.75d);
                if (!(0.0f < suitTemplateMatchTopRatio) || !(1.0f >= suitTemplateMatchTopRatio)) {
                    throw new IllegalArgumentException(("catalog rules.suitTemplateMatchTopRatio must be in (0, 1], got " + suitTemplateMatchTopRatio).toString());
                }
                boolean splitTenFusion = rulesJson.optBoolean("splitTenFusion", false);
                boolean splitTenCompoundDecoder = rulesJson.optBoolean("splitTenCompoundDecoder", false);
                OverlayPosition overlayPosition = OverlayPosition.Companion.fromString(rulesJson.optString("overlayPosition", ""));
                // Defaults to 1, and values below 1 are raised to 1.
                int deckCount = RangesKt.coerceAtLeast(rulesJson.optInt("deckCount", 1), 1);
                // Keeps only positive entries, in their given order. Non-numeric entries read as 0
                // and are dropped, so [17, "x", -1, 20] gives [17, 20]. A missing array gives an
                // empty list.
                JSONArray validHandCountsJson = rulesJson.optJSONArray("validHandCounts");
                List<Integer> validHandCounts;
                if (validHandCountsJson != null) {
                    List rawCounts = new ArrayList(validHandCountsJson.length());
                    int rawCountsCount = validHandCountsJson.length();
                    for (int index = 0; index < rawCountsCount; index++) {
                        rawCounts.add(validHandCountsJson.optInt(index, 0));
                    }
                    List mutableList = new ArrayList();
                    for (Object obj : rawCounts) {
                        if (((Number) obj).intValue() > 0) {
                            mutableList.add(obj);
                        }
                    }
                    validHandCounts = mutableList;
                } else {
                    validHandCounts = CollectionsKt.emptyList();
                }
                // An explicit gameMode wins. Otherwise a gameId that contains "paodekuai" in any
                // letter case selects PAODEKUAI, and every other id selects DOUDIZHU.
                String gameModeRaw = rulesJson.optString("gameMode", "");
                Intrinsics.checkNotNull(gameModeRaw);
                return new V3ModeRules(
                        gameModeRaw.length() > 0 ? GameMode.Companion.fromString(gameModeRaw) : StringsKt.contains(gameId, "paodekuai", true) ? GameMode.PAODEKUAI : GameMode.DOUDIZHU,
                        playerCount,
                        initialHandCount,
                        hasLandlord,
                        roleModel,
                        baseHandCount,
                        pickupHandCount,
                        roleHandCount,
                        buriedCardCount,
                        showBuriedCardInHistory,
                        opponentOpeningBuriedCardDetection,
                        expandedFourPlayerOverlay,
                        overlayHistoryLayout,
                        autoRound,
                        validHandCounts,
                        displayOrder,
                        rankCounts,
                        deckCount,
                        bombAnimationSuppression,
                        blackScreenDetection,
                        finalPlayEllaVioMinRatio,
                        ellaVioFinalHandEmptyYOffset,
                        opponentEmptyClearMinStable,
                        opponentEmptyClearMinTop1,
                        opponentClearFrameBreaksOneFrameReplacement,
                        opponentDoubleRowTightStart,
                        primaryLeftOcclusionSalvage,
                        landlordWideCandidateRescue,
                        opponentSingleRowOwnershipGuard,
                        ellaVioCenterSpreadGuard,
                        tripleRowRecognition,
                        playedCountRoundEndRequiredPlayers,
                        opponentSingleRowMaxCards,
                        doubleRowTriggerMode,
                        doubleRowFirstRowRate,
                        doubleRowGapRate,
                        doubleRowSecondRowLeftShiftOcclusionIncrease,
                        opponentDoubleRowMinWhiteRatio,
                        opponentSegmentTopSkipPx,
                        selfSegmentTopSkipPx,
                        disconnectThinRankSuitBridgeMaxWidthPx,
                        temporaryMainComponentPostCropVerticalPadding,
                        temporaryClearShortTopForegroundColumnPrefixes,
                        suitTemplateMatchTopRatio,
                        splitTenFusion,
                        splitTenCompoundDecoder,
                        overlayPosition
                );
            }
        }

        /**
         * Trims, then lower-cases with Locale.ROOT, so the result does not depend on the device
         * locale. A missing or blank value throws with only the key name, such as "gameId is
         * required", without the JSON path. A number is read as its text by optString.
         */
        public final String readRequiredLowerId(JSONObject json, String key) {
            String s = json.optString(key, "");
            Intrinsics.checkNotNullExpressionValue(s, "optString(...)");
            String trimmed = StringsKt.trim(s).toString();
            String value = trimmed.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(value, "toLowerCase(...)");
            if (value.length() > 0) {
                return value;
            } else {
                throw new IllegalArgumentException((key + " is required").toString());
            }
        }

        /**
         * Like readRequiredLowerId but keeps the original case; it is used for gameName and
         * modeName. The message likewise names only the key, not the path.
         */
        public final String readRequiredText(JSONObject json, String key) {
            String value = json.optString(key, "");
            Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
            String s = StringsKt.trim(value).toString();
            if (s.length() <= 0) {
                throw new IllegalArgumentException((key + " is required").toString());
            }
            return s;
        }

        // Rejects absolute paths and parent references so fragments stay inside the catalog directory.
        public final String readRelativePath(JSONObject json, String key, String path) {
            String value = json.optString(key, "");
            Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
            String s = StringsKt.trim(value).toString();
            // A missing key and a blank value both fail with the caller's full path, such as
            // apps[0].file is required.
            if (s.length() <= 0) {
                throw new IllegalArgumentException((path + " is required").toString());
            }
            // The check works on the text: "/games.json" and "a/../b.json" are rejected, and so is
            // any name that merely contains two dots in a row, such as "v1..2.json".
            if (StringsKt.startsWith(s, "/", false) || StringsKt.contains(s, "..", false)) {
                throw new IllegalArgumentException((path + " must be a relative path within the V3 catalog directory").toString());
            }
            return s;
        }
    }
}
