/*
 * Copies an array's elements, in order, into a new ArrayList, which can grow and shrink unlike the
 * fixed-size view that Arrays.asList gives back.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//----------------------------------------------------------------------------------------------------------------------
public final class ArrayConversions
{
  //--------------------------------------------------------------------------------------------------------------------
  /** the array's elements, in order, as a new list */
  public static <T> List<T> toList(T[] array)
  {
    return new ArrayList<>(Arrays.asList(array));
  }

  /**
   * Only static helpers, so the private constructor keeps the class from being instantiated.
   */
  private ArrayConversions() {}
}
//----------------------------------------------------------------------------------------------------------------------
