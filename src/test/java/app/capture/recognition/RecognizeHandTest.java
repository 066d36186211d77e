/*
 * Renders an own-hand frame and checks that the coordinator's hand recognition returns a count for
 * every rank in the profile's display order, with zeros for ranks that are absent. setUp and
 * tearDown follow PlayedRowsRecognitionTest: reset the global config, apply the catalog, select
 * doudizhu, build the engine, and close it afterwards. A second read of a frame with no cards must
 * give a total of zero.
 */
package app.capture.recognition;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.ellavio.RegionDetector;
import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.pridevex.RoiAdapter;
import app.pridevex.V3GameProfile;
import app.pridevex.V3RemoteCatalogStore;
import app.pridevex.V3RuntimeConfig;
import app.recognition.CardRowExtractor;
import app.recognition.DisabledCandidateEvaluator;
import app.recognition.HybridRecognitionEngine;
import app.recognition.PatchSearch;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The own hand, drawn as the game shows it (overlapping cards, rank and suit in each visible
 * corner, the joker as a vertical JOKER label) with the font the templates were made from, is
 * read back rank by rank through RecognitionCoordinator.recognizeHand on the doudizhu profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognizeHandTest {
    /**
     * An absolute font path on the machine running the tests; PlayedRowsRecognitionTest draws its
     * rows with it too.
     */
    static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf";
    private Context context;
    private V3GameProfile profile;
    private RecognitionCoordinator coordinator;
    private HybridRecognitionEngine engine;

    @Before
    public void setUp() {
        V3RuntimeConfig.INSTANCE.reset();
        context = RuntimeEnvironment.getApplication();
        new V3RemoteCatalogStore(context).applyActiveCatalog();
        V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu");
        profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        engine = new HybridRecognitionEngine(new RegionDetector(context), new CardRowExtractor(), DisabledCandidateEvaluator.INSTANCE, new PatchSearch(context));
        // Here the empty-result factory returns null; this class only calls recognizeHand.
        coordinator = new RecognitionCoordinator(context, new RoiAdapter(), () -> false, () -> 0, () -> 0L, at -> Unit.INSTANCE, () -> Unit.INSTANCE,
                new OpeningRevealDetector(), new RecognitionCounters(), request -> null, (bitmap, result, scene) -> Unit.INSTANCE, MapsKt::emptyMap, () -> false);
    }

    @After
    public void tearDown() {
        engine.close();
        V3RuntimeConfig.INSTANCE.reset();
    }

    @Test
    public void handRowIsCountedPerRankAndAnEmptyHandGivesNoCards() {
        // Eight cards, each with one suit glyph; the joker's suit is empty because drawHand prints
        // it as a label instead.
        Bitmap frame = drawHand(new String[] {"3", "3", "5", "9", "10", "J", "A", "JOKER"}, new String[] {"\u2660", "\u2665", "\u2663", "\u2666", "\u2660", "\u2665", "\u2663", ""});
        // Reads within the profile's own hand region, taken from the active doudizhu profile.
        RecognitionResult result = coordinator.recognizeHand(new HandRecognitionRequest(engine, frame, DetectionMode.V3, profile, profile.getHand().getRoi(), "preset_fixed", "", false));
        Map<String, Integer> expected = new LinkedHashMap<>();
        // Every display-order rank starts at zero because the result lists all ranks; the drawn
        // ones are then set, with the JOKER label expected as big_joker. Map equality ignores
        // order, so the LinkedHashMap only keeps the expected map readable.
        for (String rank : profile.getRules().getDisplayOrder()) {
            expected.put(rank, 0);
        }
        expected.put("three", 2);
        expected.put("five", 1);
        expected.put("nine", 1);
        expected.put("ten", 1);
        expected.put("jack", 1);
        expected.put("ace", 1);
        expected.put("big_joker", 1);
        // The candidate logs become the failure message, so a mismatch shows what each card was
        // read as.
        assertEquals(result.getTraceValue().getCnnCandidateLogs().toString(), expected, result.getCountsValue());

        // With no cards drawn the frame is bare table, and the counts must sum to zero.
        RecognitionResult empty = coordinator.recognizeHand(new HandRecognitionRequest(engine, drawHand(new String[0], new String[0]), DetectionMode.V3, profile, profile.getHand().getRoi(), "preset_fixed", "", false));
        int total = 0;
        for (Integer count : empty.getCountsValue().values()) {
            total += count;
        }
        assertEquals(0, total);
    }

    // A 2400x1080 table with the hand's cards overlapping from left to right; hearts, diamonds
    // and the big joker are printed red.
    static Bitmap drawHand(String[] ranks, String[] suits) {
        // Cards are 160x300 with a 2 px grey border, placed every 110 px from x 220 at y 680, so
        // the next card hides 50 px of each. The eighth card ends at 220 + 7 * 110 + 160 = 1150.
        Bitmap frame = Bitmap.createBitmap(2400, 1080, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.rgb(30, 110, 60));
        Paint body = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTypeface(Typeface.createFromFile(FONT));
        int top = 680;
        for (int i = 0; i < ranks.length; i++) {
            int left = 220 + i * 110;
            body.setColor(Color.rgb(200, 200, 200));
            canvas.drawRect(left, top, left + 160, top + 300, body);
            body.setColor(Color.WHITE);
            canvas.drawRect(left + 2, top + 2, left + 158, top + 298, body);
            // Colour follows the suit character, except for the joker, which is red by its rank.
            boolean red = suits[i].equals("\u2665") || suits[i].equals("\u2666") || ranks[i].equals("JOKER");
            text.setColor(red ? Color.rgb(200, 20, 30) : Color.rgb(20, 20, 20));
            if (ranks[i].equals("JOKER")) {
                text.setTextSize(16f);
                text.setTextScaleX(1f);
                // The five letters are stacked 19 px apart at size 16, each centred on left + 22
                // by subtracting half of its measured width.
                for (int letter = 0; letter < 5; letter++) {
                    String glyph = ranks[i].substring(letter, letter + 1);
                    canvas.drawText(glyph, left + 22 - text.measureText(glyph) / 2, top + 20 + letter * 19, text);
                }
                // A joker gets no rank or suit glyph beyond its vertical label.
                continue;
            }
            text.setTextSize(52f);
            // Only "10" is narrowed to 60%, and the scale is restored before the suit is drawn.
            text.setTextScaleX(ranks[i].equals("10") ? 0.6f : 1f);
            canvas.drawText(ranks[i], left + 10, top + 48, text);
            text.setTextScaleX(1f);
            text.setTextSize(40f);
            canvas.drawText(suits[i], left + 12, top + 96, text);
        }
        return frame;
    }
}
