/*
 * Supplies one frame's scene regions in pixels; OpponentAnalyzer calls it once per analyze.
 */
package app.dalsania;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface RegionProvider {

    @NotNull
    V2SceneRegions regionsFor(@NotNull Bitmap frameBitmap);
}
