package com.belleria.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendUrl;
import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.AppModule;
import com.belleria.local.provider.LocalDataSource;
import com.belleria.models.config.app.AppConfiguration;
import com.belleria.remote.config.ConfigRestDataSource;
import com.belleria.remote.di.RemoteModule;
import com.belleria.remote.loanapply.LoanApplyRestDataSource;
import com.belleria.remote.logout.LogoutRestDataSource;
import com.belleria.remote.mocked.RemoteMockResponseDataSource;
import com.belleria.remote.oauth.OAuthDataSource;
import com.belleria.repository.base.Resource;
import com.belleria.repository.base.State;
import com.belleria.repository.config.ConfigRepository;
import com.belleria.repository.di.RepositoryModule;
import com.belleria.repository.loanapply.LoanApplyRepositoryImpl;
import com.belleria.repository.oauth.OAuthRepositoryImpl;
import com.belleria.repository.session.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;

/**
 * The app configuration: fetched through the config reference and its signed URL, kept on the
 * device until it expires, and what the rest of the app reads afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {

  private final MockWebServer server = new MockWebServer();
  private BelleRiaDb db;
  private ConfigRepository repository;

  @Before
  public void build() throws Exception {
    server.start();
    System.setProperty(BackendUrl.PROPERTY, server.url("/").toString());
    Context context = ApplicationProvider.getApplicationContext();
    db = BelleRiaDb.Companion.build2(context);
    LocalDataSource store = AppModule.INSTANCE.provideLocalDataSource(context, db);
    Retrofit retrofit = RemoteModule.INSTANCE.provideSimpleRetrofit(new OkHttpClient());
    UserManager userManager = new UserManager(context, store,
        new OAuthRepositoryImpl(new OAuthDataSource(RemoteModule.INSTANCE.provideOAuthService(retrofit)),
            new LogoutRestDataSource(RemoteModule.INSTANCE.provideLogoutService(retrofit)), store),
        new LoanApplyRepositoryImpl(new LoanApplyRestDataSource(RemoteModule.INSTANCE.provideLoanApplyRestService(retrofit)),
            store, new RemoteMockResponseDataSource()));
    repository = RepositoryModule.INSTANCE.provideConfigRepository(context,
        new ConfigRestDataSource(RemoteModule.INSTANCE.provideConfigRestService(retrofit)), userManager, store);
  }

  @After
  public void stop() throws Exception {
    System.clearProperty(BackendUrl.PROPERTY);
    server.shutdown();
    db.close();
  }

  private Resource<AppConfiguration> fetch() throws InterruptedException {
    Flow<Resource<AppConfiguration>> flow = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.fetchAppConfig(c));
    List<Resource<AppConfiguration>> states = new ArrayList<>();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.toList(flow, states, c));
    return states.get(states.size() - 1);
  }

  @Test
  public void fetchedConfigIsKeptAndReadUntilItExpires() throws Exception {
    server.enqueue(new MockResponse().setHeader("ETag", "W/\"v1\"").setBody(
        "{\"url\":\"" + server.url("/config/app_configuration.json") + "\",\"cacheMaxAgeMinutes\":30}"));
    server.enqueue(new MockResponse().setBody("{\"loginConfiguration\":{\"loginTypes\":[\"phone\"]}}"));

    Resource<AppConfiguration> fetched = fetch();
    assertEquals(State.SUCCESS.INSTANCE, fetched.getStatus());
    assertEquals("phone", fetched.getData().getLoginConfiguration().getLoginTypes().get(0));
    assertEquals("/v1/client-config/public/app-config?lang=en", server.takeRequest().getPath());
    assertEquals("/config/app_configuration.json", server.takeRequest().getPath());

    assertEquals("phone", fetch().getData().getLoginConfiguration().getLoginTypes().get(0));
    Deferred<? extends AppConfiguration> config = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.getAppConfig(c));
    AppConfiguration read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> config.await(c));
    assertEquals("phone", read.getLoginConfiguration().getLoginTypes().get(0));
    assertEquals(2, server.getRequestCount());
  }
}
