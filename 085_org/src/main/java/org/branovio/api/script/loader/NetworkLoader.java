/*
 * Fetches the free and premium script listings from the server and resolves a chosen script's main
 * class. Each listing is cached in its own static list, refreshed at most once every 10 seconds.
 * Every request carries the login hash and member id from TabManager, and sendAndWait blocks until
 * the typed response arrives.
 */
package org.branovio.api.script.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.branovio._0._1._0._0.ScriptWrapper;
import org.branovio._0._1.TabManager;
import org.branovio.api.plugin.Plugin;
import org.branovio.api.script.AbstractScript;
import org.branovio.server.net._0._0_2;
import org.branovio.server.net.datatype.GetScriptsFreeData;
import org.branovio.server.net.datatype.GetScriptsPremData;
import org.branovio.server.net.datatype.GetScriptsResponse;
import org.branovio.server.net.datatype.ScriptData;
import org.branovio.server.net.datatype.ScriptMainClassData;
import org.branovio.server.net.datatype.ScriptMainClassResponse;

public class NetworkLoader {

    private static final java.util.List<Class<? extends AbstractScript>> remoteScriptClasses = new ArrayList<>();
    private static final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();

    private static final List<ScriptWrapper> freeScripts = new ArrayList<>();
    private static final List<ScriptWrapper> premiumScripts = new ArrayList<>();
    /**
     * These are millisecond times of the last free and premium requests; starting at zero makes
     * the first call fetch at once.
     */
    private static long lastFreeFetch = 0;
    private static long lastPremiumFetch = 0;

    public static List<ScriptWrapper> getAllFreeScripts() {
        if ((System.currentTimeMillis() - lastFreeFetch) >= (10 * 1000)) { //Cache for 10 seconds
            // The timestamp is set and the list cleared before the request. If the server returns
            // null, the list stays empty until the next window, so a failed call at t=0 is not
            // retried before t=10000.
            lastFreeFetch = System.currentTimeMillis();
            freeScripts.clear();
            java.util.List<ScriptData> scripts = new ArrayList<>();

            GetScriptsFreeData getScripts = new GetScriptsFreeData();
            getScripts.loginHash = TabManager.getLoginHash();
            getScripts.memberID = TabManager.getMemberId();

            final GetScriptsResponse response = (GetScriptsResponse) TabManager.getConnection().sendAndWait(getScripts, GetScriptsResponse.class);
            if (response != null) {
                if (response.scripts != null) {
                    freeScripts.addAll(response.scripts.stream().map((s) -> new ScriptWrapper(s)).collect(Collectors.toList()));
                }
            }
        }
        // The same static list instance is always returned, so a later refresh changes what
        // earlier callers hold.
        return freeScripts;
    }

    public static List<ScriptWrapper> getAllPremiumScripts() {
        // This caching matches the free listing but uses its own timestamp and list, so the two
        // refresh independently.
        if ((System.currentTimeMillis() - lastPremiumFetch) >= (10 * 1000)) { //Cache for 10 seconds
            lastPremiumFetch = System.currentTimeMillis();
            premiumScripts.clear();
            java.util.List<ScriptData> scripts = new ArrayList<>();

            GetScriptsPremData getScripts = new GetScriptsPremData();
            getScripts.loginHash = TabManager.getLoginHash();
            getScripts.memberID = TabManager.getMemberId();

            final GetScriptsResponse response = (GetScriptsResponse) TabManager.getConnection().sendAndWait(getScripts, GetScriptsResponse.class);
            if (response != null) {
                if (response.scripts != null) {
                    premiumScripts.addAll(response.scripts.stream().map((s) -> new ScriptWrapper(s)).collect(Collectors.toList()));
                }
            }
        }
        return premiumScripts;
    }

    public static Class<? extends AbstractScript> getRemoteClass(ScriptData data) {
        ScriptMainClassData scriptMainClassData = new ScriptMainClassData();
        scriptMainClassData.loginHash = TabManager.getLoginHash();
        scriptMainClassData.memberID = TabManager.getMemberId();
        // Module and repo from the listing entry tell the server which script's main class to
        // describe.
        scriptMainClassData.module = data.scriptmodule;
        scriptMainClassData.repo = data.scriptrepo;

        final ScriptMainClassResponse response = (ScriptMainClassResponse) TabManager.getConnection().sendAndWait(scriptMainClassData, ScriptMainClassResponse.class);
        Class<? extends AbstractScript> remoteClass = null;
        if (response != null) {
            // The class is found by the name the server returns, through a _0_2 built from the
            // response location. The cast is unchecked, and null is returned when no response
            // arrives.
            final _0_2 loader = new _0_2(response.location);
            remoteClass = (Class<? extends AbstractScript>) loader.findClass(response.className);
        }
        return remoteClass;
    }

}
