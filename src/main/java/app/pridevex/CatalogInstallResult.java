/*
 * Immutable value that pairs two flags, installed and restartRequired, with the
 * RemoteCatalogMetadata they refer to. Equality and hashing cover all three fields, so two results
 * match only when both flags and the metadata are equal. toMap flattens a result into an ordered,
 * string-keyed map and reaches into the metadata for channel, version, schema and hash.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class CatalogInstallResult {
    public final boolean installed;
    public final boolean restartRequired;
    @NotNull
    public final RemoteCatalogMetadata metadata;

    /**
     * Only metadata is null-checked: checkNotNullParameter throws and names "metadata", so no
     * instance can hold null metadata. copy keeps that rule because it goes through this
     * constructor.
     */
    public CatalogInstallResult(boolean installed, boolean restartRequired, @NotNull RemoteCatalogMetadata remoteCatalogMetadata) {
        Intrinsics.checkNotNullParameter(remoteCatalogMetadata, "metadata");
        this.installed = installed;
        this.restartRequired = restartRequired;
        this.metadata = remoteCatalogMetadata;
    }

    public final boolean isInstalled() {
        return this.installed;
    }

    public final boolean isRestartRequired() {
        return this.restartRequired;
    }

    @NotNull
    public final RemoteCatalogMetadata getMetadata() {
        return this.metadata;
    }

    public final boolean component1() {
        return this.installed;
    }

    public final boolean component2() {
        return this.restartRequired;
    }

    @NotNull
    public final RemoteCatalogMetadata component3() {
        return this.metadata;
    }

    @NotNull
    public final CatalogInstallResult copy(boolean installed, boolean restartRequired, @NotNull RemoteCatalogMetadata remoteCatalogMetadata) {
        Intrinsics.checkNotNullParameter(remoteCatalogMetadata, "metadata");
        return new CatalogInstallResult(installed, restartRequired, remoteCatalogMetadata);
    }

    // Each bit set in mask takes the value from the given result instead of the argument.
    public static CatalogInstallResult copy$default(CatalogInstallResult catalogInstallResult, boolean installed, boolean restartRequired, RemoteCatalogMetadata remoteCatalogMetadata, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            installed = catalogInstallResult.installed;
        }
        if ((mask & 2) != 0) {
            restartRequired = catalogInstallResult.restartRequired;
        }
        if ((mask & 4) != 0) {
            remoteCatalogMetadata = catalogInstallResult.metadata;
        }
        return catalogInstallResult.copy(installed, restartRequired, remoteCatalogMetadata);
    }

    @Override
    @NotNull
    public String toString() {
        return "V3CatalogInstallResult(installed=" + this.installed + ", restartRequired=" + this.restartRequired + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with factor 31, matching equals.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so installed=true,
        // restartRequired=false yields (1231*31+1237)*31 = 1221338 plus the metadata hash.
        return (((Boolean.hashCode(this.installed) * 31) + Boolean.hashCode(this.restartRequired)) * 31) + this.metadata.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogInstallResult)) {
            return false;
        }
        CatalogInstallResult catalogInstallResult = (CatalogInstallResult) other;
        // Metadata is compared through Intrinsics.areEqual, which defers to
        // RemoteCatalogMetadata.equals, so results built from separately created but equal
        // metadata still match.
        if (this.installed == catalogInstallResult.installed && this.restartRequired == catalogInstallResult.restartRequired && Intrinsics.areEqual(this.metadata, catalogInstallResult.metadata)) {
            return true;
        }
        return false;
    }

    @NotNull
    public final Map<String, Object> toMap() {
        // Builds a fresh LinkedHashMap on each call, so the key order is fixed as installed,
        // restartRequired, releaseChannel, catalogVersion, schemaVersion, sha256, and changing the
        // map does not touch this result. The keys are renamed from the metadata getters
        // (getVersion becomes catalogVersion, getSchema becomes schemaVersion), and releaseChannel
        // holds the channel's getValue() rather than the channel object.
        return MapsKt.linkedMapOf(TuplesKt.to("installed", this.installed), TuplesKt.to("restartRequired", this.restartRequired), TuplesKt.to("releaseChannel", this.metadata.getChannel().getValue()), TuplesKt.to("catalogVersion", this.metadata.getVersion()), TuplesKt.to("schemaVersion", this.metadata.getSchema()), TuplesKt.to("sha256", this.metadata.getSha()));
    }
}
