/*
 * Models the MPIN creation response, whose CreateMPINRes object is read through its own
 * deserializer so that the Result token arrives decrypted. deserialize parses Result with
 * GsonUtil, decrypts Token through 3DES with the AppConfig key, and returns a fresh CreateMPINRes
 * that wraps it.
 */
package com.melveren.models.response.registration;

import config.AppConfig;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;

public class CreateMPinResponse {
    @SerializedName("CreateMPINRes")
    public CreateMPINRes createMPINRes;

    public CreateMPINRes getCreateMPINRes() {
        return createMPINRes;
    }

    public class CreateMPINResult {
        @SerializedName("Token")
        public String token = "";

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }


    @JsonAdapter(CreateMPINRes.class)
    public class CreateMPINRes implements JsonDeserializer<CreateMPINRes> {
        @SerializedName("Result")
        public CreateMPINResult result;


        public CreateMPINRes(CreateMPINResult result) {
            this.result = result;
        }

        public CreateMPINResult getResult() {
            return result;
        }

        @Override
        public CreateMPINRes deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jsonObject = json.getAsJsonObject();
            // The key is read before parsing but is used only if the token turns out non-blank.
            String primeKey = AppConfig.getInstance().key;

            JsonObject result = jsonObject.getAsJsonObject("Result");
            CreateMPINResult createMPINResult = GsonUtil.parseJsonObject(result, CreateMPINResult.class);
            String token = createMPINResult.getToken();
            // A null or blank token, or a blank key, skips decryption, so the token is stored back
            // as received; for example a Token of "" stays "".
            if (token != null) {
                if (token.trim().length() > 0 && primeKey.trim().length() > 0) {
                    token = Encryption3DES.get3DESMPinDecryptedString(token, primeKey, "CHANGEME");
                }

            }
            createMPINResult.setToken(token);

            // The result is a new CreateMPINRes built from the parsed Result; the receiver's own
            // field is not touched.
            return new CreateMPINRes(createMPINResult);
        }

    }
}
