/*
 * Handles one utility HTTP request by running a single administrative, diagnostic or licensing
 * action, chosen by whichever recognised query parameter a fixed if/else chain finds first. Most
 * branches first try to restore a login from the "dmsdeviceid" cookie, then check login or admin
 * rights through UpgradeInvoker, call a remote service client from ServiceUtility or
 * CommonServerUtils, and write a short text, HTML or JSON reply. CommonServerUtils.setCurrentData
 * binds the request data at the start and CommonServerUtils.cleanup releases it in the finally
 * block, so each branch, early returns included, runs between those two calls.
 * NaMaServiceExcepption faults are printed as a list of errors rather than passed on. The private
 * helpers build a translation spreadsheet, an id listing of system records, a cache listing and
 * replies for UI regeneration and cost tracking.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.TaskTracker;
import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utilities.AppLogFiles;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.NaMaLayersConnector;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.translation.MessageTranslatorFromFile;
import com.alrito.contracts.basic.services.AnalysisSetWS;
import com.alrito.contracts.basic.services.BranchWS;
import com.alrito.contracts.basic.services.DepartmentWS;
import com.alrito.contracts.basic.services.LegalEntityWS;
import com.alrito.contracts.basic.services.SectorWS;
import com.alrito.contracts.basic.services.UserWS;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.GenNestParams;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.DTOCacheDescription;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.ContextLoader;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.server.websockets.NamaEndPointCacheUtil;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.GenericGUIActions;
import com.alrito.erp.gui.utils.LoginUtils;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.ExporetdFields;
import com.alrito.modules.basic.enums.ImportingExportingType;
import com.alrito.modules.commonbasic.contracts.ConfigEntryWS;
import com.alrito.modules.commonbasic.contracts.ConfigGroupWS;
import com.alrito.modules.commonbasic.contracts.ReplicationSiteWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOReplicationSite;
import com.alrito.modules.commonbasic.enums.GUIResetMode;
import com.alrito.modules.crm.contracts.common.CRMDevReleasesParams;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.common.SendReleaseEmailParams;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentsAsyncSaveUtils;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Implements ITestServlet; doTest also takes an ITestServlet argument so that the nestgen branch
 * can hand generation to the implementation passed in rather than to this one.
 */
