/*
 * Draws one row of labels, one per fixed-width column, in bold, anti-aliased, centered text. The
 * constructor sets up the paint and derives the text height and baseline from its font metrics.
 * onMeasure asks for the padding, two side insets and one column per label; onDraw then centers
 * label i in column i on a shared baseline.
 */
package capture.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nCaptureOverlayController.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CaptureOverlayController.kt\ncom/example/card_watch/capture/overlay/CaptureOverlayRankLabelRowView\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,2091:1\n1878#2,3:2092\n*S KotlinDebug\n*F\n+ 1 CaptureOverlayController.kt\ncom/example/card_watch/capture/overlay/CaptureOverlayRankLabelRowView\n*L\n2086#1:2092,3\n*E\n"})
public final class RankLabelRowView extends View {
    @NotNull
    public final List<String> labels;
    public final int columnWidth;
    public final int sideInset;
    @NotNull
    public final TextPaint textPaint;
    public final float baseline;
    public final int textHeight;

    public RankLabelRowView(@NotNull Context context, @NotNull List<String> list, int columnWidth, int sideInset, float textSize, int textColor) {
        super(context);

        this.labels = list;
        this.columnWidth = columnWidth;
        this.sideInset = sideInset;
        TextPaint mPaint = new TextPaint(1);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        mPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = mPaint;
        final Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height; it is rounded up
        // and kept at least 1. For example, ascent -20.3 and descent 5.1 give 26.
        this.textHeight = RangesKt.coerceAtLeast((int) (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent), 1);
        // Using minus ascent as the baseline places the top of the text at the top padding edge.
        this.baseline = -fontMetrics.ascent;
    }

    @Override
    public void onDraw(@NotNull final Canvas canvas) {
        super.onDraw(canvas);
        // Labels are centered in equal-width columns
        final float startX = getPaddingLeft() + sideInset + this.columnWidth / 2.0f;
        final float baselineY = getPaddingTop() + baseline;

        int i = 0;
        for (final String next : labels) {
            final int nextIndex = i + 1;
            // Guards the running index against int overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Label i is centered at paddingLeft + sideInset + columnWidth/2 + i*columnWidth. With
            // columnWidth 50 and sideInset 8, the third label sits 133 past the left padding.
            canvas.drawText(next, i * columnWidth + startX, baselineY, this.textPaint);
            i = nextIndex;
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width wanted is both insets plus one column per label: 4 labels of width 50 with
        // inset 8 need 216 plus padding. resolveSize lets an exact or at-most parent spec override
        // these wants.
        setMeasuredDimension(
                View.resolveSize(getPaddingLeft() + getPaddingRight() + sideInset * 2 + labels.size() * columnWidth, widthMeasureSpec),
                View.resolveSize(getPaddingTop() + getPaddingBottom() + textHeight, heightMeasureSpec)
        );
    }
}
