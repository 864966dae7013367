package app.contracts;

import android.content.Intent;

//----------------------------------------------------------------------------------------------------------------------
/** turns the result code and intent an activity hands back into the caller's result type */
public abstract class ResultContract
{
  //--------------------------------------------------------------------------------------------------------------------
  public abstract Object parseResult(int resultCode, Intent intent);
}
//----------------------------------------------------------------------------------------------------------------------
