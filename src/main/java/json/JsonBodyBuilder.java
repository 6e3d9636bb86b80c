package json;

public final class JsonBodyBuilder {

    private JsonBodyBuilder() {
    }

    /** The body so far, the last value and the closing text, as one JSON string. */
    public static String build(StringBuilder body, String value, String end) {
        return body.append(value).append(end).toString();
    }
}
