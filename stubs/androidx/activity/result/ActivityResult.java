// Stand-in for androidx.activity's ActivityResult: androidx.activity is not served by Maven Central.
// It only holds the result code and the intent that it is given.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult
{
  private final int resultCode;
  private final Intent data;

  public ActivityResult(int resultCode, Intent data)
  {
    this.resultCode = resultCode;
    this.data = data;
  }

  public int getResultCode() {return resultCode;}
  public Intent getData() {return data;}
}
