package session;

public class SingletonHolder {

    private static final SingletonHolder instance = new SingletonHolder();

    public static SingletonHolder getInstance() {
        return instance;
    }
}
