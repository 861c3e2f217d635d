// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit;

import com.nortetix.fmkit.types.FMText;
import com.nortetix.fmkit.types.FMType;
import com.nortetix.license.client.InvalidLicenseException;

/**
 * Base of a plug-in the host loads. Registration goes to the licence server, whose stand-in
 * refuses every key.
 */
public abstract class RegisterablePlugin {
    private PluginBridge2 bridge;
    private String lastError = "";

    public abstract QuadChar getShortId();

    public abstract String getName();

    public abstract VersionInfo getVersion();

    public abstract short getStoreNumber();

    public abstract String getHelpText();

    public void setPluginBridge(PluginBridge2 bridge) {
        this.bridge = bridge;
    }

    public PluginContext getContext() {
        return bridge.getContext();
    }

    protected void defaultRegister(String licenseKey, String registeredTo) throws InvalidLicenseException {
        lastError = "The licence server refused the key for " + getName();
        throw new InvalidLicenseException(lastError);
    }

    protected FMType defaultVersion() {
        return new FMText(getContext(), getVersion().toString());
    }

    protected FMType defaultLicenseInfo() {
        return new FMText(getContext(), getName() + ": not registered");
    }

    protected FMText defaultLastError() {
        return new FMText(getContext(), lastError);
    }
}
