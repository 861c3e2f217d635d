// Stand-in for the background DMM client service (not in the project): an in-process client that
// starts and stops on request, after the given start-up delay.
package com.solraria.tisweb.osgi.dmm.client;

public class DmmClient {
    private final String version;
    private final long startDelayMillis;
    private volatile long runningSince = Long.MAX_VALUE;

    /** The stand-in's own client: version 1.0.0, running a second after it is started. */
    public DmmClient() {
        this("1.0.0", 1000);
    }

    public DmmClient(String version, long startDelayMillis) {
        this.version = version;
        this.startDelayMillis = startDelayMillis;
    }

    public void start() {
        if (!isRunning()) {
            runningSince = System.currentTimeMillis() + startDelayMillis;
        }
    }

    public void stop() {
        runningSince = Long.MAX_VALUE;
    }

    public boolean isRunning() {
        return System.currentTimeMillis() >= runningSince;
    }

    /** The version as the client reports it, in double quotes. */
    public String getVersion() {
        return "\"" + version + "\"";
    }
}
