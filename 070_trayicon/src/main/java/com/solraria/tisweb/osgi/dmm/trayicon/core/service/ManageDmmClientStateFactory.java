/*
 * Builds Callables that ask the DMM client to start or stop, then poll the status service until
 * its master status matches or the timeout passes. The client, the status service and the timeout
 * are fixed at construction and shared by every Callable handed out. The Callables do their work
 * on whichever thread calls them, and they may throw InterruptedException from the sleep.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.core.service;

import com.solraria.tisweb.osgi.dmm.client.DmmClient;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.CheckStatusService;

import java.util.concurrent.Callable;

/**
 * Hands out the action for a desired action name ("Start" or "Stop"): it asks the client, then
 * waits until the status service reports the awaited state. The action's result is true when the
 * wait timed out.
 */
public class ManageDmmClientStateFactory {
    /**
     * This is the pause between status checks. With a 300 ms timeout, the loop checks about four
     * times before giving up.
     */
    private static final long POLL_MILLIS = 100;

    private final DmmClient dmmClient;
    private final CheckStatusService checkStatusService;
    private final long timeoutMillis;

    public ManageDmmClientStateFactory(DmmClient dmmClient, CheckStatusService checkStatusService, long timeoutMillis) {
        this.dmmClient = dmmClient;
        this.checkStatusService = checkStatusService;
        this.timeoutMillis = timeoutMillis;
    }

    public Callable<Boolean> getManageDmmClientService(String desiredAction) {
        switch (desiredAction) {
            case "Start":
                return () -> {
                    dmmClient.start();
                    return !awaitMasterStatus(CheckStatusService.MasterStatus.WORKING);
                };
            case "Stop":
                return () -> {
                    dmmClient.stop();
                    return !awaitMasterStatus(CheckStatusService.MasterStatus.NOT_WORKING);
                };
            default:
                // Names match case-sensitively, so "start" is rejected here, when the Callable is
                // requested rather than when it runs.
                throw new IllegalArgumentException("Unknown action: " + desiredAction);
        }
    }

    /**
     * Checks before sleeping, so a state that is already reached returns true at once. The
     * deadline is read once from the wall clock; with 30 000 ms, the first check at or past 30 s
     * gives up, up to one 100 ms poll late.
     */
    private boolean awaitMasterStatus(CheckStatusService.MasterStatus awaited) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (checkStatusService.checkStatus().getMasterStatus() != awaited) {
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            Thread.sleep(POLL_MILLIS);
        }
        return true;
    }
}
