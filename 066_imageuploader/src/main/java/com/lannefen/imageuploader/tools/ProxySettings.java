/*
 * Finds the proxy host, port and bypass list for one protocol and keeps them in static fields that
 * the getters read. Sources are read in a fixed order, and a later match overwrites an earlier
 * one: javaplugin.proxy.settings, then javaplugin.proxy.config.list, then
 * http.proxyHost/http.proxyPort. The browser's ProxyService, queried by reflection only when a
 * feature flag allows it, is used only if no host has been found by then. initialize must run
 * before the getters and isHostInProxyBypassList, which tests a host against the bypass list
 * entries as regular expressions.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;

import java.lang.reflect.Method;
import java.net.URL;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProxySettings
{
    /**
     * Together with protocol, makes initialize run once per protocol; fields are not reset when
     * the protocol changes, so values from an earlier run can carry over.
     */
    private static boolean	initialized    = false;
    private static boolean  useProxy	   = false;
    /**
     * Scratch holder reused for both plug-in property strings.
     */
    private static String	proxySettings  = "";
    private static String   proxyAddress   = "";
    private static String	proxyHost      = "";
    /**
     * Stays null until a bypass property is found; the getter can return null, and
     * isHostInProxyBypassList checks for it.
     */
    private static ArrayList<String>	proxyBypassList   = null;

    private static int   proxyPort      = 0;
    private static String protocol      = "";

    /**
     * Used only when http.proxyHost is set without http.proxyPort.
     */
    private static int	  defaultProxyPort = 8080;

    private static void logDebug(String msg)
    {
        if (FeatureFlags.debugMode)
            System.out.println(msg);
    }

    public static final void initialize(String proto, String url)
    {
        logDebug("initialize:1");

        // Protocol names compare case-insensitively, so "HTTP" after "http" does not rerun.
        if (initialized && protocol.compareToIgnoreCase(proto) == 0)
            return;

        logDebug("initialize:3");

        // Set before anything is read, so if parsing later throws, this protocol still counts as
        // initialized.
        initialized = true;

        protocol = proto;

        String      appletProxyHost = null;
        int         appletProxyPort = 0;

        try
        {
            logDebug("initialize:4");

            proxySettings = System.getProperty("javaplugin.proxy.settings");

            logDebug("initialize:5");

            // The browser service is tried only when the flag allows it and the first plug-in
            // property is absent.
            if (FeatureFlags.useBrowserProxyService && (proxySettings == null))
            {
                logDebug("initialize:5.1");

                try
                {
                    logDebug("initialize:5.2");
                    // ProxyService.getProxyInfo(URL) returns an array of proxy info objects,
                    // which are accessed by reflection.

                    logDebug("initialize:5.3");
                    Class ProxyServiceClass = Class.forName("com.sun.java.browser.net.ProxyService");
                    logDebug("initialize:5.4");

                    Class[] params = new Class[1];
                    // Loads java.net.URL lazily and keeps it in urlClass for later calls.
                    params[0] = urlClass == null ? (urlClass = loadClass("java.net.URL")) : urlClass;

                    logDebug("initialize:5.5");

                    Class[] paramsNoParams = new Class[0];

                    logDebug("initialize:5.6: " + url);
                    // The lookup URL is fixed; the url parameter is only logged.
                    Object[] args = new Object[]{new URL("http://www.tomsknet.ru")};

                    logDebug("initialize:5.7");

                    Method m = ProxyServiceClass.getMethod("getProxyInfo", params);

                    logDebug("initialize:5.8");

                    // Called as a static method, so the receiver is null; only the first returned
                    // proxy is used.
                    Object[] proxyInfo = (Object[])m.invoke(null, args); // returns applet's proxy

                    logDebug ("initialize:5.9");

                    Method	mHost = proxyInfo[0].getClass().getMethod("getHost", paramsNoParams);

                    logDebug("initialize:5.10");

                    Method	mPort = proxyInfo[0].getClass().getMethod("getPort", paramsNoParams);

                    logDebug("initialize:5.11");

                    // The empty Class array serves as an empty argument list for the no-argument
                    // getters.
                    appletProxyHost = (String)mHost.invoke(proxyInfo[0], new Class[0]);

                    logDebug("initialize:5.12");

                    appletProxyPort = (Integer)mPort.invoke(proxyInfo[0], new Class[0]);

                    logDebug("initialize:5.13");

                    logDebug("PROXY = " + appletProxyHost + ":" + appletProxyPort);
                }
                catch (Exception e)
                {
                    // Any failure in the reflective lookup leaves appletProxyHost null, which
                    // disables the browser fallback at the end.
                    logDebug("initialize:5.14");
                }
            }
        }
        catch (AccessControlException e)
        {
            logDebug("initialize:6");
            System.out.println("AccessControlException occured while reading proxy configuration");
        }

        logDebug("initialize:7");

        if (proxySettings != null)
        {
            logDebug("initialize:8");

            logDebug("javaplugin.proxy.settings: " + proxySettings);

            // Expects "proto=host:port" entries separated by ';' or ','; for
            // "http=p:3128;https=p:3128" and proto "https", the http entry is skipped and host p,
            // port 3128 are taken.
            StringTokenizer tokSettings = new StringTokenizer(proxySettings, ";,");

            while (true)
            {
                logDebug("initialize:9");

                if (!tokSettings.hasMoreTokens())
                {
                    logDebug("initialize:10");
                    break;
                }

                logDebug("initialize:11");

                String token = tokSettings.nextToken();
                // 2. Connection details
                StringTokenizer tokProxyDetails = new StringTokenizer(token, "=");
                // This local shadows the static protocol field, which keeps the requested value.
                String protocol = tokProxyDetails.nextToken();

                System.out.println("Found protocol: " + protocol);

                logDebug("initialize:12");

                if (!protocol.equalsIgnoreCase(proto))
                {
                    logDebug("initialize:15");
                    continue;
                }

                logDebug("initialize:13");

                System.out.println("Using settings for protocol: " + protocol);

                // An entry without "=" or without ":port" makes nextToken throw
                // NoSuchElementException, which is not caught and leaves initialize.
                proxyAddress = tokProxyDetails.nextToken();

                StringTokenizer tokAddress = new StringTokenizer(proxyAddress, ":");

                proxyHost = tokAddress.nextToken();

                proxyPort = Integer.parseInt(tokAddress.nextToken());

                useProxy = true;

                logDebug("initialize:14");

                break;
            }

            logDebug("initialize:16");
        }

        try
        {
            logDebug("initialize:17");

            // A match in this list overwrites host and port found in the first property.
            proxySettings = System.getProperty("javaplugin.proxy.config.list");

            logDebug("initialize:18");
        }
        catch (Exception e)
        {
            logDebug("initialize:19");

            proxySettings = null;

            System.out.println("Exception occured while reading proxy configuration");
        }

        logDebug("initialize:20");

        if (proxySettings != null)
        {
            logDebug("initialize:21");

            logDebug("javaplugin.proxy.config.list: " + proxySettings);

            StringTokenizer tokSettings = new StringTokenizer(proxySettings, ",;");

            while (tokSettings.hasMoreTokens())
            {
                logDebug("initialize:22");

                // 1. Protocol (http, ftp, https etc)
                String nextTok = tokSettings.nextToken();
                // 2. Connection details
                StringTokenizer tokProxyDetails = new StringTokenizer(nextTok, "=");

                String protocol = tokProxyDetails.nextToken();

                System.out.println("Protocol found: " + protocol);

                if (protocol.equalsIgnoreCase(proto))
                {
                    System.out.println("Using settings for protocol: " + protocol);

                    proxyAddress = tokProxyDetails.nextToken();

                    StringTokenizer tokAddress = new StringTokenizer(proxyAddress, ":");

                    proxyHost = tokAddress.nextToken();

                    logDebug("initialize:23");

                    if (tokAddress.hasMoreTokens())
                    {
                        logDebug("initialize:24");

                        proxyPort = Integer.parseInt(tokAddress.nextToken());
                    }
                    else
                    {
                        logDebug("initialize:25");

                        // Unlike the first property, a missing port here defaults to 80.
                        proxyPort = Integer.parseInt("80");
                    }

                    logDebug("initialize:26");

                    useProxy = true;

                    break;
                }
            }
        }

        logDebug("initialize:27");
        String bypassSettings;
        try
        {
            logDebug("initialize:28");

            bypassSettings = System.getProperty("javaplugin.proxy.config.bypass");

            logDebug("initialize:29");
        }
        catch (Exception e)
        {
            logDebug("initialize:30");

            bypassSettings = null;

            System.out.println("Exception occured while reading bypass host names");
        }

        logDebug("initialize:31");

        if (bypassSettings != null)
        {
            logDebug("initialize:32");

            logDebug("Proxy bypass: " + bypassSettings);

            StringTokenizer tokSettings = new StringTokenizer(bypassSettings, ",;");

            // A new list replaces any earlier one, but only when the property exists; otherwise
            // the previous list is kept.
            proxyBypassList = new ArrayList<>();

            logDebug("initialize:33");

            while (tokSettings.hasMoreTokens())
            {
                logDebug("initialize:34");

                String token = tokSettings.nextToken().trim();

                // The "<local>" token is expanded into two entries, one of them "localhost".
                if (token.compareToIgnoreCase("<local>") == 0)
                {
                    logDebug("initialize:35");
                    proxyBypassList.add("localhost");
                    proxyBypassList.add("");
                }
                else
                {
                    logDebug("initialize:36");
                    proxyBypassList.add(token);
                }

                logDebug("initialize:37");
            }

            logDebug("initialize:38");
        }


        logDebug("initialize:39");
        String host = null, port = null;

        // Read whatever proto was requested, so these properties override both plug-in results.
        host = System.getProperty("http.proxyHost");
        port = System.getProperty("http.proxyPort");

        logDebug("initialize:40");

        if ((host != null) && (!host.equalsIgnoreCase("")))
        {
            logDebug("initialize:41");

            useProxy = true;
            proxyHost = System.getProperty("http.proxyHost");

            logDebug("initialize:42");
            if ((port != null) && (!port.equalsIgnoreCase("")))
            {
                logDebug("initialize:43");
                // A non-numeric http.proxyPort throws NumberFormatException out of initialize.
                proxyPort = Integer.parseInt(System.getProperty("http.proxyPort"));
                logDebug("initialize:44");
            }
            else
            {
                logDebug("initialize:45");
                proxyPort = defaultProxyPort;
                logDebug("initialize:46");
            }

            logDebug("initialize:47");
        }

        logDebug("initialize:48");

        // Browser proxy data is used only when no earlier source supplied a host.
        if ((proxyHost == null) || (proxyHost.compareTo("") == 0))
        {
            logDebug("initialize:49");

            if (FeatureFlags.useBrowserProxyService)
            {
                if (appletProxyHost != null)
                {
                    logDebug("initialize:50");

                    proxyHost = appletProxyHost;

                    logDebug("initialize:50:" + proxyHost);

                    // On this path proxyAddress holds only the port number as text.
                    proxyAddress = Integer.toString(appletProxyPort);

                    logDebug("initialize:50:" + proxyAddress);

                    proxyPort = appletProxyPort;

                    logDebug("initialize:50:" + proxyPort);

                    useProxy = true;

                    logDebug("initialize:50:" + useProxy);

                    logDebug("initialize:51");
                }
            }
        }

        logDebug("initialize:52");
        if (useProxy)
        {
            logDebug("initialize:53");
            System.out.println("Using proxy: " + proxyHost + ":" + proxyPort);
        }
        logDebug("initialize:49");
    }

    public static final String getProxyHost()
    {
        return proxyHost;
    }

    public static final ArrayList<String> getProxyBypassList()
    {
        return proxyBypassList;
    }

    public static final int getProxyPort()
    {
        return proxyPort;
    }

    public static final boolean isProxyUsed()
    {
        return useProxy;
    }

    /**
     * Lower-cases both sides and compiles the rewritten entry as a regular expression that must
     * match the whole host; an invalid expression throws PatternSyntaxException.
     */
    public static final boolean matchesBypassPattern(String sourceString, String pattern)
    {
        pattern = pattern.toLowerCase();
        pattern = ImageTools.replacePattern(pattern, "", "");
        pattern = ImageTools.replacePattern(pattern, "", "");

        Pattern patternObject = Pattern.compile(pattern);
        Matcher matcher = patternObject.matcher(sourceString.toLowerCase());
        return matcher.matches();
    }

    /**
     * Returns true on the first matching entry. An exception from any entry is caught and logged
     * with that entry, returns false and skips the remaining entries.
     */
    public static final boolean isHostInProxyBypassList(String host)
    {
        logDebug("hostIsInProxyBypassList:1");

        boolean bypassed = false;

        String bypassExpr = "Unknown";

        try
        {
            logDebug("hostIsInProxyBypassList:2");

            ArrayList<String> bypassList = getProxyBypassList();

            if ((bypassList != null) && (bypassList.size() > 0))
            {
                logDebug("hostIsInProxyBypassList:3");

                if (FeatureFlags.verboseProxyBypass)
                {
                    logDebug("hostIsInProxyBypassList:4");
                    System.out.println("Processing proxy bypass list...");
                }

                logDebug("hostIsInProxyBypassList:5");

                for (int index = 0; index < bypassList.size(); ++index)
                {
                    logDebug("hostIsInProxyBypassList:6");

                    bypassExpr = bypassList.get(index).toString();
                    if (FeatureFlags.verboseProxyBypass)
                        System.out.println(bypassExpr);

                    logDebug("hostIsInProxyBypassList:7");

                    if (matchesBypassPattern(host, bypassExpr))
                    {
                        System.out.println("Host name is equal to one from bypass host names list. Proxy will not be used.");
                        bypassed = true;
                        break;
                    }

                    logDebug("hostIsInProxyBypassList:8");
                }
            }

            logDebug("hostIsInProxyBypassList:9");
        }
        catch (Exception e)
        {
            System.out.println("Exception occured while trying to parse proxy bypass list element \"" + bypassExpr + "\"");
        }

        logDebug("hostIsInProxyBypassList:10");
        return bypassed;
    }
    /**
     * Lazily filled cache for java.net.URL used by initialize.
     */
    static Class urlClass;

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps
     * the original as its cause.
     */
    static final Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
