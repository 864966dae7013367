/*
 * Static helpers for maps: one builds an insertion-ordered map from key-value pairs, and the other
 * hands back an empty map. The class cannot be instantiated.
 */
package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

//----------------------------------------------------------------------------------------------------------------------
public final class Maps
{
  //--------------------------------------------------------------------------------------------------------------------
  /** a map of the pairs in their order; a later pair with the same key replaces the earlier value */
  public static <K, V> Map<K, V> toMap(Iterable<? extends Map.Entry<K, V>> pairs)
  {
    // LinkedHashMap keeps each key where it was first inserted. For example, pairs (a,1), (b,2),
    // (a,3) give {a=3, b=2}, and a stays first because put on an existing key does not move it.
    Map<K, V> map = new LinkedHashMap<>();
    for (Map.Entry<K, V> pair : pairs) map.put(pair.getKey(), pair.getValue());
    return map;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public static <K, V> Map<K, V> emptyMap()
  {
    // Collections.emptyMap is immutable, so a put on it throws UnsupportedOperationException,
    // unlike the map that toMap returns.
    return Collections.emptyMap();
  }

  private Maps() {}
}
//----------------------------------------------------------------------------------------------------------------------
