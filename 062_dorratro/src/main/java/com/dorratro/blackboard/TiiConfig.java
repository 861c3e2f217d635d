package com.dorratro.blackboard;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import blackboard.platform.plugin.PlugInConfig;
import blackboard.platform.plugin.PlugInException;

/**
 * The building block's Turnitin settings, read by {@link #initialize()} from turnitin.properties
 * in its configuration folder (keys turnitin.prop.*). A setting that is not there reads as "",
 * and the API port as -1.
 */
public class TiiConfig {

    private final Properties props = new Properties();

    public void initialize() throws PlugInException, IOException {
        File file = new File(new PlugInConfig("turn", "plgnhndl").getConfigDirectory(), "turnitin.properties");
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
    }

    private String get(String name) {
        return props.getProperty("turnitin.prop." + name, "").trim();
    }

    private int getInt(String name) {
        String value = get(name);
        return value.isEmpty() ? -1 : Integer.parseInt(value);
    }

    public String getTurnitinAccountID() { return get("accountid"); }
    public String getTurnitinKey() { return get("key"); }
    /** The API host; "" means {@link TiiRequestDispatcher#EXTERNAL_URL}. */
    public String getApiUrl() { return get("apiurl"); }
    /** "https" or "http". */
    public String getProtocol() { return get("protocol"); }
    public int getApiPort() { return getInt("apiport"); }
    public String getPropDis() { return get("dis"); }
    public String getPropWsurl() { return get("webservicesurl"); }
    public String getPropSub() { return get("sub"); }
    public String getPropKeepCopiedDates() { return get("keepcopieddates"); }
    /** "yes" to go through the proxy. */
    public String getProxyEnable() { return get("proxyenable"); }
    public String getProxyHost() { return get("proxyhost"); }
    public int getProxyPort() { return getInt("proxyport"); }
    public String getProxyLogin() { return get("proxylogin"); }
    public String getProxyPwd() { return get("proxypwd"); }
}
