package encryption;

import com.melveren.utils.MyCardApplication;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;

public final class FieldEncryptor {

    private FieldEncryptor() {
    }

    /** Encrypts one request field once the device id is known, as the requests' setters do. */
    public static String encryptField(DeviceUtils deviceUtils, CryptoHelper cryptoHelper, String value) {
        deviceUtils.getDeviceID(MyCardApplication.getAppContext());
        return cryptoHelper.encryptString(value);
    }
}
