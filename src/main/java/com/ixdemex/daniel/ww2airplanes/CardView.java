/*
 * Shows the top card of either the player's or the computer's hand and drives each round through
 * taps and chained animations. Both card views share one DogfightGame singleton, whose
 * playerFirst, waiting, choice and chosen values decide what a draw or tap does. onDraw starts a
 * scale-out for an unselected card that is due to be revealed. onAnimationEnd then flips the card,
 * scales it back in, and may run a loop of random attribute choices. A later tap slides the losing
 * card away, and the end of the slide plays the round.
 */
package com.ixdemex.daniel.ww2airplanes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.ixdemex.daniel.ww2airplanes_rerelease.R;

//----------------------------------------------------------------------------------------------------------------------
/**
 *  allows interaction with the card and animations
 */
public class CardView extends View implements Animation.AnimationListener
{
  //--------------------------------------------------------------------------------------------------------------------
  protected AttributeSet attributes;

  private final Paint paint;
  /**
   * Each animate method sets this before it starts, and onAnimationEnd reads it to choose the next
   * step. Any nonzero value in either card view makes onTouchEvent ignore taps, and onDraw only
   * starts a scale-out while it is 0.
   */
  private int animationState; // 0 = no animation, 1 = scale out, 2 = scale in, 3 = slide left, 4 = slide right, 5=animateToCenter
  private boolean isPlayerCard;
  /**
   * The hand is captured once here; getCard reads its first element each time, so a card removed
   * from the hand is seen at once.
   */
  private AirplaneDeck cardDeck;
  private CardRenderer cardPainter;
  private DogfightGame game;
  /**
   * Counts the ticks of the animateToCenter loop; it must be 0 when the loop starts so that the
   * first tick saves the choice.
   */
  private int animationSteps = 0;
  /**
   * Holds the choice found at the first loop tick so that the sixth tick can put it back after the
   * random picks.
   */
  private int savedSelection = 0;

