package com.belleria.supplements.helper;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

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

  @Test
  public void notificationsOpenTheLauncherWithTheCallersExtras() {
    Context context = ApplicationProvider.getApplicationContext();
    Bundle extras = new Bundle();
    extras.putString(ActivityExtra.EXTRA_SOURCE, ActivityExtra.IntentSource.SOURCE_SPLASH);
    Intent intent = ActivityHelperKt.intentTo(context, Activities.INSTANCE.getAPP_STARTUP(), extras, null);
    assertEquals("com.zalridex.belleria.app.features.splash.SplashActivity", intent.getComponent().getClassName());
    assertEquals(ActivityExtra.IntentSource.SOURCE_SPLASH, intent.getStringExtra(ActivityExtra.EXTRA_SOURCE));
  }
}
