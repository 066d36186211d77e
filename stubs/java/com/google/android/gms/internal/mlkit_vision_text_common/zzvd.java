/*
 * Stand-in for ML Kit's internal parcelable zzvd (play-services-mlkit-text-recognition-common, an AAR),
 * which the native text recognizer fills: one line. Getters are named as vision.text calls them.
 */
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Rect;

import java.util.List;

public final class zzvd {
    private final float confidence;
    private final float angle;
    private final Rect boundingBox;
    private final String language;
    private final String text;
    private final List cornerPoints;
    private final List elements;

    public zzvd(float confidence, float angle, Rect boundingBox, String language, String text, List cornerPoints, List elements) {
        this.confidence = confidence;
        this.angle = angle;
        this.boundingBox = boundingBox;
        this.language = language;
        this.text = text;
        this.cornerPoints = cornerPoints;
        this.elements = elements;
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
        return elements;
    }
}
