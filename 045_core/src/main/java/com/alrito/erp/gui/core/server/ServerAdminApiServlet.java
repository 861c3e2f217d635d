/*
 * Answers admin-only HTTP GET requests. doGet checks that the caller is a server administrator,
 * picks an operation from the "op" parameter, runs it and writes either {"ok": true, "data": ...}
 * or {"error": ...} as JSON. Some operations read state: logged-in users, tasks, caches, websocket
 * sessions, pending async saves and release status. Others ask the core and reporting services for
 * maintenance: evicting caches, reloading settings, regenerating default screens, killing a report
 * or starting an upgrade. Each operation yields an Answer, which holds data or an error and may
 * hold work that runs after the response is flushed. Per-request context is bound at the start of
 * doGet and cleared in its finally, and the background threads bind and clear their own.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.ServiceResponse;
import com.alrito.common.TaskTracker;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.DTOServerTask;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.ModuleDescription;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOCacheDescription;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.erp.gui.core.server.actions.ContextLoader;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.server.websockets.NamaEndPointCacheUtil;
import com.alrito.erp.gui.core.server.websockets.WebSocketSessionInfo;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.utils.GUIServerEntityTypesUtilImpl;
import com.alrito.erp.gui.utils.LoginUtils;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.CustomListViewWS;
import com.alrito.modules.basic.contracts.ScreenModifierWS;
import com.alrito.modules.basic.contracts.details.DTOCLVBlockAdderLine;
import com.alrito.modules.basic.contracts.entities.DTOCustomListView;
import com.alrito.modules.basic.contracts.entities.DTOScreenModifier;
import com.alrito.modules.commonbasic.contracts.EntityTypeListWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOEntityTypeList;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEntityTypeListLine;
import com.alrito.modules.commonbasic.enums.GUIResetMode;
import com.alrito.modules.commonbasic.enums.ScreenModifierApplicability;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentsAsyncSaveUtils;
import com.alrito.upgrader.AutoUpgrader;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The admin-only API of the server. The operation is chosen by the "op" parameter and its answer
 * is written as JSON. Only the credentials of an administrator of this server are accepted.
 */
public class ServerAdminApiServlet extends HttpServlet {

	/**
	 * Request parameter names. OP selects the operation in run; each of the others is read only by
	 * the one operation that needs it.
	 */
	private static final String OP = "op";
	private static final String REPORT_LOG_ID = "reportLogId";
	private static final String CONFIRMED_CUSTOMER_NAME = "confirmedCustomerName";
	private static final String ENTITY_TYPES = "entityTypes";
	private static final String SCREEN_MODIFIER_CODE = "screenModifierCode";
	private static final String CUSTOM_LIST_VIEW_CODE = "customListViewCode";

	/**
	 * Used by format for every date in the answers, giving 19-character local times with second
	 * precision and no zone.
	 */
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	@Override
	public void init() {
		// Runs once when the container initialises the servlet, before any request is served.
		CommonServerUtils.initilaizeInfoLogin();
	}

