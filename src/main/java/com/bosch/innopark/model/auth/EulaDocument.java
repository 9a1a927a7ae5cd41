/*
 * Holds the EULA text, its version and the data protection text as read from JSON, with setters
 * for filling one by hand.
 */
package com.bosch.innopark.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EulaDocument {
    @SerializedName(value = "eulaText")
    @Expose
    private String eulaText;

    @SerializedName(value = "eulaVersion")
    @Expose
    private String eulaVersion;

    @SerializedName(value = "dataProtectionText")
    @Expose
    private String dataProtectionText;

    /**
     * The no-argument constructor lets both Gson and callers create an empty document and fill it
     * through the setters.
     */
    public EulaDocument() {
    }

    public String getDataProtectionText() {
        return dataProtectionText;
    }

    public void setDataProtectionText(String dataProtectionText) {
        this.dataProtectionText = dataProtectionText;
    }

    public String getEulaText() {
        return eulaText;
    }

    public void setEulaText(String eulaText) {
        this.eulaText = eulaText;
    }

    public void setEulaVersion(String eulaVersion) {
        this.eulaVersion = eulaVersion;
    }
}
