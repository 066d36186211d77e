/*
 * An immutable value for one file of a golden sample, with equality, hashing and toString over all
 * three fields.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One file a golden sample refers to: its role (frame, patch ...), its name inside the sample's
 * directory, and the SHA-256 of its contents, null when the file could not be read.
 */
public final class CandidateGoldenArtifact {
    @NotNull
    public final String role;
    @NotNull
    public final String fileName;
    @Nullable
    public final String sha256;

    public CandidateGoldenArtifact(@NotNull String role, @NotNull String fileName, @Nullable String sha256) {
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.role = role;
        this.fileName = fileName;
        this.sha256 = sha256;
    }

    @NotNull
    public final String getRole() {
        return this.role;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    @Nullable
    public final String getSha256() {
        return this.sha256;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidateGoldenArtifact)) {
            return false;
        }
        CandidateGoldenArtifact that = (CandidateGoldenArtifact) other;
        // Equal only when role, file name and hash all match. Two null hashes count as equal; a
        // null hash and a real hash do not.
        return Intrinsics.areEqual(this.role, that.role) && Intrinsics.areEqual(this.fileName, that.fileName)
                && Intrinsics.areEqual(this.sha256, that.sha256);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier combination of role, file name and hash, with 0 for a null hash,
        // which keeps it consistent with equals.
        return ((this.role.hashCode() * 31) + this.fileName.hashCode()) * 31
                + (this.sha256 == null ? 0 : this.sha256.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        // A missing hash prints as null.
        return "CandidateGoldenArtifact(role=" + this.role + ", fileName=" + this.fileName + ", sha256=" + this.sha256
                + ")";
    }
}
