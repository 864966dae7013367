/*
 * Wraps the result code and returned intent of a started activity into an ActivityResult without
 * inspecting either. The nested Companion is a stateless singleton built through its marker
 * constructor.
 */
package app.contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import internal.ConstructorMarker;

//----------------------------------------------------------------------------------------------------------------------
public final class StartActivityContract extends ResultContract
{
  //--------------------------------------------------------------------------------------------------------------------
  public static final Companion Companion = new Companion(null);

  //--------------------------------------------------------------------------------------------------------------------
  /** parse result of activity request to result */
  @Override
  public ActivityResult parseResult(int resultCode, Intent intent)
  {
    // Nothing is filtered here: a cancelled result or a null intent is passed through unchanged,
    // and the caller must check both.
    return new ActivityResult(resultCode, intent);
  }

  //--------------------------------------------------------------------------------------------------------------------
  public static final class Companion
  {
    public Companion(ConstructorMarker marker)
    {
      this();
    }

    private Companion() {}
  }
}
//----------------------------------------------------------------------------------------------------------------------
