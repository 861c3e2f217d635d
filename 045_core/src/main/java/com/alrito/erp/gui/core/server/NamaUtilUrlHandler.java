package com.alrito.erp.gui.core.server;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.runs.NamaUtilDescriptors;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.utils.LoginUtils;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Set;

/**
 * Decides how a NamaUtil URL is handled: a browser navigation starts the run and opens the runner
 * page, any other call runs the util and writes its result, in the gui when asked.
 */
final class NamaUtilUrlHandler {

  /** Passed when the run has no parent run. */
  private static final String NO_PARENT_RUN = "";

  /** The runner page's route; the part after "#" is handled by the client-side router. */
  private static final String RUNNER_ROUTE = "?locale=en#/utils/run";

  /** Utils whose own pages are replaced by the runner page. */
  private static final Set<String> PAGES_REPLACED_BY_THE_RUNNER =
      Set.of(
          "com.alrito.infra.domainbase.util.NamaUtilsCatalog",
          "com.alrito.infra.domainbase.util.jpa.dynamicschema.DynamicSchemaProgress");

  private NamaUtilUrlHandler() {}

  /**
   * Debug mode serves the development build of the page.
   */
  private static String runnerPage() {
    return (LoggingConfigurator.isInDebugMode() ? "vuedev.html" : "vue.html") + RUNNER_ROUTE;
  }

  static void openRunnerPage(HttpServletResponse resp) throws IOException {
    resp.sendRedirect(runnerPage());
  }

  static void handle(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    String utilSpec = req.getParameter("util");
    boolean gui = ObjectChecker.isTrue(ObjectChecker.valueOfBoolean(req.getParameter("gui")));
    if (isBrowserNavigation(req)) {
      startAndOpenRunnerPage(resp, utilSpec, gui);
    } else {
      runAndWriteResult(resp, utilSpec, gui);
    }
  }

  // A request that accepts HTML and did not ask to wait for the result is a browser navigation.
  private static boolean isBrowserNavigation(HttpServletRequest req) {
    // A caller passing sync=true gets the result written back, even if it accepts HTML.
    boolean waitForTheResult = ObjectChecker.isTrue(req.getParameter("sync"));
    return !waitForTheResult && ObjectChecker.toStringOrEmpty(req.getHeader("Accept")).contains("text/html");
  }

  // Outside debug mode, only admins may run utils.
  private static boolean mayRunUtils() {
    if (LoggingConfigurator.isInDebugMode()) {
      return true;
    }
    java.util.List<Object> errors = new ArrayList<>();
    // The errors are gathered only to satisfy the callback and then dropped; the returned flag
    // decides.
    return !LoginUtils.errorIfNotAdmin(errors::add);
  }

  private static void startAndOpenRunnerPage(
      HttpServletResponse resp, String utilSpec, boolean gui) throws IOException {
    String className = NamaUtilDescriptors.classNameOf(utilSpec);
    String rawParams = NamaUtilDescriptors.rawParamsOf(utilSpec);
    if (PAGES_REPLACED_BY_THE_RUNNER.contains(className)) {
      // These utils have no page of their own anymore; the runner page replaces it.
      openRunnerPage(resp);
      return;
    }
    if (!mayRunUtils()) {
      // Non-admins are sent to the runner page with the util and its parameters, without starting a run.
      resp.sendRedirect(runnerPage() + "?util=" + encode(className) + "&params=" + encode(rawParams)
          + (gui ? "&gui=true" : ""));
      return;
    }
    Object runId =
        NamaUtilRunsGateway.start(className, rawParams, null, gui, NO_PARENT_RUN).get("runId");
    resp.sendRedirect(runnerPage() + "?run=" + encode(String.valueOf(runId)));
  }

  private static String encode(String queryValue) {
    // URLEncoder uses form encoding, which turns a space into "+"; the router expects "%20", so "a
    // b" becomes "a%20b". A literal "+" is already "%2B" here and is left alone.
    return URLEncoder.encode(queryValue, StandardCharsets.UTF_8)
        .replace("+", "%20");
  }

  private static void runAndWriteResult(HttpServletResponse resp, String utilSpec, boolean gui)
      throws IOException {
    // Outside debug mode, only admins may run utils.
    if (!LoggingConfigurator.isInDebugMode() && UpgradeInvoker.errorIfNotAdmin(resp)) {
      return;
    }
    if (gui) {
      // Runs the util in the gui and waits for its result.
      ServletsUtils.setEncodingToHTMLUTF8(resp);
      resp.getWriter().println(runInGuiAndWait(utilSpec));
      return;
    }
    try {
      // The charset has to be set before getWriter() is first called, or the writer keeps the
      // default encoding.
      ServletsUtils.setEncodingToHTMLUTF8(resp);
      String result =
          (String) ServiceUtility.getModuleServiceClient("basic").runUtil(new SendRequest(utilSpec)).getData();
      resp.getWriter().println(result);
    } catch (NaMaServiceExcepption e) {
      NaMaLogger.error(e);
      resp.getWriter().println(NaMaError.createErrorsForLeafResults(e.getFaultInfo()));
    }
  }

  private static String runInGuiAndWait(String utilSpec) {
    try {
      return NamaUtilGuiRunner.runAndWait(utilSpec);
    } catch (NaMaServiceExcepption e) {
      throw e;
    } catch (Exception e) {
      throw new NaMaServiceExcepption(e);
    }
  }
}