	/**
	 * The order is fixed: bind context, check admin, run the op, write the answer, clear the
	 * context, and only then run any deferred work.
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		// Declared outside the try so it survives the finally. It stays null on every error path,
		// so deferred work runs only after a successful answer was written.
		Runnable afterAnswer = null;
		try {
			// Must come first, because the admin check and the service clients below work from the
			// current request data. cleanup in finally undoes it even when an operation throws.
			CommonServerUtils.setCurrentData(req, resp, null);

			List<String> errors = new ArrayList<>();
			// A true result means the credentials are not an administrator's. The op is not even
			// read then, so no operation runs for other callers.
			if (LoginUtils.errorIfNotAdmin(errors::add))
				{
				writeError(resp,
						"Only an administrator of this server can use the server admin API, and the credentials sent are not an administrator's");
				return;
				}

			// A missing op becomes "" and falls to the default branch of run, which answers
			// "Unknown operation ''".
			String op = ObjectChecker.toStringOrEmpty(req.getParameter(OP)).trim();
			Answer answer = run(op, req);
			if (answer.error != null)
				{
				writeError(resp, answer.error);
				return;
				}
			// Only successful operations are recorded, with the op name prefixed.
			GCTestServlet.recordAction("MCP: " + op);
			writeOk(resp, answer.data);
			afterAnswer = answer.afterAnswer;
		} catch (NaMaServiceExcepption e) {
			NaMaLogger.error(e);
			writeError(resp, describe(e));
		} catch (Exception e) {
			NaMaLogger.error(e);
			writeError(resp, ObjectChecker.getFirstNotEmptyObj(e.getMessage(), e.getClass().getSimpleName()));
		} finally {
			CommonServerUtils.cleanup();
		}
		// Runs after cleanup. flushBuffer first commits the JSON to the client, so the caller has
		// its answer even if the deferred work then stops the server. If flushBuffer throws, the
		// IOException propagates and the deferred work is skipped.
		if (afterAnswer != null)
			{
			resp.flushBuffer();
			afterAnswer.run();
			}
	}

	/**
	 * Reads wrapped in Answer.of never answer with an error at this level; only the operations
	 * that build their own Answer can refuse. Parameter values arrive raw, possibly null, and each
	 * operation checks its own.
	 */
	private Answer run(String op, HttpServletRequest req) {
		return switch (op) {
		case "users" -> Answer.of(loggedInUsers());
		case "tasks" -> Answer.of(runningTasks());
		case "caches" -> Answer.of(caches());
		case "websocket-sessions" -> Answer.of(webSocketSessions());
		case "cost-requests" -> Answer.of(ServiceUtility.getUtilityServiceClient(
				SupplyChainUtilityWS.class).listCostRequests(new com.alrito.contracts.common.dtos.requests.ServiceRequest()));
		case "async-saves" -> Answer.of(pendingAsyncSaves());
		case "release-status" -> Answer.of(ServerReleaseStatus.read().describe());
		case "evict-caches" -> Answer.of(evictCaches());
		case "reload-config" -> Answer.of(reloadConfiguration());
		case "regen-ui" -> Answer.of(regenerateDefaultUIs());
		case "regen-ui-types" -> regenerateDefaultUIsForTypes(req.getParameter(ENTITY_TYPES),
				req.getParameter(SCREEN_MODIFIER_CODE), req.getParameter(CUSTOM_LIST_VIEW_CODE));
		case "refresh-critical-errors" -> Answer.of(refreshCriticalErrors());
		case "kill-report" -> killReport(req.getParameter(REPORT_LOG_ID));
		case "upgrade-preview" -> Answer.of(upgradePreview());
		case "upgrade-start" -> startUpgrade(req.getParameter(CONFIRMED_CUSTOMER_NAME));
		default -> Answer.error("Unknown operation '" + op + "'");
		};
	}

	// === Informational reads ===

	private static List<Map<String, Object>> loggedInUsers() {
		// LinkedHashMap keeps the JSON fields in insertion order. An absent login or action date
		// becomes null through format.
		List<Map<String, Object>> users = new ArrayList<>();
		for (ContextLoader.LoggedInUserInfo u : ContextLoader.LoggedInUserInfo.users()) {
			Map<String, Object> user = new LinkedHashMap<>();
			user.put("loginId", u.getLoginId());
			user.put("userName", u.getUserName());
			user.put("ip", u.getIp());
			user.put("loginTime", format(u.getLoginDate()));
			user.put("lastActionTime", format(u.getLastActionDate()));
			users.add(user);
		}
		return users;
	}

	private static List<Map<String, Object>> runningTasks() {
		List<DTOServerTask> serverTasks = ServiceUtility.getServiceClient(CoreWS.class)
				.currentTasks(new ServiceRequest()).getList();
		// Server tasks from the core service and the tasks of this GUI server are merged into one
		// list, sorted by start time with tasks that have no start time last.
		List<IDTOTask> tasks = new ArrayList<>(CollectionsUtility.join(serverTasks, TaskTracker.getGuiTasks()));
		tasks.sort(Comparator.comparing(IDTOTask::getStartTime, Comparator.nullsLast(Comparator.naturalOrder())));

		List<Map<String, Object>> result = new ArrayList<>();
		for (IDTOTask t : tasks) {
			Map<String, Object> task = new LinkedHashMap<>();
			task.put("id", t.getTaskId());
			// The kind is decided by the runtime class: a DTOServerTask is reported as "server",
			// and every other task as "gui".
			task.put("type", t instanceof DTOServerTask ? "server" : "gui");
			task.put("description", t.calcMessage());
			task.put("startTime", format(t.getStartTime()));
			// The elapsed time is computed only when a start time exists; otherwise it is null.
			task.put("elapsedSeconds", t.getStartTime() == null ? null : t.calcElapsed());
			if (t.getUser() != null)
				task.put("user", t.getUser().getCode() + " - " + ObjectChecker.toStringOrEmpty(t.getUser().getName1()));
			task.put("ip", t.getFromIP());
			// Only tasks marked for kill carry markedForKillOn, so a missing key means the task is
			// not marked.
			if (t.isMarkedForKill())
				task.put("markedForKillOn", format(t.getMarkedForKillOn()));
			result.add(task);
		}
		return result;
	}

