/*
 * Models the customer details response and decrypts its personal and card fields while parsing.
 * The outer deserializer reads a top-level piKey string, copies it into the Result JSON object and
 * hands the body to a new Gson. Because Result carries its own adapter annotation, Gson then runs
 * Result.deserialize. That method parses the demographics and card list, decrypts their values
 * with CryptoHelper and that key, and assembles a new Result. The response, body, result,
 * demographics and card list also form a Parcelable chain, each writing its children in a fixed
 * order that its Parcel constructor reads back in the same order.
 */
package com.melveren.models.response.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import app.crypto.CryptoHelper;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;

import java.lang.reflect.Type;

/**
 * Points Gson at deserialize below whenever this type is parsed, instead of its default
 * field-by-field mapping.
 */
@JsonAdapter(GetCustomerDetailsResponse.class)
public class GetCustomerDetailsResponse implements Parcelable, JsonDeserializer<GetCustomerDetailsResponse> {

    /**
     * Leaves the body null.
     */
    public GetCustomerDetailsResponse() {

    }

    /**
     * Has no adapter of its own, so Gson fills it field by field; reaching the Result member is
     * where Result's own adapter takes over.
     */
    public static class ResponseCustomerDetailBody implements Parcelable {

        @SerializedName("Result")
        private Result result;

        public Result getResult() {
            return result;
        }

        public ResponseCustomerDetailBody() {
        }

        public ResponseCustomerDetailBody(Parcel in) {
            // Uses Result's class loader to locate the nested Parcelable; this read must stay
            // paired with the single writeParcelable in writeToParcel.
            result = in.readParcelable(Result.class.getClassLoader());
        }

        public static final Creator<ResponseCustomerDetailBody> CREATOR = new Creator<ResponseCustomerDetailBody>() {
            @Override
            public ResponseCustomerDetailBody createFromParcel(Parcel in) {
                return new ResponseCustomerDetailBody(in);
            }

            @Override
            public ResponseCustomerDetailBody[] newArray(int size) {
                return new ResponseCustomerDetailBody[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(result, i);
        }


    }

    /**
     * Parsed only through deserialize below, so the JSON object for this type must carry the piKey
     * member the outer deserializer injects.
     */
    @JsonAdapter(Result.class)
    public static class Result implements Parcelable, JsonDeserializer<Result> {

        @SerializedName("CustomerCardList")
        private CustomerCardList customerCardList;

        public CustomerCardList getCustomerCardList() {
            return customerCardList;
        }

        public CustomerDemographics getCustomerDemographics() {
            return customerDemographics;
        }

        @SerializedName("CustomerDemographics")
        private CustomerDemographics customerDemographics;

        public void setCustomerCardList(CustomerCardList customerCardList) {
            this.customerCardList = customerCardList;
        }

        public void setCustomerDemographics(CustomerDemographics customerDemographics) {
            this.customerDemographics = customerDemographics;
        }

        public Result() {
        }

        /**
         * Used by deserialize, which then adds the card list through its setter.
         */
        public Result(CustomerDemographics customerDemographics) {
            this.customerDemographics = customerDemographics;
        }

        public Result(Parcel in) {
            // Card list first, then demographics, the same order writeToParcel writes them;
            // changing the order on only one side would mix up the two objects.
            customerCardList = in.readParcelable(CustomerCardList.class.getClassLoader());
            customerDemographics = in.readParcelable(CustomerDemographics.class.getClassLoader());
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(customerCardList, i);
            parcel.writeParcelable(customerDemographics, i);
        }

        /**
         * The nested objects are parsed through GsonUtil rather than through the supplied context.
         */
        @Override
        public Result deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            // The demographics member is parsed first, giving fields still exactly as received
            // until the setters below replace them.
            CustomerDemographics demographics = GsonUtil.parseJsonObject(json.getAsJsonObject().getAsJsonObject("CustomerDemographics"), CustomerDemographics.class);

            // Key injected into the Result object by the outer deserializer
            String piKey = json.getAsJsonObject().get("piKey").getAsString();

            // Each of the 24 lines from here reads one field, decrypts it with the same key and
            // writes the result back. customerTitle and logo are the only demographics fields left
            // as received. A field added to CustomerDemographics is not decrypted unless a line is
            // added here.
            demographics.setCustomerName(CryptoHelper.decrypt(demographics.getCustomerName(), piKey));
            demographics.setCustomerNumber(CryptoHelper.decrypt(demographics.getCustomerNumber(), piKey));
            demographics.setCustomerEmailID(CryptoHelper.decrypt(demographics.getCustomerEmailID(), piKey));
            demographics.setCustomerMobileNumber(CryptoHelper.decrypt(demographics.getCustomerMobileNumber(), piKey));
            demographics.setCustomerAddress(CryptoHelper.decrypt(demographics.getCustomerAddress(), piKey));
            demographics.setCustomerCity(CryptoHelper.decrypt(demographics.getCustomerCity(), piKey));
            demographics.setCustomerState(CryptoHelper.decrypt(demographics.getCustomerState(), piKey));
            demographics.setCustomerPincode(CryptoHelper.decrypt(demographics.getCustomerPincode(), piKey));
            demographics.setDateofBirth(CryptoHelper.decrypt(demographics.getDateofBirth(), piKey));
            demographics.setOfficeAddress(CryptoHelper.decrypt(demographics.getOfficeAddress(), piKey));
            demographics.setOfficeCity(CryptoHelper.decrypt(demographics.getOfficeCity(), piKey));
            demographics.setOfficeState(CryptoHelper.decrypt(demographics.getOfficeState(), piKey));
            demographics.setOfficePincode(CryptoHelper.decrypt(demographics.getOfficePincode(), piKey));
            demographics.setGender(CryptoHelper.decrypt(demographics.getGender(), piKey));
            demographics.setMothersMaidenName(CryptoHelper.decrypt(demographics.getMothersMaidenName(), piKey));
            demographics.setMaritalStatus(CryptoHelper.decrypt(demographics.getMaritalStatus(), piKey));
            demographics.setNationality(CryptoHelper.decrypt(demographics.getNationality(), piKey));
            demographics.setvIPFlag(CryptoHelper.decrypt(demographics.getvIPFlag(), piKey));
            demographics.setCustomerHomePhoneNumber(CryptoHelper.decrypt(demographics.getCustomerHomePhoneNumber(), piKey));
            demographics.setEmployer(CryptoHelper.decrypt(demographics.getEmployer(), piKey));
            demographics.setpAN(CryptoHelper.decrypt(demographics.getpAN(), piKey));
            demographics.setWorkEmailID(CryptoHelper.decrypt(demographics.getWorkEmailID(), piKey));
            demographics.setWorkPhoneNumberandExtn(CryptoHelper.decrypt(demographics.getWorkPhoneNumberandExtn(), piKey));
            demographics.setDesignation(CryptoHelper.decrypt(demographics.getDesignation(), piKey));

            // Parsed from the same JSON object with getAsJsonObject, so CustomerCardList must be a
            // JSON object, not an array; only its card number is decrypted.
            CustomerCardList customerCardList = GsonUtil.parseJsonObject(json.getAsJsonObject().getAsJsonObject("CustomerCardList"), CustomerCardList.class);

            // setCardNumber is private, but Java lets code anywhere inside the same top-level
            // class call it, so Result can use it here.
            customerCardList.setCardNumber(CryptoHelper.decrypt(customerCardList.getCardNumber(), piKey));

            // Built from the decrypted objects rather than this adapter instance; piKey is never
            // copied into a field of the returned Result.
            Result result = new Result(demographics);
            result.setCustomerCardList(customerCardList);

            return result;
        }
    }

