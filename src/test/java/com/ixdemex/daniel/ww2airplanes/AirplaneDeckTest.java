/*
 * Checks the airplane deck on its own. The tests cover populate, which keeps a requested number of
 * distinct planes in model order and ranks them per statistic, and split, which deals alternate
 * cards into two decks. They also cover shuffle, which must lose no card, and the front-card
 * accessors, including what an empty deck gives. A last test checks the thousands-grouped texts
 * with units. Helpers build planes whose only differences are the model and the three statistics,
 * and they read a deck back as a list through its index getter.
 */
package com.ixdemex.daniel.ww2airplanes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class AirplaneDeckTest
{
  /**
   * The model is also passed as the second name argument; nation, picture and description stay
   * fixed, so only the statistics drive behaviour.
   */
  private static Airplane plane(String model, int speed, int range, int weight)
  {
    return new Airplane(model, model, "US", "p129671", speed, range, weight, "");
  }

  private static AirplaneDeck deck(Airplane... airplanes)
  {
    AirplaneDeck deck = new AirplaneDeck();
    for (Airplane airplane : airplanes) deck.addAirplane(airplane);
    return deck;
  }

  private static List<Airplane> cards(AirplaneDeck deck)
  {
    List<Airplane> cards = new ArrayList<>();
    for (int i = 0; i < deck.size(); i++) cards.add(deck.getAirplane(i));
    return cards;
  }

  @Test
  public void populateKeepsDistinctCardsInModelOrderRankedBySpeedRangeAndWeight()
  {
    AirplaneDeck deck = new AirplaneDeck();
    deck.populate(20);
    List<Airplane> cards = cards(deck);
    assertEquals(20, cards.size());
    // Uses identity rather than equality, so only separate objects count as distinct cards.
    IdentityHashMap<Airplane, Boolean> distinct = new IdentityHashMap<>();
    for (Airplane airplane : cards) distinct.put(airplane, true);
    assertEquals(20, distinct.size());

    for (int i = 1; i < cards.size(); i++) assertTrue(cards.get(i - 1).getModel().compareTo(cards.get(i).getModel()) <= 0);
    List<Integer> speedRanks = new ArrayList<>();
    for (Airplane a : cards)
    {
      speedRanks.add(a.speedRank);
      for (Airplane b : cards)
      {
        // Ranks must order strictly with the raw values: a slower plane gets a lower speed rank,
        // and the same holds for range and weight. Planes with equal values are left unchecked.
        if (a.getSpeed() < b.getSpeed()) assertTrue(a.speedRank < b.speedRank);
        if (a.getRange() < b.getRange()) assertTrue(a.rangeRank < b.rangeRank);
        if (a.getWeight() < b.getWeight()) assertTrue(a.weightRank < b.weightRank);
      }
    }
    // After sorting, the speed ranks must be exactly 0 to 19: dense from zero, with no repeats.
    Collections.sort(speedRanks);
    for (int i = 0; i < 20; i++) assertEquals(i, (int) speedRanks.get(i));

    // Populating again on the same deck replaces its cards rather than adding to them, since the
    // size stays at the 59 available.
    deck.populate(100);
    assertEquals("keeping more than there are keeps all 59", 59, deck.size());
    HashSet<String> models = new HashSet<>();
    for (Airplane airplane : cards(deck)) models.add(airplane.getModel());
    assertEquals("no plane is dealt twice", deck.size(), models.size());
  }

  @Test
  public void splitDealsEvenAndOddCardsAndLeavesAnOddLastCardOut()
  {
    Airplane[] planes = new Airplane[7];
    for (int i = 0; i < planes.length; i++) planes[i] = plane("M" + i, i, i, i);
    // The even deck starts with a card, yet the expected list holds only dealt cards, so split
    // must clear it first.
    AirplaneDeck even = deck(plane("old", 1, 1, 1));
    AirplaneDeck odd = new AirplaneDeck();

    // With seven cards, indices 0, 2 and 4 go to even and 1, 3 and 5 go to odd; card 6 has no
    // partner and goes to neither.
    deck(planes).split(even, odd);
    assertEquals(List.of(planes[0], planes[2], planes[4]), cards(even));
    assertEquals(List.of(planes[1], planes[3], planes[5]), cards(odd));
  }

  @Test
  public void shuffleKeepsTheSameCards()
  {
    AirplaneDeck deck = new AirplaneDeck();
    deck.populate(28);
    List<Airplane> before = cards(deck);
    deck.shuffle();
    List<Airplane> after = cards(deck);
    assertEquals(28, after.size());
    assertTrue(after.containsAll(before));
  }

  @Test
  public void firstAndRemoveFirstTakeTheFrontCardAndAnEmptyDeckHasNone()
  {
    Airplane a = plane("A", 1, 1, 1), b = plane("B", 2, 2, 2);
    AirplaneDeck deck = deck(a, b);
    assertSame(a, deck.first());
    assertSame(a, deck.removeFirst());
    assertSame(b, deck.first());
    assertEquals(1, deck.size());

    // After clear, first gives null, while getAirplane on the empty deck, here at index 5, is
    // expected to give a default card rather than throw.
    deck.clear();
    assertNull(deck.first());
    assertEquals("the default card", "BF 109", deck.getAirplane(5).getModel());
  }

  @Test
  public void textsGroupThousandsWithTheirUnits()
  {
    Locale locale = Locale.getDefault();
    // The locale is pinned to US so the grouping separator is a comma; the finally block restores
    // it so other tests in the same JVM are unaffected.
    Locale.setDefault(Locale.US);
    try
    {
      Airplane airplane = plane("A", 12345, 1135, 69938);
      assertEquals("12,345 m.p.h.", airplane.getSpeedText());
      assertEquals("1,135 mi.", airplane.getRangeText());
      assertEquals("69,938 lb.", airplane.getWeightText());
      // formatNumber rounds to the nearest whole number, so 12345.6 becomes 12,346.
      assertEquals("12,346", Airplane.formatNumber(12345.6));
    }
    finally
    {
      Locale.setDefault(locale);
    }
  }
}