	private static List<Map<String, Object>> caches() {
		List<Map<String, Object>> result = new ArrayList<>();
		// The double cast through the raw List re-types the returned list without a check. An
		// element of another type would throw ClassCastException inside the loop.
		for (DTOCacheDescription cache : (List<DTOCacheDescription>) (List) ServiceUtility
				.getServiceClient(CoreWS.class).readCaches(new ServiceRequest()).getList()) {
			Map<String, Object> entry = new LinkedHashMap<>();
			entry.put("id", cache.getCacheId());
			entry.put("size", cache.getCacheSize());
			entry.put("description", cache.getCacheDescription());
			result.add(entry);
		}
		return result;
	}

	private static List<Map<String, Object>> webSocketSessions() {
		List<Map<String, Object>> result = new ArrayList<>();
		// One entry for each websocket handler listed by NamaEndPointCacheUtil.handlersInfo.
		for (WebSocketSessionInfo s : NamaEndPointCacheUtil.handlersInfo()) {
			Map<String, Object> session = new LinkedHashMap<>();
			session.put("sessionId", s.getSessionId());
			session.put("appName", s.getAppName());
			session.put("userId", s.getUserId());
			session.put("startTime", format(s.getStartTime()));
			result.add(session);
		}
		return result;
	}

	private static List<String> pendingAsyncSaves() {
		List<String> saves = new ArrayList<>();
		// Each pending save arrives as HTML. Tags become spaces, runs of whitespace collapse to
		// one space and the ends are trimmed: "<b>Doc</b>  7" becomes " Doc   7", then " Doc 7",
		// then "Doc 7".
		BasicSCDocumentsAsyncSaveUtils.printAsync(html -> saves.add(html.replaceAll("<[^>]+>", " ")
				.replaceAll("\\s+", " ").trim()));
		return saves;
	}

	// === Cache maintenance ===

	private static String evictCaches() {
		// Local cached data is cleared first, then the core service is asked to evict its caches.
		// That request carries the value from genNamaUtilPass as its other info.
		GCCoreServiceImpl.evictCachedStuff();
		ServiceRequest request = new ServiceRequest();
		request.setOtherInfo(ServerStringUtils.genNamaUtilPass());
		ServiceUtility.getServiceClient(CoreWS.class).evictCache(request);
		return "The caches of the screens and of the services were cleared";
	}

	private static String reloadConfiguration() {
		// The core service resets its server settings before the local copies here are reset:
		// general settings, cached data and the app config.
		ServiceUtility.getServiceClient(CoreWS.class).resetServerSettings(new SendRequest());
		GeneralSettings.reset();
		GCCoreServiceImpl.evictCachedStuff();
		NamaGUIAppConfig.reset();
		return "Settings, translations and the application configuration were reloaded";
	}

	private static String regenerateDefaultUIs() {
		// The regeneration takes minutes, so it runs in a background thread with the caller's
		// credentials and the answer goes back at once; a failure is only logged.
		ServiceRequest credentials = CommonServerUtils.getCurrentRequest();
		Thread call = new Thread(() -> {
			// Installs the request captured on the request thread. doGet's finally may already
			// have cleared that thread's context, and this thread's own cleanup runs when the call
			// ends.
			CommonServerUtils.setCurrentServiceRequest(credentials);
			try {
				ServiceResponse response = ServiceUtility.getServiceClient(CoreWS.class)
						.resetDefaultUIs(new SendRequest(GUIResetMode.SystemWithUserChanges.toString()));
				// A null response or result counts as no failure. Only an explicitly unsuccessful
				// result is logged.
				if (response != null && response.getResult() != null && !response.getResult().isSucceded())
					NaMaLogger.error("Regenerating the default screens failed: {0}",
							NaMaError.createErrorsForLeafResults(response.getResult()));
			} catch (Exception e) {
				NaMaLogger.error(e);
			} finally {
				CommonServerUtils.cleanup();
			}
		}, "server-admin-regen-ui");
		// A daemon thread does not keep the JVM alive if the server shuts down during
		// regeneration.
		call.setDaemon(true);
		call.start();
		return "Regenerating the default screens has started and takes a few minutes. It appears among the running tasks while it works. Only one regeneration runs at a time: if another was already running, this one is refused and the refusal is in the application log";
	}

