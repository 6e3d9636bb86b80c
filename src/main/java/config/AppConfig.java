package config;

/**
 * Card control's key settings, shared by every request and response. BaseRequest fills the
 * request values (timestamp, device id, digits and password) each time a request is built;
 * WebController fills the key index and the response key from each response header.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    /** Response key: createPassword(RequestUUID + DeviceID, keyIndex) of the last response. */
    public String key = "";
    public int keyIndex;
    public int version;

    private String timestamp;
    private String deviceId;
    private String randomDigit;
    private String keyDigit;
    private String password;

    public static AppConfig getInstance() {
        return instance;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRandomDigit() {
        return randomDigit;
    }

    public void setRandomDigit(String randomDigit) {
        this.randomDigit = randomDigit;
    }

    public String getKeyDigit() {
        return keyDigit;
    }

    public void setKeyDigit(String keyDigit) {
        this.keyDigit = keyDigit;
    }

    /** Start index of the request password in the Base64 form of timestamp + device id. */
    public int getPasswordKey() {
        return Integer.parseInt(keyDigit);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
