package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;

import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the vendor's release/license service for the support status of this server: its
 * customer, support contract, the newest available release, and whether that release can be given
 * to this server. The source of truth for support and newness lives there; this class is only the
 * reader.
 */
public class ServerReleaseStatus {

    /**
     * Applies separately to connecting and to each read of every fetch, and read() makes up to
     * three fetches one after another, so a slow service can hold read() well beyond 20 seconds.
     */
    private static final int TIMEOUT_MILLIS = 20_000;

    private final String customerName;
    private final String subRelease;
    private final String currentRelease;
    private final String latestRelease;
    private final Boolean supportContractValid;
    private final String supportContractExpiry;

    private ServerReleaseStatus(String customerName, String subRelease, String currentRelease, String latestRelease,
                                Boolean supportContractValid, String supportContractExpiry) {
        this.customerName = customerName;
        this.subRelease = subRelease;
        this.currentRelease = currentRelease;
        this.latestRelease = latestRelease;
        this.supportContractValid = supportContractValid;
        this.supportContractExpiry = supportContractExpiry;
    }

    /**
     * Reads this server's release status from the license service. Network trouble shows up as empty /
     * unknown answers, never as an exception.
     */
    public static ServerReleaseStatus read() {
        String customerName = ObjectChecker.toStringOrEmpty(GeneralSettings.getCustomerName()).trim();
        String subRelease = ObjectChecker.toStringOrEmpty(GeneralSettings.getSubRelease()).trim();

        // fetch returns empty on any failure, so an unreachable service leaves latestRelease
        // empty, and latestReleaseKnown() reports false.
        String latestRelease = fetch(GeneralSettings.fetchNlmAlritoUrl() + "/nlm/download.php?releasename=get&subr="
                + encode(subRelease)).trim();

        // Stays null, meaning unknown, when no customer name is set or the service gives an empty
        // answer. whyNotUpgradable() reports null as "could not be reached", not as an expired
        // contract.
        Boolean supportContractValid = null;
        String supportContractExpiry = "";
        if (ObjectChecker.isNotEmptyOrNull(customerName)) {
            String supportAnswer = fetch(GeneralSettings.fetchNlmAlritoUrl() + "/nlm/cmods?issupported=" + encode(customerName)).trim();
            if (ObjectChecker.isNotEmptyOrNull(supportAnswer)) {
                supportContractValid = ObjectChecker.isTrue(supportAnswer);
            }
            // The expiry date is looked up only when the contract is known to be invalid, so a
            // valid or unknown contract costs no third request.
            if (Boolean.FALSE.equals(supportContractValid)) {
                supportContractExpiry = fetch(GeneralSettings.fetchNlmAlritoUrl() + "/nlm/cmods?fetchexpirydate=" + encode(customerName)).trim();
            }
        }

        return new ServerReleaseStatus(customerName, subRelease, GCTestServlet.getCurrentReleaseName(),
                latestRelease, supportContractValid, supportContractExpiry);
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCurrentRelease() {
        return currentRelease;
    }

    /** @return the newest release available to this server, or empty when the license service could not be reached */
    public String getLatestRelease() {
        return latestRelease;
    }

    public boolean latestReleaseKnown() {
        return ObjectChecker.isNotEmptyOrNull(latestRelease);
    }

    public boolean upToDate() {
        // An unknown latest release never counts as up to date. Release names are compared
        // ignoring case.
        return latestReleaseKnown() && latestRelease.equalsIgnoreCase(currentRelease);
    }

    public boolean supportContractValid() {
        return ObjectChecker.isTrue(supportContractValid);
    }

    /**
     * Why this server cannot be upgraded right now, reported in plain language. Empty when the server
     * can be upgraded.
     */
    public String whyNotUpgradable() {
        // Checks run in this order and the first one that fails is reported. Local configuration
        // comes first, then the support contract, then the latest release. describe() treats an
        // empty answer as "can upgrade".
        if (ObjectChecker.isEmptyOrNull(customerName)) {
            return "The customer name is not set on this server (the 'customer' property in nama.properties), "
                    + "so its release and support contract cannot be looked up";
        }
        if (ObjectChecker.isEmptyOrNull(GeneralSettings.getTomcatServiceName())) {
            return "The Tomcat service name is not set on this server (the 'tomcatservice' property in "
                    + "nama.properties), so the upgrader would not know which service to restart";
        }
        // Compared to null before supportContractValid() is called, because that method maps null
        // to false and would report an unreachable service as an expired contract.
        if (supportContractValid == null) {
            return "updates.example could not be reached to confirm the support contract of " + customerName;
        }
        if (!supportContractValid()) {
            return "The support contract of " + customerName + " has expired"
                    + (ObjectChecker.isEmptyOrNull(supportContractExpiry) ? "" : " (" + supportContractExpiry + ")")
                    + ", so it is not entitled to new releases. Renewing the contract is a matter for Acme sales";
        }
        if (!latestReleaseKnown()) {
            return "updates.example could not be reached to read the latest release";
        }
        if (upToDate()) {
            return "This server already runs the latest release, " + latestRelease;
        }
        return "";
    }

    /** The status as a whole, for reporting back to whoever asked. */
    public Map<String, Object> describe() {
        Map<String, Object> description = new LinkedHashMap<>();
        description.put("customerName", customerName);
        description.put("subRelease", subRelease);
        description.put("currentRelease", currentRelease);
        description.put("latestRelease", latestReleaseKnown() ? latestRelease : "unknown - updates.example could not be reached");
        description.put("upToDate", upToDate());
        description.put("supportContractValid", supportContractValid == null ? "unknown - updates.example could not be reached" : supportContractValid);
        if (ObjectChecker.isNotEmptyOrNull(supportContractExpiry)) {
            description.put("supportContractExpiry", supportContractExpiry);
        }
        String blocker = whyNotUpgradable();
        description.put("canUpgrade", ObjectChecker.isEmptyOrNull(blocker));
        if (ObjectChecker.isNotEmptyOrNull(blocker)) {
            description.put("whyNotUpgradable", blocker);
        }
        return description;
    }

    private static String encode(String text) {
        return URLEncoder.encode(ObjectChecker.toStringOrEmpty(text), StandardCharsets.UTF_8);
    }

    /**
     * Returns the body of the URL, or empty on any failure — the license service being unreachable
     * is an expected condition here, and reported as such by {@link #describe()}.
     */
    private static String fetch(String url) {
        try {
            java.net.URLConnection connection = URI.create(url).toURL().openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try (InputStream body = connection.getInputStream()) {
                return new String(body.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            NaMaLogger.error(e);
            return "";
        }
    }
}
