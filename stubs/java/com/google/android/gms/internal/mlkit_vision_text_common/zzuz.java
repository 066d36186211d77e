/*
 * Stand-in for ML Kit's internal parcelable zzuz (play-services-mlkit-text-recognition-common, an AAR),
 * which the native text recognizer fills: one text block. Getters are named as vision.text calls them.
 */
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Rect;

import java.util.List;

public final class zzuz {
    private final Rect boundingBox;
    private final String language;
    private final String text;
    private final List cornerPoints;
    private final List lines;

    public zzuz(Rect boundingBox, String language, String text, List cornerPoints, List lines) {
        this.boundingBox = boundingBox;
        this.language = language;
        this.text = text;
        this.cornerPoints = cornerPoints;
        this.lines = lines;
    }

    public Rect k() {
        return boundingBox;
    }

    public String l() {
        return language;
    }

    public String m() {
        return text;
    }

    public List n() {
        return cornerPoints;
    }

    public List o() {
        return lines;
    }
}
