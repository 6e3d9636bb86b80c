package com.belleria.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.AppModule;
import com.belleria.models.support.Category;
import com.belleria.models.support.FAQConfiguration;
import com.belleria.models.support.Question;
import com.belleria.models.support.freshdesk.NewSupportTicketResponse;
import com.belleria.models.support.freshdesk.SupportTicket;
import com.belleria.models.support.freshdesk.SupportTicketRating;
import com.belleria.models.support.freshdesk.SupportTicketRequest;
import com.belleria.models.support.freshdesk.TicketConversation;
import com.belleria.remote.di.RemoteModule;
import com.belleria.remote.support.MultiPartUseCase;
import com.belleria.remote.support.SupportRestDataSource;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.config.ConfigFiles;
import com.belleria.repository.support.FreshDeskDataRepositoryImpl;
import com.belleria.support.faq.domain.SupportContract.SupportUiState;
import com.belleria.support.freshDesk.domain.TicketsUseCase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new customer as the app drives the backend: OTP for a mobile number, the OTP as password for
 * the session, the application state, a qualification submit and the application moving on.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendFlowTest {

  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
  private static final String PHONE = "9876543210";

  private BackendServer server;
  private final OkHttpClient http = new OkHttpClient();

  @Before
  public void start() throws Exception {
    server = BackendServer.start(0);
    System.setProperty(BackendUrl.PROPERTY, server.url());
  }

  @After
  public void stop() {
    System.clearProperty(BackendUrl.PROPERTY);
    server.stop();
  }

  @Test
  public void otpLoginOpensSessionAndQualificationMovesTheApplicationOn() throws Exception {
    post("/v1/otp/send", "{\"phone\":\"" + PHONE + "\",\"purpose\":\"SIGN_UP\",\"app\":\"ExampleApp\"}", null, 200);
    String otp = server.lastOtp(PHONE);
    assertEquals(4, otp.length());

    String wrong = otp.equals("0000") ? "1111" : "0000";
    assertEquals(400, token(wrong).code());
    Response session = token(otp);
    assertEquals(200, session.code());
    String accessToken = JsonParser.parseString(session.body().string()).getAsJsonObject().get("access_token").getAsString();

    assertEquals(401, http.newCall(new Request.Builder()
        .url(BackendUrl.of("https://app.lending.example/v1/customer/customerData")).build()).execute().code());
    JsonObject state = customerData(accessToken).getAsJsonObject("applicationState");
    assertEquals("QUAL_CREATED", state.get("applicationStatus").getAsString());

    JsonObject profile = post("/v1/customer/buildprofile?extras=actionables",
        "{\"panCardModel\":{\"panNumber\":\"ABCPE1234F\"},"
            + "\"customerModel\":{\"firstName\":\"Asha\",\"lastName\":\"Rao\"},"
            + "\"aadhaarModel\":{\"dateOfBirth\":\"1990-04-15\"},"
            + "\"incomeInfo\":{\"declared\":\"50000\"},"
            + "\"homeModel\":{\"address\":{\"addressLine1\":\"12 Lake Road\",\"city\":\"Bangalore\",\"pincode\":560066}}}",
        accessToken, 200);
    assertEquals("10000.29000", profile.getAsJsonObject("applicationState").get("applicationStatusCode").getAsString());

    JsonObject decision = post("/v1/customer/creditline/application/submit", "{}", accessToken, 200);
    assertEquals(150000.0, decision.get("loanAmount").getAsDouble(), 0.001);
    JsonObject after = customerData(accessToken);
    assertEquals("AIP_SUCCESS", after.getAsJsonObject("applicationState").get("applicationStatus").getAsString());
    assertNotNull(after.getAsJsonObject("loanResponseDetails"));
  }

  @Test
  public void aTicketIsRaisedAnsweredClosedAndRated() throws Exception {
    String accessToken = signIn();
    Context context = ApplicationProvider.getApplicationContext();
    BelleRiaDb db = BelleRiaDb.Companion.build2(context);
    OkHttpClient client = http.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
        .header("Authorization", "Bearer " + accessToken).build())).build();
    SupportRestDataSource rest = new SupportRestDataSource(RemoteModule.INSTANCE.provideSupportRestService(
        RemoteModule.INSTANCE.provideSimpleRetrofit(client)), new MultiPartUseCase());
    TicketsUseCase tickets = new TicketsUseCase(new FreshDeskDataRepositoryImpl(rest,
        AppModule.INSTANCE.provideLocalDataSource(context, db), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())),
        new AppDispatchers(Dispatchers.getIO(), Dispatchers.getIO()));
    File photo = File.createTempFile("receipt", ".png");
    Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});

    NewSupportTicketResponse raised = ((SupportUiState.NewTicketRaised) last(states((s, c) -> tickets.createTicket(
        new SupportTicketRequest(null, "Refund", "Charged twice", "Others", "PAYMENT", "UPI"),
        new ArrayList<>(List.of(photo)), c)))).getTicketData();
    String id = raised.getTicketId();
    assertEquals("4", raised.getAttachments().get(0).getFileSize());
    assertTrue(server.answerTicket(Integer.parseInt(id), "We have refunded the second charge", true));

    SupportUiState.PopulateTicketConversationHistory history = (SupportUiState.PopulateTicketConversationHistory)
        last(states((s, c) -> tickets.getConversationsHistory(id, c)));
    List<TicketConversation> messages = history.getConversationList();
    assertEquals(List.of("Charged twice", "We have refunded the second charge"),
        messages.stream().map(TicketConversation::getBodyText).collect(Collectors.toList()));
    assertEquals(history.getRequesterId(), messages.get(0).getUserId());

    assertEquals(SupportUiState.TicketResolvedStatusUpdated.INSTANCE, last(states((s, c) -> tickets.updateTicket(
        new SupportTicket("", id, null, null, 5, 0, "", null, null, null), c))));
    assertEquals(SupportUiState.RatingSubmittedSuccessfully.INSTANCE, last(states((s, c) -> tickets.submitUserRating(
        new SupportTicketRating(Integer.parseInt(id), "Quick", "Very Happy"), c))));
    SupportUiState.ClosedTicketsListFetched closed = (SupportUiState.ClosedTicketsListFetched)
        last(states((s, c) -> tickets.getTicketsList(c)));
    assertEquals("Refund", closed.getTicketsList().get(0).getSubject());
    db.close();
  }

  @Test
  public void theFaqIsServedInTheAppsShape() throws Exception {
    JsonObject reference = get("https://app.lending.example/v1/client-config/public/faq-config");
    FAQConfiguration faq;
    try (Response file = http.newCall(new Request.Builder().url(reference.get("url").getAsString()).build()).execute()) {
      faq = ConfigFiles.INSTANCE.parseJsonStreamUsingJackson(file.body().byteStream(), FAQConfiguration.class);
    }
    assertTrue(faq.isFaqEnabled("REGISTRATION"));
    List<String> categoryIds = faq.getChannels().get(0).getCategories().get("defaultPartner");
    Category first = faq.getCategories().stream().filter(c -> c.getId().equals(categoryIds.get(0))).findFirst().get();
    Question question = faq.getQuestions().stream().filter(q -> q.getId().equals(first.getQuestions().get(0))).findFirst().get();
    assertTrue(question.getAnswer().getText().length() > 20);
  }

  private String signIn() throws Exception {
    post("/v1/otp/send", "{\"phone\":\"" + PHONE + "\",\"purpose\":\"SIGN_UP\"}", null, 200);
    try (Response session = token(server.lastOtp(PHONE))) {
      return JsonParser.parseString(session.body().string()).getAsJsonObject().get("access_token").getAsString();
    }
  }

  private static List<SupportUiState> states(
      Function2<CoroutineScope, Continuation<? super Flow<? extends SupportUiState>>, Object> call) throws Exception {
    Flow<? extends SupportUiState> flow = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    List<SupportUiState> states = new ArrayList<>();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.toList(flow, states, c));
    return states;
  }

  private static SupportUiState last(List<SupportUiState> states) {
    return states.get(states.size() - 1);
  }

  private JsonObject get(String url) throws Exception {
    try (Response response = http.newCall(new Request.Builder().url(BackendUrl.of(url)).build()).execute()) {
      assertEquals(200, response.code());
      return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }
  }

  private Response token(String otp) throws Exception {
    RequestBody form = new FormBody.Builder().add("grant_type", "password").add("scope", "read write")
        .add("auth_version", "2").add("username", PHONE).add("password", otp).add("auth_type", "OTP").build();
    return http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/oauth/token"))
        .header("Authorization", Credentials.basic("android-app", "secret")).post(form).build()).execute();
  }

  private JsonObject customerData(String accessToken) throws Exception {
    Request request = new Request.Builder()
        .url(BackendUrl.of("https://app.lending.example/v1/customer/customerData"))
        .header("Authorization", "Bearer " + accessToken).build();
    try (Response response = http.newCall(request).execute()) {
      assertEquals(200, response.code());
      return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }
  }

  private JsonObject post(String path, String json, String accessToken, int status) throws Exception {
    Request.Builder request = new Request.Builder().url(BackendUrl.of("https://app.lending.example" + path))
        .post(RequestBody.create(json, JSON));
    if (accessToken != null) {
      request.header("Authorization", "Bearer " + accessToken);
    }
    try (Response response = http.newCall(request.build()).execute()) {
      assertEquals(status, response.code());
      return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }
  }
}
