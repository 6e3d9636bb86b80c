package com.belleria.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendUrl;
import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.AppModule;
import com.belleria.local.provider.LocalDataSource;
import com.belleria.models.oauth.AuthType;
import com.belleria.models.oauth.OAuthToken;
import com.belleria.remote.authenticator.AuthorizationExpiryInterceptor;
import com.belleria.remote.authenticator.AuthorizationInterceptor;
import com.belleria.remote.authenticator.OAuthTokenAuthenticator;
import com.belleria.remote.di.RemoteModule;
import com.belleria.remote.interceptors.AppIdentityInterceptor;
import com.belleria.remote.interceptors.ContentInterceptor;
import com.belleria.remote.interceptors.UserLocationInterceptor;
import com.belleria.remote.logout.AuthenticationListener;
import com.belleria.remote.oauth.OAuthDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The authorized HTTP client as RemoteModule builds it, with its interceptors and the token
 * authenticator, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteClientTest {

  private final MockWebServer server = new MockWebServer();
  private BelleRiaDb db;
  private LocalDataSource store;
  private OkHttpClient client;
  private int sessionExpiries;

  @Before
  public void build() throws Exception {
    server.start();
    System.setProperty(BackendUrl.PROPERTY, server.url("/").toString());
    Context context = ApplicationProvider.getApplicationContext();
    db = BelleRiaDb.Companion.build2(context);
    store = AppModule.INSTANCE.provideLocalDataSource(context, db);

    HttpLoggingInterceptor logging = RemoteModule.INSTANCE.provideHttpInterceptor();
    AppIdentityInterceptor identity = new AppIdentityInterceptor(context, store);
    UserLocationInterceptor location = new UserLocationInterceptor(store);
    ContentInterceptor content = new ContentInterceptor();
    OAuthDataSource[] oAuth = new OAuthDataSource[1];
    AuthenticationListener listener = new AuthenticationListener() {
      @Override
      public Object onSessionExpired(Continuation<? super Unit> continuation) {
        sessionExpiries++;
        return Unit.INSTANCE;
      }
    };
    OAuthTokenAuthenticator authenticator = new OAuthTokenAuthenticator(context, () -> oAuth[0], () -> store, listener);
    OkHttpClient refreshClient = RemoteModule.INSTANCE.provideOKHttpClientWithoutAuthenticator(logging, identity, location, authenticator, content);
    oAuth[0] = new OAuthDataSource(RemoteModule.INSTANCE.provideOAuthService(RemoteModule.INSTANCE.provideRetrofit(refreshClient)));
    client = RemoteModule.INSTANCE.provideOKHttpClient(logging, identity, new AuthorizationInterceptor(store), location,
        authenticator, new AuthorizationExpiryInterceptor(() -> oAuth[0], () -> store), content);
  }

  @After
  public void stop() throws Exception {
    System.clearProperty(BackendUrl.PROPERTY);
    server.shutdown();
    db.close();
  }

  private void saveToken(String access, String refresh, long expiresIn) throws InterruptedException {
    OAuthToken token = new OAuthToken(AuthType.OTP, "9876543210", access, refresh, "bearer", expiresIn, "read");
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.saveOAuthTokenDetails(AuthType.OTP, "9876543210", token, c));
  }

  private Response get(String path) throws Exception {
    return client.newCall(new Request.Builder().url(server.url(path)).build()).execute();
  }

  private static String token(String access, String refresh) {
    return "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh
        + "\",\"token_type\":\"bearer\",\"expires_in\":3600,\"auth_type\":\"OTP\"}";
  }

  @Test
  public void requestsCarryTheAppIdentityTheLocationAndTheStoredToken() throws Exception {
    saveToken("access-1", "refresh-1", 3600);
    store.saveUserLocation("12.97,77.59,15.0,1700000000000");
    server.enqueue(new MockResponse().setBody("{}"));

    assertEquals(200, get("/v1/customer/customerData").code());
    RecordedRequest request = server.takeRequest();
    assertEquals("Bearer access-1", request.getHeader("Authorization"));
    assertEquals("lendapp", request.getHeader("application-id"));
    assertEquals("lendapp", request.getHeader("mt-partner-code"));
    assertEquals("application/json", request.getHeader("Accept"));
    assertEquals("12.97,77.59,15.0", request.getHeader("geo-location"));
  }

  @Test
  public void anUnauthorizedAnswerRefreshesTheTokenAndRetriesOnce() throws Exception {
    saveToken("access-1", "refresh-1", 3600);
    server.enqueue(new MockResponse().setResponseCode(401));
    server.enqueue(new MockResponse().setBody(token("access-2", "refresh-2")));
    server.enqueue(new MockResponse().setBody("{}"));

    assertEquals(200, get("/v1/customer/customerData").code());
    assertEquals("Bearer access-1", server.takeRequest().getHeader("Authorization"));
    RecordedRequest refresh = server.takeRequest();
    assertEquals("/oauth/token", refresh.getPath());
    String form = refresh.getBody().readUtf8();
    assertTrue(form, form.contains("grant_type=refresh_token") && form.contains("refresh_token=refresh-1"));
    assertEquals("Bearer access-2", server.takeRequest().getHeader("Authorization"));
    OAuthToken stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.getCurrentOAuthTokenFromDb().await(c));
    assertEquals("access-2", stored.getAccessToken());
  }

  @Test
  public void anExpiredTokenIsRefreshedBeforeTheRequestGoesOut() throws Exception {
    saveToken("access-1", "refresh-1", 0);
    server.enqueue(new MockResponse().setBody(token("access-2", "refresh-2")));
    server.enqueue(new MockResponse().setBody("{}"));

    assertEquals(200, get("/v1/customer/customerData").code());
    assertEquals("/oauth/token", server.takeRequest().getPath());
    assertEquals("Bearer access-2", server.takeRequest().getHeader("Authorization"));
  }

  @Test
  public void aRefusedRefreshEndsWithTheUnauthorizedAnswer() throws Exception {
    saveToken("access-1", "refresh-1", 3600);
    server.enqueue(new MockResponse().setResponseCode(401));
    server.enqueue(new MockResponse().setResponseCode(400).setBody("{}"));
    server.enqueue(new MockResponse().setResponseCode(401));

    assertEquals(401, get("/v1/customer/customerData").code());
    assertEquals(3, server.getRequestCount());
  }
}
