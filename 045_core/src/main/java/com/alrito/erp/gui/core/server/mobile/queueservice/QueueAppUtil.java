/*
 * Exposes queue-ticketing actions to a client as HTTP handlers. The constructor registers each
 * private method under an action key in the map that getHandlers returns, and callers dispatch by
 * that key. Most handlers read servlet parameters and build a request DTO, then pass it through
 * CommonMobileAppsUtil.createRequest with the request and response. They call a service client
 * obtained from ServiceUtility and write the result with NamaJSON. The engineer login and logout
 * handlers also work on cached websocket session handlers from NamaEndPointCacheUtil, first
 * closing sessions whose client has been silent for more than a minute.
 */
package com.alrito.erp.gui.core.server.mobile.queueservice;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.Owner;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;
import com.alrito.erp.gui.core.server.mobile.IServiceHandlerUtils;
import com.alrito.erp.gui.core.server.mobile.IntegratorServiceHandler;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.websockets.GUICoreNamaMessageHandler;
import com.alrito.erp.gui.core.server.websockets.NamaEndPointCacheUtil;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.QueueServiceBranchWS;
import com.alrito.modules.srvcenter.contracts.QueueServiceConfigWS;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceBannerLine;
import com.alrito.modules.srvcenter.contracts.details.DTOQueueServiceLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOQueueServiceBranch;
import com.alrito.modules.srvcenter.contracts.entities.DTOQueueServiceConfig;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTODayTicketEntry;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOQueueTicketingSystemRequest;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class QueueAppUtil implements IServiceHandlerUtils {
	/**
	 * Action key to handler table. It is filled only in the constructor, and getHandlers returns
	 * this same map, so changes made through it alter dispatch for every caller.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

	public QueueAppUtil() {
		handlers.put("createTicket", this::createTicket);
		handlers.put("nextTicket", this::nextTicket);
		handlers.put("closeTicket", this::closeTicket);
		handlers.put("screenModeInfo", this::screenModeInfo);
		// "branchQueues" and "ticketCreatorModeInfo" are two keys for one handler, so both return
		// the same queue list.
		handlers.put("branchQueues", this::ticketCreatorModeInfo);
		handlers.put("ticketCreatorModeInfo", this::ticketCreatorModeInfo);
		handlers.put("serviceBranches", this::listBranches);
		handlers.put("entitySearch", this::listTop100Entity);
		handlers.put("engineerLogin", this::engineerLogin);
		handlers.put("engineerLogout", this::engineerLogout);
		handlers.put("isTicketClosed", this::isTicketClosed);
		handlers.put("createTicketRequest", this::createTicketRequest);
	}

	/**
	 * Builds a day-ticket entry from the queue code, the client entity type and id, the plate
	 * number and the branch id. It asks the utility service to create the ticket and writes the
	 * returned data as is.
	 */
	private void createTicket(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		DTODayTicketEntry entry = new DTODayTicketEntry();
		SendRequest<DTODayTicketEntry> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest<>(entry));
		entry.setQueueCode(req.getParameter("queue"));
		// The client reference is made from two parameters: the entity type and the record id.
		entry.setQueueClient(EntityReferenceData.id(req.getParameter("namaClientEntityType"), req.getParameter("namaClientId")));
		entry.setPlateNumber(req.getParameter("plateNumber"));
		entry.setTicketBranch(EntityReferenceData.id("QueueServiceBranch", req.getParameter("branchId")));
		NamaJSON.write(resp, ws.createDayTicket(request).getData());
	}

	/**
	 * Identifies the serving engineer by user id, engineer number and branch, and asks the service
	 * for the next ticket for that engineer.
	 */
	private void nextTicket(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		DTODayTicketEntry entry = new DTODayTicketEntry();
		SendRequest<DTODayTicketEntry> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest<>(entry));
		entry.setServiceProvider(EntityReferenceData.id("User", req.getParameter("userId")));
		entry.setServiceProviderOrder(ObjectChecker.tryParseInt(req.getParameter("engNumber")));
		entry.setTicketBranch(EntityReferenceData.id("QueueServiceBranch", req.getParameter("branchId")));
		DTODayTicketEntry response = ws.nextDayTicket(request).getData();
		// The returned entry goes through QueueDayTicketInfo.fromEntry before writing, unlike
		// createTicket, which writes the raw service data.
		NamaJSON.write(resp, QueueDayTicketInfo.fromEntry(response));
	}

	/**
	 * Sends the same three fields as nextTicket and ignores the service result, writing "Done"
	 * once the call returns. Exceptions from the service call propagate, which
	 * closeTicketEvenIfLoginIsNoLongerValid depends on.
	 */
	private void closeTicket(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		DTODayTicketEntry entry = new DTODayTicketEntry();
		SendRequest<DTODayTicketEntry> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest<>(entry));
		entry.setServiceProvider(EntityReferenceData.id("User", req.getParameter("userId")));
		entry.setServiceProviderOrder(ObjectChecker.tryParseInt(req.getParameter("engNumber")));
		entry.setTicketBranch(EntityReferenceData.id("QueueServiceBranch", req.getParameter("branchId")));
		ws.closeTicket(request);
		NamaJSON.write(resp, "Done");
	}

	/**
	 * Combines the tickets currently assigned in a branch with that branch's display settings. A
	 * missing branch or configuration throws NaMaServiceExcepption before anything is written, so
	 * no partial screen data is sent.
	 */
	private void screenModeInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String branchId = req.getParameter("branchId");
		SendRequest<String> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest<>(branchId));
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		// Each assigned day ticket is converted with QueueDayTicketInfo.fromEntry, giving the same
		// ticket shape that nextTicket returns.
		List<QueueDayTicketInfo> entries = ws.currentAssignedDayTickets(request).getList().stream()
				.map(QueueDayTicketInfo::fromEntry).collect(Collectors.toList());

		QueueServiceBranchWS branchWs = ServiceUtility.getServiceClient(QueueServiceBranchWS.class);
		DTOQueueServiceBranch branch = branchWs
				.findByID(new FindByIDRequest("QueueServiceBranch", branchId)).getData();
		if (branch == null)
			throw new NaMaServiceExcepption("Could not find branch with id " + branchId);
		// The configuration is resolved from the branch's reference rather than from a request
		// parameter.
		DTOQueueServiceConfig config = ActionContextUtils
				.getReference(branch.getQueueServiceConfig(),
						QueueServiceConfigWS.class);
		if (config == null)
			throw new NaMaServiceExcepption("Branch does not contain settings");
		List<DTOQueueServiceBannerLine> lines = config.getBranchBanners();
		List<Map<String, Object>> banners = new ArrayList<>();
		// A null banner list is treated as empty, so the response still carries "banners" as an
		// empty list.
		if (lines == null)
			lines = new ArrayList<>();
		for (DTOQueueServiceBannerLine line : lines) {
			// Inactive banners are dropped. For example, three banner lines with one marked
			// inactive yield two maps, each holding the banner file id and its description.
			if (ObjectChecker.isTrue(line.getInActive()))
				continue;
			Map<String, Object> banner = new HashMap<>();
			banners.add(banner);
			banner.put("banner", CommonMobileAppsUtil.fileID(line.getBanner()));
			banner.put("description", line.getDescription());
		}
		Map<String, Object> map = new HashMap<>();
		map.put("ticketInfoFontSize", config.getTicketInfoFontSize());
		map.put("screenTitle", config.getScreenModeTitle());
		map.put("tickets", entries);
		map.put("banners", banners);
		NamaJSON.write(resp, map);
	}

	/**
	 * Unlike screenModeInfo, a missing branch or configuration is not an error here. The response
	 * then has an empty "queues" list, "recordCount" 0 and no "printerUrl" key.
	 */
	private void ticketCreatorModeInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		FindByIDRequest request = CommonMobileAppsUtil.createRequest(req, resp,
				new FindByIDRequest("QueueServiceBranch", req.getParameter("branchId")));

		QueueServiceBranchWS client = ServiceUtility.getServiceClient(QueueServiceBranchWS.class);
		DTOQueueServiceBranch data = client.findByID(request).getData();
		List<DTOQueueServiceLine> lines = new ArrayList<>();
		Map<String, Object> map = new HashMap<>();
		if (data != null) {
			// A second lookup uses the branch's configuration reference, wrapped by createRequest
			// like the first.
			FindByIDRequest configRequest = CommonMobileAppsUtil.createRequest(req, resp,
					new FindByIDRequest(data.getQueueServiceConfig()));

			QueueServiceConfigWS ws = ServiceUtility.getServiceClient(QueueServiceConfigWS.class);
			DTOQueueServiceConfig config = ws.findByID(configRequest).getData();
			if (config != null) {
				lines = config.getQueues();
				if (lines == null)
					lines = new ArrayList<>();
				map.put("printerUrl", config.getPrinterUrl());
			}
		}
		// "recordCount" is the number of queue lines in this configuration, each converted with
		// QueueInfo.fromLine.
		List<QueueInfo> entries = lines.stream().map(QueueInfo::fromLine).collect(Collectors.toList());
		map.put("queues", entries);
		map.put("recordCount", entries.size());
		NamaJSON.write(resp, map);
	}

	/**
	 * Returns one page of up to 100 branches, plus the total branch count from a separate count
	 * call.
	 */
	private void listBranches(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ListRequest request = CommonMobileAppsUtil.createRequest(req, resp,
				new ListRequest("QueueServiceBranch"));
		request.setOwner(Owner.entity("QueueServiceBranch"));
		request.setPageSize(100);
		Integer pageNumber = ObjectChecker.tryParseInt(req.getParameter("pageNumber"));
		// When tryParseInt yields null the start page is 0, but the response's "pageNumber" echoes
		// that null rather than 0.
		request.setStartPage(pageNumber == null ? 0 : pageNumber);
		QueueServiceBranchWS client = ServiceUtility.getServiceClient(QueueServiceBranchWS.class);
		// The count runs as its own request before the list. "totalRecords" covers all branches,
		// while "recordsCount" is only the size of this page, which is at most 100.
		Long totalRecords = client.count(CommonMobileAppsUtil.createRequest(req, resp,
				new EntityServiceRequest("QueueServiceBranch"))).getData();
		ListEntityResult list = client.list(request);

		List<DTOTabularResult> branches = list.getPage();
		if (branches == null)
			branches = new ArrayList<>();
		List<MobileFileOrDocReference> lines = new ArrayList<>();
		for (DTOTabularResult result : branches) {
			lines.add(MobileFileOrDocReference.fromTabularResult(result));
		}
		Map<String, Object> map = new HashMap<>();
		map.put("branches", lines);
		map.put("recordsCount", lines.size());
		map.put("pageNumber", pageNumber);
		map.put("pageSize", request.getPageSize());
		map.put("totalRecords", totalRecords);
		NamaJSON.write(resp, map);
	}

	/**
	 * Searches any entity type named by the "entityType" parameter. It returns the first 100 rows
	 * where commitedBefore is true and code, name1 or name2 contains the query. The service client
	 * is chosen at run time from that same type name.
	 */
	private <T extends BaseEntityDTO> void listTop100Entity(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String entityType = req.getParameter("entityType");
		ListRequest request = CommonMobileAppsUtil.createRequest(req, resp,
				new ListRequest(entityType));
		request.setOwner(Owner.entity(entityType));

		request.setPageSize(100);
		request.setStartPage(0);
		String query = req.getParameter("query");
		// The criteria reads commitedBefore = true AND (code contains query OR name1 contains
		// query OR name2 contains query). The brackets keep the OR terms from escaping the
		// committed filter.
		request.setCriteria(DTOCriteriaBuilder.create().field("commitedBefore").equal(true).and()
				.openBraket().field("code").contains(query).or().field("name1").contains(query).or()
				.field("name2").contains(query).closeBraket().build());
		BaseEntityServiceProxy<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		Map<String, Object> map = new HashMap<>();
		List<DTOTabularResult> list = ws.list(request).getPage();
		if (list == null)
			list = new ArrayList<>();
		map.put("files", list.stream().map(MobileFileOrDocReference::fromTabularResult).collect(Collectors.toList()));
		NamaJSON.write(resp, map);
	}

	/**
	 * Acts only in "ServiceProvider" mode; any other mode returns without writing a response. It
	 * rejects two conflicts: the engineer number is held by another user's live session, or this
	 * user already holds a session bound to an engineer number. Stale sessions are closed first,
	 * so a dropped device does not block a new login.
	 */
	private void engineerLogin(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String mode = ObjectChecker.toStringOrEmpty(req.getParameter("mode"));
		if (ObjectChecker.areNotEqual(mode, "ServiceProvider"))
			return;
		String engNo = ObjectChecker.toStringOrEmpty(req.getParameter("engNumber"));
		String userId = ObjectChecker.toStringOrEmpty(req.getParameter("userId"));
		// Live sessions whose session info carries this engineer number. Only the first one is
		// checked below.
		List<GUICoreNamaMessageHandler> handlers = closeSessionsOfDisconnectedClients(NamaEndPointCacheUtil
				.findHandlerContainsKeyWithValue("engineerNumber", engNo));
		GUICoreNamaMessageHandler first = CollectionsUtility.getFirst(handlers);
		List<GUICoreNamaMessageHandler> userHandlers = closeSessionsOfDisconnectedClients(NamaEndPointCacheUtil.listOpenedUserSessionHandlers(userId));
		// Any live session of this user that already carries an "engineerNumber" entry.
		GUICoreNamaMessageHandler userAsEngineerHandler = userHandlers.stream()
				.filter(l -> l.sessionInfoMap().get("engineerNumber") != null).findFirst().orElse(null);
		if (first == null && userAsEngineerHandler == null) {
			NamaJSON.write(resp, "ok");
			return;
		}
		// If the engineer number is taken, login succeeds only for the same user id. For example,
		// if number 3 is held by another user, it throws "Engineer number 3 is in use with user "
		// followed by that holder's user code.
		if (first != null) {
			Map<String, Object> map = first.sessionInfoMap();
			String engineerNumber = ObjectChecker.toStringOrEmpty(map.get("engineerNumber"));
			String userCode = ObjectChecker.toStringOrEmpty(map.get("userCode"));
			String handlerUserId = ObjectChecker.toStringOrEmpty(map.get("userId"));
			if (ObjectChecker.areNotEqual(handlerUserId, userId))
				throw new NaMaServiceExcepption("Engineer number ".concat(engineerNumber)
						.concat(" is in use with user ").concat(userCode));
			NamaJSON.write(resp, "ok");
		} else {

			// The number is free but this user already has an engineer session. A stored value
			// that parses to a positive number blocks login, for example "This user is logged in
			// before engineer with number 5". Zero, negative or unparsable values let it pass with
			// "ok".
			Integer number = ObjectChecker.tryParseInt(
					ObjectChecker.toStringOrEmpty(userAsEngineerHandler.sessionInfoMap().get("engineerNumber")));
			if (number != null && number > 0) {
				throw new NaMaServiceExcepption("This user is logged in before engineer with number "
						.concat(ObjectChecker.toStringOrEmpty(number)));
			}
			NamaJSON.write(resp, "ok");
		}
	}

	/**
	 * Age in milliseconds beyond which a client that has stopped sending messages is treated as
	 * gone.
	 */
	private static final long CLIENT_HEARTBEAT_TIMEOUT_MILLIS = 60_000L;

	/**
	 * Splits handlers into stale ones, which are closed, and live ones, which are returned in
	 * their original order. The cache cleanup runs after the loop even when nothing was closed.
	 */
	private static List<GUICoreNamaMessageHandler> closeSessionsOfDisconnectedClients(
			List<GUICoreNamaMessageHandler> handlers) {
		List<GUICoreNamaMessageHandler> connected = new ArrayList<>();
		for (GUICoreNamaMessageHandler handler : handlers) {
			if (isClientDisconnected(handler)) {
				closeSessionIgnoringFailure(handler);
			} else {
				connected.add(handler);
			}
		}
		NamaEndPointCacheUtil.removedClosedSessionHandlers();
		return connected;
	}

	private static boolean isClientDisconnected(GUICoreNamaMessageHandler handler) {
		Date lastClientMessageTime = handler.getLastClientMessageTime();
		// A handler with no recorded message time counts as connected, so it is never closed here.
		if (lastClientMessageTime == null)
			return false;
		// For example, a last message 90,000 ms ago exceeds 60,000 and counts as disconnected.
		// Exactly 60,000 ms does not, because the test is strictly greater.
		return System.currentTimeMillis() - lastClientMessageTime.getTime() > CLIENT_HEARTBEAT_TIMEOUT_MILLIS;
	}

	/**
	 * A failure while closing is logged and swallowed, so one bad session does not stop the sweep
	 * over the rest.
	 */
	private static void closeSessionIgnoringFailure(GUICoreNamaMessageHandler handler) {
		try {
			handler.closeSession();
		} catch (Exception e) {
			NaMaLogger.error(e);
		}
	}

	/**
	 * Wraps closeTicket for logout. A NaMaServiceExcepption is logged and answered with "ok", so
	 * logout still reports success when the ticket cannot be closed. IOException and other
	 * exceptions still propagate.
	 */
	private void closeTicketEvenIfLoginIsNoLongerValid(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		try {
			closeTicket(req, resp);
		} catch (NaMaServiceExcepption e) {
			NaMaLogger.error(e);
			NamaJSON.write(resp, "ok");
		}
	}

	/**
	 * Needs "ServiceProvider" mode and a numeric engineer number; otherwise it writes "ok" and
	 * closes nothing. The stored engineer numbers are parsed and compared as integers, not as
	 * strings.
	 */
	private void engineerLogout(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String mode = ObjectChecker.toStringOrEmpty(req.getParameter("mode"));
		Integer engNumber = ObjectChecker.tryParseInt(req.getParameter("engNumber"));
		if (ObjectChecker.areNotEqual(mode, "ServiceProvider") || engNumber == null) {
			NamaJSON.write(resp, "ok");
			return;
		}
		List<GUICoreNamaMessageHandler> userHandlers = NamaEndPointCacheUtil
				.listOpenedUserSessionHandlers(req.getParameter("userId"));
		List<GUICoreNamaMessageHandler> engineerHandlers = userHandlers.stream()
				.filter(h -> ObjectChecker.areEqual(
						ObjectChecker.tryParseInt(ObjectChecker.toStringOrEmpty(h.sessionInfoMap().get("engineerNumber"))),
						engNumber))
				.collect(Collectors.toList());
		// Unlike the stale-session sweep, closeSession is called directly here. An exception from
		// it ends the logout before the cache cleanup and the ticket close.
		engineerHandlers.forEach(GUICoreNamaMessageHandler::closeSession);
		NamaEndPointCacheUtil.removedClosedSessionHandlers();
		// The ticket close reads the same userId, engNumber and branchId parameters that
		// closeTicket expects, so one logout request carries both sets of data.
		closeTicketEvenIfLoginIsNoLongerValid(req, resp);
	}

	private void isTicketClosed(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String ticketId = ObjectChecker.toStringOrEmpty(req.getParameter("ticketId"));
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		SendRequest<String> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest<>(ticketId));
		GetResult<Boolean> result = ws.isTicketClosed(request);
		// The Boolean from the service is written as is.
		NamaJSON.write(resp, result.getData());
	}

	/**
	 * Sends branch id, mobile number and plate number to the utility service as a ticket request,
	 * each read through toStringOrEmpty, and writes the returned data unchanged.
	 */
	private void createTicketRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOQueueTicketingSystemRequest ticketingRequest = new DTOQueueTicketingSystemRequest();
		ticketingRequest.setBranchId(ObjectChecker.toStringOrEmpty(req.getParameter("branchId")));
		ticketingRequest.setMobileNumber(ObjectChecker.toStringOrEmpty(req.getParameter("mobileNumber")));
		ticketingRequest.setPlateNumber(ObjectChecker.toStringOrEmpty(req.getParameter("plateNumber")));
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		SendRequest<DTOQueueTicketingSystemRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
				new SendRequest<DTOQueueTicketingSystemRequest>(ticketingRequest));
		NamaJSON.write(resp, ws.createDayTicketRequest(request).getData());
	}
}
