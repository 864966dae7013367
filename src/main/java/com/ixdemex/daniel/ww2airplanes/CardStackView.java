/*
 * Draws one side's face-down card pile: a card back bitmap plus a grid drawn for the number of
 * cards left in that side's hand. The constructor fixes which hand the view follows, using the
 * view's layout id. The hand size is read from the shared game singleton on every draw, so
 * invalidating the view is enough to show a new count. Positions and bitmaps come from a
 * CardRenderer, which is set up again each time the view's size changes.
 */
package com.ixdemex.daniel.ww2airplanes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixdemex.daniel.ww2airplanes_rerelease.R;

//----------------------------------------------------------------------------------------------------------------------
public class CardStackView extends View
{
  //--------------------------------------------------------------------------------------------------------------------
  protected AttributeSet attributes;

  private final Paint paint;
  private boolean active;
  private int count;
  private DogfightGame game;
  private boolean isPlayerStack;
  private CardRenderer cardPainter;

  //--------------------------------------------------------------------------------------------------------------------
  /** constructor */
  public CardStackView(Context context, AttributeSet attributes)
  {
    super(context, attributes);
    this.attributes = attributes;

    paint = new Paint();
    active = true;
    count = 0;
    game = DogfightGame.getInstance();
    // The id is already set from the layout attributes by the super constructor. Any id other than
    // the player stack's is treated as the computer's stack.
    if (this.getId() == R.id.playerCardStackView) isPlayerStack = true; /* else = computer card stack view */
    else isPlayerStack = false;
    cardPainter = new CardRenderer();
    // Width and height are still 0 here because layout has not run yet; onSizeChanged repeats this
    // with the real size.
    cardPainter.initialize(this, this.getWidth(), this.getHeight());
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void drawCards(Canvas canvas)
  {
    // The hand is chosen on every draw, so the count always matches the game's current state.
    int cardCount = (isPlayerStack)?game.getPlayerHand().size():game.getEnemyHand().size();
    // An empty hand draws nothing and leaves the view blank.
    if (cardCount > 0)
    {
      canvas.drawBitmap(cardPainter.getBackBitmap(), cardPainter.getLeftOffset(),
                        cardPainter.getTopOffset(), paint);
      cardPainter.drawGrid(canvas, cardCount);
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  protected void onDraw(Canvas canvas)
  {
    drawCards(canvas);
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  public void onSizeChanged(int w, int h, int oldW, int oldH)
  {
    // Runs once layout gives the view its real size, replacing the zero-size setup done in the
    // constructor.
    cardPainter.initialize(this, w, h);
  }
}
//----------------------------------------------------------------------------------------------------------------------
