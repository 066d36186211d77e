import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stands for the phone's screen in the start run (README "Start"): draws the two PNG frames under
 * stubs/frames, a doudizhu table in landscape 2340x1080 laid out on the bundled catalog's ROIs
 * (src/main/assets/config/v3_catalog/apps/jj.json, mode jj_doudizhu: hand roi [0.075, 0.625,
 * 0.875, 0.73], left opponent single row [0.25, 0.19, 0.5, 0.31]). Ranks and suits are drawn in
 * DejaVu Sans Bold, the font the rank/suit templates under src/main/assets/templates come from.
 *
 *   01-hand.png  the own hand of 17 cards just dealt, nothing played
 *   02-play.png  the same hand, and the left seat (上家) has played a pair of fives
 *
 * Run once to redraw them (the PNGs are kept in the repository):
 *   java stubs/frames/DrawFrames.java stubs/frames
 */
public class DrawFrames {
    static final int W = 2340, H = 1080;
    static final Color TABLE = new Color(0x0B6E3A);
    static final Color RED = new Color(0xD32F2F);
    static final Color BLACK = new Color(0x111111);
    static Font font;

    /** A card: rank label ("10", "JOKER" for jokers) and suit ("spade", "heart", "club", "diamond", or "big"/"little" for jokers). */
    record Card(String rank, String suit) {}

    static final List<Card> HAND = List.of(
            new Card("JOKER", "big"), new Card("2", "spade"), new Card("A", "heart"), new Card("K", "club"),
            new Card("Q", "diamond"), new Card("Q", "spade"), new Card("J", "heart"), new Card("10", "club"),
            new Card("9", "diamond"), new Card("8", "spade"), new Card("7", "heart"), new Card("7", "club"),
            new Card("6", "diamond"), new Card("5", "spade"), new Card("4", "heart"), new Card("3", "club"),
            new Card("3", "diamond"));
    static final List<Card> LEFT_PLAY = List.of(new Card("5", "heart"), new Card("5", "club"));

    public static void main(String[] args) throws Exception {
        File out = new File(args.length > 0 ? args[0] : "stubs/frames");
        font = Font.createFont(Font.TRUETYPE_FONT, new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));
        ImageIO.write(frame(false), "png", new File(out, "01-hand.png"));
        ImageIO.write(frame(true), "png", new File(out, "02-play.png"));
    }

    static BufferedImage frame(boolean leftPlayed) {
        BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(TABLE);
        g.fillRect(0, 0, W, H);
        // Own hand: cards from the hand ROI's top edge down past the screen's bottom, spread over
        // the ROI's width, the rank and suit in each card's visible top-left corner.
        int handLeft = (int) (0.075 * W) + 8, handRight = (int) (0.875 * W) - 8;
        int cardW = 190, cardH = 420, top = (int) (0.625 * H) + 14;
        int step = (handRight - handLeft - cardW) / (HAND.size() - 1);
        for (int i = 0; i < HAND.size(); i++) {
            drawCard(g, HAND.get(i), handLeft + i * step, top, cardW, cardH, 46, 38);
        }
        if (leftPlayed) {
            // The left seat's play: small cards centred in its single-row ROI.
            int roiLeft = (int) (0.25 * W), roiRight = (int) (0.5 * W);
            int roiTop = (int) (0.19 * H), roiBottom = (int) (0.31 * H);
            int w = 86, h = roiBottom - roiTop - 12, s = 48;
            int total = w + s * (LEFT_PLAY.size() - 1);
            int x0 = (roiLeft + roiRight - total) / 2;
            for (int i = 0; i < LEFT_PLAY.size(); i++) {
                drawCard(g, LEFT_PLAY.get(i), x0 + i * s, roiTop + 6, w, h, 34, 28);
            }
        }
        g.dispose();
        return img;
    }

    static void drawCard(Graphics2D g, Card card, int x, int y, int w, int h, int rankPx, int suitPx) {
        g.setColor(Color.WHITE);
        g.fillRoundRect(x, y, w, h, 16, 16);
        g.setColor(new Color(0x9E9E9E));
        g.setStroke(new BasicStroke(2f));
        g.drawRoundRect(x, y, w, h, 16, 16);
        boolean red = card.suit().equals("heart") || card.suit().equals("diamond") || card.suit().equals("big");
        g.setColor(red ? RED : BLACK);
        int left = x + 10;
        if (card.rank().equals("JOKER")) {
            // Jokers: the word JOKER stacked one letter a line.
            Font f = font.deriveFont((float) (rankPx * 0.62));
            int ly = y + 6;
            for (char c : "JOKER".toCharArray()) {
                ly = drawText(g, f, String.valueOf(c), left, ly) + 2;
            }
            return;
        }
        Font rankFont = font.deriveFont((float) rankPx);
        if (card.rank().equals("10")) {
            rankFont = rankFont.deriveFont(java.awt.geom.AffineTransform.getScaleInstance(0.6, 1.0));
        }
        int below = drawText(g, rankFont, card.rank(), left, y + 8);
        String suit = switch (card.suit()) {
            case "spade" -> "\u2660";
            case "heart" -> "\u2665";
            case "club" -> "\u2663";
            default -> "\u2666";
        };
        drawText(g, font.deriveFont((float) suitPx), suit, left, below + 6);
    }

    /** Draws text with its ink box's top-left at (x, top); returns the ink box's bottom. */
    static int drawText(Graphics2D g, Font f, String text, int x, int top) {
        FontRenderContext frc = g.getFontRenderContext();
        Rectangle2D ink = f.createGlyphVector(frc, text).getVisualBounds();
        g.setFont(f);
        g.drawString(text, (float) (x - ink.getX()), (float) (top - ink.getY()));
        return (int) Math.ceil(top + ink.getHeight());
    }
}
