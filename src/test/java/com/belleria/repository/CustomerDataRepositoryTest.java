package com.belleria.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendUrl;
import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.AppModule;
import com.belleria.local.provider.LocalDataSource;
import com.belleria.models.customerdata.BigCookie;
import com.belleria.remote.customerdata.CustomerRestDataSource;
import com.belleria.remote.di.RemoteModule;
import com.belleria.remote.mocked.RemoteMockResponseDataSource;
import com.belleria.repository.base.Resource;
import com.belleria.repository.base.State;
import com.belleria.repository.base.apifailure.ErrorEntity;
import com.belleria.repository.base.apifailure.ErrorHandler;
import com.belleria.repository.customerdata.CustomerDataRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Fetching the customer's data through the repository: the server's answer is stored on the
 * device and handed back, and a failed answer becomes the matching error.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDataRepositoryTest {

  private final MockWebServer server = new MockWebServer();
  private BelleRiaDb db;
  private LocalDataSource store;
  private CustomerDataRepositoryImpl repository;

  @Before
  public void build() throws Exception {
    server.start();
    System.setProperty(BackendUrl.PROPERTY, server.url("/").toString());
    Context context = ApplicationProvider.getApplicationContext();
    db = BelleRiaDb.Companion.build2(context);
    store = AppModule.INSTANCE.provideLocalDataSource(context, db);
    CustomerRestDataSource rest = new CustomerRestDataSource(RemoteModule.INSTANCE.provideCustomerDataService(
        RemoteModule.INSTANCE.provideSimpleRetrofit(new OkHttpClient())));
    repository = new CustomerDataRepositoryImpl(rest, store, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
        new RemoteMockResponseDataSource());
  }

  @After
  public void stop() throws Exception {
    System.clearProperty(BackendUrl.PROPERTY);
    server.shutdown();
    db.close();
  }

  private List<Resource<BigCookie>> fetch() throws InterruptedException {
    Flow<Resource<BigCookie>> flow = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.getCustomerData(c));
    List<Resource<BigCookie>> states = new ArrayList<>();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.toList(flow, states, c));
    return states;
  }

  @Test
  public void theFetchedCustomerIsStoredAndHandedBack() throws Exception {
    server.enqueue(new MockResponse().setBody(
        "{\"customerId\":\"C7\",\"applicationState\":{\"applicationStatusCode\":\"10000.10000\"}}"));

    List<Resource<BigCookie>> states = fetch();
    assertEquals("/v1/customer/customerData?extras=actionables&extras=features", server.takeRequest().getPath());
    assertEquals(State.LOADING.INSTANCE, states.get(0).getStatus());
    Resource<BigCookie> last = states.get(states.size() - 1);
    assertEquals(State.SUCCESS.INSTANCE, last.getStatus());
    assertEquals("C7", last.getData().getCustomerId());
    assertEquals("C7", store.getBigCookie().getCustomerId());
    assertEquals("C7", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.getCustomerID(c)));
  }

  @Test
  public void failedAnswersBecomeTheirErrors() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(477)
        .setBody("{\"error\":{\"errorCode\":\"PAN_MISMATCH\",\"message\":\"PAN does not match\"}}"));
    server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));

    Resource<BigCookie> validation = fetch().get(2);
    assertEquals(State.ERROR.INSTANCE, validation.getStatus());
    assertTrue(validation.getError() instanceof ErrorEntity.ServerValidationFailed);
    assertEquals(ErrorEntity.NotFound.INSTANCE, fetch().get(2).getError());
  }

  @Test
  public void anErrorAnswerWithoutBodyIsUnknown() throws Exception {
    for (int code : new int[] {477, 400}) {
      assertEquals(ErrorEntity.Unknown.INSTANCE,
          BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ErrorHandler.INSTANCE.getError("", code, "", c)));
    }
  }
}
