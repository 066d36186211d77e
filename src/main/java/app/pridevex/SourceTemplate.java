/*
 * Pairs a template name with an Android Bitmap as a data-class style value. equals and hashCode
 * use both fields, comparing the bitmap through the Bitmap's own equals and hashCode.
 */
package app.pridevex;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class SourceTemplate {
    public final String name;
    public final Bitmap bitmap;

    public SourceTemplate(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    public static SourceTemplate copy$default(SourceTemplate template, String name, Bitmap bitmap, int mask, Object marker) {
        // Mask bits 1 and 2 keep the original name and bitmap. For example, mask 2 renames the
        // template while keeping its bitmap.
        return template.copy((mask & 1) != 0 ? template.name : name, (mask & 2) != 0 ? template.bitmap : bitmap);
    }

    public final String component1() {
        return name;
    }

    public final Bitmap component2() {
        return bitmap;
    }

    public final SourceTemplate copy(String name, Bitmap bitmap) {
        return new SourceTemplate(name, bitmap);
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceTemplate)) {
            return false;
        }
        SourceTemplate template = (SourceTemplate) other;
        if (!Intrinsics.areEqual(name, template.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(bitmap, template.bitmap)) {
            return false;
        }
        return true;
    }

    public final String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Multiplies the name's hash by 31 and adds the bitmap's hash, so it matches the two-field
        // equals.
        return name.hashCode() * 31 + bitmap.hashCode();
    }

    @Override
    public String toString() {
        return "SourceTemplate(name=" + name + ", bitmap=" + bitmap + ")";
    }
}
