/*
 * Runs two result contracts under Robolectric. The permission contract is expected to read
 * parallel arrays of permission names and grant codes from an Intent and return a map of each name
 * to whether it was granted. It should give an empty map whenever the answer is cancelled or
 * incomplete. The activity contract must wrap the result code and Intent unchanged.
 */
package app.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest
{
  /**
   * These are the extra keys the permission contract reads; the Intent is built by hand, so no
   * real permission request is made.
   */
  private static final String NAMES = "androidx.activity.result.contract.extra.PERMISSIONS";
  private static final String RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

  private final RequestPermissionsContract permissions = new RequestPermissionsContract();

  @Test
  public void permissionResultMapsEachNameToGranted()
  {
    // The arrays are parallel: the i-th grant code belongs to the i-th name, so CAMERA granted and
    // RECORD_AUDIO denied map to true and false.
    Intent intent = new Intent()
        .putExtra(NAMES, new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
        .putExtra(RESULTS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

    Map result = permissions.parseResult(Activity.RESULT_OK, intent);
    assertEquals(2, result.size());
    assertEquals(true, result.get("android.permission.CAMERA"));
    assertEquals(false, result.get("android.permission.RECORD_AUDIO"));
  }

  @Test
  public void permissionResultIsEmptyWhenNotOkOrWithoutAnswers()
  {
    // Grant code 0 is PERMISSION_GRANTED, so this complete Intent would give a non-empty map on
    // RESULT_OK. Each call below varies one thing: a cancelled code, a null Intent, or one of the
    // two extras missing.
    Intent complete = new Intent().putExtra(NAMES, new String[] {"a"}).putExtra(RESULTS, new int[] {0});
    assertTrue(permissions.parseResult(Activity.RESULT_CANCELED, complete).isEmpty());
    assertTrue(permissions.parseResult(Activity.RESULT_OK, null).isEmpty());
    assertTrue(permissions.parseResult(Activity.RESULT_OK, new Intent().putExtra(NAMES, new String[] {"a"})).isEmpty());
    assertTrue(permissions.parseResult(Activity.RESULT_OK, new Intent().putExtra(RESULTS, new int[] {0})).isEmpty());
  }

  @Test
  public void activityResultWrapsCodeAndIntentUnchanged()
  {
    Intent intent = new Intent("done");
    ActivityResult result = new StartActivityContract().parseResult(Activity.RESULT_CANCELED, intent);
    assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
    // assertSame rather than assertEquals, because the very Intent object handed in must come
    // back.
    assertSame(intent, result.getData());
  }
}
