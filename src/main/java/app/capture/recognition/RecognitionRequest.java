/*
 * Describes one recognition request as a Scene, a DetectionMode, an optional RowMode and several
 * strings: where the row and region came from, the region itself as text, an optional adaptive
 * summary and a note. All fields are final. The constructor and copy reject null for six of the
 * eight, leaving rowState and adaptiveSummary nullable. equals and hashCode cover all eight
 * fields, and toString prints them under the label EmptyRecognitionRequest.
 */
package app.capture.recognition;

import app.pridevex.RowMode;
import app.geometry.DetectionMode;
import app.geometry.Scene;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecognitionRequest {

    @NotNull
    public final Scene scene;
    @NotNull
    public final DetectionMode mode;
    /**
     * One of the two nullable fields; it is stored and compared as given, with no default
     * substituted.
     */
    @Nullable
    public final RowMode rowState;
    @NotNull
    public final String rowSource;
    @NotNull
    public final String roiKey;
    /**
     * The region is kept as a string, so two requests match on roiRect only when the text is
     * identical.
     */
    @NotNull
    public final String roiRect;
    /**
     * Nullable here, whereas HandRecognitionRequest and ResolvedRecognitionPreset require a
     * non-null adaptiveSummary.
     */
    @Nullable
    public final String adaptiveSummary;
    @NotNull
    public final String note;

    /**
     * The six checks run before any assignment, so a null in a required argument throws and no
     * instance is created.
     */
    public RecognitionRequest(@NotNull Scene scene, @NotNull DetectionMode mode, @Nullable RowMode rowState, @NotNull String rowSource, @NotNull String roiKey, @NotNull String roiRect, @Nullable String adaptiveSummary, @NotNull String note) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(rowSource, "rowSource");
        Intrinsics.checkNotNullParameter(roiKey, "roiKey");
        Intrinsics.checkNotNullParameter(roiRect, "roiRect");
        Intrinsics.checkNotNullParameter(note, "note");
        this.scene = scene;
        this.mode = mode;
        this.rowState = rowState;
        this.rowSource = rowSource;
        this.roiKey = roiKey;
        this.roiRect = roiRect;
        this.adaptiveSummary = adaptiveSummary;
        this.note = note;
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static RecognitionRequest copy$default(RecognitionRequest request, Scene scene, DetectionMode mode, RowMode rowState, String rowSource, String roiKey, String roiRect, String adaptiveSummary, String note, int mask, Object marker) {
        // Bits 1 through 0x80 follow the parameter order from scene to note; e.g. mask 0x84 keeps
        // this request's rowState and note and takes the rest from the arguments. marker is not
        // read.
        return request.copy((mask & 1) != 0 ? request.scene : scene,
                (mask & 2) != 0 ? request.mode : mode,
                (mask & 4) != 0 ? request.rowState : rowState,
                (mask & 8) != 0 ? request.rowSource : rowSource,
                (mask & 0x10) != 0 ? request.roiKey : roiKey,
                (mask & 0x20) != 0 ? request.roiRect : roiRect,
                (mask & 0x40) != 0 ? request.adaptiveSummary : adaptiveSummary,
                (mask & 0x80) != 0 ? request.note : note);
    }

    @NotNull
    public final Scene getScene() {
        return this.scene;
    }

    @NotNull
    public final DetectionMode getMode() {
        return this.mode;
    }

    @Nullable
    public final RowMode getRowState() {
        return this.rowState;
    }

    @NotNull
    public final String getRowSource() {
        return this.rowSource;
    }

    @NotNull
    public final String getRoiKey() {
        return this.roiKey;
    }

    @NotNull
    public final String getRoiRect() {
        return this.roiRect;
    }

    @Nullable
    public final String getAdaptiveSummary() {
        return this.adaptiveSummary;
    }

    @NotNull
    public final String getNote() {
        return this.note;
    }

    @NotNull
    public final RecognitionRequest copy(@NotNull Scene scene, @NotNull DetectionMode mode, @Nullable RowMode rowState, @NotNull String rowSource, @NotNull String roiKey, @NotNull String roiRect, @Nullable String adaptiveSummary, @NotNull String note) {
        // Applies the same checks as the constructor before calling it.
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(rowSource, "rowSource");
        Intrinsics.checkNotNullParameter(roiKey, "roiKey");
        Intrinsics.checkNotNullParameter(roiRect, "roiRect");
        Intrinsics.checkNotNullParameter(note, "note");
        return new RecognitionRequest(scene, mode, rowState, rowSource, roiKey, roiRect, adaptiveSummary, note);
    }

    @Nullable
    public final String peekAdaptiveSummary() {
        return this.adaptiveSummary;
    }

    /**
     * Each peek method returns the same field as its getter.
     */
    @NotNull
    public final DetectionMode peekMode() {
        return this.mode;
    }

    @NotNull
    public final String peekNote() {
        return this.note;
    }

    @NotNull
    public final String peekRoiKey() {
        return this.roiKey;
    }

    @NotNull
    public final String peekRoiRect() {
        return this.roiRect;
    }

    @NotNull
    public final String peekRowSource() {
        return this.rowSource;
    }

    @Nullable
    public final RowMode peekRowState() {
        return this.rowState;
    }

    @NotNull
    public final Scene peekScene() {
        return this.scene;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof RecognitionRequest)) return false;
        RecognitionRequest that = (RecognitionRequest) other;
        // scene, mode and rowState are compared by reference; a null rowState matches only another
        // null.
        if (this.scene != that.scene) return false;
        if (this.mode != that.mode) return false;
        if (this.rowState != that.rowState) return false;
        // The strings go through Intrinsics.areEqual, which also handles the nullable
        // adaptiveSummary without throwing.
        if (!Intrinsics.areEqual(this.rowSource, that.rowSource)) return false;
        if (!Intrinsics.areEqual(this.roiKey, that.roiKey)) return false;
        if (!Intrinsics.areEqual(this.roiRect, that.roiRect)) return false;
        if (!Intrinsics.areEqual(this.adaptiveSummary, that.adaptiveSummary)) return false;
        return Intrinsics.areEqual(this.note, that.note);
    }

    @Override
    public int hashCode() {
        // rowState and adaptiveSummary add 0 when null; each step multiplies the running value by
        // 31 before adding the next field.
        int result = this.scene.hashCode();
        result = result * 31 + this.mode.hashCode();
        result = result * 31 + (this.rowState == null ? 0 : this.rowState.hashCode());
        result = result * 31 + this.rowSource.hashCode();
        result = result * 31 + this.roiKey.hashCode();
        result = result * 31 + this.roiRect.hashCode();
        result = result * 31 + (this.adaptiveSummary == null ? 0 : this.adaptiveSummary.hashCode());
        result = result * 31 + this.note.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        // Prints every field in declaration order, so these log lines start with
        // EmptyRecognitionRequest( rather than the class name.
        return "EmptyRecognitionRequest(" +
                "scene=" + this.scene +
                ", mode=" + this.mode +
                ", rowState=" + this.rowState +
                ", rowSource=" + this.rowSource +
                ", roiKey=" + this.roiKey +
                ", roiRect=" + this.roiRect +
                ", adaptiveSummary=" + this.adaptiveSummary +
                ", note=" + this.note + ")";
    }
}
