/*
 * Stores float values in one private SharedPreferences file, keyed by profile and bucket, with a
 * second key family for per-side values and an optional ratio beside each side value. Reads return
 * null when the key was never written, so callers can tell an absent entry from a stored 0. Writes
 * go through apply, which updates memory at once and writes to disk in the background. clear wipes
 * every key in the file, not only those this class builds. The single INSTANCE holds no state; all
 * data lives in the preferences file.
 */
package app.pridevex;

import android.content.Context;
import android.content.SharedPreferences;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RoiPrefsCache {
    @NotNull
    public static final String AUTO_SCALE_KEY_PREFIX = "top_v3_auto_scale";
    @NotNull
    public static final RoiPrefsCache INSTANCE = new RoiPrefsCache();
    @NotNull
    public static final String KEY_PREFIX = "top_v3";
    @NotNull
    public static final String PREFS_NAME = "v3_adaptive_roi_cache";
    @NotNull
    public static final String RATIO_SUFFIX = "/ratio";

    public final void clear(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences(PREFS_NAME, 0).edit().clear().apply();
    }

    /**
     * Example: profile "p" and bucket "b" give "top_v3/p/b"; any slash inside an argument is kept
     * as is.
     */
    public final String buildKey(String str, String str2) {
        return "top_v3/" + str + "/" + str2;
    }

    /**
     * Example: profile "p", bucket "b", side "left" give "top_v3_auto_scale/p/b/opponent_left".
     * The underscore after "top_v3" keeps these keys apart from the ones buildKey makes.
     */
    public final String buildSideKey(String str, String str2, String str3) {
        return "top_v3_auto_scale/" + str + "/" + str2 + "/opponent_" + str3;
    }

    @Nullable
    public final Float getRoi(@NotNull Context context, @NotNull String profileKey, @NotNull String bucketId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileKey, "profileKey");
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        String strBuildKey = buildKey(profileKey, bucketId);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        // contains is checked first because getFloat would return the 0.0f default for a missing
        // key, which could not be told apart from a stored 0.
        if (sharedPreferences.contains(strBuildKey)) {
            return Float.valueOf(sharedPreferences.getFloat(strBuildKey, 0.0f));
        }
        return null;
    }

    @Nullable
    public final Float getSideRoi(@NotNull Context context, @NotNull String profileKey, @NotNull String bucketId, @NotNull String side) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileKey, "profileKey");
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        Intrinsics.checkNotNullParameter(side, "side");
        String strBuildSideKey = buildSideKey(profileKey, bucketId, side);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        if (sharedPreferences.contains(strBuildSideKey)) {
            return Float.valueOf(sharedPreferences.getFloat(strBuildSideKey, 0.0f));
        }
        return null;
    }

    @Nullable
    public final Float getSideRatio(@NotNull Context context, @NotNull String profileKey, @NotNull String bucketId, @NotNull String side) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileKey, "profileKey");
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        Intrinsics.checkNotNullParameter(side, "side");
        // The ratio lives under the side key plus "/ratio", e.g.
        // "top_v3_auto_scale/p/b/opponent_left/ratio".
        String str = buildSideKey(profileKey, bucketId, side) + RATIO_SUFFIX;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        if (sharedPreferences.contains(str)) {
            return Float.valueOf(sharedPreferences.getFloat(str, 0.0f));
        }
        return null;
    }

    public final void putRoi(@NotNull Context context, @NotNull String profileKey, @NotNull String bucketId, float roi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileKey, "profileKey");
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        String strBuildKey = buildKey(profileKey, bucketId);
        // Overwrites any earlier value for the same profile and bucket.
        context.getSharedPreferences(PREFS_NAME, 0).edit().putFloat(strBuildKey, roi).apply();
    }

    // Bit 32 leaves the ratio unset.
    public static void putSideRoi$default(RoiPrefsCache roiPrefsCache, Context context, String str, String str2, String str3, float f10, Float f11, int i10, Object obj) {
        // Callers that omit the ratio pass null, which putSideRoi turns into removal of the stored
        // ratio.
        if ((i10 & 32) != 0) {
            f11 = null;
        }
        roiPrefsCache.putSideRoi(context, str, str2, str3, f10, f11);
    }

    public final void putSideRoi(@NotNull Context context, @NotNull String profileKey, @NotNull String bucketId, @NotNull String side, float roi, @Nullable Float ratio) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileKey, "profileKey");
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        Intrinsics.checkNotNullParameter(side, "side");
        String strBuildSideKey = buildSideKey(profileKey, bucketId, side);
        // The value and its ratio go into one editor and one apply, so both are written together.
        SharedPreferences.Editor editorPutFloat = context.getSharedPreferences(PREFS_NAME, 0).edit().putFloat(strBuildSideKey, roi);
        // A missing ratio clears any stored one.
        if (ratio != null) {
            editorPutFloat.putFloat(strBuildSideKey + RATIO_SUFFIX, ratio.floatValue());
        } else {
            editorPutFloat.remove(strBuildSideKey + RATIO_SUFFIX);
        }
        editorPutFloat.apply();
    }

    /**
     * Same as clear.
     */
    public final void clear2(@NotNull Context context) {
        clear(context);
    }
}
