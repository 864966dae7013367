/*
 * Runs the play screen through Robolectric and drives it the way a user would. Taps land on a
 * card's picture or on one of its rows, and frames draws every view and idles the main looper so
 * animations finish. A round is resolved with two taps on the face-down card: the first turns it
 * up and the second plays it. The tests follow the hands, the status text, the stack lines, the
 * overlay arrow and the hand-off to the game-over screen and back. The activity restarts the
 * shared game in onCreate, so each test begins from a fresh deal before playerTurn swaps in its
 * own hands.
 */
package com.ixdemex.daniel.ww2airplanes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.ixdemex.daniel.ww2airplanes_rerelease.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyPath;
import org.robolectric.shadows.ShadowPath;

/** The play screen as Android runs it: touches on the cards, and the frames that draw and animate them. */
@RunWith(RobolectricTestRunner.class)
public class PlayCardGameActivityTest
{
  /**
   * This is the same singleton every view reads, so changes made here show up at the next draw.
   */
  private final DogfightGame game = DogfightGame.getInstance();
  private PlayCardGameActivity activity;

  @Before
  public void start()
  {
    // setup drives the activity through create, start and resume, so the game is dealt and the
    // views exist before any test step.
    activity = Robolectric.buildActivity(PlayCardGameActivity.class).setup().get();
  }

  private static Airplane plane(String model, int speed, int range, int weight)
  {
    return new Airplane(model, model, "US", "p129671", speed, range, weight, "");
  }

  /** a player's turn with these hands, the player's card face up */
  private void playerTurn(Airplane[] player, Airplane[] computer)
  {
    while (!game.isPlayerFirst()) game.restart();
    // Once the player starts, both hands are replaced, and the frames let the views show the new
    // front cards with the player's card turned up.
    game.getPlayerHand().clear();
    game.getEnemyHand().clear();
    for (Airplane airplane : player) game.getPlayerHand().addAirplane(airplane);
    for (Airplane airplane : computer) game.getEnemyHand().addAirplane(airplane);
    frames();
  }

