package com.belleria.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.AppModule;
import com.belleria.local.provider.LocalDataSource;
import com.belleria.models.customerdata.BigCookie;
import com.belleria.models.oauth.AuthType;
import com.belleria.models.oauth.OAuthToken;
import com.belleria.models.session.BasicUserInfo;
import com.belleria.models.session.Session;
import com.belleria.repository.applicationstate.AppMode;
import com.belleria.repository.applicationstate.ApplicationStateRepositoryImpl;
import com.belleria.repository.base.AppDispatchers;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Which part of the app a signed-in customer is sent to, decided from what the device stores:
 * the login session, the token's auth type, the email/phone flags and the application status code.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStateRoutingTest {

  private BelleRiaDb db;
  private LocalDataSource store;
  private ApplicationStateRepositoryImpl repository;

  @Before
  public void open() {
    Context context = ApplicationProvider.getApplicationContext();
    db = BelleRiaDb.Companion.build2(context);
    store = AppModule.INSTANCE.provideLocalDataSource(context, db);
    repository = new ApplicationStateRepositoryImpl(store,
        new AppDispatchers(Dispatchers.getMain(), Dispatchers.getIO()),
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
  }

  @After
  public void close() {
    db.close();
  }

  private AppMode mode(String statusCode, boolean emailVerified) throws Exception {
    String json = "{\"customerId\":\"C1\",\"phoneAvailable\":true,\"phoneVerified\":true,\"emailAvailable\":true,"
        + "\"emailVerified\":" + emailVerified + ",\"applicationState\":{\"applicationStatusCode\":\"" + statusCode + "\"}}";
    BigCookie cookie = new Gson().fromJson(json, BigCookie.class);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.saveCustomerData(cookie, c));
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.currentAppMode(c));
  }

  @Test
  public void statusCodeAndLinkingDecideTheMode() throws Exception {
    assertEquals(AppMode.ONBOARDING, mode("30000.10000", true));

    BasicUserInfo user = new BasicUserInfo().copy(null, "9876543210", null, AuthType.OTP, null, null, null, null, null);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.saveSession(Session.Companion.login(user), c));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.saveOAuthTokenDetails(AuthType.OTP, "9876543210",
        new OAuthToken(AuthType.OTP, "9876543210", "a", "r", "bearer", 3600, ""), c));

    assertEquals(AppMode.POST_SUBMIT, mode("30000.10000", true));
    assertEquals(AppMode.ADDRESS_PENDING, mode("30000.15000", true));
    assertEquals(AppMode.EMAIL_LINKING, mode("30000.10000", false));
    assertEquals(AppMode.ELIGIBILITY_POLLING, mode("20000.10000", true));
    assertEquals(AppMode.POST_AIP, mode("30000.50000", true));
    assertEquals(AppMode.CREDIT_MANAGEMENT, mode("80000.20000", true));
    assertEquals(AppMode.PERFIOS, mode("30000.20000", true));
  }
}
