/*
 * Works out a padded crop region around a set of pixel rectangles and returns it as fractions of
 * the image size. computeCropRect drops empty rectangles, takes the medians of the remaining
 * widths and heights with median on sorted copies, and pads the shared bounding box by one median
 * width on each side and a quarter median height above and below. It then clamps the box to the
 * image and divides by the image size. It returns null for a non-positive image size, when no
 * rectangle has area, or when the clamped box has no width or height.
 */
package app.ellavio;

import org.opencv.core.Rect;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nEllaVioOpponentExclusionPolicy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EllaVioOpponentExclusionPolicy.kt\ncom/example/card_watch/capture/EllaVioOpponentExclusionPolicy\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,51:1\n774#2:52\n865#2,2:53\n1563#2:55\n1634#2,3:56\n1563#2:59\n1634#2,3:60\n1#3:63\n*S KotlinDebug\n*F\n+ 1 EllaVioOpponentExclusionPolicy.kt\ncom/example/card_watch/capture/EllaVioOpponentExclusionPolicy\n*L\n16#1:52\n16#1:53,2\n19#1:55\n19#1:56,3\n20#1:59\n20#1:60,3\n*E\n"})
public final class EllaVioOpponentExclusionPolicy {
    // Horizontal padding is this multiple of the median width, so each side grows by one full
    // median width.
    public static final float HORIZONTAL_PAD = 1.0f;
    @NotNull
    public static final EllaVioOpponentExclusionPolicy INSTANCE = new EllaVioOpponentExclusionPolicy();
    // Vertical padding is a quarter of the median height.
    public static final float VERTICAL_PAD = 0.25f;


    // Middle element, or the mean of the two middle elements for an even size; 0 when empty.
    public final float median(List<Float> values) {
        float result;
        if (values.isEmpty()) {
            result = 0.0f;
        } else {
            int middle = values.size() / 2;
            if (values.size() % 2 == 1) {
                result = ((Number) values.get(middle)).floatValue();
            } else {
                result = (((Number) values.get(middle - 1)).floatValue() + ((Number) values.get(middle)).floatValue()) / 2.0f;
            }
        }

        return result;
    }

    // Bounding box of the non-empty rects, padded by median-based margins, clamped and normalized to the image size.
    @Nullable
    public final NormalizedRegion computeCropRect(@NotNull List<Rect> rects, int imageWidth, int imageHeight) {
        Intrinsics.checkNotNullParameter(rects, "rects");
        // Non-positive dimensions return null at once, which also keeps the division at the end
        // from running with zero.
        if (imageWidth > 0 && imageHeight > 0) {
            List<Rect> validRects = new ArrayList<>();
            Iterator<Rect> rectIterator = rects.iterator();

            while (rectIterator.hasNext()) {
                Rect rect = rectIterator.next();
                // Rects with zero or negative width or height are left out, so they affect neither
                // the medians nor the bounds.
                if (rect.width > 0 && rect.height > 0) {
                    validRects.add(rect);
                }
            }

            if (validRects.isEmpty()) {
                return null;
            } else {
                Collection<Float> widths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(validRects, 10));
                int count = validRects.size();

                for (int index = 0; index < count; index++) {
                    widths.add((float) validRects.get(index).width);
                }

                // sorted returns a new ordered list, which median needs for its result to be
                // correct.
                float medianWidth = this.median(CollectionsKt.sorted(widths));
                Collection<Float> heights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(validRects, 10));
                count = validRects.size();

                for (int index = 0; index < count; index++) {
                    heights.add((float) validRects.get(index).height);
                }

                float medianHeight = this.median(CollectionsKt.sorted(heights));
                // Each pad is at least 1 pixel. Example: median height 2 gives 0.5 vertical pad,
                // which is raised to 1.
                float horizontalPad = Math.max(1.0f, medianWidth * HORIZONTAL_PAD);
                float verticalPad = Math.max(1.0f, medianHeight * VERTICAL_PAD);
                // Four passes over the valid rects find the smallest x, the smallest y, the
                // largest right edge and the largest bottom edge.
                Iterator<Rect> iterator = validRects.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                } else {
                    int left = iterator.next().x;

                    while (iterator.hasNext()) {
                        int candidate = iterator.next().x;
                        if (left > candidate) {
                            left = candidate;
                        }
                    }

                    // The padded left and top edges are clamped at 0, but not to the image size.
                    float leftEdge = RangesKt.coerceAtLeast((float) left - horizontalPad, 0.0f);
                    iterator = validRects.iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    } else {
                        int top = iterator.next().y;

                        while (iterator.hasNext()) {
                            int candidate = iterator.next().y;
                            if (top > candidate) {
                                top = candidate;
                            }
                        }

                        float topEdge = RangesKt.coerceAtLeast((float) top - verticalPad, 0.0f);
                        iterator = validRects.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        } else {
                            Rect first = iterator.next();
                            int right = first.x + first.width;

                            while (iterator.hasNext()) {
                                Rect rect = iterator.next();
                                int candidate = rect.x + rect.width;
                                if (right < candidate) {
                                    right = candidate;
                                }
                            }

                            // The right and bottom edges are capped at the image size. Example:
                            // rects (10,20,40,30) and (70,25,40,30) in a 200x100 image give pads
                            // 40 and 7.5, so the edges are left 0, top 12.5, right 150, bottom
                            // 62.5.
                            float rightEdge = RangesKt.coerceAtMost((float) right + horizontalPad, (float) imageWidth);
                            iterator = validRects.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException();
                            } else {
                                first = iterator.next();
                                int bottom = first.y + first.height;

                                float bottomEdge;
                                while (iterator.hasNext()) {
                                    Rect rect = iterator.next();
                                    int candidate = rect.y + rect.height;
                                    if (bottom < candidate) {
                                        bottom = candidate;
                                    }
                                }

                                bottomEdge = RangesKt.coerceAtMost((float) bottom + verticalPad, (float) imageHeight);
                                // A box with no width or height after clamping returns null, for
                                // example when every rect lies beyond the image's right edge.
                                // Otherwise the edges are divided by the image size, so the
                                // earlier example becomes (0, 0.125, 0.75, 0.625).
                                return rightEdge <= leftEdge ? null : (bottomEdge <= topEdge ? null : new NormalizedRegion(leftEdge / (float) imageWidth, topEdge / (float) imageHeight, rightEdge / (float) imageWidth, bottomEdge / (float) imageHeight));
                            }
                        }
                    }
                }
            }
        } else {
            return null;
        }
    }
}
