/*
 * Keeps at most one remote catalog as a single JSON file under the app's files directory and
 * decides which catalog V3RuntimeConfig runs on. Every read of the kept file goes through
 * readInstalledCatalog. That method checks the format version, release channel and version window
 * again on each call, so loadActiveCatalog, install and getStatus all filter the same way. install
 * verifies the hash and the window and parses the catalog before touching the file, then writes it
 * and applies it. clear deletes the file and applies the bundled catalog. The remaining methods
 * answer queries from the static state of V3RuntimeConfig.
 */
package app.pridevex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the V3 preset catalog into V3RuntimeConfig: the installed remote catalog when one is kept
 * in the app's files and fits this app's version code, else the bundled asset catalog. Installing
 * checks a candidate handed in by the front end (installV3RemoteCatalog): the sha256 of its JSON,
 * the app's version code against its window, then parses, keeps and applies it. Nothing is fetched
 * here.
 */
public final class V3RemoteCatalogStore {
    @NotNull
    public static final String TAG = "CardWatchCapture";
    @NotNull
    public static final String STORE_DIR = "v3_catalog";
    @NotNull
    public static final String STORE_FILE = "remote_catalog.json";
    /**
     * A kept payload whose formatVersion differs from this value is ignored, not migrated.
     * Changing the value therefore makes earlier files fall back to the bundled catalog until a
     * candidate is installed again.
     */
    public static final int FORMAT_VERSION = 2;

    @NotNull
    public final Context context;

    public V3RemoteCatalogStore(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @NotNull
    public final File getStoreFile() {
        // The path is filesDir/v3_catalog/remote_catalog.json. The directory may not exist until
        // install creates it.
        return new File(new File(this.context.getFilesDir(), STORE_DIR), STORE_FILE);
    }

    /**
     * The version code of the installed app, compared with a catalog's min/max window.
     */
    public final long getAppVersionCode() {
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 on. Older releases read the int versionCode,
            // widened to long.
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An IllegalStateException is unchecked. readInstalledCatalog therefore turns it into
            // "no catalog", while install and getStatus let it propagate.
            throw new IllegalStateException("package info unavailable: " + this.context.getPackageName(), e);
        }
    }

    @NotNull
    public final PresetCatalog loadBundledCatalog() {
        // Builds a new loader on every call, and that loader reads the bundled asset catalog.
        return new V3PresetCatalogLoader(this.context).loadCatalog();
    }

    /**
     * The kept remote catalog, or null when none is kept, it no longer fits this app's version
     * code, or it can't be read.
     */
    @Nullable
    public final ParsedRemoteCatalog readInstalledCatalog() {
        File file = getStoreFile();
        // isFile is false both when nothing is kept and when the path is a directory, and either
        // way the result is null.
        if (!file.isFile()) {
            return null;
        }
        try {
            // Reads the whole payload into memory as UTF-8. Malformed JSON throws JSONException,
            // which the catch below handles.
            JSONObject payload = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
            // The default -1 means a payload without formatVersion is treated as a wrong format.
            if (payload.optInt("formatVersion", -1) != FORMAT_VERSION) {
                Log.w(TAG, "V3 remote catalog ignored: formatVersion " + payload.optInt("formatVersion", -1));
                return null;
            }
            ReleaseChannel releaseChannel = ReleaseChannel.Companion.fromId(payload.optString("releaseChannel", ""));
            if (releaseChannel == null) {
                Log.w(TAG, "V3 remote catalog ignored: unknown releaseChannel " + payload.optString("releaseChannel", ""));
                return null;
            }
            // minAndroidVersionCode, catalogVersion, catalogJson, sha256 and installedAtMs are
            // required. If any is missing, getLong or getString throws and the whole catalog is
            // ignored.
            long minAndroidVersionCode = payload.getLong("minAndroidVersionCode");
            // A missing maxAndroidVersionCode becomes null, which leaves the version window open
            // upwards.
            Long maxAndroidVersionCode = payload.has("maxAndroidVersionCode") ? Long.valueOf(payload.getLong("maxAndroidVersionCode")) : null;
            long versionCode = getAppVersionCode();
            // An app update can leave the window the catalog was installed for.
            if (!fitsVersionWindow(versionCode, minAndroidVersionCode, maxAndroidVersionCode)) {
                Log.w(TAG, "V3 remote catalog ignored: app version code " + versionCode + " outside [" + minAndroidVersionCode + ", " + maxAndroidVersionCode + "]");
                return null;
            }
            String catalogJson = payload.getString("catalogJson");
            // The kept JSON is parsed again on every read. The schema version in the metadata
            // comes from this parsed catalog, not from the payload.
            PresetCatalog catalog = V3PresetCatalogLoader.Companion.parseCatalog(catalogJson);
            RemoteCatalogMetadata metadata = new RemoteCatalogMetadata(releaseChannel, payload.getLong("catalogVersion"), catalog.getSchemaVersion(), minAndroidVersionCode, maxAndroidVersionCode, payload.getString("sha256"), payload.getLong("installedAtMs"));
            return new ParsedRemoteCatalog(catalog, catalogJson, metadata);
        } catch (JSONException | RuntimeException e) {
            Log.w(TAG, "V3 remote catalog ignored: " + e.getMessage());
            return null;
        }
    }