	/**
	 * Regenerates the default screens of the given entity types, together with the types named by
	 * the given screen modifier and custom list view. Unknown types or codes are reported and
	 * nothing is regenerated then.
	 */
	private static Answer regenerateDefaultUIsForTypes(String entityTypes, String screenModifierCode,
			String customListViewCode) {
		// Makes sure type metadata is present so addType can check names against it.
		loadEntityTypesIfNotYet();
		Set<String> types = new LinkedHashSet<>();
		List<String> unknown = new ArrayList<>();
		// entityTypes is a comma-separated list, and null is read as "". Each entry is trimmed,
		// and empty entries are dropped by addType.
		for (String t : StringUtils.csvLineToList(ObjectChecker.toStringOrEmpty(entityTypes))) {
			addType(t.trim(), types, unknown);
		}
		if (ObjectChecker.isNotEmptyOrNull(screenModifierCode)) {
			// A missing code or an unsuitable modifier stops the request at once with that
			// message, while unknown type names are gathered and reported together below.
			String invalid = addScreenModifierTypes(screenModifierCode.trim(), types, unknown);
			if (invalid != null)
				return Answer.error(invalid);
		}
		if (ObjectChecker.isNotEmptyOrNull(customListViewCode)) {
			String invalid = addCustomListViewTypes(customListViewCode.trim(), types, unknown);
			if (invalid != null)
				return Answer.error(invalid);
		}
		// Any unknown name aborts the whole request. For "Item, Foo" with Foo unknown, the answer
		// names Foo and Item is not regenerated either.
		if (ObjectChecker.isNotEmptyOrNull(unknown))
			return Answer.error("These are not entity types of this server: " + String.join(", ", unknown)
					+ ". Nothing was regenerated");
		if (types.isEmpty())
			return Answer.error(
					"No entity type was given or found on the screen modifier or custom list view. Nothing was regenerated");
		// types is a LinkedHashSet, so a type named by several sources is sent once, in the order
		// it was first met.
		ServiceResponse response = ServiceUtility.getServiceClient(CoreWS.class)
				.resetDefaultUIsForApplicableTypes(new SendListRequest(new ArrayList<>(types)));
		if (response != null && response.getResult() != null && !response.getResult().isSucceded())
			return Answer.error("Regenerating the screens failed: "
					+ NaMaError.createErrorsForLeafResults(response.getResult()));
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("regeneratedEntityTypes", types);
		result.put("message", "The default screens of these entity types were regenerated");
		return Answer.of(result);
	}

	/** Only a modifier applicable for an entity type or an entity type list names types to regenerate. */
	private static String addScreenModifierTypes(String code, Set<String> types, List<String> unknown) {
		// A code that finds no modifier comes back as null data and is answered as a missing
		// modifier.
		DTOScreenModifier modifier = ServiceUtility.getServiceClient(ScreenModifierWS.class)
				.findByBusinessCode(new FindByBusinessCodeRequest("ScreenModifier", code)).getData();
		if (modifier == null)
			return "There is no screen modifier with the code " + code;
		// Any applicability other than EntityType or EntityTypeList gets the error text below, and
		// no types are added.
		if (ObjectChecker.NOTisAnyEqualToFirst(modifier.getApplicableFor(),
				ScreenModifierApplicability.EntityType.name(), ScreenModifierApplicability.EntityTypeList.name()))
			return "The screen modifier " + code + " is applicable for " + modifier.getApplicableFor()
					+ ", not for an entity type or an entity type list, so its screens can only be regenerated with RegenerateDefaultUIs";
		// Both the single type and the type list are added; null or empty ones add nothing.
		addType(modifier.getForType(), types, unknown);
		addTypeListTypes(modifier.getForTypeList(), types, unknown);
		return null;
	}

