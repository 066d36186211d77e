/*
 * Classifies packed ARGB pixels. It extracts channels with shifts and masks, computes an integer
 * weighted brightness, and tests for near-white or dark-or-red pixels. ratioPasses applies a
 * tiered threshold to a pair of ratios. All members are stateless and reached through INSTANCE.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;

public final class RgbColorRules {
    public static final int MIN_ALPHA_FOR_WHITE = 32;
    public static final int WHITE_BRIGHTNESS = 204;
    public static final int WHITE_MAX_SPREAD = 42;
    public static final int MIN_ALPHA_FOR_RED = 40;
    public static final int DARK_BRIGHTNESS_LIMIT = 156;
    public static final int RED_MIN_CHANNEL = 108;
    public static final int RED_MIN_GAP = 24;
    public static final double MID_RATIO = 0.18;
    public static final double MIN_RATIO = 0.015;
    public static final double LOW_RATIO = 0.1;
    public static final double LOW_RATIO_FLOOR = 0.06;
    public static final double HIGH_RATIO = 0.45;
    @NotNull
    public static final RgbColorRules INSTANCE = new RgbColorRules();

    public final boolean ratioPasses(double ratio, double minorRatio) {
        // There are three tiers: a ratio of at least 0.45 passes alone, at least 0.18 needs
        // minorRatio at least 0.015, and at least 0.10 needs minorRatio at least 0.06. For
        // example, (0.20, 0.01) fails and (0.12, 0.07) passes.
        return ratio >= HIGH_RATIO || (ratio >= MID_RATIO && minorRatio >= MIN_RATIO)
                || (ratio >= LOW_RATIO && minorRatio >= LOW_RATIO_FLOOR);
    }

    /**
     * 足够暗的像素或明显偏红的像素都返回 true。
     */
    public final boolean isRedPixel(int argb) {
        if (alphaOf(argb) < MIN_ALPHA_FOR_RED) {
            return false;
        }
        int red = redOf(argb);
        int green = greenOf(argb);
        int blue = blueOf(argb);
        // The darkness test comes first, so a dark pixel of any hue counts. For example, pure blue
        // (0,0,255) has brightness 255*29>>8 = 28, so it returns true.
        if (brightnessOf(red, green, blue) <= DARK_BRIGHTNESS_LIMIT) {
            return true;
        }
        // For example, (200,150,150) has brightness 42250>>8 = 165, which is above 156. Red is 200
        // and both gaps are 50, so the pixel is red.
        return red >= RED_MIN_CHANNEL && red - green >= RED_MIN_GAP && red - blue >= RED_MIN_GAP;
    }

    public final boolean isWhitePixel(int argb) {
        if (alphaOf(argb) < MIN_ALPHA_FOR_WHITE) {
            return false;
        }
        int red = redOf(argb);
        int green = greenOf(argb);
        int blue = blueOf(argb);
        int brightness = brightnessOf(red, green, blue);
        // The spread is the gap between the largest and smallest channel. For example,
        // (230,220,200) has brightness 56510>>8 = 220 and spread 30, so it counts as white.
        int spread = Math.max(red, Math.max(green, blue)) - Math.min(red, Math.min(green, blue));
        return brightness >= WHITE_BRIGHTNESS && spread <= WHITE_MAX_SPREAD;
    }

    public final int alphaOf(int argb) {
        // The unsigned shift keeps alpha in 0..255 even when the top bit of argb is set.
        return argb >>> 24 & 0xff;
    }

    public final int redOf(int argb) {
        return argb >>> 16 & 0xff;
    }

    public final int greenOf(int argb) {
        return argb >>> 8 & 0xff;
    }

    public final int blueOf(int argb) {
        return argb & 0xff;
    }

    // 加权亮度（0.30R + 0.59G + 0.11B 的整数近似）
    public final int brightnessOf(int red, int green, int blue) {
        // The weights sum to 256, so channel inputs in 0..255 give a brightness in 0..255.
        return red * 77 + green * 150 + blue * 29 >> 8;
    }
}