  //--------------------------------------------------------------------------------------------------------------------
  /** constructor */
  public CardView(Context context, AttributeSet attributes)
  {
    super(context, attributes);

    this.attributes = attributes;
    this.paint = new Paint();
    this.animationState = 0;
    this.game = DogfightGame.getInstance();
    // The super constructor has already applied the layout id, so this decides once which hand
    // this view shows.
    if (this.getId() == R.id.playerCardView) // determine if this object represents the player's card
    {
      isPlayerCard = true;
      cardDeck = game.getPlayerHand();
    } else
    {
      isPlayerCard = false;
      cardDeck = game.getEnemyHand();
    }

    cardPainter = new CardRenderer();
    // Runs at zero size because layout has not happened yet; onSizeChanged initializes the
    // renderer again with the real dimensions.
    cardPainter.initialize(this, this.getWidth(), this.getHeight());
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void animateScaleOut()
  {
    animationState = 1;

    // The x scale goes from 1 to 0 while the y scale stays at 1, pivoting on the card's horizontal
    // centre. The card narrows to a vertical line as if turning edge-on; with a left offset of 20
    // and a card width of 200, the pivot is at x 120.
    Animation scaleOut = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.ABSOLUTE, cardPainter.getLeftOffset() + cardPainter.getCardWidth() / 2, Animation.RELATIVE_TO_SELF, 0.0f);
    // Fill-after keeps the zero-width last frame until the scale-in replaces it, so the card stays
    // hidden while its selected flag is flipped.
    scaleOut.setFillAfter(true);
    scaleOut.setDuration(300);
    // With this view as listener, onAnimationEnd is where the chain continues; without it the card
    // would stay collapsed.
    scaleOut.setAnimationListener(this);
    this.startAnimation(scaleOut);
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void animateScaleIn()
  {
    animationState = 2;
    // The reverse of the scale-out around the same pivot, so the card reopens from the line it
    // collapsed into.
    Animation scaleBack = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f,  Animation.ABSOLUTE, cardPainter.getLeftOffset() + cardPainter.getCardWidth() / 2, Animation.RELATIVE_TO_SELF, 0.0f );
    scaleBack.setFillAfter(true);
    scaleBack.setDuration(300);
    scaleBack.setAnimationListener(this);
    this.startAnimation(scaleBack);
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void animateSlideLeft()
  {
    animationState = 3;
    // Repaints the whole overlay view as the slide begins.
    invalidateCardsArea();
    // Moves the view left by its own full width over 600 ms, with no vertical movement.
    Animation slideLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f  );
    // Fill-after keeps the card shifted off its place after the slide ends, until another
    // animation on this view replaces it.
    slideLeft.setFillAfter(true);
    slideLeft.setDuration(600);
    slideLeft.setAnimationListener(this);
    this.startAnimation(slideLeft);
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void animateSlideRight()
  {
    animationState = 4;
    invalidateCardsArea();
    // The same as the left slide, but the view moves right by its full width.
    Animation slideRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f  );
    slideRight.setFillAfter(true);
    slideRight.setDuration(600);
    slideRight.setAnimationListener(this);
    this.startAnimation(slideRight);
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void animateToCenter()
  {
    animationState = 5;
    invalidateCardsArea();
    // All deltas are zero, so nothing moves; the animation serves as a 75 ms timer whose end runs
    // one tick of the selection loop in state 5.
    Animation toCenter = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f  );
    toCenter.setFillAfter(true);
    toCenter.setDuration(75);
    toCenter.setAnimationListener(this);
    this.startAnimation(toCenter);
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  public void onAnimationStart(Animation animation)
  {
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  protected void onAnimationStart()
  {
    super.onAnimationStart();
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int getAnimationState()
  {
    // Reports whether an animation chain is running; onTouchEvent reads the field of both card
    // views directly instead.
    return animationState;
  }

  //--------------------------------------------------------------------------------------------------------------------
  void invalidateCardsArea()
  {
    // Unlike invalidateCardsOverlay, this does not check for null, so the overlay view must be
    // present in the root view's hierarchy.
    CardsAreaOverlayView cardsAreaOverlayView = getRootView().findViewById(R.id.cardsAreaOverlayView);
    cardsAreaOverlayView.invalidate(new Rect(0, 0, cardsAreaOverlayView.getWidth(), cardsAreaOverlayView.getHeight()));
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void invalidateCardsOverlay()
  {
    CardsAreaOverlayView cardsAreaOverlayView = getRootView().findViewById(R.id.cardsAreaOverlayView);
    // Tolerates a layout without the overlay view; nothing is redrawn in that case.
    if (cardsAreaOverlayView != null) cardsAreaOverlayView.invalidate();
  }

  //--------------------------------------------------------------------------------------------------------------------
  public Airplane getCard()
  {
    // onDraw treats a null result as having no card to show.
    return cardDeck.first();
  }

  //--------------------------------------------------------------------------------------------------------------------
  void invalidateAllViews()
  {
    // Redraws both cards, both stacks and the status view so that each reads the shared game state
    // again. The overlay is not redrawn here; callers that need it call invalidateCardsOverlay or
    // invalidateCardsArea as well.
    Log.d("invalidateAllViews()", "invalidate");
    CardStackView playerCardStackView = getRootView().findViewById(R.id.playerCardStackView);
    CardStackView cpuCardStackView = getRootView().findViewById(R.id.computerCardStackView);
    CardView playerCardView = getRootView().findViewById(R.id.playerCardView);
    CardView cpuCardView = getRootView().findViewById(R.id.computerCardView);
    CardsAreaOverlayView cardsAreaOverlayView = getRootView().findViewById(R.id.cardsAreaOverlayView);
    StatusView statusView = getRootView().findViewById(R.id.statusView);
    // Redrawing a card view runs its onDraw, which may itself start a scale-out on that view.
    playerCardView.invalidate();
    cpuCardView.invalidate();
    playerCardStackView.invalidate();
    cpuCardStackView.invalidate();
    statusView.invalidate();
  }

  //--------------------------------------------------------------------------------------------------------------------
  void invalidateStatusView()
  {
    Log.d("invalidateStatusView()", "invalidate");
    // Called around each change to the game's chosen flag during the selection loop, so the status
    // view shows whether a choice is being shown.
    getRootView().findViewById(R.id.statusView).invalidate();
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  public void onAnimationEnd(Animation animation)
  {
    // A state of 0, or any value not listed, leaves the chain stopped.
    switch (animationState)
    {
      case 1:
      {
        animation.cancel();
        // The selected flag is flipped while the card is edge-on, so the scale-in that follows
        // shows the other face.
        getCard().toggleSelected();
        animateScaleIn();
        break;
      }

      case 2:
      {
        // The state is cleared before the redraws so that onDraw and onTouchEvent no longer see an
        // animation running.
        animationState = 0;
        invalidateAllViews();
        invalidateCardsOverlay();

        // cpu makes animated selections in a loop for a while
        if ((!isPlayerCard) && (!game.isWaiting()))
        {
          animationSteps = 0;
          animateToCenter();
        }
        break;
      }

      case 3:
      {
        // Only the computer card ever slides left, which happens when the player wins; its end
        // plays the round.
        animationState = 0;
        handleNextTurn();
        invalidateCardsOverlay();
        break;
      }

      case 4:
      {
        // Only the player card ever slides right, which happens when the computer wins. The round
        // is played before the loop tick below.
        animationState = 0;
        handleNextTurn();
        invalidateCardsOverlay();
        // The counter is reset so the loop runs its full six ticks; its first tick also replaces
        // the slide, which would otherwise leave this card over the computer's.
        animationSteps = 0;
        // Because the counter was just set to 0, this test always passes here, so the current
        // choice is saved and the chosen flag is set.
        if (++animationSteps == 1)
        {
          savedSelection = game.getChoice();
          game.setChosen(true);
          invalidateStatusView();
        }
        if (animationSteps > 6)
        {
          animationState = 0;
          game.setChosen(false);
          invalidateStatusView();
        }
        else // create animation loop
        {
          if (animationSteps == 6)
            game.setChoice(savedSelection);
          else
            game.setChoice(new Double((Math.random() * 3.0) + 1.0).intValue()); // random selection
          animateToCenter();
        }
        invalidateCardsOverlay();
        break;
      }

      /* animation loop over random selections, ends with the saved selection */
      case 5:
      {
        // Trace from animationSteps 0: ticks 1 to 5 each set a random choice, tick 6 restores the
        // saved one, and the seventh end stops the loop. That gives seven 75 ms timers, about 525
        // ms in all.
        if (++animationSteps == 1)
        {
          savedSelection = game.getChoice();
          game.setChosen(true);
          invalidateStatusView();
        }
        // Reached on the seventh end: the loop stops with the saved choice in place and clears the
        // chosen flag.
        if (animationSteps > 6)
        {
          animationState = 0;
          game.setChosen(false);
          invalidateStatusView();
        }
        else // create animation loop
        {
          // The random value from Math.random() times 3 plus 1 lies in [1, 4) and truncates to 1,
          // 2 or 3; for example 0.72 gives 3.16, which becomes 3. These are the same values a tap
          // on rows 0 to 2 sets.
          if (animationSteps == 6)
            game.setChoice(savedSelection);
          else
            game.setChoice(new Double((Math.random() * 3.0) + 1.0).intValue()); // random selection
          animateToCenter();
        }
        // The overlay is redrawn on every tick, including the one that ends the loop, so the
        // changing choice stays visible.
        invalidateCardsOverlay();
        break;
      }

    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  public void onAnimationRepeat(Animation animation)
  {
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  protected void onDraw(Canvas canvas)
  {
    Log.d("onDraw", (isPlayerCard)?"Draw player card ":"Draw computer card ");

    // cardDeck.first() == null ? draw outline only
    if (getCard() == null)
    {
      Log.d("onDraw", "getCard() returned null");
      Rect r = new Rect(cardPainter.getLeftOffset(), cardPainter.getTopOffset(), cardPainter.getLeftOffset()+cardPainter.getCardWidth(), cardPainter.getTopOffset()+cardPainter.getCardHeight());
      Paint p = new Paint();
      p.setAntiAlias(true);
      p.setColor(Color.RED);
      p.setStyle(Paint.Style.STROKE);
      p.setStrokeWidth(5.0f);
      p.setStrokeCap(Paint.Cap.ROUND);
      canvas.drawRect(r, p);
      return;
    }

    // card animation - scale out
    if (game.isPlayerFirst())
    {
      if (!isPlayerCard && game.isWaiting() && (!getCard().isSelected()) && (animationState == 0))
      {
        Log.d("onDraw", "player turn, computer card start rotate animation");
        animateScaleOut();
        return;
      }
      else if (isPlayerCard && (!game.isWaiting()) && (!getCard().isSelected()) && (animationState == 0))
      {
        Log.d("onDraw", "player turn, player card start rotate animation");
        animateScaleOut();
        return;
      }
    } else
    {
      if (!isPlayerCard && !game.isWaiting() && !getCard().isSelected() && animationState == 0)
      {
        Log.d("onDraw", "computer turn, computer card start rotate animation");
        animateScaleOut();
        return; // animations always get priority over everything else
      } else if (isPlayerCard && game.isWaiting() && (!getCard().isSelected()) && (animationState == 0))
      {
        Log.d("onDraw", "computer turn, player card start rotate animation");
        animateScaleOut();
        return;
      }
    }

    Log.d("onDraw", "cardDeck.getCardCount()=" + Integer.toString(cardDeck.size()));
    // Drawing uses the renderer's full-size bitmap at the view origin, not the offsets used for
    // the outline.
    if (cardDeck.size() > 0)
    {
      // The renderer is given the current card and choice before a bitmap is picked, so the
      // highlighted attribute follows any change to the choice.
      cardPainter.setCardAndChoice(getCard(), game.getChoice());
      final Bitmap bitmap;

      // card is selected: draw front of card, else draw back of card
      if (getCard().isSelected())
      {
        Log.d("onDraw", "draw front of card");
        bitmap = cardPainter.getMainBitmap();
      } else
      {
        Log.d("onDraw", "draw back of card");
        bitmap = cardPainter.getCardBitmap();
      }
      canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  public void onSizeChanged(int w, int h, int oldW, int oldH)
  {
    // Once the view has its real size, the renderer is sized and then given the current card and
    // choice again.
    cardPainter.initialize(this, w, h);
    cardPainter.setCardAndChoice(getCard(), game.getChoice());
  }

  //--------------------------------------------------------------------------------------------------------------------
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    boolean bReturn = false;

    int index, action;
    action = event.getActionMasked();
    index = event.getActionIndex();

    // Only ACTION_DOWN is acted on below; any other action that reaches the branch chain falls to
    // the final else and returns false.
    if (action == MotionEvent.ACTION_UP)
    {
      return true;
      // exit immediately for ACTION_UP, we aren't interested in this event
    }

    // MotionEvent.actionToString only exists from API 19, so the log line is skipped on older
    // devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      Log.d("onTouchEvent", MotionEvent.actionToString(action));
    }

    Log.d("onTouchEvent", "animationState="+Integer.toString(animationState));

    CardView computerCardView = getRootView().findViewById(R.id.computerCardView);
    CardView playerCardView = getRootView().findViewById(R.id.playerCardView);

    // A running chain on either card blocks taps on both, so a tap cannot resolve a turn halfway
    // through a flip, slide or loop.
    if ((computerCardView.animationState > 0) || (playerCardView.animationState > 0))
    {
      Log.d("onTouchEvent", "animation ongoing, ignore event");
      return true; // animation is ongoing, don't process further for this view
    }

    PlayCardGameActivity activity = (PlayCardGameActivity)getContext();
    Log.d("on TouchEvent", "isPlayerCardView=" + Boolean.toString(isPlayerCard) + " isPlayerTurn=" + Boolean.toString(game.isPlayerFirst()));

    // Before confirming, the player picks an attribute by tapping within a row: a tap strictly
    // between the top and bottom of row i sets choice i + 1. A tap in row 1 gives choice 2, while
    // a tap on a boundary or outside every row leaves the choice unchanged.
    if (isPlayerCard && game.isPlayerFirst() && (!game.isWaiting()) && (action == MotionEvent.ACTION_DOWN)) // change selection, player's turn
    {
      Log.d("on TouchEvent", "player turn, no attribute selected, change player card selection");
      for (int i = 0; i < 3; i++)
      {
        if ((event.getY() < cardPainter.getRowBottom(i)) && (event.getY() > cardPainter.getRowTop(i)))
          game.setChoice(i + 1);
      }
      invalidate();
      invalidateCardsArea();
      bReturn = true;

    // resolve computer's turn (player card view event)
    } else if (isPlayerCard && !game.isPlayerFirst() && (!game.isWaiting()) && action == MotionEvent.ACTION_DOWN &&
              (event.getY() > cardPainter.getTopOffset()) && (event.getY() < (cardPainter.getTopOffset()+cardPainter.getCardHeight())) &&
              (event.getX() > cardPainter.getLeftOffset()) && (event.getX() < (cardPainter.getLeftOffset()+cardPainter.getCardWidth())))
    {
      Log.d("on TouchEvent", "computer turn, no attribute selected, resolve turn by tapping on player card");
      game.setWaiting(true);
      invalidateAllViews();
      bReturn = true;

    // resolve player's turn (computer card view event)
    } else if (!isPlayerCard && game.isPlayerFirst() && (!game.isWaiting()) && game.getChoice() > 0 && (action == MotionEvent.ACTION_DOWN) &&
              (event.getY() > cardPainter.getTopOffset()) && (event.getY() < (cardPainter.getTopOffset()+cardPainter.getCardHeight())) &&
              (event.getX() > cardPainter.getLeftOffset()) && (event.getX() < (cardPainter.getLeftOffset()+cardPainter.getCardWidth())))
    {
      Log.d("on TouchEvent", "player turn, no attribute selected, resolve computer turn by tapping on computer card");
      game.setWaiting(true);
      invalidateAllViews();
      bReturn = true;

    // finish player's turn (computer card view event)
    } else if (!isPlayerCard && game.isPlayerFirst() && game.isWaiting() && (action == MotionEvent.ACTION_DOWN) &&
              (event.getY() > cardPainter.getTopOffset()) && (event.getY() < (cardPainter.getTopOffset()+cardPainter.getCardHeight())) &&
              (event.getX() > cardPainter.getLeftOffset()) && (event.getX() < (cardPainter.getLeftOffset()+cardPainter.getCardWidth())))
    {
      Log.d("on TouchEvent", "player turn, attribute selected, finish computer turn by tapping on computer card");
      if (game.playerWins())
      {
        animateSlideLeft();
      }
      else if (!game.isTie())
      {
        playerCardView.animateSlideRight();
        return true;
      }
      else
      {
        handleNextTurn();
      }
      invalidateAllViews();
      bReturn = true;
    }

    // accept player's selection on computer's turn (computer card view event)
    else if (!isPlayerCard && !game.isPlayerFirst() && (!game.isWaiting()) && action == MotionEvent.ACTION_DOWN &&
      (event.getY() > cardPainter.getTopOffset()) && (event.getY() < (cardPainter.getTopOffset()+cardPainter.getCardHeight())) &&
      (event.getX() > cardPainter.getLeftOffset()) && (event.getX() < (cardPainter.getLeftOffset()+cardPainter.getCardWidth())))
    {
      Log.d("on TouchEvent", "computer turn, no attribute selected, accept player card selection by tapping on computer card");
      game.setWaiting(true);
      invalidateAllViews();
      bReturn = true;
    }

    // resolve computer's turn (computer card view event)
    else if (!isPlayerCard && !game.isPlayerFirst() && game.isWaiting() && action == MotionEvent.ACTION_DOWN &&
             (event.getY() > cardPainter.getTopOffset()) && (event.getY() < (cardPainter.getTopOffset()+cardPainter.getCardHeight())) &&
             (event.getX() > cardPainter.getLeftOffset()) && (event.getX() < (cardPainter.getLeftOffset()+cardPainter.getCardWidth()))  )
    {
      Log.d("on TouchEvent", "computer turn, attribute selected, finish computer turn by tapping on computer card");
      if (game.playerWins())
      {
        animateSlideLeft();
      } else if (!game.isTie())
      {
        playerCardView.animateSlideRight();
        return true;
      } else
      {
        handleNextTurn();
      }
      invalidateAllViews();
      bReturn = true;
    }

    // resolve computer's turn (player card view event)
    else if (isPlayerCard && !game.isPlayerFirst() && game.isWaiting() && action == MotionEvent.ACTION_DOWN &&
              (event.getY() > cardPainter.getTopOffset()) && (event.getY() < (cardPainter.getTopOffset()+cardPainter.getCardHeight())) &&
              (event.getX() > cardPainter.getLeftOffset()) && (event.getX() < (cardPainter.getLeftOffset()+cardPainter.getCardWidth())))
    {
      Log.d("on TouchEvent", "computer turn, attribute selected, finish computer turn by tapping on player card");
      // The same outcome rules as the computer-card branches: the losing card slides away, and a
      // tie plays the round at once.
      if (!game.playerWins() && !game.isTie())
      {
        animateSlideRight();
        bReturn = true;
      } else if (game.playerWins())
      {
        computerCardView.animateSlideLeft();
        return true;
      } else
      {
        handleNextTurn();
      }
      bReturn = true;
    }

    else if (isPlayerCard && game.isPlayerFirst() && game.isWaiting() && action == MotionEvent.ACTION_DOWN &&
              (event.getY() > cardPainter.getTopOffset()) && (event.getY() < (cardPainter.getTopOffset()+cardPainter.getCardHeight())) &&
              (event.getX() > cardPainter.getLeftOffset()) && (event.getX() < (cardPainter.getLeftOffset()+cardPainter.getCardWidth())))
    {
      Log.d("on TouchEvent", "player turn, attribute selected, finish computer turn by tapping on player card");
      if (!game.playerWins() && !game.isTie())
      {
        animateSlideRight();
        bReturn = true;
      } else if (game.playerWins())
      {
        computerCardView.animateSlideLeft();
        return true;
      } else
      {
        handleNextTurn();
        invalidateAllViews();
      }
      bReturn = true;
    }
    else // -- end of resolve turn
    {
      // Taps that match none of the cases above are not consumed.
      return false;
    }

    return bReturn;
  }

  //--------------------------------------------------------------------------------------------------------------------
  private void handleNextTurn()
  {
    // The context is cast directly, so this view must be hosted by a PlayCardGameActivity.
    PlayCardGameActivity activity = (PlayCardGameActivity) getContext();
    // The round is played before the game-over check so that the result of this round counts.
    game.playRound();
    if (game.isGameOver())
    {
      activity.navigateToGameOver();
    } else
    {
      Log.d("handleNextTurn()", "game.getSelection()="+game.getChoice());
      invalidateAllViews();
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  /** gets the card painter */
  public CardRenderer getCardPainter()
  {
    return cardPainter;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void updateCardPainter()
  {
    // Updates the renderer from the current top card and choice without redrawing; the caller must
    // invalidate the view to show the change.
    cardPainter.setCardAndChoice(getCard(), game.getChoice());
  }
}
//----------------------------------------------------------------------------------------------------------------------
