/*
 * Models the get-transactions reply and turns its JSON into objects whose protected fields are
 * decrypted. Gson hands the whole reply to deserialize, which reads a piKey from the top level and
 * parses the nested body with GsonUtil. It then runs each Transaction's listed fields through
 * CryptoHelper.decrypt with that key, changing the objects in place. The nested classes form a
 * tree: response, then body, then transactions array, then a list of Transaction. Each of them is
 * Parcelable, so the decrypted tree can be passed between Android components. In every Parcelable
 * here, the Parcel constructor must read values in exactly the order writeToParcel wrote them.
 */
package com.melveren.models.response.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import app.crypto.CryptoHelper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * GetTransactionsResponse: This is a this the POJO class for get transactions response.
 */
@JsonAdapter(GetTransactionsResponse.class)
public class GetTransactionsResponse implements JsonDeserializer<GetTransactionsResponse>, Parcelable{

	/**
	 * Holds the parsed and decrypted body. deserialize reads the body under this same JSON key by
	 * hand rather than relying on the annotation.
	 */
	@SerializedName("gettransactionsResponseBody")
    private GetTransactionsResponseBody getTransactionsResponseBody;

    /**
     * Used by deserialize to wrap the finished body, so the adapter instance Gson created is never
     * the object returned.
     */
    public GetTransactionsResponse(GetTransactionsResponseBody getTransactionsResponseBody) {
        this.getTransactionsResponseBody = getTransactionsResponseBody;
    }

    public GetTransactionsResponseBody getGetTransactionsResponseBody() {
        return getTransactionsResponseBody;
    }

    public void setGetTransactionsResponseBody(GetTransactionsResponseBody getTransactionsResponseBody) {
        this.getTransactionsResponseBody = getTransactionsResponseBody;
    }
	
	/**
	 * Builds a JSON-like string around the body's own toString output, which is inserted as is.
	 */
	@Override
    public String toString() {
        return "{\"GetTransactionsResponse\":" +
                "{" +
                "\"getTransactionsResponseBody\":" + getTransactionsResponseBody +
                '}' +
                '}';
    }
	
