/*
 * Gson model for the device binding check reply: the DeviceBindCheckResponseBody member carries a
 * customer number and a validation flag, both kept as strings exactly as received.
 */
package com.melveren.models.response.devicebinding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceBindCheckResponse {

    @SerializedName("DeviceBindCheckResponseBody")
    @Expose
    private DeviceBindCheckResponseBody deviceBindCheckResponseBody;

    public DeviceBindCheckResponseBody getDeviceBindCheckResponseBody() {
        return deviceBindCheckResponseBody;
    }

    public void setDeviceBindCheckResponseBody(DeviceBindCheckResponseBody deviceBindCheckResponseBody) {
        this.deviceBindCheckResponseBody = deviceBindCheckResponseBody;
    }

    public class DeviceBindCheckResponseBody {

        @SerializedName("CustomerNum")
        @Expose
        private String customerNum;
        @SerializedName("ValidationFlag")
        @Expose
        private String validationFlag;

        public String getCustomerNum() {
            return customerNum;
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public String getValidationFlag() {
            return validationFlag;
        }

        public void setValidationFlag(String validationFlag) {
            this.validationFlag = validationFlag;
        }

    }
}
