package com.belleria.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendUrl;
import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.AppModule;
import com.belleria.models.support.freshdesk.CustomerRequesterId;
import com.belleria.models.support.freshdesk.NewSupportTicketResponse;
import com.belleria.models.support.freshdesk.SupportTicketRequest;
import com.belleria.remote.di.RemoteModule;
import com.belleria.remote.support.MultiPartUseCase;
import com.belleria.remote.support.SupportRestDataSource;
import com.belleria.repository.base.Resource;
import com.belleria.repository.support.FreshDeskDataRepositoryImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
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
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Help-desk tickets: the customer's requester id is asked for once and then kept, and a new ticket
 * goes out as a form with its attachments.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest {

  private final MockWebServer server = new MockWebServer();
  private BelleRiaDb db;
  private FreshDeskDataRepositoryImpl repository;

  @Before
  public void build() throws Exception {
    server.start();
    System.setProperty(BackendUrl.PROPERTY, server.url("/").toString());
    Context context = ApplicationProvider.getApplicationContext();
    db = BelleRiaDb.Companion.build2(context);
    SupportRestDataSource rest = new SupportRestDataSource(RemoteModule.INSTANCE.provideSupportRestService(
        RemoteModule.INSTANCE.provideSimpleRetrofit(new OkHttpClient())), new MultiPartUseCase());
    repository = new FreshDeskDataRepositoryImpl(rest, AppModule.INSTANCE.provideLocalDataSource(context, db),
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
  }

  @After
  public void stop() throws Exception {
    System.clearProperty(BackendUrl.PROPERTY);
    server.shutdown();
    db.close();
  }

  private <T> T last(Flow<Resource<T>> flow) throws InterruptedException {
    List<Resource<T>> states = new ArrayList<>();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.toList(flow, states, c));
    return states.get(states.size() - 1).getData();
  }

  @Test
  public void requesterIdIsKeptAndTicketsCarryTheirAttachments() throws Exception {
    server.enqueue(new MockResponse().setBody("{\"requesterId\":\"R9\"}"));
    for (int i = 0; i < 2; i++) {
      Flow<Resource<CustomerRequesterId>> requester = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (s, c) -> repository.getRequesterIdForCustomerAsync(c));
      assertEquals("R9", last(requester).getRequesterId());
    }
    assertEquals("/v1/support/requester", server.takeRequest().getPath());

    File photo = File.createTempFile("receipt", ".png");
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    server.enqueue(new MockResponse().setBody("{\"requesterId\":\"R9\",\"ticketId\":\"T1\"}"));
    SupportTicketRequest request = new SupportTicketRequest("C1", "Refund", "Charged twice", "PAYMENT", "UPI", "DUPLICATE");
    Flow<Resource<NewSupportTicketResponse>> created = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, c) -> repository.createFAQTicketAsync(request, new ArrayList<>(Collections.singletonList(photo)), c));
    assertEquals("T1", last(created).getTicketId());

    RecordedRequest ticket = server.takeRequest();
    assertEquals("/v1/support/tickets", ticket.getPath());
    String body = ticket.getBody().readUtf8();
    assertTrue(body, body.contains("name=\"subject\"") && body.contains("Charged twice")
        && body.contains("filename=\"" + photo.getName() + "\"") && body.contains("Content-Type: image/png"));
    assertEquals(2, server.getRequestCount());
  }
}
