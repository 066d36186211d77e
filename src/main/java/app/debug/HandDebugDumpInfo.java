/*
 * Immutable record of one hand debug dump: an output directory, a stamp string, and the names of
 * the source, detection and hand files. It only holds names and never touches the file system.
 * Equality, hashing and toString cover all five fields.
 */
package app.debug;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandDebugDumpInfo {

    @NotNull
    public final File directory;

    @NotNull
    public final String stamp;

    @NotNull
    public final String sourceFileName;

    @NotNull
    public final String detectionFileName;

    @NotNull
    public final String handFileName;

    /**
     * All five values are required, and each is checked for null before it is stored.
     */
    public HandDebugDumpInfo(@NotNull File directory, @NotNull String stamp, @NotNull String sourceFileName, @NotNull String detectionFileName, @NotNull String handFileName) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        Intrinsics.checkNotNullParameter(sourceFileName, "sourceFileName");
        Intrinsics.checkNotNullParameter(detectionFileName, "detectionFileName");
        Intrinsics.checkNotNullParameter(handFileName, "handFileName");
        this.directory = directory;
        this.stamp = stamp;
        this.sourceFileName = sourceFileName;
        this.detectionFileName = detectionFileName;
        this.handFileName = handFileName;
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
    public final String component5() {
        return this.handFileName;
    }

    @NotNull
    public final HandDebugDumpInfo copy(@NotNull File directory, @NotNull String stamp, @NotNull String sourceFileName, @NotNull String detectionFileName, @NotNull String handFileName) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        Intrinsics.checkNotNullParameter(sourceFileName, "sourceFileName");
        Intrinsics.checkNotNullParameter(detectionFileName, "detectionFileName");
        Intrinsics.checkNotNullParameter(handFileName, "handFileName");
        return new HandDebugDumpInfo(directory, stamp, sourceFileName, detectionFileName, handFileName);
    }

    /**
     * Default-argument copy: mask bits 1, 2, 4, 8 and 16 keep the current directory, stamp,
     * source, detection and hand names in that order. For example, mask 30 keeps everything except
     * the directory, which is taken from the argument.
     */
    public static /* synthetic */ HandDebugDumpInfo copy$default(HandDebugDumpInfo handDebugDumpInfo, File file, String str, String str2, String str3, String str4, int mask, Object obj) {
        if ((mask & 1) != 0) {
            file = handDebugDumpInfo.directory;
        }
        if ((mask & 2) != 0) {
            str = handDebugDumpInfo.stamp;
        }
        if ((mask & 4) != 0) {
            str2 = handDebugDumpInfo.sourceFileName;
        }
        if ((mask & 8) != 0) {
            str3 = handDebugDumpInfo.detectionFileName;
        }
        if ((mask & 16) != 0) {
            str4 = handDebugDumpInfo.handFileName;
        }
        // The temporaries only rename locals, and the arguments still reach copy in field order.
        String str5 = str4;
        String str6 = str2;
        return handDebugDumpInfo.copy(file, str, str6, str3, str5);
    }

    @NotNull
    public final File getDirectory() {
        return this.directory;
    }

    @NotNull
    public final String getDetectionName() {
        return this.detectionFileName;
    }

    @NotNull
    public final String getHandName() {
        return this.handFileName;
    }

    /**
     * getSourceName and getSourceImageName both return sourceFileName, so the two give the same
     * value.
     */
    @NotNull
    public final String getSourceName() {
        return this.sourceFileName;
    }

    @NotNull
    public final String getSourceImageName() {
        return this.sourceFileName;
    }

    @NotNull
    public final String getStamp() {
        return this.stamp;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandDebugDumpInfo)) {
            return false;
        }
        HandDebugDumpInfo handDebugDumpInfo = (HandDebugDumpInfo) obj;
        // Directories are compared with File.equals, which compares pathnames, so one folder
        // written as two different path strings counts as two different values.
        return Intrinsics.areEqual(this.directory, handDebugDumpInfo.directory) && Intrinsics.areEqual(this.stamp, handDebugDumpInfo.stamp) && Intrinsics.areEqual(this.sourceFileName, handDebugDumpInfo.sourceFileName) && Intrinsics.areEqual(this.detectionFileName, handDebugDumpInfo.detectionFileName) && Intrinsics.areEqual(this.handFileName, handDebugDumpInfo.handFileName);
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 across the five fields in declaration order, using the same fields that
        // equals compares.
        return (((((((this.directory.hashCode() * 31) + this.stamp.hashCode()) * 31) + this.sourceFileName.hashCode()) * 31) + this.detectionFileName.hashCode()) * 31) + this.handFileName.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // The text includes every field, with the full directory path.
        return "HandDebugDumpInfo(directory=" + this.directory + ", stamp=" + this.stamp + ", sourceFileName=" + this.sourceFileName + ", detectionFileName=" + this.detectionFileName + ", handFileName=" + this.handFileName + ")";
    }
}
