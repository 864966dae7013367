/*
 * Tests the game rules on DogfightGame's shared singleton. The tests cover the deck size per
 * level, how the computer picks a category at levels 1 and 3, and what a won, lost or tied round
 * does to the hands, the turn count and who chooses next. Because every test works on the same
 * instance, each one deals its own hands through deal, and the level goes back to 2 after each
 * test.
 */
package com.ixdemex.daniel.ww2airplanes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class DogfightGameTest
{
  /**
   * This is the same instance in every test, so any state one test leaves behind is seen by the
   * next.
   */
  private final DogfightGame game = DogfightGame.getInstance();

  @After
  public void defaultLevel()
  {
    // Restores level 2 so that a test changing the level does not change the deck sizes for later
    // tests.
    game.setLevel(2);
  }

  private static Airplane plane(String model, int speed, int range, int weight)
  {
    return new Airplane(model, model, "US", "p129671", speed, range, weight, "");
  }

  /** a new game at the current level, with these hands and this side to choose */
  private void deal(boolean playerFirst, Airplane[] player, Airplane[] computer)
  {
    // Who starts is random, so restart repeats until the wanted side starts; the dealt hands are
    // then replaced with the given cards.
    do game.restart(); while (game.isPlayerFirst() != playerFirst);
    game.getPlayerHand().clear();
    game.getEnemyHand().clear();
    for (Airplane airplane : player) game.getPlayerHand().addAirplane(airplane);
    for (Airplane airplane : computer) game.getEnemyHand().addAirplane(airplane);
  }

  @Test
  public void deckSizeFollowsTheLevelAndTheStarterIsReady()
  {
    // Each pair is a level and its expected deck size: 1, 2 and 3 give 20, 28 and 36, -1 gives all
    // 59, and 7 gives 20 like level 1. Each hand gets half.
    int[][] sizes = {{-1, 59}, {1, 20}, {2, 28}, {3, 36}, {7, 20}};
    for (int[] size : sizes)
    {
      game.setLevel(size[0]);
      game.restart();
      assertEquals(size[1], game.getDrawPile().size());
      assertEquals(size[1] / 2, game.getPlayerHand().size());
      assertEquals(size[1] / 2, game.getEnemyHand().size());
      assertEquals(0, game.getTurns());
      // who starts is a coin flip; a computer's start picks at once
      if (game.isPlayerFirst()) assertEquals(-1, game.getChoice());
      else assertTrue(game.getChoice() >= 1 && game.getChoice() <= 3);
    }
  }

  @Test
  public void computerPicksAtRandomAtLevelOneAndItsBestRankAtLevelThree()
  {
    game.setLevel(1);
    for (int i = 0; i < 50; i++)
    {
      // At level 1, every one of the 50 picks only has to be a valid category and must mark the
      // choice as made.
      game.chooseAction();
      assertTrue(game.getChoice() >= 1 && game.getChoice() <= 3);
      assertTrue(game.isChosen());
    }

    game.setLevel(3);
    Airplane best = plane("B", 1, 1, 1);
    deal(true, new Airplane[] {plane("A", 1, 1, 1)}, new Airplane[] {best});
    // Each row holds the speed, range and weight ranks followed by the expected pick, and the
    // highest rank decides. For example, ranks 4, 9, 2 pick 2 (range), and equal ranks of 0 pick
    // 3.
    int[][] ranks = {{9, 4, 2, 1}, {4, 9, 2, 2}, {4, 2, 9, 3}, {0, 0, 0, 3}};
    for (int[] rank : ranks)
    {
      best.speedRank = rank[0];
      best.rangeRank = rank[1];
      best.weightRank = rank[2];
      game.chooseAction();
      assertEquals(rank[3], game.getChoice());
    }
  }

  @Test
  public void winnerTakesBothFrontCardsAndChoosesNext()
  {
    Airplane mine = plane("A", 300, 1, 1), theirs = plane("B", 200, 9, 9), next = plane("C", 1, 1, 1);
    // The computer was to choose, but setChoice forces speed, where the player's 300 beats 200.
    deal(false, new Airplane[] {mine}, new Airplane[] {theirs, next});
    game.setChoice(1);
    game.playRound();
    assertEquals(1, game.getTurns());
    // The winner's hand takes the loser's card first and its own after it; the winner then chooses
    // next, with the choice back at -1.
    assertSame(theirs, game.getPlayerHand().getAirplane(0));
    assertSame(mine, game.getPlayerHand().getAirplane(1));
    assertEquals(1, game.getEnemyHand().size());
    assertTrue(game.isPlayerFirst());
    assertEquals(-1, game.getChoice());
    assertFalse(game.isGameOver());
  }

  @Test
  public void lossGivesBothCardsToTheComputerWhichPicksNext()
  {
    Airplane mine = plane("A", 100, 1, 1), theirs = plane("B", 200, 1, 1);
    // Here the player loses on speed with an empty hand left, so the computer takes both cards,
    // picks at once, and the game is over.
    deal(true, new Airplane[] {mine}, new Airplane[] {theirs});
    game.setChoice(1);
    game.playRound();
    assertEquals(2, game.getEnemyHand().size());
    assertSame(theirs, game.getEnemyHand().getAirplane(0));
    assertSame(mine, game.getEnemyHand().getAirplane(1));
    assertFalse(game.isPlayerFirst());
    assertTrue(game.getChoice() >= 1 && game.getChoice() <= 3);
    assertTrue(game.isGameOver());
  }

  @Test
  public void tieSendsEachCardBackToItsOwnHandAndTheChooserChoosesAgain()
  {
    Airplane mine = plane("A", 100, 1, 1), mineNext = plane("C", 1, 1, 1);
    Airplane theirs = plane("B", 100, 1, 1), theirsNext = plane("D", 1, 1, 1);
    deal(true, new Airplane[] {mine, mineNext}, new Airplane[] {theirs, theirsNext});
    game.setChoice(1);
    game.playRound();
    // On a tie, each front card goes behind its owner's next card, and the side that chose chooses
    // again.
    assertSame(mine, game.getPlayerHand().getAirplane(1));
    assertSame(theirs, game.getEnemyHand().getAirplane(1));
    assertTrue(game.isPlayerFirst());
    assertEquals(-1, game.getChoice());

    deal(false, new Airplane[] {mine, mineNext}, new Airplane[] {theirs, theirsNext});
    game.setChoice(1);
    // Chosen is cleared so the test can see that the computer picks again after its own tied
    // round.
    game.setChosen(false);
    game.playRound();
    assertEquals(2, game.getPlayerHand().size());
    assertEquals(2, game.getEnemyHand().size());
    assertFalse(game.isPlayerFirst());
    assertTrue(game.isChosen());
    assertTrue(game.getChoice() >= 1 && game.getChoice() <= 3);
  }
}