    // Customer Demographics
    public static class CustomerDemographics implements Parcelable {

        /**
         * Plain strings mapped by their JSON names; except for this title and logo, each one is
         * overwritten with its decrypted value by Result.deserialize.
         */
        @SerializedName("CustomerTitle")
        private String customerTitle;

        @SerializedName("CustomerName")
        private String customerName;

        @SerializedName("CustomerNumber")
        private String customerNumber;

        @SerializedName("CustomerEmailID")
        private String customerEmailID;

        @SerializedName("CustomerMobileNumber")
        private String customerMobileNumber;

        @SerializedName("CustomerAddress")
        private String customerAddress;

        @SerializedName("CustomerCity")
        private String customerCity;

        @SerializedName("CustomerState")
        private String customerState;

        @SerializedName("CustomerPincode")
        private String customerPincode;

        @SerializedName("DateofBirth")
        private String dateofBirth;

        @SerializedName("OfficeAddress")
        private String officeAddress;

        @SerializedName("OfficeCity")
        private String officeCity;

        public String getOfficeState() {
            return officeState;
        }

        @SerializedName("OfficeState")
        private String officeState;

        @SerializedName("OfficePincode")
        private String officePincode;

        @SerializedName("Gender")
        private String gender;

        @SerializedName("PAN")
        private String pAN;

        @SerializedName("MothersMaidenName")
        private String mothersMaidenName;

        @SerializedName("MaritalStatus")
        private String maritalStatus;

        @SerializedName("Nationality")
        private String nationality;

        @SerializedName("VIPFlag")
        private String vIPFlag;

        @SerializedName("CustomerHomePhoneNumber")
        private String customerHomePhoneNumber;

        @SerializedName("Employer")
        private String employer;

