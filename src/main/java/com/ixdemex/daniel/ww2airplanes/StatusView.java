/*
 * Draws a single text line built afresh from the shared DogfightGame singleton on every onDraw, so
 * any redraw shows the game's current state. The text size and position are scaled from the view's
 * own height, so the line fits whatever height the layout gives it.
 */
package com.ixdemex.daniel.ww2airplanes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------
/** one line with the state of play: turn, cards in each hand, whose turn and the chosen category */
public class StatusView extends View
{
  //--------------------------------------------------------------------------------------------------------------------
  private static final String[] CATEGORIES = {"Top Speed", "Range", "Max Weight"};

  /**
   * Made once in the constructor and reused by every draw; only its text size changes per draw.
   */
  private final Paint paint;
  private final DogfightGame game;

  //--------------------------------------------------------------------------------------------------------------------
  /** constructor */
  public StatusView(Context context, AttributeSet attributes)
  {
    super(context, attributes);

    // This is the same instance the other views and activities read, so they all show one game.
    game = DogfightGame.getInstance();
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.BLACK);
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  protected void onDraw(Canvas canvas)
  {
    // getTurns counts the rounds already played, so the first round reads as Turn 1.
    String status = "Turn " + (game.getTurns() + 1)
                    + "    Your cards: " + game.getPlayerHand().size()
                    + "    Computer's cards: " + game.getEnemyHand().size()
                    + "    " + (game.isPlayerFirst() ? "Your turn" : "Computer's turn");
    // choice is -1 until a category is picked, and 1 to 3 name the card's rows
    if (game.getChoice() >= 1 && game.getChoice() <= 3) status += ": " + CATEGORIES[game.getChoice() - 1];

    // The text size is half the view's height, with the baseline at 70% of the height and a left
    // margin of 30% of it. For a 100 px tall view, that is 50 px text drawn from x 30, y 70.
    paint.setTextSize(getHeight() * 0.5f);
    canvas.drawText(status, getHeight() * 0.3f, getHeight() * 0.7f, paint);
  }
}
//----------------------------------------------------------------------------------------------------------------------
