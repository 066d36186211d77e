/*
 * Stand-in for ML Kit's internal parcelable zzvb (play-services-mlkit-text-recognition-common, an AAR),
 * which the native text recognizer fills: one element (word). Getters are named as vision.text calls them.
 */
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Rect;

import java.util.List;

public final class zzvb {
    private final float confidence;
    private final float angle;
    private final Rect boundingBox;
    private final String language;
    private final String text;
    private final List cornerPoints;
    private final List symbols;

    public zzvb(float confidence, float angle, Rect boundingBox, String language, String text, List cornerPoints, List symbols) {
        this.confidence = confidence;
        this.angle = angle;
        this.boundingBox = boundingBox;
        this.language = language;
        this.text = text;
        this.cornerPoints = cornerPoints;
        this.symbols = symbols;
    }

    public float k() {
        return confidence;
    }

    public float l() {
        return angle;
    }

    public Rect m() {
        return boundingBox;
    }

    public String n() {
        return language;
    }

    public String o() {
        return text;
    }

    public List u() {
        return cornerPoints;
    }

    public List v() {
        return symbols;
    }
}
