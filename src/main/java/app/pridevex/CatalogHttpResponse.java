/*
 * Immutable value holding an HTTP status code, a non-null body text and an optional etag, compared
 * by value. Instances come from the constructor or copy, both of which reject a null body;
 * copy$default lets a caller replace only some fields by passing a bitmask of which ones to keep.
 * equals, hashCode and toString all cover the three fields in the same order, so two responses
 * with equal status, body and etag behave as the same key in hash-based collections.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogHttpResponse {
    public final int statusCode;
    @NotNull
    public final String body;
    @Nullable
    public final String etag;

    /**
     * A null body throws from checkNotNullParameter before any field is set; etag may be null and
     * is stored as given.
     */
    public CatalogHttpResponse(int statusCode, @NotNull String body, @Nullable String etag) {
        Intrinsics.checkNotNullParameter(body, "body");
        this.statusCode = statusCode;
        this.body = body;
        this.etag = etag;
    }

    // Each set bit keeps the matching current value instead of the argument.
    public static CatalogHttpResponse copy$default(CatalogHttpResponse catalogHttpResponse, int i10, String str, String str2, int i11, Object obj) {
        // Example: mask 5 (bits 1 and 4) keeps the current statusCode and etag and takes only the
        // new body from the arguments.
        if ((i11 & 1) != 0) {
            i10 = catalogHttpResponse.statusCode;
        }
        if ((i11 & 2) != 0) {
            str = catalogHttpResponse.body;
        }
        if ((i11 & 4) != 0) {
            str2 = catalogHttpResponse.etag;
        }
        return catalogHttpResponse.copy(i10, str, str2);
    }

    public final int component1() {
        return this.statusCode;
    }

    @NotNull
    public final String component2() {
        return this.body;
    }

    @Nullable
    public final String component3() {
        return this.etag;
    }

    @NotNull
    public final CatalogHttpResponse copy(int statusCode, @NotNull String body, @Nullable String etag) {
        Intrinsics.checkNotNullParameter(body, "body");
        return new CatalogHttpResponse(statusCode, body, etag);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof CatalogHttpResponse)) {
                return false;
            }
            CatalogHttpResponse catalogHttpResponse = (CatalogHttpResponse) other;
            // Status is compared first as an int; body and etag go through areEqual, which treats
            // two null etags as equal.
            if (this.statusCode != catalogHttpResponse.statusCode || !Intrinsics.areEqual(this.body, catalogHttpResponse.body) || !Intrinsics.areEqual(this.etag, catalogHttpResponse.etag)) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public final String getBody() {
        return this.body;
    }

    @Nullable
    public final String getEtag() {
        return this.etag;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public int hashCode() {
        // Fields are folded with a multiplier of 31; a null etag contributes 0, so it hashes the
        // same as an etag whose hashCode is 0.
        int iHashCode = ((Integer.hashCode(this.statusCode) * 31) + this.body.hashCode()) * 31;
        String str = this.etag;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "V3CatalogHttpResponse(statusCode=" + this.statusCode + ", body=" + this.body + ", etag=" + this.etag + ")";
    }
}
