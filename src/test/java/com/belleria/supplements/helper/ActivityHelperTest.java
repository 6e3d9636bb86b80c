package com.belleria.supplements.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {

  @Test
  public void intentToNamesTheAddressedScreenInThisPackage() {
    Context context = ApplicationProvider.getApplicationContext();
    AddressableActivity screen = new AddressableActivity() {
      @Override public String getClassPath() {
        return "com.zalridex.belleria.app.features.splash.SplashActivity";
      }

      @Override public Uri.Builder getInAppUri(Context c, Object... arg) {
        return Uri.parse("belleria://app_start").buildUpon();
      }
    };
    Intent intent = ActivityHelperKt.intentTo(context, screen);
    assertEquals(context.getPackageName(), intent.getComponent().getPackageName());
    assertEquals(screen.getClassPath(), intent.getComponent().getClassName());
  }
}