  /**
   * what the host does between touches: draws each view and lets the animations run. Each view is
   * drawn by itself, as the parent's draw would step the animations at a stale frame time.
   */
  private void frames()
  {
    // Every view that draws from the game, so each one sees every state change.
    int[] views = {R.id.statusView, R.id.playerCardStackView, R.id.computerCardStackView, R.id.playerCardView,
                   R.id.computerCardView, R.id.cardsAreaOverlayView};
    // Four passes, each drawing all views and then advancing the looper's clock by one second.
    for (int i = 0; i < 4; i++)
    {
      for (int id : views) activity.findViewById(id).draw(new Canvas());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
  }

  private void tap(int id, float x, float y)
  {
    View view = activity.findViewById(id);
    // A down and an up at the same point make a tap; dispatchTouchEvent routes them through the
    // view's own touch handling.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** a tap on the card's picture, above its rows */
  private void tapCard(int id)
  {
    CardRenderer card = ((CardView) activity.findViewById(id)).getCardPainter();
    // A quarter of the way down the card lands on the picture, clear of the category rows.
    tap(id, card.getLeftOffset() + card.getCardWidth() / 2f, card.getTopOffset() + card.getCardHeight() / 4f);
  }

  private void tapRow(int row)
  {
    CardRenderer card = ((CardView) activity.findViewById(R.id.playerCardView)).getCardPainter();
    // Rows are numbered 1 to 3 like choices, but the renderer's row bounds count from 0, hence row
    // - 1; the tap hits the middle of the row.
    tap(R.id.playerCardView, card.getLeftOffset() + card.getCardWidth() / 2f, (card.getRowTop(row - 1) + card.getRowBottom(row - 1)) / 2f);
  }

  private boolean faceUp(int id)
  {
    // The card counts as face up when its view's card is selected.
    return ((CardView) activity.findViewById(id)).getCard().isSelected();
  }

  private ShadowCanvas draw(int id)
  {
    Canvas canvas = new Canvas();
    activity.findViewById(id).draw(canvas);
    // The canvas shadow records draw calls, so tests can count lines and read text and paths
    // instead of pixels.
    return Shadow.extract(canvas);
  }

  @Test
  public void launcherDealsNewGameOnPlayScreen()
  {
    Context context = RuntimeEnvironment.getApplication();
    // The app's launcher entry must open the play screen directly.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(PlayCardGameActivity.class.getName(), launch.getComponent().getClassName());

    // 14 each is half of a 28-card deck, the size DogfightGameTest expects at level 2.
    assertEquals(14, game.getPlayerHand().size());
    assertEquals(14, game.getEnemyHand().size());
    assertEquals(0, game.getTurns());
    assertNotNull(activity.<StatusView>findViewById(R.id.statusView));
    assertNotNull(activity.<CardView>findViewById(R.id.playerCardView));
    assertNotNull(activity.<CardView>findViewById(R.id.computerCardView));
    assertNotNull(activity.<CardStackView>findViewById(R.id.playerCardStackView));
    assertNotNull(activity.<CardStackView>findViewById(R.id.computerCardStackView));
    assertNotNull(activity.<CardsAreaOverlayView>findViewById(R.id.cardsAreaOverlayView));
  }

  @Test
  public void touchOnRowChoosesItAndComputerCardWaitsForAChoice()
  {
    playerTurn(new Airplane[] {plane("A", 300, 300, 300)}, new Airplane[] {plane("B", 200, 400, 200)});
    assertTrue(faceUp(R.id.playerCardView));

    // Tapping the computer's card before any category is chosen leaves the choice at -1 and the
    // game not waiting.
    tapCard(R.id.computerCardView);
    assertEquals(-1, game.getChoice());
    assertFalse(game.isWaiting());

    // Row 2 is the second category, range, so the choice becomes 2.
    tapRow(2);
    assertEquals(2, game.getChoice());
  }

  @Test
  public void playersRoundIsResolvedByTouchesOnTheComputersCard()
  {
    playerTurn(new Airplane[] {plane("A", 300, 300, 300), plane("C", 1, 1, 1)},
               new Airplane[] {plane("B", 200, 400, 200), plane("D", 1, 1, 1)});
    // Speed 300 against 200, so the player wins this round.
    tapRow(1);
    // The first tap turns the computer's card up, and the frames let the turn finish before the
    // second tap resolves the round.
    tapCard(R.id.computerCardView);
    frames();
    assertTrue(faceUp(R.id.computerCardView));

    tapCard(R.id.computerCardView);
    frames();
    // Each side started with 2 cards; the winner keeps its next card and gains both played ones,
    // so the player has 3 and the computer 1.
    assertEquals(1, game.getTurns());
    assertEquals(3, game.getPlayerHand().size());
    assertEquals(1, game.getEnemyHand().size());
    assertTrue(game.isPlayerFirst());
    assertTrue("the player's next card is turned up", faceUp(R.id.playerCardView));
  }

  @Test
  public void computerPicksAfterItWinsAndTouchesOnThePlayersCardResolveIt()
  {
    // The player's plane is lower in every category, 100 against 200, so the computer wins
    // whichever row is tapped and chooses next.
    playerTurn(new Airplane[] {plane("A", 100, 100, 100), plane("C", 1, 1, 1)},
               new Airplane[] {plane("B", 200, 200, 200), plane("D", 9, 9, 9)});
    tapRow(1);
    tapCard(R.id.computerCardView);
    frames();
    tapCard(R.id.computerCardView);
    frames();
    // After winning, the computer has picked at once and shows its card, while the player's next
    // card stays face down.
    assertFalse(game.isPlayerFirst());
    assertEquals(3, game.getEnemyHand().size());
    assertTrue(game.getChoice() >= 1 && game.getChoice() <= 3);
    assertTrue("the computer's card shows its pick", faceUp(R.id.computerCardView));
    assertFalse(faceUp(R.id.playerCardView));

    // Now the player's card is the one tapped twice: once to turn it up, and once to resolve
    // against the computer's 9s with the player's 1s.
    tapCard(R.id.playerCardView);
    frames();
    assertTrue(faceUp(R.id.playerCardView));
    tapCard(R.id.playerCardView);
    frames();
    assertEquals(2, game.getTurns());
    assertEquals(4, game.getEnemyHand().size());
    Transformation slid = new Transformation();
    // The animation's transformation at the current uptime gives its final state; the x
    // translation is read from its matrix.
    activity.findViewById(R.id.playerCardView).getAnimation().getTransformation(SystemClock.uptimeMillis(), slid);
    float[] matrix = new float[9];
    slid.getMatrix().getValues(matrix);
    assertEquals("after a second loss the player's card is back in its place", 0f, matrix[Matrix.MTRANS_X], 0f);
  }

  @Test
  public void stacksDrawADepthLinePairPerCardAndNothingWhenEmpty()
  {
    // Three cards draw 6 lines and one card draws 2, two lines per card.
    playerTurn(new Airplane[] {plane("A", 1, 1, 1), plane("B", 1, 1, 1), plane("C", 1, 1, 1)},
               new Airplane[] {plane("D", 1, 1, 1)});
    assertEquals(6, draw(R.id.playerCardStackView).getLinePaintHistoryCount());
    assertEquals(2, draw(R.id.computerCardStackView).getLinePaintHistoryCount());

    game.getEnemyHand().clear();
    // An empty description means the canvas recorded no drawing at all.
    assertEquals("", draw(R.id.computerCardStackView).getDescription());
  }

  @Test
  public void statusLineShowsTheStateOfPlay()
  {
    // With no round played yet, the status reads Turn 1, and the counts are the replaced hands'
    // sizes of 2 and 1.
    playerTurn(new Airplane[] {plane("A", 300, 300, 300), plane("C", 1, 1, 1)}, new Airplane[] {plane("B", 200, 400, 200)});
    assertEquals("Turn 1    Your cards: 2    Computer's cards: 1    Your turn", draw(R.id.statusView).getDrawnTextEvent(0).text);

    // Row 3 is Max Weight, which the status line appends after a colon once chosen.
    tapRow(3);
    tapCard(R.id.computerCardView);
    assertTrue(draw(R.id.statusView).getDrawnTextEvent(0).text.endsWith("Your turn: Max Weight"));
  }

  @Test
  public void overlayArrowPointsTheWayTheCardsWillGo()
  {
    // On speed the player's 300 beats 200, on range the computer's 400 beats 300, and on weight
    // 300 ties 300. Since the overlay reads the game at each draw, setChoice alone switches
    // between these cases.
    playerTurn(new Airplane[] {plane("A", 300, 300, 300)}, new Airplane[] {plane("B", 200, 400, 300)});
    tapRow(1);
    assertFalse("no arrow before the computer's card is turned up", draw(R.id.cardsAreaOverlayView).hasDrawnPath());

    tapCard(R.id.computerCardView);
    // The test takes the path's first two points as the arrow's tip and base, so comparing their x
    // values gives the direction.
    List<ShadowPath.Point> left = ((ShadowLegacyPath) Shadow.extract(draw(R.id.cardsAreaOverlayView).getDrawnPath(0))).getPoints();
    assertTrue("the tip is left of the base", left.get(0).getX() < left.get(1).getX());

    game.setChoice(2);
    List<ShadowPath.Point> right = ((ShadowLegacyPath) Shadow.extract(draw(R.id.cardsAreaOverlayView).getDrawnPath(0))).getPoints();
    assertTrue("the tip is right of the base", right.get(0).getX() > right.get(1).getX());

    game.setChoice(3);
    assertFalse("a tie moves no card", draw(R.id.cardsAreaOverlayView).hasDrawnPath());
  }

  @Test
  public void lastRoundOpensGameOverAndPlayAgainDealsANewGame()
  {
    // With one card each, the player's win empties the computer's hand and ends the game.
    playerTurn(new Airplane[] {plane("A", 300, 300, 300)}, new Airplane[] {plane("B", 200, 400, 200)});
    tapRow(1);
    tapCard(R.id.computerCardView);
    frames();
    tapCard(R.id.computerCardView);
    frames();
    // The play screen closes itself and starts the game-over screen.
    assertTrue(activity.isFinishing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(GameOverActivity.class.getName(), next.getComponent().getClassName());

    GameOverActivity gameOver = Robolectric.buildActivity(GameOverActivity.class, next).setup().get();
    // The computer's hand is empty and one round was played, so the won message is formatted with
    // 1.
    assertEquals("You won after 1 turns!", ((TextView) gameOver.findViewById(R.id.gameOverText)).getText().toString());
    gameOver.findViewById(R.id.playAgainButton).performClick();
    assertTrue(gameOver.isFinishing());
    Intent again = shadowOf(gameOver).getNextStartedActivity();
    assertEquals(PlayCardGameActivity.class.getName(), again.getComponent().getClassName());
    // Launching the play screen again restarts the singleton, dealing 14 cards each and resetting
    // the turn count to 0.
    Robolectric.buildActivity(PlayCardGameActivity.class, again).setup();
    assertEquals(14, game.getPlayerHand().size());
    assertEquals(0, game.getTurns());
  }
}
