/*
 * Immutable value pairing a notModified flag with an optional CatalogInstallResult. The
 * constructor accepts every combination, including notModified=false with a null install result,
 * so readers of installResult must handle null themselves. equals and hashCode both treat null as
 * an ordinary value.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogRefreshResult {
    public final boolean notModified;
    @Nullable
    public final CatalogInstallResult installResult;

    /**
     * No null check here; installResult may be null.
     */
    public CatalogRefreshResult(boolean notModified, @Nullable CatalogInstallResult catalogInstallResult) {
        this.notModified = notModified;
        this.installResult = catalogInstallResult;
    }

    public final boolean isNotModified() {
        return this.notModified;
    }

    @Nullable
    public final CatalogInstallResult getInstallResult() {
        return this.installResult;
    }

    public final boolean component1() {
        return this.notModified;
    }

    @Nullable
    public final CatalogInstallResult component2() {
        return this.installResult;
    }

    @NotNull
    public final CatalogRefreshResult copy(boolean notModified, @Nullable CatalogInstallResult catalogInstallResult) {
        // Builds a new instance with both arguments unchanged, null included.
        return new CatalogRefreshResult(notModified, catalogInstallResult);
    }

    // Each bit set in mask takes the value from the given result instead of the argument.
    public static CatalogRefreshResult copy$default(CatalogRefreshResult catalogRefreshResult, boolean notModified, CatalogInstallResult catalogInstallResult, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            notModified = catalogRefreshResult.notModified;
        }
        if ((mask & 2) != 0) {
            catalogInstallResult = catalogRefreshResult.installResult;
        }
        return catalogRefreshResult.copy(notModified, catalogInstallResult);
    }

    @Override
    @NotNull
    public String toString() {
        return "V3CatalogRefreshResult(notModified=" + this.notModified + ", installResult=" + this.installResult + ")";
    }

    @Override
    public int hashCode() {
        // A null installResult contributes 0, so notModified=true with no install result hashes to
        // 1231*31 = 38161.
        int hashCode = Boolean.hashCode(this.notModified) * 31;
        CatalogInstallResult catalogInstallResult = this.installResult;
        return hashCode + (catalogInstallResult == null ? 0 : catalogInstallResult.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogRefreshResult)) {
            return false;
        }
        CatalogRefreshResult catalogRefreshResult = (CatalogRefreshResult) other;
        // areEqual counts two null install results as equal and compares non-null ones through
        // CatalogInstallResult.equals, which in turn compares the flags and the metadata.
        if (this.notModified != catalogRefreshResult.notModified || !Intrinsics.areEqual(this.installResult, catalogRefreshResult.installResult)) {
            return false;
        }
        return true;
    }
}
