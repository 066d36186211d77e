/*
 * Immutable record describing a debug dump for an opponent view: the target directory, a stamp
 * string, the names of the source and detection image files, and a map from a region key to its
 * file name. It holds only names and a File handle and does no file I/O itself. equals, hashCode
 * and toString cover all five fields in order. getSourceImageName is a second accessor for the
 * same source file name.
 */
package app.debug;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentDebugDumpInfo {
    /**
     * Compared with File.equals, which looks at abstract pathnames and never checks whether the
     * directory exists.
     */
    @NotNull
    public final File directory;
    @NotNull
    public final String stamp;
    @NotNull
    public final String sourceFileName;
    @NotNull
    public final String detectionFileName;
    /**
     * Maps a region key to a file name. It is held by reference without copying and compared by
     * Map.equals, so two infos with the same entries in a different insertion order are still
     * equal.
     */
    @NotNull
    public final Map<String, String> roiFileNames;

    public OpponentDebugDumpInfo(@NotNull File directory, @NotNull String stamp, @NotNull String sourceFileName, @NotNull String detectionFileName, @NotNull Map<String, String> roiFileNames) {
        // A null in any of the five arguments fails here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        Intrinsics.checkNotNullParameter(sourceFileName, "sourceFileName");
        Intrinsics.checkNotNullParameter(detectionFileName, "detectionFileName");
        Intrinsics.checkNotNullParameter(roiFileNames, "roiFileNames");
        this.directory = directory;
        this.stamp = stamp;
        this.sourceFileName = sourceFileName;
        this.detectionFileName = detectionFileName;
        this.roiFileNames = roiFileNames;
    }

    // Each set bit in mask keeps the existing value instead of the given argument.
    public static OpponentDebugDumpInfo copy$default(OpponentDebugDumpInfo opponentDebugDumpInfo, File directory, String stamp, String sourceFileName, String detectionFileName, Map roiFileNames, int mask, Object marker) {
        // Example: mask 15 keeps directory, stamp and both file names, and takes only the new
        // roiFileNames map.
        return opponentDebugDumpInfo.copy((mask & 1) != 0 ? opponentDebugDumpInfo.directory : directory, (mask & 2) != 0 ? opponentDebugDumpInfo.stamp : stamp, (mask & 4) != 0 ? opponentDebugDumpInfo.sourceFileName : sourceFileName, (mask & 8) != 0 ? opponentDebugDumpInfo.detectionFileName : detectionFileName, (mask & 16) != 0 ? opponentDebugDumpInfo.roiFileNames : roiFileNames);
    }

    @NotNull
    public final File component1() {
        return this.directory;
    }

    @NotNull
    public final String component2() {
        return this.stamp;
    }

    @NotNull
    public final String component3() {
        return this.sourceFileName;
    }

    @NotNull
    public final String component4() {
        return this.detectionFileName;
    }

    @NotNull
    public final Map<String, String> component5() {
        return this.roiFileNames;
    }

    @NotNull
    public final File getDirectory() {
        return this.directory;
    }

    @NotNull
    public final String getStamp() {
        return this.stamp;
    }

    @NotNull
    public final String getSourceFileName() {
        return this.sourceFileName;
    }

    /**
     * Returns the same field as getSourceFileName, so callers using either name always see
     * identical values.
     */
    @NotNull
    public final String getSourceImageName() {
        return this.sourceFileName;
    }

    @NotNull
    public final String getDetectionFileName() {
        return this.detectionFileName;
    }

    @NotNull
    public final Map<String, String> getRoiFileNames() {
        return this.roiFileNames;
    }

    /**
     * Builds a new info through the same null checks. Unchanged fields, including the map, are
     * shared with this instance.
     */
    @NotNull
    public final OpponentDebugDumpInfo copy(@NotNull File directory, @NotNull String stamp, @NotNull String sourceFileName, @NotNull String detectionFileName, @NotNull Map<String, String> roiFileNames) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        Intrinsics.checkNotNullParameter(sourceFileName, "sourceFileName");
        Intrinsics.checkNotNullParameter(detectionFileName, "detectionFileName");
        Intrinsics.checkNotNullParameter(roiFileNames, "roiFileNames");
        return new OpponentDebugDumpInfo(directory, stamp, sourceFileName, detectionFileName, roiFileNames);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentDebugDumpInfo)) {
            return false;
        }
        OpponentDebugDumpInfo opponentDebugDumpInfo = (OpponentDebugDumpInfo)other;
        if (!Intrinsics.areEqual(this.directory, opponentDebugDumpInfo.directory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stamp, opponentDebugDumpInfo.stamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceFileName, opponentDebugDumpInfo.sourceFileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detectionFileName, opponentDebugDumpInfo.detectionFileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roiFileNames, opponentDebugDumpInfo.roiFileNames)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes with multiplier 31 in declaration order, matching the fields
        // equals compares. The map contributes the sum of its entry hashes, so entry order has no
        // effect.
        int result = this.directory.hashCode();
        result = result * 31 + this.stamp.hashCode();
        result = result * 31 + this.sourceFileName.hashCode();
        result = result * 31 + this.detectionFileName.hashCode();
        result = result * 31 + this.roiFileNames.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentDebugDumpInfo(directory=" + this.directory + ", stamp=" + this.stamp + ", sourceFileName=" + this.sourceFileName + ", detectionFileName=" + this.detectionFileName + ", roiFileNames=" + this.roiFileNames + ")";
    }
}
