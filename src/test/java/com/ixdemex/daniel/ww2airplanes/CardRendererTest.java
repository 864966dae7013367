/*
 * Renders card faces with Robolectric's native graphics mode so real pixels can be read back from
 * the renderer's bitmaps. One test samples the front: plain background at the top edge, a picture
 * a quarter of the way down, a flag in the top-right corner, an outline on only the chosen row,
 * and a value in every row, then samples the back bitmap. The other test checks that the
 * description is wrapped line by line inside the card. Text and outlines are found by a darkness
 * test rather than exact colours, because antialiased edges blend.
 */
package com.ixdemex.daniel.ww2airplanes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Card faces drawn for real, read back pixel by pixel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardRendererTest
{
  /**
   * These exact colours can only be matched at points that fall on flat fills, such as just inside
   * the card's edges.
   */
  private static final int CARD_FRONT = Color.rgb(250, 244, 222);
  private static final int CARD_BACK = Color.rgb(40, 60, 110);
  private static final int TEXT_BACKGROUND = Color.rgb(214, 232, 248);

  private final CardRenderer renderer = new CardRenderer();

  private static Airplane plane(String description)
  {
    return new Airplane("Supermarine", "Spitfire", "UK", "suk12919", 374, 1135, 6400, description);
  }

  private static boolean dark(int pixel)
  {
    // Dark means not fully transparent with a red, green and blue sum under 300. Black scores 0,
    // while the card front scores 250 + 244 + 222 = 716.
    return Color.alpha(pixel) > 0 && Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 300;
  }

  /** whether any pixel in the box is dark, as text and outlines are */
  private static boolean darkIn(Bitmap bitmap, int left, int top, int right, int bottom)
  {
    for (int x = left; x < right; x++)
      for (int y = top; y < bottom; y++)
        if (dark(bitmap.getPixel(x, y))) return true;
    return false;
  }

  @Test
  public void frontShowsPictureFlagStatsAndOutlinesTheChosenRow()
  {
    // A plain View is enough as the host; 600 by 900 is the area the card is fitted into, and the
    // offsets tell where it landed.
    renderer.initialize(new View(RuntimeEnvironment.getApplication()), 600, 900);
    // Choice 2 marks the second row, index 1, because choices count from 1 and rows from 0.
    renderer.drawCard(plane(""), 2);
    Bitmap front = renderer.getMainBitmap();
    int left = renderer.getLeftOffset(), top = renderer.getTopOffset(), width = renderer.getCardWidth();
    // The outline is 4 dp converted to pixels by scaling with densityDpi / 160: 4 px at 160 dpi
    // and 8 px at 320 dpi. Sampling at that inset from the left edge lands on the outline when
    // there is one.
    int border = 4 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().densityDpi / 160;

    assertEquals(CARD_FRONT, front.getPixel(left + width / 2, top + 2));
    // A quarter of the way down, the card is inside the picture, so the pixel is neither plain
    // front nor dark.
    int picture = front.getPixel(left + width / 2, top + renderer.getCardHeight() / 4);
    assertTrue("the plane's picture", picture != CARD_FRONT && !dark(picture));
    assertEquals("the flag", Color.rgb(0, 36, 125), front.getPixel(left + width * 95 / 100, top + width / 20));

    for (int row = 0; row < 3; row++)
    {
      int middle = (renderer.getRowTop(row) + renderer.getRowBottom(row)) / 2;
      assertEquals("row " + (row + 1) + " outlined", row == 1, dark(front.getPixel(left + border, middle)));
      // The value text of each row is looked for in the card's right 42%, within 20 px of the
      // row's middle.
      assertTrue("row " + (row + 1) + " has its value", darkIn(front, left + width * 58 / 100, middle - 20, left + width, middle + 20));
    }
    // The back is drawn into its own bitmap, separate from the front.
    assertEquals(CARD_BACK, renderer.getCardBitmap().getPixel(left + width / 2, top + 2));

    // front is read again without being fetched anew, so the redraw goes into the same bitmap and
    // must paint over the earlier flag.
    renderer.drawCard(new Airplane("Supermarine", "Spitfire", "XX", "suk12919", 374, 1135, 6400, ""), 0);
    assertEquals("a nation with no flag shows none", CARD_FRONT, front.getPixel(left + width * 95 / 100, top + width / 20));
  }

  @Test
  public void descriptionIsWordWrappedOverTheTextBackground()
  {
    View view = new View(RuntimeEnvironment.getApplication());
    // With a zero size, no bitmap exists and drawDescription leaves it null.
    renderer.initialize(view, 0, 0);
    renderer.drawDescription(plane("Ignored"));
    assertNull("nothing is drawn before the renderer has a size", renderer.getMainBitmap());

    // A one-word line ended by a newline, followed by forty words that must wrap over several
    // lines.
    StringBuilder words = new StringBuilder("Short\n");
    for (int i = 0; i < 40; i++) words.append("word ");
    renderer.initialize(view, 600, 900);
    renderer.drawDescription(plane(words.toString()));
    Bitmap face = renderer.getMainBitmap();
    int left = renderer.getLeftOffset(), top = renderer.getTopOffset(), width = renderer.getCardWidth();
    int text = renderer.getTextSize();
    assertEquals(TEXT_BACKGROUND, face.getPixel(left + 2, top + renderer.getCardHeight() - 2));

    for (int line = 0; line < 4; line++)
    {
      // Baselines start 15% of the card width below the top and step down 1.1 text sizes each. For
      // example, width 500 and text 30 give 75, 108, 141 and 174.
      int baseline = top + (int) (width * 0.15 + text * line * 1.1);
      assertTrue("line " + line + " has text", darkIn(face, left, baseline - text / 2, left + width / 5, baseline));
      boolean wide = darkIn(face, left + width / 2, baseline - text / 2, left + width, baseline);
      // Only the first line stops early at the newline, so its right half stays empty while the
      // wrapped lines reach past the middle.
      assertEquals("the newline ends the first line early", line > 0, wide);
      // The last 4% of the card width stays clear on every line, so the wrapping keeps a right
      // margin.
      assertFalse("no line runs past the card", darkIn(face, left + width * 96 / 100, baseline - text / 2, left + width, baseline));
    }
  }
}
