package session;

/** The card-control session id: sent with each request, renewed from each response header. */
public class SessionHolder {

    private static final SessionHolder instance = new SessionHolder();

    public String sessionId;

    public static SessionHolder getInstance() {
        return instance;
    }
}
