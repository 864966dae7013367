package com.ixdemex.daniel.ww2airplanes;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------
/** drawn over both cards: an arrow the way the cards will go once the round is resolved */
public class CardsAreaOverlayView extends View
{
  //--------------------------------------------------------------------------------------------------------------------
  private final DogfightGame game;
  private final CardRenderer cardPainter;

  //--------------------------------------------------------------------------------------------------------------------
  /** constructor */
  public CardsAreaOverlayView(Context context, AttributeSet attributes)
  {
    super(context, attributes);

    game = DogfightGame.getInstance();
    cardPainter = new CardRenderer();
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  public void onSizeChanged(int w, int h, int oldW, int oldH)
  {
    // Each card has one half of this area, so the renderer is sized as one half to place a card in it.
    cardPainter.initialize(this, w / 2, h);
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  protected void onDraw(Canvas canvas)
  {
    // Both cards are face up while the game waits for the round to be resolved; a tie moves no card.
    if (!game.isWaiting() || game.isTie()) return;
    if (game.playerWins())
    {
      // beside the computer's card in the right half, pointing to the player
      canvas.translate(getWidth() / 2, 0);
      cardPainter.drawLeftArrow(canvas);
    }
    else
    {
      // beside the player's card in the left half, pointing to the computer
      cardPainter.drawRightArrow(canvas);
    }
  }
}
//----------------------------------------------------------------------------------------------------------------------