	/** A custom list view itself plus every block it adds to other entities' screens. */
	private static String addCustomListViewTypes(String code, Set<String> types, List<String> unknown) {
		DTOCustomListView view = ServiceUtility.getServiceClient(CustomListViewWS.class)
				.findByBusinessCode(new FindByBusinessCodeRequest("CustomListView", code)).getData();
		if (view == null)
			return "There is no custom list view with the code " + code;
		addType(view.getForType(), types, unknown);
		addTypeListTypes(view.getForTypeList(), types, unknown);
		// newIfNull lets a view with no added-to lines pass the loop without a null check. Each
		// line adds its own type and type list.
		for (DTOCLVBlockAdderLine line : CollectionsUtility.newIfNull(view.getAddedTo())) {
			addType(line.getForType(), types, unknown);
			addTypeListTypes(line.getEntityTypeList(), types, unknown);
		}
		return null;
	}

	private static void addTypeListTypes(EntityReferenceData typeList, Set<String> types, List<String> unknown) {
		// A missing reference or id, or a list that cannot be found, adds nothing and reports
		// nothing, unlike an unknown type name.
		if (ObjectChecker.isEmptyOrNull(typeList) || ObjectChecker.isEmptyOrNull(typeList.getId()))
			return;
		DTOEntityTypeList list = ServiceUtility.getServiceClient(EntityTypeListWS.class)
				.findByID(new FindByIDRequest("EntityTypeList", ObjectChecker.toStringOrEmpty(typeList.getId())))
				.getData();
		if (list == null)
			return;
		for (DTOEntityTypeListLine line : CollectionsUtility.newIfNull(list.getLines()))
			addType(line.getEntityType(), types, unknown);
	}

	/** Loads the entity types of the available modules when none are known yet. */
	private static void loadEntityTypesIfNotYet() {
		// Loads only when nothing is known yet, so after a successful load later calls skip the
		// module service.
		if (!GUIServerEntityTypesUtilImpl.getEntityTypesMetadata().isEmpty())
			return;
		ListResult<ModuleDescription> modules =
				NamaGUIAppConfig.instance().loadAvailableModules(new ServiceRequest());
		// On a null or failed result the metadata stays empty, and addType then accepts every name
		// unchecked.
		if (modules == null || !modules.getResult().isSucceded())
			return;
		GUIServerEntityTypesUtilImpl.updateEntityTypesMetadata(modules.getList());
	}

	private static void addType(String entityType, Set<String> types, List<String> unknown) {
		if (ObjectChecker.isEmptyOrNull(entityType))
			return;
		Set<String> known = GUIServerEntityTypesUtilImpl.getEntityTypesMetadata().keySet();
		// When the entity types could not be loaded, the type cannot be checked here and is taken as given.
		if (known.isEmpty() || known.contains(entityType))
			{
			types.add(entityType);
			return;
			}
		// Falls back to a case-insensitive match and adds the known spelling: "item", when only
		// "Item" is known, adds "Item".
		String canonical = known.stream().filter(entityType::equalsIgnoreCase).findFirst().orElse(null);
		if (canonical != null)
			types.add(canonical);
		else
			unknown.add(entityType);
	}

	private static String refreshCriticalErrors() {
		ServiceUtility.getServiceClient(CoreWS.class).refreshCriticalErrors(new ServiceRequest());
		return "The critical errors were checked again";
	}

	private static Answer killReport(String reportLogId) {
		// A blank or missing id is refused before any call. The id is trimmed before it is sent
		// and echoed.
		if (ObjectChecker.isEmptyOrNull(reportLogId))
			return Answer.error("reportLogId is required");
		ServiceUtility.getUtilityServiceClient(ReportingWS.class)
				.killReport(new SendRequest(reportLogId.trim()));
		return Answer.of("The report " + reportLogId.trim() + " was asked to stop");
	}

	// === Upgrade advisor ===

	private static Map<String, Object> upgradePreview() {
		// The release description is copied into a new LinkedHashMap, so users and tasks can be
		// added without changing the map that describe returned.
		Map<String, Object> preview = new LinkedHashMap<>(ServerReleaseStatus.read().describe());
		preview.put("loggedInUsers", loggedInUsers());
		preview.put("runningTasks", runningTasks());
		return preview;
	}