        @SerializedName("WorkPhoneNumberandExtn")
        private String workPhoneNumberandExtn;

        @SerializedName("WorkEmailID")
        private String workEmailID;

        public String getpAN() {
            return pAN;
        }

        public String getvIPFlag() {
            return vIPFlag;
        }

        public void setpAN(String pAN) {
            this.pAN = pAN;
        }

        public void setvIPFlag(String vIPFlag) {
            this.vIPFlag = vIPFlag;
        }

        public void setOfficeState(String office) {
            this.officeState = office;
        }

        @SerializedName("Designation")
        private String designation;

        /**
         * Like customerTitle, kept as received and not passed through decryption.
         */
        @SerializedName("Logo")
        private String logo;

        public String getCustomerTitle() {
            return customerTitle;
        }

        public String getCustomerMobileNumber() {
            return customerMobileNumber;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getCustomerState() {
            return customerState;
        }

        public String getOfficeCity() {
            return officeCity;
        }

        public String getOfficePincode() {
            return officePincode;
        }

        public String getGender() {
            return gender;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setOfficePincode(String office) {
            this.officePincode = office;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setMothersMaidenName(String mothersMaidenName) {
            this.mothersMaidenName = mothersMaidenName;
        }

        public void setOfficeCity(String city) {
            this.officeCity = city;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public String getDateofBirth() {
            return dateofBirth;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getDesignation() {
            return designation;
        }

        public String getCustomerHomePhoneNumber() {
            return customerHomePhoneNumber;
        }

        public String getCustomerEmailID() {
            return customerEmailID;
        }

        public String getCustomerCity() {
            return customerCity;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public String getCustomerPincode() {
            return customerPincode;
        }

        public String getEmployer() {
            return employer;
        }

        public String getNationality() {
            return nationality;
        }

        public String getMothersMaidenName() {
            return mothersMaidenName;
        }

        public String getWorkEmailID() {
            return workEmailID;
        }

        public String getWorkPhoneNumberandExtn() {
            return workPhoneNumberandExtn;
        }

        public void setWorkPhoneNumberandExtn(String workPhoneNumberandExtn) {
            this.workPhoneNumberandExtn = workPhoneNumberandExtn;
        }

        public void setWorkEmailID(String workEmailID) {
            this.workEmailID = workEmailID;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setEmployer(String employer) {
            this.employer = employer;
        }

        public void setDateofBirth(String dateofBirth) {
            this.dateofBirth = dateofBirth;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public void setCustomerTitle(String customerTitle) {
            this.customerTitle = customerTitle;
        }

        public void setCustomerHomePhoneNumber(String customerHomePhoneNumber) {
            this.customerHomePhoneNumber = customerHomePhoneNumber;
        }

        public void setCustomerEmailID(String customerEmailID) {
            this.customerEmailID = customerEmailID;
        }

        public void setCustomerCity(String customerCity) {
            this.customerCity = customerCity;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public void setCustomerState(String customerState) {
            this.customerState = customerState;
        }

        public void setCustomerPincode(String customerPincode) {
            this.customerPincode = customerPincode;
        }

        public void setCustomerMobileNumber(String customerMobileNumber) {
            this.customerMobileNumber = customerMobileNumber;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        /**
         * Reads the 26 strings in exactly the order writeToParcel writes them; readString and
         * writeString carry null, so absent fields survive the round trip as null.
         */
        public CustomerDemographics(Parcel in) {
            this.customerTitle = in.readString();
            this.customerName = in.readString();
            this.customerNumber = in.readString();
            this.customerEmailID = in.readString();
            this.customerMobileNumber = in.readString();
            this.customerAddress = in.readString();
            this.customerCity = in.readString();
            this.customerState = in.readString();
            this.customerPincode = in.readString();
            this.dateofBirth = in.readString();
            this.officeAddress = in.readString();
            this.officeCity = in.readString();
            this.officeState = in.readString();
            this.officePincode = in.readString();
            this.gender = in.readString();
            this.pAN = in.readString();
            this.mothersMaidenName = in.readString();
            this.maritalStatus = in.readString();
            this.nationality = in.readString();
            this.vIPFlag = in.readString();
            this.customerHomePhoneNumber = in.readString();
            this.employer = in.readString();
            this.workPhoneNumberandExtn = in.readString();
            this.workEmailID = in.readString();
            this.designation = in.readString();
            this.logo = in.readString();
        }

        public CustomerDemographics() {
        }

        public static final Creator<CustomerDemographics> CREATOR = new Creator<CustomerDemographics>() {
            @Override
            public CustomerDemographics createFromParcel(Parcel in) {
                return new CustomerDemographics(in);
            }

            @Override
            public CustomerDemographics[] newArray(int size) {
                return new CustomerDemographics[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This order is the Parcel layout; a new field must be inserted at the same position
            // here and in the Parcel constructor, or every later string shifts into the wrong
            // field.
            parcel.writeString(customerTitle);
            parcel.writeString(customerName);
            parcel.writeString(customerNumber);
            parcel.writeString(customerEmailID);
            parcel.writeString(customerMobileNumber);
            parcel.writeString(customerAddress);
            parcel.writeString(customerCity);
            parcel.writeString(customerState);
            parcel.writeString(customerPincode);
            parcel.writeString(dateofBirth);
            parcel.writeString(officeAddress);
            parcel.writeString(officeCity);
            parcel.writeString(officeState);
            parcel.writeString(officePincode);
            parcel.writeString(gender);
            parcel.writeString(pAN);
            parcel.writeString(mothersMaidenName);
            parcel.writeString(maritalStatus);
            parcel.writeString(nationality);
            parcel.writeString(vIPFlag);
            parcel.writeString(customerHomePhoneNumber);
            parcel.writeString(employer);
            parcel.writeString(workPhoneNumberandExtn);
            parcel.writeString(workEmailID);
            parcel.writeString(designation);
            parcel.writeString(logo);
        }
    }

    // CustomerCardList
    public static class CustomerCardList implements Parcelable {

        /**
         * Holds a single card number even though the JSON member name suggests a list.
         */
        @SerializedName("CardNumber")
        private String cardNumber;

        public String getCardNumber() {
            return cardNumber;
        }

        /**
         * Private, so only code within GetCustomerDetailsResponse, here Result.deserialize, can
         * replace the number.
         */
        private void setCardNumber(String number) {
            this.cardNumber = number;
        }

        public CustomerCardList() {
        }

        public CustomerCardList(Parcel in) {
            this.cardNumber = in.readString();
        }

        public static final Creator<CustomerCardList> CREATOR = new Creator<CustomerCardList>() {
            @Override
            public CustomerCardList createFromParcel(Parcel in) {
                return new CustomerCardList(in);
            }

            @Override
            public CustomerCardList[] newArray(int size) {
                return new CustomerCardList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(cardNumber);
        }


    }

    /**
     * Has no setter; it is filled by the Parcel constructor or by the body constructor, and the
     * no-argument constructor leaves it null.
     */
    @SerializedName("getCustomerDetailResponseBody")
    private ResponseCustomerDetailBody responseCustomerDetailBody;

    public ResponseCustomerDetailBody getResponseCustomerDetailBody() {
        return responseCustomerDetailBody;
    }

    public GetCustomerDetailsResponse(Parcel in) {
        responseCustomerDetailBody = in.readParcelable(ResponseCustomerDetailBody.class.getClassLoader());
    }

    public static final Creator<GetCustomerDetailsResponse> CREATOR = new Creator<GetCustomerDetailsResponse>() {
        @Override
        public GetCustomerDetailsResponse createFromParcel(Parcel in) {
            return new GetCustomerDetailsResponse(in);
        }

        @Override
        public GetCustomerDetailsResponse[] newArray(int size) {
            return new GetCustomerDetailsResponse[size];
        }
    };

    /**
     * Used by deserialize to wrap the parsed body in a fresh response, leaving the adapter
     * instance itself empty.
     */
    public GetCustomerDetailsResponse(ResponseCustomerDetailBody body) {
        responseCustomerDetailBody = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written as a nested Parcelable and read back by the Parcel constructor with the body's
        // class loader.
        parcel.writeParcelable(responseCustomerDetailBody, i);
    }

    @Override
    public GetCustomerDetailsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Read from the top level of the response object; if the piKey member is absent, get
        // returns null and getAsString then throws, so it must be present before parsing.
        String piKey = json.getAsJsonObject().get("piKey").getAsString();

        JsonObject jsonObject = json.getAsJsonObject();

        // Pass the key down so the Result deserializer can decrypt its fields
        jsonObject.get("getCustomerDetailResponseBody").getAsJsonObject().get("Result").getAsJsonObject().addProperty("piKey", piKey);

        // Calling addProperty again with the same name replaces the stored value, so Result still
        // holds one piKey. Both calls change the caller's JSON tree in place. They throw if the
        // body or its Result member is missing or is not an object.
        jsonObject.get("getCustomerDetailResponseBody").getAsJsonObject().get("Result").getAsJsonObject().addProperty("piKey", piKey);

        // A plain Gson still honours the adapter annotation on Result, so Result.deserialize runs
        // here and finds the injected key.
        ResponseCustomerDetailBody customerDetailBody = new Gson().fromJson(json.getAsJsonObject().get("getCustomerDetailResponseBody"), ResponseCustomerDetailBody.class);
        return new GetCustomerDetailsResponse(customerDetailBody);
    }
}
