/*
 * Stand-in for ML Kit's internal parcelable zzvj (play-services-mlkit-text-recognition-common, an AAR),
 * which the native text recognizer fills: one symbol. Getters are named as vision.text calls them.
 */
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Rect;

import java.util.List;

public final class zzvj {
    private final float angle;
    private final float confidence;
    private final Rect boundingBox;
    private final String text;
    private final List cornerPoints;

    public zzvj(float angle, float confidence, Rect boundingBox, String text, List cornerPoints) {
        this.angle = angle;
        this.confidence = confidence;
        this.boundingBox = boundingBox;
        this.text = text;
        this.cornerPoints = cornerPoints;
    }

    public float k() {
        return angle;
    }

    public float l() {
        return confidence;
    }

    public Rect m() {
        return boundingBox;
    }

    public String n() {
        return text;
    }

    public List o() {
        return cornerPoints;
    }
}