	/**
	 * Android rebuilds parcelled objects through a static field named CREATOR. createFromParcel
	 * delegates to the Parcel constructor, and newArray allocates a typed array whose slots are
	 * null.
	 */
	public static final Creator<GetTransactionsResponse> CREATOR = new Creator<GetTransactionsResponse>() {
        @Override
        public GetTransactionsResponse createFromParcel(Parcel in) {
            return new GetTransactionsResponse(in);
        }

        @Override
        public GetTransactionsResponse[] newArray(int size) {
            return new GetTransactionsResponse[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the body together with its class name, so readParcelable in the Parcel
        // constructor can rebuild the right type. A null body is written as null and read back as
        // null.
        dest.writeParcelable(this.getTransactionsResponseBody, flags);
    }

    public GetTransactionsResponse(Parcel in) {
        // Passes the body class's loader so the unparcelling code can find
        // GetTransactionsResponseBody when it reads the class name written by writeToParcel.
        this.getTransactionsResponseBody = in.readParcelable(GetTransactionsResponseBody.class.getClassLoader());
    }
	

	/**
	 * Gson calls this for every GetTransactionsResponse because of the JsonAdapter annotation. The
	 * top-level JSON object must hold a string piKey and an object gettransactionsResponseBody.
	 * The body is parsed as plain data, and then fourteen fields of each transaction are replaced,
	 * in place, by CryptoHelper.decrypt of their value under piKey. Fields never passed to decrypt
	 * keep the text they arrived with.
	 */
	@Override
	public GetTransactionsResponse deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) {
        // If piKey is absent, get returns null and getAsString throws a NullPointerException, so
        // the reply must always carry it beside the body.
        String piKey = json.getAsJsonObject().get("piKey").getAsString();
        // date holds the body object itself, not a date; it is the only part of the reply handed
        // on to GsonUtil.
        JsonObject date = json.getAsJsonObject().getAsJsonObject("gettransactionsResponseBody");
        // The loop below dereferences the parsed body and its transactionsArray without checks.
        // GsonUtil.parseJsonObject must therefore return a body whose transactionsArray and list
        // are both present.
        GetTransactionsResponseBody getTransactionsResponseBody = GsonUtil.parseJsonObject(date,
                GetTransactionsResponseBody.class);
        // listTra is the same list object held by TransactionsArray, so every setter call below
        // changes the body that is returned.
        List<Transaction> listTra = getTransactionsResponseBody.getTransactionsArray().getTransaction();

        // Runs once per transaction index; an empty list leaves the body exactly as parsed.
        for (int i = 0; i < listTra.size(); i++) {

            // recordDate, postingDate, hasEMIOption, hasBonusRewards and narrative are never
            // decrypted. Only the fields set in this loop change.
            listTra.get(i).setTransactionType(CryptoHelper.decrypt(listTra.get(i).getTransactionType(),  piKey));
            listTra.get(i).setAmount(CryptoHelper.decrypt(listTra.get(i).getAmount(),  piKey));
            listTra.get(i).setCARDNBR(CryptoHelper.decrypt(listTra.get(i).getCARDNBR(),  piKey));
            listTra.get(i).setACCT(CryptoHelper.decrypt(listTra.get(i).getACCT(),  piKey));
            listTra.get(i).setCARDSEQ(CryptoHelper.decrypt(listTra.get(i).getCARDSEQ(),  piKey));
            listTra.get(i).setCurrencyCode(CryptoHelper.decrypt(listTra.get(i).getCurrencyCode(),  piKey));
            listTra.get(i).setREFNBR(CryptoHelper.decrypt(listTra.get(i).getREFNBR(),  piKey));
            listTra.get(i).setAmssAmslKey(CryptoHelper.decrypt(listTra.get(i).getAmssAmslKey(),  piKey));
            listTra.get(i).setAmosAmxtKey(CryptoHelper.decrypt(listTra.get(i).getAmosAmxtKey(),  piKey));
            listTra.get(i).setAmssAmslOrgAcct(CryptoHelper.decrypt(listTra.get(i).getAmssAmslOrgAcct(),  piKey));


            // The statement ID code is decrypted to test for a hyphen, then decrypted again when
            // stored. The null check only chooses the branch: a null value goes to the else
            // branch.
            if (listTra.get(i).getAmssAmslStmtIDCode() != null
                    && CryptoHelper.decrypt(listTra.get(i).getAmssAmslStmtIDCode(),  piKey).contains("-")) {
                // All hyphens are stripped from the decrypted text. For example, a decrypted value
                // of 12-34-5 is stored as 12345.
                listTra.get(i).setAmssAmslStmtIDCode(CryptoHelper.decrypt(listTra.get(i).getAmssAmslStmtIDCode(),  piKey).replace("-", ""));
            } else {

                // Covers a null value and a decrypted value without any hyphen; either way the
                // decrypt result is stored unchanged.
                listTra.get(i).setAmssAmslStmtIDCode(CryptoHelper.decrypt(listTra.get(i).getAmssAmslStmtIDCode(),  piKey));
            }

            listTra.get(i).setAmssAmslRecType(CryptoHelper.decrypt(listTra.get(i).getAmssAmslRecType(),  piKey));
            listTra.get(i).setAmssAmslRecNbr(CryptoHelper.decrypt(listTra.get(i).getAmssAmslRecNbr(),  piKey));
            getTransactionsResponseBody.getTransactionsArray().getTransaction().set(i, listTra.get(i));
        }

        // Wraps the same body object whose transactions were just rewritten.
        return new GetTransactionsResponse(getTransactionsResponseBody);
	}


    /**
     * get transactions response body.
     */
    public static class GetTransactionsResponseBody implements Parcelable {

        /**
         * Gson sets all seven string fields as sent. Their values are never checked or converted
         * here, even where the name suggests a number or a flag.
         */
        @SerializedName("numTransactions")
        private String numTransactions;
        @SerializedName("EMI_field1")
        private String EMIField1;
        @SerializedName("EMI_field2")
        private String EMIField2;
        @SerializedName("seqNbrNext")
        private String seqNbrNext;
        @SerializedName("seqDateNext")
        private String seqDateNext;
        @SerializedName("typeNext")
        private String typeNext;
        @SerializedName("MORE_IND")
        private String MOREIND;
        /**
         * Must be present in the JSON, because deserialize reads its list without a null check.
         */
        @SerializedName("transactionsArray")
        private TransactionsArray transactionsArray;

        /**
         * No-argument constructor that lets Gson create the body by reflection before filling its
         * fields.
         */
        public GetTransactionsResponseBody() {
        }

        public String getNumTransactions() {
            return numTransactions;
        }

        public void setNumTransactions(String numTransactions) {
            this.numTransactions = numTransactions;
        }

        public String getEMIField1() {
            return EMIField1;
        }

        public void setEMIField1(String EMIField1) {
            this.EMIField1 = EMIField1;
        }

        public String getEMIField2() {
            return EMIField2;
        }

        public void setEMIField2(String EMIField2) {
            this.EMIField2 = EMIField2;
        }

        public String getSeqNbrNext() {
            return seqNbrNext;
        }

        public void setSeqNbrNext(String seqNbrNext) {
            this.seqNbrNext = seqNbrNext;
        }

        public String getSeqDateNext() {
            return seqDateNext;
        }

        public void setSeqDateNext(String seqDateNext) {
            this.seqDateNext = seqDateNext;
        }

        public String getTypeNext() {
            return typeNext;
        }

        public void setTypeNext(String typeNext) {
            this.typeNext = typeNext;
        }

        public String getMOREIND() {
            return MOREIND;
        }

        public void setMOREIND(String MOREIND) {
            this.MOREIND = MOREIND;
        }

        public TransactionsArray getTransactionsArray() {
            return transactionsArray;
        }

        public void setTransactionsArray(TransactionsArray transactionsArray) {
            this.transactionsArray = transactionsArray;
        }


        public static final Creator<GetTransactionsResponseBody> CREATOR = new Creator<GetTransactionsResponseBody>() {
            @Override
            public GetTransactionsResponseBody createFromParcel(Parcel in) {
                return new GetTransactionsResponseBody(in);
            }

            @Override
            public GetTransactionsResponseBody[] newArray(int size) {
                return new GetTransactionsResponseBody[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Seven strings are followed by the array. The Parcel constructor reads them back in this
         * same order, so adding a field means adding it at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(numTransactions);
            parcel.writeString(EMIField1);
            parcel.writeString(EMIField2);
            parcel.writeString(seqNbrNext);
            parcel.writeString(seqDateNext);
            parcel.writeString(typeNext);
            parcel.writeString(MOREIND);
            // The array is written with its class name; a null array is read back as null.
            parcel.writeParcelable(transactionsArray, i);
        }

        /**
         * Mirrors writeToParcel field for field. A mismatch in order would shift every later value
         * into the wrong field without any error.
         */
        public GetTransactionsResponseBody(Parcel in) {
            numTransactions = in.readString();
            EMIField1 = in.readString();
            EMIField2 = in.readString();
            seqNbrNext = in.readString();
            seqDateNext = in.readString();
            typeNext = in.readString();
            MOREIND = in.readString();
            transactionsArray = in.readParcelable(TransactionsArray.class.getClassLoader());
        }
    }

    /**
     * Transactions array available in get transactions response body.
     */

    public static class TransactionsArray implements Parcelable{
        @SerializedName("transaction")
        private List<Transaction> transactions;

        /**
         * Stores the given list reference itself, so later changes made by the caller show
         * through.
         */
        public TransactionsArray(List<Transaction> transactions) {
            this.transactions = transactions;
        }

        /**
         * Returns the live list rather than a copy; deserialize relies on this to rewrite
         * transactions in place.
         */
        public List<Transaction> getTransaction() {
            return transactions;
        }

        public void setTransaction(List<Transaction> transactions) {
            this.transactions = transactions;
        }


        public static final Creator<TransactionsArray> CREATOR = new Creator<TransactionsArray>() {
            @Override
            public TransactionsArray createFromParcel(Parcel in) {
                return new TransactionsArray(in);
            }

            @Override
            public TransactionsArray[] newArray(int size) {
                return new TransactionsArray[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeList writes each element through writeValue, so every Transaction is written as
            // a Parcelable together with its class name.
            parcel.writeList(this.transactions);
        }

        public TransactionsArray(Parcel in) {
            // A new list is needed because readList appends into the list it is given.
            this.transactions = new ArrayList<Transaction>();
            // Transaction's class loader lets readList find the Transaction class named in the
            // parcel for each element.
            in.readList(this.transactions, Transaction.class.getClassLoader());
        }
    }

    /**
     * Transaction.
     */

    public static class Transaction implements Parcelable{

        @SerializedName("REF_NBR")
        private String rEFNBR;
        @SerializedName("recordDate")
        private String recordDate;
        @SerializedName("postingDate")
        private String postingDate;
        @SerializedName("hasEMIOption")
        private String hasEMIOption;
        @SerializedName("hasBonusRewards")
        private String hasBonusRewards;
        @SerializedName("transactionType")
        private String transactionType;
        @SerializedName("currencyCode")
        private String currencyCode;
        @SerializedName("amount")
        private String amount;
        @SerializedName("narrative")
        private String narrative;
        @SerializedName("amosAmxtKey")
        private String amosAmxtKey;
        @SerializedName("amssAmslKey")
        private String amssAmslKey;
        @SerializedName("amssAmslOrgAcct")
        private String amssAmslOrgAcct;
        @SerializedName("amssAmslStmtIDCode")
        private String amssAmslStmtIDCode;
        @SerializedName("amssAmslRecType")
        private String amssAmslRecType;
        @SerializedName("amssAmslRecNbr")
        private String amssAmslRecNbr;
        @SerializedName("ACCT")
        private String ACCT;
        @SerializedName("CARD_NBR")
        private String CARDNBR;
        @SerializedName("CARD_SEQ")
        private String CARDSEQ;

        /**
         * Has no SerializedName, so Gson matches it by the field name itself. It is false unless
         * set by the JSON, setIsMemo, or a parcel.
         */
        private boolean isMemo = false;

        /**
         * Not written to the parcel, so a Transaction rebuilt from a Parcel always starts
         * unselected.
         */
        private boolean isSelected = false;

        /**
         * No-argument constructor used by Gson when it builds each list element by reflection.
         */
        public Transaction() {
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getPostingDate() {
            return postingDate;
        }

        public void setPostingDate(String postingDate) {
            this.postingDate = postingDate;
        }

        public String getHasEMIOption() {
            return hasEMIOption;
        }

        public void setHasEMIOption(String hasEMIOption) {
            this.hasEMIOption = hasEMIOption;
        }

        public String getHasBonusRewards() {
            return hasBonusRewards;
        }

        public void setHasBonusRewards(String hasBonusRewards) {
            this.hasBonusRewards = hasBonusRewards;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNarrative() {
            return narrative;
        }

        public void setNarrative(String narrative) {
            this.narrative = narrative;
        }

        public String getREFNBR() {
            return rEFNBR;
        }

        public void setREFNBR(String rEFNBR) {
            this.rEFNBR = rEFNBR;
        }

        public String getAmosAmxtKey() {
            return amosAmxtKey;
        }

        public void setAmosAmxtKey(String amosAmxtKey) {
            this.amosAmxtKey = amosAmxtKey;
        }

        public String getAmssAmslKey() {
            return amssAmslKey;
        }

        public void setAmssAmslKey(String amssAmslKey) {
            this.amssAmslKey = amssAmslKey;
        }

        public String getAmssAmslOrgAcct() {
            return amssAmslOrgAcct;
        }

        public void setAmssAmslOrgAcct(String amssAmslOrgAcct) {
            this.amssAmslOrgAcct = amssAmslOrgAcct;
        }

        public String getAmssAmslStmtIDCode() {
            return amssAmslStmtIDCode;
        }

        public void setAmssAmslStmtIDCode(String amssAmslStmtIDCode) {
            this.amssAmslStmtIDCode = amssAmslStmtIDCode;
        }

        public String getAmssAmslRecType() {
            return amssAmslRecType;
        }

        public void setAmssAmslRecType(String amssAmslRecType) {
            this.amssAmslRecType = amssAmslRecType;
        }

        public String getAmssAmslRecNbr() {
            return amssAmslRecNbr;
        }

        public void setAmssAmslRecNbr(String amssAmslRecNbr) {
            this.amssAmslRecNbr = amssAmslRecNbr;
        }

        public String getACCT() {
            return ACCT;
        }

        public void setACCT(String ACCT) {
            this.ACCT = ACCT;
        }

        public String getCARDNBR() {
            return CARDNBR;
        }

        public void setCARDNBR(String CARDNBR) {
            this.CARDNBR = CARDNBR;
        }

        public String getCARDSEQ() {
            return CARDSEQ;
        }

        public void setCARDSEQ(String CARDSEQ) {
            this.CARDSEQ = CARDSEQ;
        }

        public boolean getIsMemo() {
            return isMemo;
        }

        public void setIsMemo(boolean isMemo) {
            this.isMemo = isMemo;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String toString() {
            // Pretty-prints every non-transient field, including isMemo and isSelected, under its
            // JSON name. By Gson's default, null fields are left out of the output.
            return new GsonBuilder().setPrettyPrinting().create().toJson(this);
        }


        public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
            @Override
            public Transaction createFromParcel(Parcel in) {
                return new Transaction(in);
            }

            @Override
            public Transaction[] newArray(int size) {
                return new Transaction[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eighteen strings, then isMemo as one byte. The Parcel constructor reads them in
         * this same order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(rEFNBR);
            parcel.writeString(recordDate);
            parcel.writeString(postingDate);
            parcel.writeString(hasEMIOption);
            parcel.writeString(hasBonusRewards);
            parcel.writeString(transactionType);
            parcel.writeString(currencyCode);
            parcel.writeString(amount);
            parcel.writeString(narrative);
            parcel.writeString(amosAmxtKey);
            parcel.writeString(amssAmslKey);
            parcel.writeString(amssAmslOrgAcct);
            parcel.writeString(amssAmslStmtIDCode);
            parcel.writeString(amssAmslRecType);
            parcel.writeString(amssAmslRecNbr);
            parcel.writeString(ACCT);
            parcel.writeString(CARDNBR);
            parcel.writeString(CARDSEQ);
            // A Parcel is written here with no boolean call, so isMemo is stored as the byte 1 for
            // true or 0 for false.
            parcel.writeByte((byte) (isMemo ? 1 : 0));
        }

        public Transaction(Parcel in) {
            rEFNBR = in.readString();
            recordDate = in.readString();
            postingDate = in.readString();
            hasEMIOption = in.readString();
            hasBonusRewards = in.readString();
            transactionType = in.readString();
            currencyCode = in.readString();
            amount = in.readString();
            narrative = in.readString();
            amosAmxtKey = in.readString();
            amssAmslKey = in.readString();
            amssAmslOrgAcct = in.readString();
            amssAmslStmtIDCode = in.readString();
            amssAmslRecType = in.readString();
            amssAmslRecNbr = in.readString();
            ACCT = in.readString();
            CARDNBR = in.readString();
            CARDSEQ = in.readString();
            // Any nonzero byte reads back as true; this matches the 1 or 0 written by
            // writeToParcel.
            isMemo = in.readByte() != 0;
        }
    }
}