	/**
	 * Starts the upgrade after two checks: the server must be upgradable, and the customer name
	 * must be repeated exactly. The upgrade runs in a background thread only after the response
	 * was sent, since it stops Tomcat.
	 */
	private static Answer startUpgrade(String confirmedCustomerName) {
		ServerReleaseStatus status = ServerReleaseStatus.read();
		String whyNot = status.whyNotUpgradable();
		if (ObjectChecker.isNotEmptyOrNull(whyNot))
			return Answer.error(whyNot);
		// Only the given name is trimmed, and letter case must match: "abc" is refused when the
		// customer name is "ABC".
		if (ObjectChecker.areNotEqual(ObjectChecker.toStringOrEmpty(confirmedCustomerName).trim(),
				status.getCustomerName()))
			return Answer.error("The confirmed customer name '" + ObjectChecker.toStringOrEmpty(confirmedCustomerName)
					+ "' is not the customer of this server, '" + status.getCustomerName()
					+ "'. Nothing was started");

		// The request is recorded as a security event before the answer is built.
		NaMaLogger.security(null, "Upgrade of {0} from {1} to {2} requested through the server admin API by {3}",
				status.getCustomerName(), status.getCurrentRelease(), status.getLatestRelease(),
				new ServiceRequest().getLoginId());
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("customerName", status.getCustomerName());
		result.put("fromRelease", status.getCurrentRelease());
		result.put("toRelease", status.getLatestRelease());
		result.put("message",
				"The upgrade has started. Tomcat will stop within a few minutes and every user will be disconnected until it is back on the new release");
		// then attaches upgradeInBackground to the answer, and doGet runs it only after flushing
		// the response.
		return Answer.of(result).then(ServerAdminApiServlet::upgradeInBackground);
	}

	private static void upgradeInBackground() {
		// The answer has already been sent, so a failure can only be logged.
		Thread upgrade = new Thread(() -> {
			try {
				AutoUpgrader.upgrade(new UnattendedUpgradeInfoProvider());
			} catch (Exception e) {
				NaMaLogger.error(e);
			}
		}, "server-admin-upgrade");
		upgrade.setDaemon(true);
		upgrade.start();
	}

	// === Plumbing ===

	private static String describe(NaMaServiceExcepption e) {
		// Falls back to the exception's message, or its class name, when the fault holds no leaf
		// errors.
		List<NaMaError> errors = NaMaError.createErrorsForLeafResults(e.getFaultInfo());
		if (ObjectChecker.isEmptyOrNull(errors))
			return ObjectChecker.getFirstNotEmptyObj(e.getMessage(), e.getClass().getSimpleName());
		StringBuilder sb = new StringBuilder();
		for (NaMaError error : errors) {
			// The errors are joined with "; ", so two errors A and B give "A; B".
			sb.append(sb.isEmpty() ? "" : "; ").append(error);
		}
		return sb.toString();
	}

	private static String format(Date date) {
		// A new SimpleDateFormat for each call, because that class keeps state while formatting
		// and may not be shared between threads. It uses the default time zone.
		return date == null ? null : new SimpleDateFormat(DATE_TIME_FORMAT).format(date);
	}

	private static void writeOk(HttpServletResponse resp, Object data) throws IOException {
		Map<String, Object> body = new LinkedHashMap<>();
		// Answers always carry "ok" first and then "data", which may be null.
		body.put("ok", true);
		body.put("data", data);
		NamaJSON.write(resp, body);
	}

	private static void writeError(HttpServletResponse resp, String error) throws IOException {
		// Map.of rejects null values, so the error text must not be null.
		NamaJSON.write(resp, Map.of("error", error));
	}

	/** What an operation answers, plus work that must happen only once the answer is out. */
	private static class Answer {
		/**
		 * of leaves error null and error leaves data null. doGet treats an answer as successful
		 * only when error is null, so Answer.of(null) still answers ok with null data.
		 */
		private Object data;
		private String error;
		private Runnable afterAnswer;

		private static Answer of(Object data) {
			Answer answer = new Answer();
			answer.data = data;
			return answer;
		}

		private static Answer error(String error) {
			Answer answer = new Answer();
			answer.error = error;
			return answer;
		}

		/**
		 * Returns the same instance for chaining. On an error answer this work is never run,
		 * because doGet returns before reading it.
		 */
		private Answer then(Runnable afterAnswer) {
			this.afterAnswer = afterAnswer;
			return this;
		}
	}
}
