// Stand-in for the capture SDK's QR-scan settings (co.belrabex.hvqrmodule.objects), which the
// project does not hold and no registry serves: it keeps what the plug-in sets.
package co.belrabex.hvqrmodule.objects;

import org.json.JSONObject;

public class HVQRConfig {

    public boolean showInstructions;
    public JSONObject customUIStrings = new JSONObject();

    public void setShowInstructions(boolean value) { showInstructions = value; }
    public void setCustomUIStrings(JSONObject strings) { customUIStrings = strings; }
}