    /**
     * The catalog the app runs on: the kept remote one in place of the bundled one.
     */
    @NotNull
    public final PresetCatalog loadActiveCatalog() {
        ParsedRemoteCatalog installed = readInstalledCatalog();
        return installed != null ? installed.getCatalog() : loadBundledCatalog();
    }

    /**
     * Called when the app starts: loads the active catalog into V3RuntimeConfig, which resolves
     * the current game/mode selection (a failure shows in getLastError).
     */
    @NotNull
    public final PresetCatalog applyActiveCatalog() {
        PresetCatalog catalog = loadActiveCatalog();
        // The catalog is returned even if applying it leaves an error in V3RuntimeConfig. Callers
        // check getLastError for that.
        V3RuntimeConfig.INSTANCE.applyCatalog(catalog);
        return catalog;
    }

    /**
     * Checks, keeps and applies a candidate. A wrong sha256 or a version code outside the window
     * throws IllegalArgumentException, an invalid catalog throws the loader's error; either leaves
     * the kept and active catalogs as they were. The same catalog again is not rewritten
     * (installed = false).
     */
    @NotNull
    public final CatalogInstallResult install(@NotNull RemoteCatalogCandidate candidate) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        String catalogJson = candidate.getCatalogJson();
        // The hash covers the UTF-8 bytes of exactly the text that is stored, so any change to the
        // text, even whitespace, changes the hash.
        String actualSha256 = sha256Hex(catalogJson);
        // sha256Hex yields lower-case hex, so the expected value is trimmed and lower-cased before
        // comparing. An upper-case hash with a trailing newline still matches.
        String expectedSha256 = StringsKt.trim((CharSequence) candidate.getSha256()).toString().toLowerCase(Locale.ROOT);
        if (!Intrinsics.areEqual(actualSha256, expectedSha256)) {
            throw new IllegalArgumentException("V3 remote catalog sha256 mismatch: expected " + expectedSha256 + ", got " + actualSha256);
        }
        long versionCode = getAppVersionCode();
        if (!fitsVersionWindow(versionCode, candidate.getMinAndroidVersionCode(), candidate.getMaxAndroidVersionCode())) {
            throw new IllegalArgumentException("V3 remote catalog needs android version code in [" + candidate.getMinAndroidVersionCode() + ", " + candidate.getMaxAndroidVersionCode() + "], app is " + versionCode);
        }
        // The candidate counts as already installed only when the hash, catalog version and
        // release channel all equal the kept ones. In that case nothing is written or applied, and
        // the result carries the kept metadata, including the original installedAtMs.
        ParsedRemoteCatalog installed = readInstalledCatalog();
        if (installed != null && Intrinsics.areEqual(installed.getMetadata().getSha256(), actualSha256) && installed.getMetadata().getCatalogVersion() == candidate.getCatalogVersion() && installed.getMetadata().getReleaseChannel() == candidate.getReleaseChannel()) {
            return new CatalogInstallResult(false, false, installed.getMetadata());
        }
        try {
            // Parsing happens before any write, so an invalid catalog throws while the kept file
            // and the active catalog are unchanged. Only JSONException is rewrapped below; other
            // loader errors propagate as they are.
            PresetCatalog catalog = V3PresetCatalogLoader.Companion.parseCatalog(catalogJson);
            // The metadata keeps the freshly computed hash and the current wall-clock time as
            // installedAtMs.
            RemoteCatalogMetadata metadata = new RemoteCatalogMetadata(candidate.getReleaseChannel(), candidate.getCatalogVersion(), catalog.getSchemaVersion(), candidate.getMinAndroidVersionCode(), candidate.getMaxAndroidVersionCode(), actualSha256, System.currentTimeMillis());
            String payload = new ParsedRemoteCatalog(catalog, catalogJson, metadata).toJsonPayload();
            File file = getStoreFile();
            file.getParentFile().mkdirs();
            // writeText replaces the whole file. The write comes before applyCatalog, so if it
            // throws, the runtime keeps the previous catalog.
            FilesKt.writeText(file, payload, Charsets.UTF_8);
            // Applied at once, so the next frame already resolves its profile from it.
            V3RuntimeConfig.INSTANCE.applyCatalog(catalog);
            Log.i(TAG, "V3 remote catalog installed channel=" + candidate.getReleaseChannel().getId() + " version=" + candidate.getCatalogVersion() + " schema=" + catalog.getSchemaVersion());
            return new CatalogInstallResult(true, false, metadata);
        } catch (JSONException e) {
            throw new IllegalArgumentException("V3 remote catalog is not valid JSON: " + e.getMessage(), e);
        }
    }

    /**
     * Drops the kept remote catalog and goes back to the bundled one. Returns whether one was kept.
     */
    public final boolean clear() {
        File file = getStoreFile();
        // The && short-circuits, so delete is only tried when a file exists. removed is false both
        // when nothing was kept and when delete fails.
        boolean removed = file.isFile() && file.delete();
        // The bundled catalog is applied even when nothing was removed.
        V3RuntimeConfig.INSTANCE.applyCatalog(loadBundledCatalog());
        Log.i(TAG, "V3 remote catalog cleared removed=" + removed);
        return removed;
    }

    /**
     * Answer of getV3CatalogStatus: which catalog is in use, the kept remote catalog's metadata,
     * and the current selection with its last error.
     */
    @NotNull
    public final Map<String, Object> getStatus() {
        ParsedRemoteCatalog installed = readInstalledCatalog();
        // activeCatalog is a static field. It stays null until a catalog has been applied, which
        // is why schemaVersion can be null below.
        PresetCatalog active = V3RuntimeConfig.activeCatalog;
        Pair<String, String> lastError = V3RuntimeConfig.INSTANCE.getLastError();
        // LinkedHashMap keeps insertion order, so the keys reach the caller in this fixed order.
        Map<String, Object> status = new LinkedHashMap<>();
        // source comes from a fresh read of the kept file, not from activeCatalog. If the file
        // changes without a new apply, the two can differ.
        status.put("source", installed != null ? "remote" : "bundled");
        status.put("remoteInstalled", Boolean.valueOf(installed != null));
        status.put("appVersionCode", Long.valueOf(getAppVersionCode()));
        status.put("schemaVersion", active != null ? Integer.valueOf(active.getSchemaVersion()) : null);
        status.put("gameId", V3RuntimeConfig.INSTANCE.getGameId());
        status.put("modeId", V3RuntimeConfig.INSTANCE.getModeId());
        status.put("profileReady", Boolean.valueOf(V3RuntimeConfig.INSTANCE.getActiveProfile() != null));
        status.put("errorCode", lastError.getFirst());
        status.put("errorMessage", lastError.getSecond());
        if (installed != null) {
            RemoteCatalogMetadata metadata = installed.getMetadata();
            status.put("releaseChannel", metadata.getReleaseChannel().getId());
            status.put("catalogVersion", metadata.getCatalogVersion());
            status.put("minAndroidVersionCode", metadata.getMinAndroidVersionCode());
            // Holds null when the kept catalog has no upper bound.
            status.put("maxAndroidVersionCode", metadata.getMaxAndroidVersionCode());
            status.put("sha256", metadata.getSha256());
            status.put("installedAtMs", metadata.getInstalledAtMs());
        }
        return status;
    }

    /**
     * Answer of getV3PresetCatalog: the catalog in use, loaded first if the app has none yet.
     */
    @NotNull
    public final Map<String, Object> getPresetCatalogMap() {
        PresetCatalog catalog = V3RuntimeConfig.activeCatalog;
        if (catalog == null) {
            // Applies the active catalog as a side effect, so this query also sets
            // V3RuntimeConfig's state when it had none.
            catalog = applyActiveCatalog();
        }
        return catalog.toMap();
    }

    /**
     * setGameProfile names a runtime profile (game id and software id); it selects that profile's
     * catalog game and mode. An unknown profile is refused and the selection stays as it was.
     */
    @NotNull
    public final V3RuntimeConfig.ConfigResult selectGameProfile(@NotNull String gameId, @NotNull String softwareId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(softwareId, "softwareId");
        PresetCatalog catalog = V3RuntimeConfig.activeCatalog;
        if (catalog == null) {
            // With no catalog loaded, this returns the result of refresh and does not look up the
            // requested profile in this call.
            return V3RuntimeConfig.INSTANCE.refresh();
        }
        V3GameProfile profile = catalog.findProfile(gameId, softwareId);
        if (profile == null) {
            return new V3RuntimeConfig.ConfigResult(false, V3RuntimeConfig.CODE_PROFILE_INVALID, "V3 profile is invalid: " + gameId + "/" + softwareId);
        }
        // The profile is turned into its catalog game id and mode id, and selectGameMode performs
        // the switch and builds the result.
        return V3RuntimeConfig.INSTANCE.selectGameMode(profile.getCatalogGameId(), profile.getModeId());
    }

    /**
     * min and max are both inclusive; a null max leaves the window open upwards.
     */
    public static boolean fitsVersionWindow(long versionCode, long minAndroidVersionCode, @Nullable Long maxAndroidVersionCode) {
        // Example: with min 100 and max 120, versions 100 and 120 fit and 121 does not. With a
        // null max, any version from 100 up fits.
        return versionCode >= minAndroidVersionCode && (maxAndroidVersionCode == null || versionCode <= maxAndroidVersionCode.longValue());
    }

    /**
     * Lower-case hex SHA-256 of the text's UTF-8 bytes.
     */
    @NotNull
    public static String sha256Hex(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        try {
            // SHA-256 gives 32 bytes, so the hex text is always 64 characters long.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255. The byte -1 therefore
                // prints as "ff" and not as "ffffffff".
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this checked exception is only
            // rewrapped as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
