package com.belleria.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
