/*
 * Turns the result of a runtime permission request into a map from each requested permission name
 * to whether it was granted. The nested Companion holds no state and is created once as a static
 * instance through its marker constructor.
 */
package app.contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import collections.ArrayConversions;
import collections.Iterables;
import collections.Maps;

import internal.ConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

//----------------------------------------------------------------------------------------------------------------------
public final class RequestPermissionsContract extends ResultContract
{
  //--------------------------------------------------------------------------------------------------------------------
  public static final Companion Companion = new Companion(null);

  //--------------------------------------------------------------------------------------------------------------------
  /** parse result of permission request to map */
  @Override
  public Map parseResult(int resultCode, Intent intent)
  {
    // A result other than RESULT_OK, such as a cancelled request, gives an empty map rather than
    // marking each permission denied. A null intent or a missing extra gives the same empty
    // result.
    if (resultCode != Activity.RESULT_OK) return Maps.emptyMap();
    if (intent == null) return Maps.emptyMap();
    String[] keys = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
    int[] values = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
    if (values == null || keys == null) return Maps.emptyMap();
    Collection valueList = new ArrayList<>(values.length);
    // Grant codes become booleans by position, so results {PERMISSION_GRANTED, PERMISSION_DENIED}
    // turn into [true, false].
    for (int value : values) valueList.add(value == PackageManager.PERMISSION_GRANTED);
    // Names and booleans are paired index by index, so keys {CAMERA, RECORD_AUDIO} with [true,
    // false] give CAMERA mapped to true and RECORD_AUDIO mapped to false.
    return Maps.toMap(Iterables.zip(ArrayConversions.toList(keys), valueList));
  }

  //--------------------------------------------------------------------------------------------------------------------
  public static final class Companion
  {
    /**
     * The marker argument is ignored; it only selects this public overload, which delegates to the
     * private constructor.
     */
    public Companion(ConstructorMarker marker)
    {
      this();
    }

    private Companion() {}
  }
}
//----------------------------------------------------------------------------------------------------------------------
