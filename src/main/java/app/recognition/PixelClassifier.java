/*
 * Tests one packed ARGB int against fixed thresholds on its red, green and blue bytes and on two
 * derived measures, luma and spread (largest channel minus smallest). The methods are pure and
 * stateless, and are reached through the single INSTANCE. isInk combines the others: it rejects
 * nearly transparent and felt-coloured pixels first, then accepts dark near-grey or red print.
 */
package app.recognition;

/**
 * Colour tests on one ARGB pixel, shared by the strip detectors and the candidate extractors.
 * White is the card body, ink is the black or red print on it, and background is the coloured
 * table around the cards. Luma is the same weighted sum the row refiner uses (77, 150, 29 over 256).
 */
public final class PixelClassifier {
    public static final int STRICT_WHITE_MIN = 225;
    public static final int STRICT_WHITE_MAX_SPREAD = 24;
    public static final int LOOSE_WHITE_MIN = 190;
    public static final int LOOSE_WHITE_MAX_SPREAD = 40;
    public static final int DARK_INK_MAX_LUMA = 110;
    public static final int DARK_INK_MAX_SPREAD = 60;
    public static final int RED_INK_MIN_RED = 140;
    public static final int RED_INK_MIN_LEAD = 60;
    public static final int BACKGROUND_MIN_LEAD = 25;
    public static final int BACKGROUND_MAX_CHANNEL = 220;

    public static final PixelClassifier INSTANCE = new PixelClassifier();

    private PixelClassifier() {
    }

    public final int luma(int pixel) {
        // The weights add to 256, so the shift divides by 256 and keeps the result in 0..255, and
        // the alpha byte is masked away. Pure red gives 255*77>>8 = 76.
        return ((pixel >>> 16 & 255) * 77 + (pixel >>> 8 & 255) * 150 + (pixel & 255) * 29) >> 8;
    }

    public final int spread(int pixel) {
        int red = pixel >>> 16 & 255;
        int green = pixel >>> 8 & 255;
        int blue = pixel & 255;
        // A grey pixel gives 0. (250, 240, 230) gives 20, which passes the strict white test.
        return Math.max(red, Math.max(green, blue)) - Math.min(red, Math.min(green, blue));
    }

    // Bright and nearly grey in every channel: the lit card body.
    public final boolean isStrictWhite(int pixel) {
        return (pixel >>> 16 & 255) >= STRICT_WHITE_MIN && (pixel >>> 8 & 255) >= STRICT_WHITE_MIN
                && (pixel & 255) >= STRICT_WHITE_MIN && spread(pixel) <= STRICT_WHITE_MAX_SPREAD;
    }

    // Also accepts a shaded or slightly tinted card body.
    public final boolean isLooseWhite(int pixel) {
        return (pixel >>> 16 & 255) >= LOOSE_WHITE_MIN && (pixel >>> 8 & 255) >= LOOSE_WHITE_MIN
                && (pixel & 255) >= LOOSE_WHITE_MIN && spread(pixel) <= LOOSE_WHITE_MAX_SPREAD;
    }

    // Table felt: green or blue leads red, and the pixel is not near white.
    public final boolean isBackgroundPixel(int pixel) {
        int red = pixel >>> 16 & 255;
        int green = pixel >>> 8 & 255;
        int blue = pixel & 255;
        // (40, 120, 60) leads by 80 with a top channel of 120, so it counts as felt. (200, 230,
        // 250) fails because 250 exceeds 220.
        return Math.max(green, blue) - red >= BACKGROUND_MIN_LEAD && Math.max(red, Math.max(green, blue)) <= BACKGROUND_MAX_CHANNEL;
    }

    public final boolean isRedInk(int pixel) {
        int red = pixel >>> 16 & 255;
        // Red must beat both green and blue by at least 60. (200, 40, 50) passes, while (230, 180,
        // 180) leads by only 50 and fails.
        return red >= RED_INK_MIN_RED && red - (pixel >>> 8 & 255) >= RED_INK_MIN_LEAD && red - (pixel & 255) >= RED_INK_MIN_LEAD;
    }

    // Card print: dark and nearly grey, or clearly red. Table felt never counts.
    public final boolean isInk(int pixel) {
        // Background is checked before darkness because dark felt also has low luma: (20, 60, 30)
        // has luma 44 but is excluded as felt.
        if ((pixel >>> 24 & 255) < 48 || isBackgroundPixel(pixel)) {
            return false;
        }
        return (luma(pixel) <= DARK_INK_MAX_LUMA && spread(pixel) <= DARK_INK_MAX_SPREAD) || isRedInk(pixel);
    }
}
