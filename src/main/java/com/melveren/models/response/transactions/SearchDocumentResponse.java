/*
 * Maps a document-search payload and turns each document's index values into plain text while
 * parsing. Gson maps the outer object by reflection, and the adapter annotation on the body type
 * sends the body to its deserialize. That method maps each document with a plain Gson and passes
 * every field's IndexValue and the document's DocumentIndex through
 * Encryption3DES.get3DESMPinDecryptedString, using a key read from AppConfig. Values that are null
 * or blank, or met while the key is blank, are kept as received.
 */
package com.melveren.models.response.transactions;

import config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchDocumentResponse {

    @SerializedName("SearchDocsResponseBody")
    private SearchDocsResponseBody searchDocsResponseBody;

    public SearchDocsResponseBody getSearchDocsResponseBody() {
        return searchDocsResponseBody;
    }


    @Override
    public String toString() {
        // Builds a JSON-shaped string around the body's own toString, which prints null when no
        // body was parsed.
        return "{\"SearchDocumentResponse\":{\"searchDocsResponseBody\":" + searchDocsResponseBody + "}}";
    }


    /**
     * Gson creates an instance of this class as the adapter and calls deserialize for the
     * SearchDocsResponseBody member instead of mapping it reflectively.
     */
    @JsonAdapter(SearchDocsResponseBody.class)
    public class SearchDocsResponseBody implements JsonDeserializer<SearchDocsResponseBody> {

        @SerializedName("Documents")
        private List<Document> documents;

        public List<Document> getDocuments() {
            return documents;
        }

        public SearchDocsResponseBody(List<Document> documents) {
            this.documents = documents;
        }

        /**
         * Requires a Documents array, and a Field array in each document: a missing one gives a
         * null that fails at size() or at the for-each. Documents keep their payload order in the
         * returned list.
         */
        @Override
        public SearchDocsResponseBody deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject searchDocsResponseBody = json.getAsJsonObject();

            JsonArray jsonArray = searchDocsResponseBody.getAsJsonArray("Documents");
            int jsonArrSize = jsonArray.size();

            documents = new ArrayList<>();

            for (int i = 0; i < jsonArrSize; i++) {

                // A fresh Gson maps the document by reflection; Document has no adapter, so
                // parsing does not come back here.
                Document document = new Gson().fromJson(jsonArray.get(i).getAsJsonObject(), Document.class);

                for (Field field : document.getField()) {
                    String new3DESIndexValue = "";
                    String encrypted3DESIndexValue = field.getIndexValue();
                    // The key is read again for every value, so it reflects AppConfig at the
                    // moment each value is handled. It has to be non-null whenever a non-blank
                    // value reaches the trim below.
                    String keyIndexValue = AppConfig.getInstance().key;

                    // Decrypts only when both the value and the key are non-blank after trimming.
                    // For example, a value of three spaces, or any value under a blank key, is
                    // stored back unchanged, and a null value stays null.
                    if (encrypted3DESIndexValue != null && encrypted3DESIndexValue.trim().length() > 0) {
                        if (keyIndexValue.trim().length() > 0) {
                            new3DESIndexValue = Encryption3DES.get3DESMPinDecryptedString(encrypted3DESIndexValue, keyIndexValue, "px6pUAx1");
                        } else {
                            new3DESIndexValue = encrypted3DESIndexValue;
                        }
                    } else {
                        new3DESIndexValue = encrypted3DESIndexValue;
                    }

                    field.setIndexValue(new3DESIndexValue);
                }

                // The same rule as for the fields is applied to DocumentIndex; DocumentVersionNo,
                // IndexId and IndexName are left as received.
                String new3DESIndexValue = "";
                String encrypted3DESIndexValue = document.getDocumentIndex();
                String keyIndexValue = AppConfig.getInstance().key;

                if (encrypted3DESIndexValue != null && encrypted3DESIndexValue.trim().length() > 0) {
                    if (keyIndexValue.trim().length() > 0) {
                        new3DESIndexValue = Encryption3DES.get3DESMPinDecryptedString(encrypted3DESIndexValue, keyIndexValue, "px6pUAx1");
                    } else {
                        new3DESIndexValue = encrypted3DESIndexValue;
                    }
                } else {
                    new3DESIndexValue = encrypted3DESIndexValue;
                }

                document.setDocumentIndex(new3DESIndexValue);

                documents.add(document);

            }
            // The result wraps the same list this adapter instance filled, not a copy.
            return new SearchDocsResponseBody(documents);
        }
    }

    public class Document {
        @SerializedName("DocumentIndex")
        private String documentIndex;

        @SerializedName("DocumentVersionNo")
        private String documentVersionNo;

        @SerializedName("Field")
        private List<Field> field;

        public String getDocumentIndex() {
            return documentIndex;
        }

        public String getDocumentVersionNo() {
            return documentVersionNo;
        }

        public List<Field> getField() {
            return field;
        }

        public Document(List<Field> field) {
            this.field = field;
        }

        public void setDocumentIndex(String documentIndex) {
            this.documentIndex = documentIndex;
        }

        public void setDocumentVersionNo(String documentVersionNo) {
            this.documentVersionNo = documentVersionNo;
        }
    }

    public class Field {
        @SerializedName("IndexId")
        private String indexId;

        @SerializedName("IndexName")
        private String indexName;

        @SerializedName("IndexValue")
        private String indexValue;

        public String getIndexId() {
            return indexId;
        }

        public String getIndexName() {
            return indexName;
        }

        public String getIndexValue() {
            return indexValue;
        }

        public void setIndexId(String indexId) {
            this.indexId = indexId;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public void setIndexValue(String indexValue) {
            this.indexValue = indexValue;
        }

    }
}
