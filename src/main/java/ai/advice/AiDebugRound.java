/*
 * Holds one debug-logging round: a session id, its directory, a required simple log file, an
 * optional complex log file, a metadata JSONObject and an events JSONArray. Fields are final, but
 * the JSON objects are mutable and stored by reference. Adding to getEvents or getMetadata
 * therefore changes this round and every copy that kept the same objects. The short-named
 * accessors at the end return the same fields as the regular getters.
 */
package ai.advice;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AiDebugRound {
    @NotNull
    public final String sessionId;

    @NotNull
    public final File directory;

    @NotNull
    public final File simpleLogFile;

    @Nullable
    public final File complexLogFile;

    @NotNull
    public final JSONObject metadata;

    @NotNull
    public final JSONArray events;

    /**
     * Rejects null for every argument except complexLogFile, which may be null when only the
     * simple log is kept. All checks run before any field is set.
     */
    public AiDebugRound(@NotNull String sessionId, @NotNull File directory, @NotNull File simpleLogFile, @Nullable File complexLogFile, @NotNull JSONObject metadata, @NotNull JSONArray events) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(simpleLogFile, "simpleLogFile");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        Intrinsics.checkNotNullParameter(events, "events");
        this.sessionId = sessionId;
        this.directory = directory;
        this.simpleLogFile = simpleLogFile;
        this.complexLogFile = complexLogFile;
        this.metadata = metadata;
        this.events = events;
    }

    // Each set bit in mask keeps the value of the given round instead of the passed argument.
    public static AiDebugRound copy(AiDebugRound round, String sessionId, File directory, File simpleLogFile, File complexLogFile, JSONObject metadata, JSONArray events, int mask, Object marker) {
        // Bits in order: 1 sessionId, 2 directory, 4 simpleLogFile, 8 complexLogFile, 16 metadata,
        // 32 events. Example: mask 63 with every other argument null returns a new round holding
        // the same six references, including the same mutable metadata and events.
        return round.copy((mask & 1) != 0 ? round.sessionId : sessionId, (mask & 2) != 0 ? round.directory : directory, (mask & 4) != 0 ? round.simpleLogFile : simpleLogFile, (mask & 8) != 0 ? round.complexLogFile : complexLogFile, (mask & 16) != 0 ? round.metadata : metadata, (mask & 32) != 0 ? round.events : events);
    }

    @NotNull
    public final String component1() {
        return this.sessionId;
    }

    @NotNull
    public final File component2() {
        return this.directory;
    }

    @NotNull
    public final File component3() {
        return this.simpleLogFile;
    }

    @Nullable
    public final File component4() {
        return this.complexLogFile;
    }

    @NotNull
    public final JSONObject component5() {
        return this.metadata;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares fields in order and stops at the first mismatch. Files compare through
        // File.equals, which compares abstract paths; the JSON fields compare through their own
        // equals.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiDebugRound)) {
            return false;
        }
        AiDebugRound round = (AiDebugRound) other;
        if (!Intrinsics.areEqual(this.sessionId, round.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, round.directory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simpleLogFile, round.simpleLogFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.complexLogFile, round.complexLogFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metadata, round.metadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.events, round.events)) {
            return false;
        }
        return true;
    }

    /**
     * Declared after equals, but the numbering follows constructor order, so component6 returns
     * events.
     */
    @NotNull
    public final JSONArray component6() {
        return this.events;
    }

    @NotNull
    public final AiDebugRound copy(@NotNull String sessionId, @NotNull File directory, @NotNull File simpleLogFile, @Nullable File complexLogFile, @NotNull JSONObject metadata, @NotNull JSONArray events) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(simpleLogFile, "simpleLogFile");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        Intrinsics.checkNotNullParameter(events, "events");
        return new AiDebugRound(sessionId, directory, simpleLogFile, complexLogFile, metadata, events);
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31 over the six fields in declaration order; a null complexLogFile adds
        // 0.
        int result = ((((this.sessionId.hashCode() * 31) + this.directory.hashCode()) * 31) + this.simpleLogFile.hashCode()) * 31;
        File file = this.complexLogFile;
        return ((((result + (file == null ? 0 : file.hashCode())) * 31) + this.metadata.hashCode()) * 31) + this.events.hashCode();
    }

    @Nullable
    public final File getComplexLogFile() {
        return this.complexLogFile;
    }

    @NotNull
    public final File getDirectory() {
        return this.directory;
    }

    @NotNull
    public final JSONArray getEvents() {
        return this.events;
    }

    @NotNull
    public final JSONObject getMetadata() {
        return this.metadata;
    }

    @NotNull
    public final String getSessionId() {
        return this.sessionId;
    }

    @NotNull
    public final File getSimpleLogFile() {
        return this.simpleLogFile;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field; metadata and events print through their toString, so the text grows
        // as events are added to the array.
        return "AiDebugRound(sessionId=" + this.sessionId + ", directory=" + this.directory + ", simpleLogFile=" + this.simpleLogFile + ", complexLogFile=" + this.complexLogFile + ", metadata=" + this.metadata + ", events=" + this.events + ")";
    }

    // Accessors under the names their callers use.
    @Nullable
    public final File getComplexLog() {
        // Returns null when the round has no complex log file.
        return getComplexLogFile();
    }

    @NotNull
    public final File getSimpleLog() {
        return getSimpleLogFile();
    }

    @NotNull
    public final File getDirectoryFile() {
        return getDirectory();
    }

    @NotNull
    public final JSONArray getEventList() {
        return getEvents();
    }

    @NotNull
    public final JSONObject getMetadataObject() {
        return getMetadata();
    }
}
