/*
 * Bundles a parsed preset catalog with the raw JSON text it came from and its remote metadata.
 * toJsonPayload flattens the metadata fields plus that raw text into one JSON object for storage.
 * Equality, hashing and toString cover all three fields.
 */
package app.pridevex;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParsedRemoteCatalog {
    @NotNull
    public final PresetCatalog catalog;
    @NotNull
    public final String catalogJson;
    @NotNull
    public final RemoteCatalogMetadata metadata;

    public ParsedRemoteCatalog(@NotNull PresetCatalog catalog, @NotNull String catalogJson, @NotNull RemoteCatalogMetadata metadata) {
        this.catalog = catalog;
        this.catalogJson = catalogJson;
        this.metadata = metadata;
    }

    public static ParsedRemoteCatalog copy$default(ParsedRemoteCatalog parsed, PresetCatalog catalog, String catalogJson, RemoteCatalogMetadata metadata, int mask, Object marker) {
        // Mask bits 1, 2 and 4 keep the original catalog, catalogJson and metadata in that order.
        // For example, mask 5 replaces only catalogJson.
        return parsed.copy((mask & 1) != 0 ? parsed.catalog : catalog, (mask & 2) != 0 ? parsed.catalogJson : catalogJson, (mask & 4) != 0 ? parsed.metadata : metadata);
    }

    @NotNull
    public final PresetCatalog component1() {
        return catalog;
    }

    @NotNull
    public final String component2() {
        return catalogJson;
    }

    @NotNull
    public final RemoteCatalogMetadata component3() {
        return metadata;
    }

    @NotNull
    public final ParsedRemoteCatalog copy(@NotNull PresetCatalog catalog, @NotNull String catalogJson, @NotNull RemoteCatalogMetadata metadata) {
        return new ParsedRemoteCatalog(catalog, catalogJson, metadata);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedRemoteCatalog)) {
            return false;
        }
        ParsedRemoteCatalog parsed = (ParsedRemoteCatalog) other;
        if (!Intrinsics.areEqual(catalog, parsed.catalog)) {
            return false;
        }
        if (!Intrinsics.areEqual(catalogJson, parsed.catalogJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(metadata, parsed.metadata)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final PresetCatalog getCatalog() {
        return catalog;
    }

    @NotNull
    public final String getCatalogJson() {
        return catalogJson;
    }

    @NotNull
    public final RemoteCatalogMetadata getMetadata() {
        return metadata;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the usual multiplier of 31, folding catalog first,
        // then catalogJson, then metadata.
        return (catalog.hashCode() * 31 + catalogJson.hashCode()) * 31 + metadata.hashCode();
    }

    /**
     * 把元数据与目录 JSON 一起序列化为持久化用的 JSON 文本。
     */
    @NotNull
    public final String toJsonPayload() throws JSONException {
        // formatVersion is the fixed value 2 and labels the payload layout. The release channel is
        // stored by its id string rather than as an object.
        JSONObject object = new JSONObject().put("formatVersion", 2).put("releaseChannel", metadata.getReleaseChannel().getId())
                .put("catalogVersion", metadata.getCatalogVersion()).put("schemaVersion", metadata.getSchemaVersion()).put("minAndroidVersionCode", metadata.getMinAndroidVersionCode());
        Number maxAndroidVersionCode = metadata.getMaxAndroidVersionCode();
        // The maxAndroidVersionCode key is written only when the metadata has a value, so a reader
        // must handle the key being absent.
        if (maxAndroidVersionCode != null) {
            object.put("maxAndroidVersionCode", maxAndroidVersionCode.longValue());
        }
        // catalogJson goes in as a string value, not a nested object, so the payload carries the
        // catalog as escaped JSON text that must be parsed a second time.
        String payload = object.put("sha256", metadata.getSha256()).put("installedAtMs", metadata.getInstalledAtMs()).put("catalogJson", catalogJson).toString();
        return payload;
    }

    @NotNull
    @Override
    public String toString() {
        PresetCatalog catalog = this.catalog;
        String catalogJson = this.catalogJson;
        RemoteCatalogMetadata metadata = this.metadata;
        // The output includes the full catalog JSON text, so it can be very long.
        return "ParsedRemoteCatalog(catalog=" + catalog + ", catalogJson=" + catalogJson + ", metadata=" + metadata + ")";
    }
}
