/*
 * Pairs two iterables position by position into a new list of immutable entries, and stops as soon
 * as either runs out.
 */
package collections;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//----------------------------------------------------------------------------------------------------------------------
public final class Iterables
{
  //--------------------------------------------------------------------------------------------------------------------
  /** pairs the elements of both by position; the shorter one decides the length */
  public static <A, B> List<Map.Entry<A, B>> zip(Iterable<A> first, Iterable<B> second)
  {
    List<Map.Entry<A, B>> pairs = new ArrayList<>();
    // Both iterators advance together, and both hasNext checks run before either next call, so no
    // element is taken past the shorter end. For example, lengths 3 and 5 give 3 pairs, and an
    // empty side gives an empty list.
    Iterator<A> a = first.iterator();
    Iterator<B> b = second.iterator();
    while (a.hasNext() && b.hasNext()) pairs.add(new AbstractMap.SimpleImmutableEntry<>(a.next(), b.next()));
    // The list itself is a mutable ArrayList; only the entries in it are immutable.
    return pairs;
  }

  private Iterables() {}
}
//----------------------------------------------------------------------------------------------------------------------
