/*
 * Stand-in for ML Kit's internal parcelable zzvf (play-services-mlkit-text-recognition-common, an AAR),
 * which the native text recognizer fills: the whole recognised text. Getters are named as vision.text calls them.
 */
package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.List;

public final class zzvf {
    private final String text;
    private final List blocks;

    public zzvf(String text, List blocks) {
        this.text = text;
        this.blocks = blocks;
    }

    public String k() {
        return text;
    }

    public List l() {
        return blocks;
    }
}
