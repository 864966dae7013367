package com.ixdemex.daniel.ww2airplanes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric, its host here, as Android would: the launcher intent that the
 * manifest declares, on a landscape screen (robolectric.properties), then draws the screen the way
 * the host's frames do and saves it as target/play-screen.png.
 * Run: mvn test -Dtest=PlayScreenLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayScreenLauncher
{
  @Test
  public void start() throws Exception
  {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();

    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    // Android sets the window's frame time before each frame it draws; a window drawn by hand keeps
    // it at 0, where the cards' animations stand still. So each frame here sets it to the clock:
    // the first starts the opening card's flip, and by the last, the screen saved, the flip has
    // ended with the card face up, whoever starts.
    for (int frame = 0; frame < 3; frame++)
    {
      ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
      screen.draw(new Canvas(bitmap));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    try (FileOutputStream out = new FileOutputStream("target/play-screen.png"))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen saved to target/play-screen.png");
  }
}
