package com.belleria.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.AppModule;
import com.belleria.local.entity.ApplicationStateMinimum;
import com.belleria.local.entity.EmailPhoneStatusMinimum;
import com.belleria.local.entity.EmailStatusMinimum;
import com.belleria.local.entity.PhoneStatusMinimum;
import com.belleria.local.provider.LocalDataSource;
import com.belleria.models.customerdata.AppPermissionModel;
import com.belleria.models.customerdata.ApplicationState;
import com.belleria.models.customerdata.BigCookie;
import com.belleria.models.oauth.AuthType;
import com.belleria.models.oauth.OAuthToken;
import com.google.gson.Gson;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The device store as the app builds it (AppModule over the Room database that BelleRiaDb_Impl
 * opens): the customer's data goes in and comes back out, and clearing it logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataSourceTest {

  static final String COOKIE = "{\"customerId\":\"C1\",\"qualFlow\":2,\"phoneAvailable\":true,\"phoneVerified\":false,"
      + "\"emailAvailable\":true,\"emailVerified\":true,"
      + "\"customerDetails\":{\"emailId\":\"a@b.example\",\"phone\":\"9876543210\",\"firstName\":\"Asha\",\"preferredLineType\":\"CASH_LINE\"},"
      + "\"appPermissions\":[{\"name\":\"CAMERA\",\"type\":\"MANDATORY\"},{\"name\":\"SMS\",\"type\":\"OPTIONAL\"}],"
      + "\"applicationState\":{\"applicationStatus\":\"SUBMITTED\",\"applicationStatusCode\":\"30000.10000\","
      + "\"availablePartnerCodes\":[\"P1\",\"P2\"],\"currentPartnerCode\":\"P1\"}}";

  private BelleRiaDb db;
  private LocalDataSource store;

  static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
  }

  @Before
  public void open() {
    Context context = ApplicationProvider.getApplicationContext();
    db = BelleRiaDb.Companion.build2(context);
    store = AppModule.INSTANCE.provideLocalDataSource(context, db);
  }

  @After
  public void close() {
    db.close();
  }

  @Test
  public void customerDataIsKeptAndReplacedOnTheNextSave() throws Exception {
    BigCookie cookie = new Gson().fromJson(COOKIE, BigCookie.class);
    run((s, c) -> store.saveCustomerData(cookie, c));

    assertEquals("C1", run((s, c) -> store.getExternalReferenceId().await(c)));
    assertEquals("Asha", store.getBigCookie().getCustomerDetails().getFirstName());
    ApplicationStateMinimum minimum = run((s, c) -> store.getApplicationState(c));
    assertEquals("30000.10000", minimum.getApplicationStatusCode());
    ApplicationState whole = run((s, c) -> store.getApplicationStateAll(c));
    assertEquals("P2", whole.getAvailablePartnerCodes().get(1));
    List<AppPermissionModel> permissions = run((s, c) -> store.getPermissionList(c));
    assertEquals(2, permissions.size());
    EmailPhoneStatusMinimum linking = run((s, c) -> store.getPhoneEmailLinking(c));
    assertEquals(2, linking.getQualFlow());
    PhoneStatusMinimum phone = run((s, c) -> store.getPrimaryEntity(c));
    assertFalse(phone.getPhoneVerified());
    EmailStatusMinimum email = run((s, c) -> store.getSecondaryEntity(c));
    assertTrue(email.getEmailVerified());
    assertEquals("P1", store.getDefaultString());

    BigCookie next = new Gson().fromJson(COOKIE.replace("{\"name\":\"SMS\",\"type\":\"OPTIONAL\"}", "{\"name\":\"SMS\"}")
        .replace("30000.10000", "30000.50000"), BigCookie.class);
    run((s, c) -> store.saveCustomerData(next, c));
    permissions = run((s, c) -> store.getPermissionList(c));
    assertEquals(2, permissions.size());
    minimum = run((s, c) -> store.getApplicationState(c));
    assertEquals("30000.50000", minimum.getApplicationStatusCode());
  }

  @Test
  public void aResidenceSavedWithoutPincodeComesBackWithAnEmptyOne() throws Exception {
    BigCookie cookie = new Gson().fromJson(COOKIE.replace("\"appPermissions\"", "\"homeDetails\":{\"address\":"
        + "{\"addressLine1\":\"12 MG Road\",\"city\":\"Pune\",\"state\":\"MH\"},\"residenceType\":\"OWNED\"},\"appPermissions\""), BigCookie.class);
    run((s, c) -> store.saveCustomerData(cookie, c));
    assertEquals("12 MG Road,Pune,MH", store.getRemoteResidenceDetails().getCompleteAddressString());
  }

  @Test
  public void clearRemovesTheUsersDataAndLeavesTheUserLoggedOut() throws Exception {
    run((s, c) -> store.saveCustomerData(new Gson().fromJson(COOKIE, BigCookie.class), c));
    run((s, c) -> store.saveOAuthTokenDetails(AuthType.OTP, "u", new OAuthToken(AuthType.OTP, "u", "a", "r", "bearer", 60, ""), c));
    assertFalse(store.wasUserLoggedOut());

    run((s, c) -> store.clear(c));
    assertNull(store.getBigCookie());
    assertNull(run((s, c) -> store.getCurrentOAuthTokenFromDb().await(c)));
    assertEquals("", run((s, c) -> store.getExternalReferenceId().await(c)));
    assertTrue(store.wasUserLoggedOut());

    store.clearSession();
    assertFalse(store.wasUserLoggedOut());
  }
}