public class GCTestServlet implements ITestServlet {
	/**
	 * The order of the tests decides the action when several parameters are sent: a request
	 * carrying both fts and viewlog only reindexes, because the fts branch returns first. When no
	 * known parameter is present, the client is redirected to utils.html.
	 */
	public void doTest(HttpServletRequest req, HttpServletResponse resp, ServiceRequest currentRequest, ITestServlet testServlet) throws IOException, ServletException {
		try {
			// Binds request, response and service request to the current processing; the finally
			// block's cleanup is its counterpart, so both calls must stay paired around the whole
			// dispatch.
			CommonServerUtils.setCurrentData(req, resp, currentRequest);
			// check if the call to reindex
			if (ObjectChecker.isNotEmptyOrNull(req.getParameter("fts"))) {
				// The helper tries the cookie login and then writes the error itself, so a true
				// result only needs the caller to stop.
				if (errorIfNotAdmin(req, resp)) {
					return;
				}
				CoreUtilitiesWS webService = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				// Reindexing is started with an empty ServiceRequest, and nothing is written to
				// the response.
				webService.reindexAll(new ServiceRequest());
				return;
			}
			// The killReport value is sent as-is to the reporting service as the identifier of the
			// report to stop.
			if (ObjectChecker.isNotEmptyOrNull(req.getParameter("killReport"))) {
				if (errorIfNotLoggedIn(req, resp)) {
					return;
				}
				ReportingWS webService = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
				webService.killReport(new SendRequest(req.getParameter("killReport")));
				ServletsUtils.setEncodingToHTMLUTF8(resp);
				// The reply page closes its own browser window five seconds after loading through
				// an inline script timer.
				resp.getWriter().println("<html><body>Done. Will close within 5 seconds.<script type=\"text/javascript\">setTimeout(()=>window.close(),5000);</script></body></html>");
				return;
			}
			// The three check branches call nlmActionNoAuth and add cross-origin headers, so a
			// page on another origin can call them; the first list element names the action and
			// the rest are its arguments in a fixed order.
			if (ObjectChecker.isNotEmptyOrNull(req.getParameter("checkmpslevel"))) {
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				// The argument order is action, user, level: checkmpslevel=3 with
				// checkmpsleveluser=u sends the list ["checkmpslevel", "u", "3"].
				GetResult<String> result = coreUtilities.nlmActionNoAuth(new SendListRequest(Arrays.asList("checkmpslevel", req.getParameter("checkmpsleveluser"), req.getParameter("checkmpslevel"))));
				ServletsUtils.allowCrossOriginRequests(resp);
				resp.getWriter().print(result.getData());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("checkmps"))) {
				String impersonatedUser = ObjectChecker.toStringOrEmpty(req.getParameter("impersonatedUser"));
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				GetResult<String> result = coreUtilities.nlmActionNoAuth(new SendListRequest(Arrays.asList("checkmps", req.getParameter("checkmps"), impersonatedUser)));
				ServletsUtils.allowCrossOriginRequests(resp);
				resp.getWriter().print(result.getData());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("mpscheckauth"))) {
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				GetResult<String> result = coreUtilities.nlmActionNoAuth(new SendListRequest(Arrays.asList("mpscheckauth", req.getParameter("mpscheckauth"))));
				ServletsUtils.allowCrossOriginRequests(resp);
				resp.getWriter().print(result.getData());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("mpsauth"))) {
				GCTestServlet.loginCookiesIfNeededAndPossible(req);
				String mpsAuthData = req.getParameter("mpsauth");
				String customerName = req.getParameter("customerName");
				// The customer name is appended with a "~~" separator only when it is given and
				// the auth data holds no "~" yet: mpsauth=abc with customerName=X sends "abc~~X",
				// while "a~b" is sent unchanged.
				if (ObjectChecker.isNotEmptyOrNull(customerName) && !mpsAuthData.contains("~")) {
					mpsAuthData = mpsAuthData + "~~" + customerName;
				}
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				// Unlike the check branches, this one uses nlmAction after the cookie login
				// attempt and sends no cross-origin headers.
				GetResult<String> result = coreUtilities.nlmAction(new SendListRequest(Arrays.asList("mpsauth", mpsAuthData)));
				resp.getWriter().print(result.getData());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("implBackupToken"))) {
				GCTestServlet.loginCookiesIfNeededAndPossible(req);
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				GetResult<String> result = coreUtilities.nlmAction(new SendListRequest(Arrays.asList("implBackupToken", req.getParameter("implBackupToken"))));
				resp.getWriter().print(result.getData());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("implBackupTokenCheck"))) {
				GCTestServlet.loginCookiesIfNeededAndPossible(req);
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				// The token check calls the no-auth variant, even though a cookie login is tried
				// first.
				GetResult<String> result = coreUtilities.nlmActionNoAuth(new SendListRequest(Arrays.asList("implBackupTokenCheck", req.getParameter("implBackupTokenCheck"))));
				resp.getWriter().print(result.getData());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("checkloggedin"))) {
				GCTestServlet.loginCookiesIfNeededAndPossible(req);
				// Only the boolean result is used here; the body is the bare marker
				// "not-logged-in" or "logged-in", which a script can compare directly.
				if (LoginUtils.errorIfNotLoggedIn(null)) {
					resp.getWriter().print("not-logged-in");
				} else {
					resp.getWriter().print("logged-in");
				}
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("check-sc-async-cu"))) {
				GCTestServlet.loginCookiesIfNeededAndPossible(req);
				ServletsUtils.setEncodingToHTMLUTF8(resp);
				if (LoginUtils.errorIfNotLoggedIn(null)) {
					resp.getWriter().print("not-logged-in");
				} else {
					// The method reference sends each produced line to the response through
					// println; this branch calls printAsyncForCurrentUser while the check-sc-async
					// branch below calls printAsync.
					BasicSCDocumentsAsyncSaveUtils.printAsyncForCurrentUser(resp.getWriter()::println);
				}
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("check-sc-async"))) {
				GCTestServlet.loginCookiesIfNeededAndPossible(req);
				ServletsUtils.setEncodingToHTMLUTF8(resp);
				if (LoginUtils.errorIfNotLoggedIn(null)) {
					resp.getWriter().print("not-logged-in");
				} else {
					BasicSCDocumentsAsyncSaveUtils.printAsync(resp.getWriter()::println);
				}
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("refreshnlm"))) {
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				// refreshLicence takes a command string: "refresh", "install:" plus the key, or
				// "installtoken:" plus the token; installkey=K sends "install:K".
				coreUtilities.refreshLicence(new SendRequest("refresh"));
				resp.getWriter().print("NLM Refreshed");
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("installkey"))) {
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				coreUtilities.refreshLicence(new SendRequest("install:" + req.getParameter("installkey")));
				resp.getWriter().print("Key Installed");
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("installtoken"))) {
				CoreUtilitiesWS coreUtilities = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
				coreUtilities.refreshLicence(new SendRequest("installtoken:" + req.getParameter("installtoken")));
				resp.getWriter().print("Token Installed");
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("exporttranslation"))) {
				if (errorIfNotAdmin(req, resp)) {
					return;
				}
				// The parameter is used as the server-side path of the workbook file; the response
				// body stays empty.
				exportTranslations(req.getParameter("exporttranslation"));
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("printpostactions"))) {
				if (errorIfNotLoggedIn(req, resp)) {
					return;
				}
				PrintPostActionsUtil.printPostActions(req, resp);
				return;
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("logoutuser"))) {
				// The machine parameter is passed with the user id so that logoutUser can tell
				// apart sessions of the same user.
				String userId = req.getParameter("logoutuser");
				String ip = req.getParameter("machine");
				// This admin check goes straight to LoginUtils with an error writer, without the
				// cookie login attempt that the errorIfNotAdmin helper makes.
				if (LoginUtils.errorIfNotAdmin(ServletsUtils.error(resp))) {
					return;
				}
				ContextLoader.logoutUser(userId, ip);
				// With vue=true the caller gets a JSON "Done"; otherwise the user list page is
				// rendered again, now without the logged-out session.
				if (ObjectChecker.isTrue(req.getParameter("vue"))) {
					NamaJSON.write(resp, "Done");
					return;
				}
				ViewUsersUtil.viewUsers(req, resp);
				return;
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("viewusers"))) {
				if (errorIfNotLoggedIn(req, resp)) {
					return;
				}
				ViewUsersUtil.viewUsers(req, resp);
				return;
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("updateSystemReports"))) {
				if (errorIfNotAdmin(req, resp)) {
					return;
				}
				ReportingWS webService = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
				webService.updateSystemReports(new ServiceRequest());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("refreshcriticalerrors"))) {
				if (errorIfNotAdmin(req, resp)) {
					return;
				}
				CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
				coreWS.refreshCriticalErrors(new ServiceRequest());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("cleansysreports"))) {
				if (errorIfNotAdmin(req, resp)) {
					return;
				}
				ReportingWS coreWS = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
				coreWS.cleanSysReports(new ServiceRequest());
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("rereaddatabasename"))) {
				if (errorIfNotAdmin(req, resp)) {
					return;
				}
				// The action is recorded before the sessions are destroyed and the database is
				// switched.
				recordAction("Re-Read Database Name (For Testing Purposes Only, should not be used with actual customers, very dangerous)");
				// All sessions are ended and the local caches evicted before changeDB, so that no
				// session or cache still holds data read from the previous database.
				ContextLoader.destroyAllSessions();
				CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
				ServiceRequest request = new ServiceRequest();
				// otherInfo carries the generated util pass, as in the evict branch.
				request.setOtherInfo(ServerStringUtils.genNamaUtilPass());
				GCCoreServiceImpl.evictCachedStuff();
				boolean changeDBSucceeded = true;
				RuntimeException lastException = null;
				int trialsCount;
				// Calls changeDB up to five times, logging each failure and keeping the last
				// exception so it can be rethrown.
				for (trialsCount = 0; trialsCount < 5; trialsCount++) {
					try {
						coreWS.changeDB(request);
					} catch (RuntimeException e) {
						changeDBSucceeded = false;
						NaMaLogger.error(e);
						lastException = e;
					}
					if (changeDBSucceeded) {
						break;
					}
				}
				// The last caught exception is rethrown when changeDB did not succeed; the finally
				// block still runs cleanup.
				if (!changeDBSucceeded) {
					throw lastException;
				}
				// Settings and the layers connector cache are reset after the switch, so getDBName
				// in the reply reads the database now in use.
				GeneralSettings.reset();
				NaMaLayersConnector.getInstance().evictCache();
				resp.getWriter().println("Database successfully changed to " + GeneralSettings.getDBName() + " after " + (trialsCount + 1) + " trials");
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("logoutall"))) {
				if (errorIfNotAdmin(req, resp)) {
					return;
				}
				recordAction("Log All Users Out");
				// Ends every session through ContextLoader; no reply body is written.
				ContextLoader.destroyAllSessions();
			} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("viewlog"))) {
				GCTestServlet.loginCookiesIfNeededAndPossible(req);
				// Log viewing uses LogViewerUtil's own admin check instead of UpgradeInvoker's.
				if (LogViewerUtil.errorIfNotAdmin(resp)) {
					return;
				}
				LogViewerUtil.viewLog(req, resp);
			} else {
				boolean killFailed = false;
				// killtask asks the core service to stop a server task by id, while killguitask
				// removes a task from the local TaskTracker by id; both need admin rights and
				// write no body.
				if (ObjectChecker.isNotEmptyOrNull(req.getParameter("killtask"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					if (UpgradeInvoker.errorIfNotAdmin(resp)) {
						return;
					}
					CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
					coreWS.killTask(new SendRequest(req.getParameter("killtask")));
					return;
				}
				String killguitask = req.getParameter("killguitask");
				if (ObjectChecker.isNotEmptyOrNull(killguitask)) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					if (UpgradeInvoker.errorIfNotAdmin(resp)) {
						return;
					}
					TaskTracker.removeTaskById(killguitask);
					return;
				}
				if (ObjectChecker.isNotEmptyOrNull(req.getParameter("monitortasks"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					// monitortasks passes true as the last argument and monitortasksnonadmin
					// passes false; both render through MonitorTasksUtil.
					MonitorTasksUtil.monitorTasks(req, resp, killFailed, true);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("view-caches"))) {
					if (errorIfNotLoggedIn(req, resp)) {
						return;
					}
					viewCaches(resp);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("websocketsessions"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					WebSocketSessionUtil.viewWebSocketSessions(req, resp);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("startrackcost"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					// The login check for starting and stopping cost tracking is made inside
					// startStopTrackingCostProcessingCount.
					startStopTrackingCostProcessingCount(resp, true);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("stoptrackcost"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					startStopTrackingCostProcessingCount(resp, false);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("viwcostrequests"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					CostProcessorViewerUtil.viewCurrentlyProcessingCostRequests(resp);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("closewssession"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					if (UpgradeInvoker.errorIfNotAdmin(resp)) {
						return;
					}
					// After the admin check, the parameter value is the id of the web socket
					// session to remove.
					NamaEndPointCacheUtil.removeSessionById(req.getParameter("closewssession"));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("monitortasksnonadmin"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					MonitorTasksUtil.monitorTasks(req, resp, killFailed, false);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("monitorrelease"))) {
					MonitorReleaseUtil.handleRequest(req, resp);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("describecrmdevrequests"))) {
					CRMUtilityWs crm = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
					String param = req.getParameter("describecrmdevrequests");
					String data = null;
					// The value "releases" lists releases, filtered by the prefix parameter;
					// json=true sets the JSON content type before the body is written. Any other
					// value is passed as the argument of describeCRMDevRequestsOfReleases.
					if (ObjectChecker.areEqual(param, "releases")) {
						boolean json = ObjectChecker.isTrue(req.getParameter("json"));
						CRMDevReleasesParams releasesParams = new CRMDevReleasesParams();
						releasesParams.setPrefix(req.getParameter("prefix"));
						releasesParams.setJson(json);
						if (json) {
							resp.setContentType("application/json; charset=UTF-8");
						}
						data = (String) crm.describeCRMDevReleases(new SendRequest(releasesParams)).getData();
					} else {
						data = (String) crm.describeCRMDevRequestsOfReleases(new SendRequest(param)).getData();
					}
					// The text is encoded as UTF-8 and written to the raw output stream, so no
					// writer encoding setting applies.
					resp.getOutputStream().write(data.getBytes(StandardCharsets.UTF_8));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("fetchTokenForNlm"))) {
					CRMUtilityWs crm = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
					String data = (String) crm.describeCRMDevRequestsOfReleases(new SendRequest(req.getParameter("describecrmdevrequests"))).getData();
					resp.getOutputStream().write(data.getBytes(StandardCharsets.UTF_8));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("releaseEmail"))) {
					CRMUtilityWs crm = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
					SendReleaseEmailParams params = new SendReleaseEmailParams();
					// The email parameters come from releasename, sendto, silent and subr. Because
					// releaseEmail is tested before releasename, a request with both sends the
					// email instead of printing the release name.
					params.setReleaseName(req.getParameter("releasename"));
					params.setSendEmailTo(req.getParameter("sendto"));
					params.setSilentRelease(ObjectChecker.isTrue(req.getParameter("silent")));
					params.setSubRelease(req.getParameter("subr"));
					String data = (String) crm.sendReleaseEmailAndMarkRequestsIfNeeded(new SendRequest(params)).getData();
					resp.getOutputStream().write(data.getBytes(StandardCharsets.UTF_8));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("releasename"))) {
					// Only reached when no earlier parameter matched; prints the current release
					// name as plain text with cross-origin headers.
					printReleaseName(resp);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("crmreq"))) {
					CRMUtilityWs crm = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
					String data = (String) crm.describeSingleCRMDevRequest(new SendRequest(req.getParameter("crmreq"))).getData();
					resp.getOutputStream().write(data.getBytes(StandardCharsets.UTF_8));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("releasecrmdevrequests"))) {
					CRMUtilityWs crm = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
					resp.getWriter().write((String) crm.markCRMDevReleased(new SendRequest(req.getParameter("releasecrmdevrequests"))).getData());
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("upgrade"))) {
					SystemUpgradeUtil.upgrade(req, resp);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("setprop"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					String property = req.getParameter("setprop");
					// Pattern.quote makes "@@@" a literal separator rather than a regex: "a@@@b"
					// sets property a to b, and further parts are ignored. A value with no
					// separator, or one ending with it, yields a single part, and reading parts[1]
					// then throws ArrayIndexOutOfBoundsException.
					String[] parts = property.split(Pattern.quote("@@@"));
					GeneralSettings.setProperty(parts[0], parts[1]);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("evict"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					// Evicts the caches held on this side first, then asks the core service to
					// evict its own, passing the util pass in otherInfo.
					GCCoreServiceImpl.evictCachedStuff();
					CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
					ServiceRequest request = new ServiceRequest();
					request.setOtherInfo(ServerStringUtils.genNamaUtilPass());
					coreWS.evictCache(request);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("initrepl"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					ReplicationSiteWS ws = ServiceUtility.getServiceClient("ReplicationSite");
					// Creates a new replication site from the service's template, sets its code to
					// "headoffice" and saves and commits it in one call.
					DTOReplicationSite site = (DTOReplicationSite) ws.createNew(new CreateNewRequest()).getData();
					site.setCode("headoffice");
					ws.saveAndCommit(new SaveDraftRequest(site));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("sysids"))) {
					if (errorIfNotLoggedIn(req, resp)) {
						return;
					}
					// The body is plain text with one "name = id" line per record found; see
					// appendBasicSysIdsConfig.
					StringBuilder data = appendBasicSysIdsConfig();
					resp.getOutputStream().write(data.toString().getBytes(StandardCharsets.UTF_8));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("destroy"))) {
					ServletsUtils.destroySession(req);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("postactions"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					// The action is recorded before the post action repository is processed again.
					recordAction("Reload Post Actors");
					ActionsRepository.reProcess();
					resp.getOutputStream().write("PostActions reloaded".getBytes(StandardCharsets.UTF_8));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("resetTranslation")) || ObjectChecker.isNotEmptyOrNull(req.getParameter("resetSettings")) || ObjectChecker.isNotEmptyOrNull(req.getParameter("resetConfig"))) {
					CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
					coreWS.resetServerSettings(new SendRequest());
					GeneralSettings.reset();
					GCCoreServiceImpl.evictCachedStuff();
					NamaGUIAppConfig.reset();
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("configloggers"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					recordAction("Reload Loggers Config");
					// Reloads the logging configuration from code; the false argument is passed
					// as-is to LoggingConfigurator.
					LoggingConfigurator.configureUsingCode(false);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("postactions"))) {
					if (LoggingConfigurator.isInDebugMode()) {
						ActionsRepository.reProcess();
						resp.getOutputStream().write("Reloaded Post Actors".getBytes(StandardCharsets.UTF_8));
					}
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("evictserializationpolicy")) && LoggingConfigurator.isInDebugMode()) {
					// Outside debug mode this condition is false, and the chain goes on to the
					// following tests with the same request.
					CommonServerUtils.evictSerializationCache();
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("downloadAppLogs"))) {
					// In debug mode the logs can be downloaded without admin rights; otherwise the
					// admin check must pass.
					if (!LoggingConfigurator.isInDebugMode() && LoginUtils.errorIfNotAdmin(ServletsUtils.error(resp))) {
						return;
					}
					try {
						File file = null;
						// The zip is built in a temporary file; the assignment inside the resource
						// header keeps a reference so the file can be streamed after the zip is
						// closed.
						try (ZipOutputStream zipFile = new ZipOutputStream(new FileOutputStream(file = File.createTempFile("nama", "AppLogs")))) {
							for (String fileName : AppLogFiles.names()) {
								File logFile = AppLogFiles.fileOf(fileName);
								// Log files that do not exist are skipped, so the archive holds
								// only the files present on disk.
								if (!logFile.exists()) {
									continue;
								}
								zipFile.putNextEntry(new ZipEntry(AppLogFiles.fileNameOf(fileName)));
								try (InputStream inputStream = new FileInputStream(logFile)) {
									IOUtils.copy(inputStream, zipFile);
								}
							}
							// Closing here writes the zip's central directory before the file is
							// streamed; the later close from try-with-resources does nothing on an
							// already closed stream.
							zipFile.flush();
							zipFile.close();

							// The download name joins the customer name and a yyyyMMddHHmm
							// timestamp, for example "ERP.Logs.X." followed by twelve digits and
							// ".zip".
							String fileName = "ERP.Logs." + GeneralSettings.getCustomerName() + "." + new SimpleDateFormat("yyyyMMddHHmm").format(new Date()) + ".zip";
							ServletsUtils.setContentDispositionANdMimeType(resp, req.getServletContext(),
									DownloadPurpose.DOWNLOAD, fileName);
							ServletsUtils.writeFileToOutput(file.getAbsolutePath(), req, resp);
							return;
						}
					} catch (IOException e) {
						// An I/O failure is only logged, and the response gets no file.
						NaMaLogger.error(e);
					}
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("oql"))) {
					if (errorIfNotLoggedIn(req, resp)) {
						return;
					}
					String oql = req.getParameter("oql");
					CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
					// The OQL text and the module parameter go to the core service, and the
					// returned SQL is the whole reply body.
					String sql = webService.oqlToSql(oql, req.getParameter("module"));
					resp.getOutputStream().write(sql.getBytes(StandardCharsets.UTF_8));
					return;
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("migrateattachments"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
					// The three attachment branches call the same migrateAttachments method and
					// differ only in the command string: "migrate", "fillfilepath" or
					// "createattachmentsinfotable".
					webService.migrateAttachments(new SendRequest("migrate"));
					resp.getOutputStream().write("Done ".getBytes(StandardCharsets.UTF_8));
					return;
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("migrateattachmentsfilepath"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
					webService.migrateAttachments(new SendRequest("fillfilepath"));
					resp.getOutputStream().write("Done ".getBytes(StandardCharsets.UTF_8));
					return;
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("createattachmentsinfotable"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
					webService.migrateAttachments(new SendRequest("createattachmentsinfotable"));
					resp.getOutputStream().write("Done ".getBytes(StandardCharsets.UTF_8));
					return;
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("migrateentityversion"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
					webService.migrateEntityVersion(new ServiceRequest());
					resp.getOutputStream().write("Done ".getBytes(StandardCharsets.UTF_8));
					return;
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("downloadimportantFiles"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					recordAction("Download Tech Support Files");
					// The action is recorded before the config files are exported.
					downloadImportantConfigFiles();
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("util"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					// Utility commands are run by NamaUtilUrlHandler after the cookie login
					// attempt; utilrunner below only opens its runner page.
					NamaUtilUrlHandler.handle(req, resp);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("utilrunner"))) {
					NamaUtilUrlHandler.openRunnerPage(resp);
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("gaps"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
					ListResult<String> sql = webService.findCodeGaps(new SendRequest(req.getParameter("gaps")));
					// A null result and an empty list both produce the "no gaps" message.
					if (ObjectChecker.isEmptyOrNull(sql) || ObjectChecker.isEmptyOrNull(sql.getList())) {
						String s = "Congratulations! No Gaps found. On " + new Date();
						resp.getOutputStream().write(s.getBytes(StandardCharsets.UTF_8));
						return;
					}
					// The count header comes first, and each gap string then follows exactly as
					// the service returned it.
					String s = "Found " + sql.getList().size() + " gaps. On " + new Date();
					resp.getOutputStream().write(s.getBytes(StandardCharsets.UTF_8));
					for (String str : sql.getList()) {
						resp.getOutputStream().write(str.getBytes(StandardCharsets.UTF_8));
					}
					return;
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("nestgen"))) {
					if (errorIfNotAdmin(req, resp)) {
						return;
					}
					String nestgenPath = req.getParameter("nestgen");
					GenNestParams request = new GenNestParams();
					request.setPath(nestgenPath);
					request.setDisambiguate(ObjectChecker.isTrueOrNull(ObjectChecker.valueOfBoolean(req.getParameter("disamb"))));
					try {
						// Generation is delegated to the ITestServlet passed in; any exception it
						// throws is wrapped in a RuntimeException.
						testServlet.gen(request);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
					String s = "Done on: " + new Date();
					resp.getOutputStream().write(s.getBytes(StandardCharsets.UTF_8));
				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("regenui"))) {
					GCTestServlet.loginCookiesIfNeededAndPossible(req);
					// Regenerating UIs needs only a logged-in user, not an admin.
					if (UpgradeInvoker.errorIfNotLoggedIn(resp)) {
						return;
					}
					regenUI(resp);

				} else if (ObjectChecker.isNotEmptyOrNull(req.getParameter("getallentities"))) {
					getAllEntities(resp);
				} else {
					resp.sendRedirect("utils.html");
				}
			}
		} catch (NaMaServiceExcepption e) {
			// The fault info is flattened into leaf errors, and each error is printed on its own
			// line after the header.
			NaMaLogger.error(e);
			resp.getWriter().println("Errors Occurred, here they are:");
			for (NaMaError error : NaMaError.createErrorsForLeafResults(e.getFaultInfo())) {
				resp.getWriter().println(error.toString());
			}
		} finally {
			// Runs on every exit path, including the early returns and rethrown exceptions above.
			CommonServerUtils.cleanup();
		}
	}

	/**
	 * Tries the cookie login before the check, so a client that holds only the device cookie can
	 * still pass; returns true when an error was written and the caller must stop.
	 */
	private static boolean errorIfNotAdmin(HttpServletRequest req, HttpServletResponse resp) {
		GCTestServlet.loginCookiesIfNeededAndPossible(req);
		return UpgradeInvoker.errorIfNotAdmin(resp);
	}

	/**
	 * Same sequence as errorIfNotAdmin but only requires a logged-in user.
	 */
	private static boolean errorIfNotLoggedIn(HttpServletRequest req, HttpServletResponse resp) {
		GCTestServlet.loginCookiesIfNeededAndPossible(req);
		return UpgradeInvoker.errorIfNotLoggedIn(resp);
	}

	/**
	 * Writes one HTML div per cache reported by the core service, showing its id, size and
	 * description.
	 */
	private void viewCaches(HttpServletResponse resp) throws IOException {
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		ListResult<DTOCacheDescription> caches = coreWS.readCaches(new ServiceRequest());
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		for (DTOCacheDescription c : caches.getList()) {
			resp.getWriter().println("<div>" + c.getCacheId() + " - Size: " + c.getCacheSize() + " - " + c.getCacheDescription() + "</div>");
		}
	}

	/**
	 * Records the utility name in the core service's action history; several branches call it
	 * before the action itself, so the record exists even when the action then fails.
	 */
	public static void recordAction(String utilName) {
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		coreWS.recordActionsHistoryOfUtils(new SendRequest(utilName));
	}

	/**
	 * Only acts when no user is logged in: the first cookie named "dmsdeviceid" has its value
	 * passed to GCLoginServiceImpl.getCurrentLoginInfo. A null request or a request without
	 * cookies does nothing. Any exception is logged and swallowed, so a failed restore leaves the
	 * decision to the login check that follows.
	 */
	public static void loginCookiesIfNeededAndPossible(HttpServletRequest req) {
		try {
			if (LoginUtils.errorIfNotLoggedIn(null)) {
				if (req != null && req.getCookies() != null) {
					Cookie dmsdeviceid = Arrays.stream(req.getCookies()).filter(c -> ObjectChecker.areEqual(c.getName(), "dmsdeviceid")).findFirst().orElse(null);
					if (dmsdeviceid != null) {
						GCLoginServiceImpl.getCurrentLoginInfo(dmsdeviceid.getValue());
					}
				}
			}
		} catch (Exception e) {
			NaMaLogger.error(e);
		}
	}

	/**
	 * The release name is read from a new HTTPUpgradeInfoProvider built with two null arguments.
	 */
	public static String getCurrentReleaseName() {
		return new UpgradeInvoker.HTTPUpgradeInfoProvider(null, null).getApplicationVersion();
	}

	private void printReleaseName(HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToUTF8(resp, "text");
		ServletsUtils.allowCrossOriginRequests(resp);
		resp.getWriter().print(getCurrentReleaseName());
	}

	/**
	 * The start flag is sent as the request payload: true starts counting cost processing and
	 * false stops it. The reply is "Done" once the service returns.
	 */
	private void startStopTrackingCostProcessingCount(HttpServletResponse resp, boolean start) throws IOException {
		if (UpgradeInvoker.errorIfNotLoggedIn(resp)) {
			return;
		}
		SupplyChainUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		utilityWS.startStopTrackingCostProcessingCount(new SendRequest(start));
		resp.getWriter().println("Done");
	}

	private void getAllEntities(HttpServletResponse resp) {

	}

	/**
	 * Asks the core service to reset the default UIs in SystemWithUserChanges mode and replies
	 * with "Done on:" followed by the current date.
	 */
	public void regenUI(HttpServletResponse resp) throws IOException {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		webService.resetDefaultUIs(new SendRequest(GUIResetMode.SystemWithUserChanges.toString()));
		String s = "Done on: " + new Date();
		resp.getOutputStream().write(s.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds a workbook with one row per translation key (key, Arabic, English, French) and writes
	 * it to the given server path.
	 */
	private void exportTranslations(String fileName) throws IOException {
		recordAction("Export Translation");
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFSheet sheet = workbook.createSheet("Translations");
		// The French translator is built with cmn-fr.properties in both file slots, and its values
		// are read below through getEnglishMap.
		MessageTranslatorFromFile translations = MessageTranslatorFromFile.fromClassPathFiles("text/cmn-ar.properties", "text/cmn-en.properties", 0L);
		MessageTranslatorFromFile french = MessageTranslatorFromFile.fromClassPathFiles("text/cmn-fr.properties", "text/cmn-fr.properties", 0L);
		List<Map.Entry<String, String>> entries = new ArrayList<>(translations.getArabicMap().entrySet());
		// Sorts rows by each key's position in getKeys, so the sheet follows the order of the
		// source file; a key absent from getKeys gets index -1 and sorts first.
		Collections.sort(entries, Comparator.comparingInt(o -> translations.getKeys().indexOf(o.getKey())));
		createHeader(sheet);
		// Row 0 holds the header, so data rows start at index 1.
		int current = 1;
		for (Map.Entry<String, String> entry : entries) {
			// On a freshly created sheet getRow returns null, so each row is created on first use.
			XSSFRow row = sheet.getRow(current);
			if (row == null) {
				row = sheet.createRow(current);
			}
			row.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(entry.getKey());
			row.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(entry.getValue());
			// A key with no English or French entry gets a null lookup result, and that value is
			// passed unchanged to setCellValue.
			row.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((String) translations.getEnglishMap().get(entry.getKey()));
			row.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((String) french.getEnglishMap().get(entry.getKey()));
			current++;
		}
		FileOutputStream out = new FileOutputStream(fileName);
		workbook.write(out);
		out.close();
	}

	/**
	 * The header labels match the column indexes 0 to 3 that exportTranslations fills.
	 */
	private void createHeader(XSSFSheet sheet) {
		XSSFRow row = sheet.getRow(0);
		if (row == null) {
			row = sheet.createRow(0);
		}
		row.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue("Key");
		row.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue("Arabic");
		row.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue("English");
		row.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue("French");
	}

	@Override
	public void gen(GenNestParams request) {

	}

	/**
	 * Groups config file ids by entity type, then exports each type as JSON with all fields, in
	 * sorted type order: refs (A,1), (B,2), (A,3) become A with [1,3] and B with [2]. The callback
	 * given to exportList returns an empty GUIActionResult.
	 */
	public void downloadImportantConfigFiles() throws IOException {
		CoreWS webService = CommonServerUtils.createServiceClient(CoreWS.class);
		ListResult<EntityReferenceData> listImportanConfigFiles = webService.listImportanConfigFiles(new ServiceRequest());
		HashMap<String, List<String>> data = new HashMap<String, List<String>>();
		for (EntityReferenceData ref : listImportanConfigFiles.getList()) {
			// getOrAdd supplies the list for a type, creating it the first time that type is seen.
			CollectionsUtility.getOrAdd(ref.getEntityType(), data).add(ref.getId());
		}
		List<String> entityTypes = new ArrayList<String>(data.keySet());
		CollectionsUtility.sort(entityTypes);
		ZipOutputStream file = new ZipOutputStream(new FileOutputStream(File.createTempFile("nama", "tmp")));
		for (String entityType : entityTypes) {
			GenericGUIActions.exportList(null, ExporetdFields.ExportAllFields.name(), entityType, data.get(entityType), "", false, true,
					ImportingExportingType.JSON.name(),
					(entityType1, file1, fileName) -> new GUIActionResult(),
					false, true, null, false);
		}
		file.close();
	}

	/**
	 * Builds "name = id" lines for every config entry code, the "default" config group, the
	 * "admin" user and the "PUBLIC" record of five dimension types, in that order.
	 */
	private StringBuilder appendBasicSysIdsConfig() {
		StringBuilder data = new StringBuilder();
		ConfigEntryWS configEntryWS = ServiceUtility.getServiceClient("ConfigEntry");
		// Asks for the code and id columns of ConfigEntry with an empty filter; the raw cast gives
		// the result the type of a list of tabular rows.
		ListResult<DTOTabularResult> configListPage = (ListResult) configEntryWS.tabularListPage(new TabularRequest("ConfigEntry", "", Arrays.asList("code", "id")));
		// Config entries are skipped when the result is missing, not successful or empty.
		if (ObjectChecker.isNotEmptyOrNull(configListPage) && configListPage.getResult().isSucceded() && ObjectChecker.isNotEmptyOrNull(configListPage.getList())) {
			for (DTOTabularResult configEntry : configListPage.getList()) {
				data.append(configEntry.get("code") + " = " + configEntry.get("id") + "\n");
			}
		}

		ConfigGroupWS configGroupWS = ServiceUtility.getServiceClient("ConfigGroup");
		GetResult<EntityReferenceData> configGroupRef = configGroupWS.findRefByBusinessCode(new ByCodeRequest("ConfigGroup", "default"));
		appendPublicDimensionID(data, "ConfigGroup", configGroupRef);

		UserWS adminUserWS = ServiceUtility.getServiceClient("User");
		GetResult<DTOUser> adminResponse = adminUserWS.findByBusinessCode(new FindByBusinessCodeRequest("User", "admin"));
		// The admin line uses the user's own code as its name.
		if (ObjectChecker.isNotEmptyOrNull(adminResponse) && adminResponse.getResult().isSucceded() && ObjectChecker.isNotEmptyOrNull(adminResponse.getData())) {
			data.append(adminResponse.getData().getCode() + " = " + adminResponse.getData().getId() + "\n");
		}
		GetResult<EntityReferenceData> dimensionRef = null;
		LegalEntityWS legalEntityWS = ServiceUtility.getServiceClient("LegalEntity");
		dimensionRef = legalEntityWS.findRefByBusinessCode(new ByCodeRequest("LegalEntity", "PUBLIC"));
		appendPublicDimensionID(data, "LegalEntity", dimensionRef);
		BranchWS branchWS = ServiceUtility.getServiceClient("Branch");
		dimensionRef = branchWS.findRefByBusinessCode(new ByCodeRequest("Branch", "PUBLIC"));
		appendPublicDimensionID(data, "Branch", dimensionRef);
		SectorWS sectorWS = ServiceUtility.getServiceClient("Sector");
		dimensionRef = sectorWS.findRefByBusinessCode(new ByCodeRequest("Sector", "PUBLIC"));
		appendPublicDimensionID(data, "Sector", dimensionRef);
		DepartmentWS departmentWS = ServiceUtility.getServiceClient("Department");
		dimensionRef = departmentWS.findRefByBusinessCode(new ByCodeRequest("Department", "PUBLIC"));
		appendPublicDimensionID(data, "Department", dimensionRef);
		AnalysisSetWS analysisSetWS = ServiceUtility.getServiceClient("AnalysisSet");
		dimensionRef = analysisSetWS.findRefByBusinessCode(new ByCodeRequest("AnalysisSet", "PUBLIC"));
		appendPublicDimensionID(data, "AnalysisSet", dimensionRef);
		return data;
	}

	/**
	 * Appends a line only when the result is present, succeeded and holds data; the line's label
	 * is taken from the returned reference's entity type.
	 */
	private void appendPublicDimensionID(StringBuilder data, String dimensionType, GetResult<EntityReferenceData> dimensionRef) {
		if (ObjectChecker.isNotEmptyOrNull(dimensionRef) && dimensionRef.getResult().isSucceded() && ObjectChecker.isNotEmptyOrNull(dimensionRef.getData())) {
			data.append(dimensionRef.getData().getEntityType() + " = " + dimensionRef.getData().getId() + "\n");
		}
	}

}
