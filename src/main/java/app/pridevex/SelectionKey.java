/*
 * An immutable pair of game id and mode id with data-class copy, component and equality members.
 * equals compares the raw strings exactly, so keys differing only in case or surrounding
 * whitespace are unequal until both are passed through normalized().
 */
package app.pridevex;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectionKey {
    @NotNull
    public final String gameId;
    @NotNull
    public final String modeId;

    public SelectionKey(@NotNull String gameId, @NotNull String modeId) {
        this.gameId = gameId;
        this.modeId = modeId;
    }

    public static SelectionKey copy$default(SelectionKey key, String gameId, String modeId, int mask, Object marker) {
        // Mask bits 1 and 2 keep the original gameId and modeId. For example, mask 1 copies the
        // game and takes the new mode.
        return key.copy((mask & 1) != 0 ? key.gameId : gameId, (mask & 2) != 0 ? key.modeId : modeId);
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    @NotNull
    public final String getModeId() {
        return modeId;
    }

    @NotNull
    public final String component1() {
        return gameId;
    }

    @NotNull
    public final String component2() {
        return modeId;
    }

    @NotNull
    public final SelectionKey copy(@NotNull String gameId, @NotNull String modeId) {
        return new SelectionKey(gameId, modeId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionKey)) {
            return false;
        }
        SelectionKey key = (SelectionKey) other;
        if (!Intrinsics.areEqual(gameId, key.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(modeId, key.modeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes gameId, multiplies by 31, then adds modeId's hash, which matches the
        // field-by-field equals.
        return gameId.hashCode() * 31 + modeId.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // The text starts with "V3SelectionKey", not the bare class name.
        return "V3SelectionKey(gameId=" + gameId + ", modeId=" + modeId + ")";
    }

    /**
     * 返回去除首尾空白并转为小写后的选择键。
     */
    @NotNull
    public final SelectionKey normalized() {
        String trimmedGameId = StringsKt.trim((CharSequence) gameId).toString();
        // Locale.ROOT keeps lowercasing independent of the device locale, so ids such as "INFO" do
        // not pick up locale-specific letters. The original key is left unchanged and a new one is
        // returned.
        Locale locale = Locale.ROOT;
        String normalizedGameId = trimmedGameId.toLowerCase(locale);
        // A whitespace-only id becomes an empty string rather than being rejected.
        String normalizedModeId = StringsKt.trim((CharSequence) modeId).toString().toLowerCase(locale);
        return new SelectionKey(normalizedGameId, normalizedModeId);
    }

    // Accessors under the names their callers use.
    @NotNull
    public final String getGameIdValue() {
        // getGameIdValue and getModeIdValue just forward to the plain getters.
        return getGameId();
    }

    @NotNull
    public final String getModeIdValue() {
        return getModeId();
    }
}
