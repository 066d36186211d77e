package app.geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * How one row's candidates were extracted: the extraction path, the row layout state, regions and
 * trace, and the game profile the pass ran under. The same pieces the recognizer trace carries as
 * extractorPath, rowLayoutState, rowLayoutRegions, rowLayoutTrace, gameProfileId, playerCount and
 * deckCount.
 */
public final class ExtractionTrace {

    @NotNull
    public final String path;

    @Nullable
    public final String rowLayoutState;

    @Nullable
    public final String rowRegions;

    @Nullable
    public final String rowLayoutTrace;

    @Nullable
    public final String gameProfileId;

    @Nullable
    public final Integer playerCount;

    @Nullable
    public final Integer deckCount;

    public ExtractionTrace(@NotNull String path, @Nullable String rowLayoutState, @Nullable String rowRegions, @Nullable String rowLayoutTrace, @Nullable String gameProfileId, @Nullable Integer playerCount, @Nullable Integer deckCount) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.rowLayoutState = rowLayoutState;
        this.rowRegions = rowRegions;
        this.rowLayoutTrace = rowLayoutTrace;
        this.gameProfileId = gameProfileId;
        this.playerCount = playerCount;
        this.deckCount = deckCount;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @Nullable
    public final String getRowLayoutState() {
        return this.rowLayoutState;
    }

    @Nullable
    public final String getRowRegions() {
        return this.rowRegions;
    }

    @Nullable
    public final String getRowLayoutTrace() {
        return this.rowLayoutTrace;
    }

    @Nullable
    public final String getGameProfileId() {
        return this.gameProfileId;
    }

    @Nullable
    public final Integer getPlayerCount() {
        return this.playerCount;
    }

    @Nullable
    public final Integer getDeckCount() {
        return this.deckCount;
    }
}
