/*
 * Routes named mobile self-service actions to handler methods, each of which reads servlet
 * parameters, calls a backend service and writes JSON back. The constructor fills one map from
 * action names to handlers, and getHandlers exposes that map to whatever dispatches by name.
 * Read-only handlers build service requests from query parameters, reshape the results into maps
 * and serialize them with NamaJSON. Save handlers read a JSON payload parameter, then either
 * create a new entity or load an existing one by its id. They copy the mobile fields onto it,
 * commit through CommonMobileAppsUtil, and write back what commitAndGetId returns. The apps module
 * configuration and per-device config lines decide which entity type is saved and whether the
 * mobile identifier check is on.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.Triple;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.Owner;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.ServerNamaRep;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODashBoardResultSetRow;
import com.alrito.contracts.common.dtos.DTODashboardValue;
import com.alrito.contracts.common.dtos.DTOUserDashboardResponse;
import com.alrito.contracts.common.dtos.DTOUserDashbordChartLine;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListMobileApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.MobileChartFetcherRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.ApprovalAndNotificationsCountCache;
import com.alrito.erp.gui.core.server.ServletsUtils;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource.MobileElectronicAttendance;
import com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource.MobileEmployeeInfo;
import com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource.MobilePermissionDoc;
import com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource.MobileVacationDoc;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOApprovalReason;
import com.alrito.infra.contractsbase.common.approval.DTOEntityTypeApprovalOptions;
import com.alrito.infra.contractsbase.common.approval.DTOMobileApprovalsPage;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.common.GeneratedDTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig;
import com.alrito.modules.basic.enums.MobileEntityType;
import com.alrito.modules.commonbasic.contracts.ApprovalDefinitionWS;
import com.alrito.modules.humanresource.contracts.ElectronicAttendanceWS;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.LeavePermissionReqWS;
import com.alrito.modules.humanresource.contracts.LeavePermissionWS;
import com.alrito.modules.humanresource.contracts.VacationDocumentWS;
import com.alrito.modules.humanresource.contracts.VacationRequestWS;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractLeavePermission;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractVacationDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOElectronicAttendance;
import com.alrito.modules.humanresource.contracts.entities.DTOLeavePermission;
import com.alrito.modules.humanresource.contracts.entities.DTOLeavePermissionReq;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpReminderVacationResult;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationReminderValueObject;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holds no state besides the handler map, which is filled once in the constructor; no shown code
 * changes it afterwards.
 */
public class ESSAppUtil implements IServiceHandlerUtils {
	/**
	 * Keys are the action names the mobile client sends; values are either method references on
	 * this instance or lambdas over CommonMobileAppsUtil.listEntity.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	/**
	 * Several keys differ from the method they call, for example "saveAttendance" runs
	 * saveElectronicAttendance and "listmcharts" runs listDashboardCharts. HashMap.put overwrites,
	 * so registering the same key twice would keep only the later handler.
	 */
	public ESSAppUtil() {
		handlers.put("fetchUserData", this::fetchUserData);
		handlers.put("listEmployeeApprovals", this::listEmployeeApprovals);
		handlers.put("readEmployeeNotifications", this::readEmployeeNotifications);
		handlers.put("submitApprovalReq", this::submitApprovalReq);
		handlers.put("fetchESSAppBarItems", this::fetchESSAppBarItems);
		handlers.put("fetchVacationData", this::fetchVacationData);
		handlers.put("fetchAnnualVacationBalance", this::fetchAnnualVacationBalance);
		handlers.put("fetchEmployeeInfo", this::fetchEmployeeInfo);
		handlers.put("saveAttendance", this::saveElectronicAttendance);
		handlers.put("saveVacationReq", this::saveVacation);
		handlers.put("savePermissionReq", this::savePermission);
		handlers.put("fetchApprovalsNotificationsCount", this::fetchUnReadApprovalsAndNotificationsCount);
		// Each attendance list passes its entity type, a mapper that wraps every BaseEntityDTO in
		// MobileFileOrDocReference, and two apps-configuration getters for its criteria and its
		// prevent flag. The same listEntity call therefore serves Customer, CRMLead, CRMPotential
		// and CRMProject.
		handlers.put("listAttendanceCustomers",
				(req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "Customer",
						t -> new MobileFileOrDocReference((BaseEntityDTO) t), GeneratedDTOAPPSConfiguration::getListAttendanceCustomersCriteria,
						GeneratedDTOAPPSConfiguration::getPreventListAttendanceCustomers));
		handlers.put("listAttendanceLeads", (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "CRMLead",
				t -> new MobileFileOrDocReference((BaseEntityDTO) t), GeneratedDTOAPPSConfiguration::getListAttendanceLeadsCriteria,
				GeneratedDTOAPPSConfiguration::getPreventListAttendanceLeads));
		handlers.put("listAttendancePotentials",  (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "CRMPotential",
				t -> new MobileFileOrDocReference((BaseEntityDTO) t), GeneratedDTOAPPSConfiguration::getListAttendancePotentialsCriteria,
				GeneratedDTOAPPSConfiguration::getPreventListAttendancePotentials));
		handlers.put("listAttendanceProjects",  (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "CRMProject",
				t -> new MobileFileOrDocReference((BaseEntityDTO) t), GeneratedDTOAPPSConfiguration::getListAttendanceProjectsCriteria,
				GeneratedDTOAPPSConfiguration::getPreventListAttendanceProjects));
		// These lookup lists use the shorter listEntity overload, which takes no configuration
		// getters, so only the entity type and the mapper differ between them.
		handlers.put("listVacationTypes", (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "VacationType",
				t -> new MobileFileOrDocReference((BaseEntityDTO) t)));
		handlers.put("listLeaveReasons", (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "LeaveReason",
				t -> new MobileFileOrDocReference((BaseEntityDTO) t)));
		handlers.put("listApprovalReasons", (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "ApprovalReason",
				t -> new MobileFileOrDocReference((BaseEntityDTO) t)));
		handlers.put("listMissions", this::listMissions);
		handlers.put("listmcharts", this::listDashboardCharts);
	}

	/**
	 * Returns the field itself rather than a copy, so callers see the live map built in the
	 * constructor.
	 */
	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

	/**
	 * The response encoding is set before getWriter is called, because a servlet writer takes its
	 * charset when it is obtained. Only the data map of the MapResult is serialized, not the
	 * result wrapper.
	 */
	private void fetchUserData(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		MapResult<String,String> result = utilityWS.fetchMobileUserData(new ServiceRequest());
		resp.getWriter().write(NamaJSON.toString(result.getData()));
	}
	/**
	 * startPage and pageSize must be present and numeric, because Integer.parseInt throws
	 * NumberFormatException otherwise. The handler fetches one approvals page, indexes the
	 * per-entity-type options, enriches every row in place, then wraps the rows with the paging
	 * counters.
	 */
	private void listEmployeeApprovals(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ListMobileApprovalsRequest request = new ListMobileApprovalsRequest();
		request.setEmployeeId(req.getParameter("employeeId"));
		request.setApproverUserId(req.getParameter("userId"));
		request.setStartPage(Integer.parseInt(req.getParameter("startPage")));
		request.setPageSize(Integer.parseInt(req.getParameter("pageSize")));
		BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		DTOMobileApprovalsPage page = utilityWS.listMobileApprovals(request).getData();
		// These are the rows' own value maps, so the put calls in the loop below change the rows
		// of the fetched page directly.
		List<HashMap<String, Object>> values = page.getRows()
				.stream()
				.map(DTOTabularResult::getValues)
				.collect(Collectors.toList());
		// Collectors.toMap throws IllegalStateException on a duplicate key, so each entity type
		// must appear only once in getEntityTypesOptions.
		Map<String, DTOEntityTypeApprovalOptions> optionsByEntityType = page.getEntityTypesOptions()
				.stream()
				.collect(Collectors.toMap(DTOEntityTypeApprovalOptions::getEntityType, options -> options));
		// approval reasons are converted once per entity type and shared by all rows of that type
		Map<String, List<Map<String, Object>>> approvalReasonsJsonByEntityType = new HashMap<>();
		for (HashMap<String, Object> value : values) {
			// Adds a plain-text copy under summaryText and keeps the original summary value as it
			// was.
			value.put("summaryText", ServerNamaRep.htmlToText(value.get("summary")));
			var approvedElement = (EntityReferenceData) value.get("approvedElement");
			// The lookup key is the approved element's entity type turned into a string, which
			// must match the getEntityType keys used to build optionsByEntityType.
			var options = optionsByEntityType.get(ObjectChecker.toStringOrEmpty(approvedElement.getEntityType()));
			value.put("allowedDecisions", options.getAllowedDecisions());
			// computeIfAbsent runs the conversion only for the first row of each entity type;
			// later rows of that type get the same list instance.
			value.put("approvalReasons",
					approvalReasonsJsonByEntityType.computeIfAbsent(options.getEntityType(),
							$ -> approvalReasonsToJson(options.getApprovalReasons())));
			// Replaces the stored comma-separated text with the list that csvLineToList builds
			// from it, overwriting the key in place.
			value.put("reasonRequiredDecisions", StringUtils.csvLineToList(",", ObjectChecker.toStringOrEmpty(value.get("reasonRequiredDecisions")), true));
			// The entity type label is translated into both Arabic and English here, so the client
			// can show either language without another call.
			value.put("arEntityType", TranslationUtil.translate(NaMaText.resource(ObjectChecker.toStringOrEmpty(approvedElement.getEntityType())), Language.Arabic));
			value.put("enEntityType", TranslationUtil.translate(NaMaText.resource(ObjectChecker.toStringOrEmpty(approvedElement.getEntityType())), Language.English));
		}
		// totalRecordsCount and pageNumber come from the server page, while recordsSize is only
		// the number of rows on this page.
		Map<String, Object> approvalsMap = new HashMap<>();
		approvalsMap.put("totalRecordsCount", page.getTotalRecordsCount());
		approvalsMap.put("pageNumber", page.getPageNumber());
		approvalsMap.put("recordsSize", values.size());
		approvalsMap.put("values"  , values);
		NamaJSON.write(resp, approvalsMap);
	}

	/**
	 * Builds one map per reason, in the input order. The id is turned into a string; code and both
	 * names are copied as they are; decisions holds the decision names the reason applies to. An
	 * empty reasons list gives an empty result.
	 */
	private static List<Map<String, Object>> approvalReasonsToJson(List<DTOApprovalReason> reasons) {
		var reasonsJson = new ArrayList<Map<String, Object>>();
		for (var reason : reasons) {
			var reasonJson = new HashMap<String, Object>();
			reasonJson.put("id", ObjectChecker.toStringOrEmpty(reason.getId()));
			reasonJson.put("code", reason.getCode());
			reasonJson.put("name1", reason.getName1());
			reasonJson.put("name2", reason.getName2());
			reasonJson.put("decisions", decisionsApprovalReasonIsUsedWith(reason));
			reasonsJson.add(reasonJson);
		}
		return reasonsJson;
	}

	/**
	 * Each usage flag that isTrue accepts appends its decision names in a fixed order, and the
	 * escalation flag alone adds three names. For example, a reason used with approving and
	 * escalation yields Approve, EscalateToSupervisor, EscalateToDirectSupervisor and
	 * EscalateToSpecificEmployee, in that order.
	 */
	private static List<String> decisionsApprovalReasonIsUsedWith(DTOApprovalReason reason) {
		var decisions = new ArrayList<String>();
		addDecisionIfUsed(decisions, reason.getUsedWithApproving(), "Approve");
		addDecisionIfUsed(decisions, reason.getUsedWithRejecting(), "Reject");
		addDecisionIfUsed(decisions, reason.getUsedWithReturning(), "Return");
		addDecisionIfUsed(decisions, reason.getUsedWithEscalationToSupervisor(), "EscalateToSupervisor", "EscalateToDirectSupervisor", "EscalateToSpecificEmployee");
		addDecisionIfUsed(decisions, reason.getUsedWithReturningToPreviousStep(), "ReturnToPreviousStep");
		addDecisionIfUsed(decisions, reason.getUsedWithReturningToSpecificStep(), "ReturnToSpecificStep");
		return decisions;
	}

	/**
	 * Appends all the given names together or none of them, so one flag can stand for several
	 * related decisions.
	 */
	private static void addDecisionIfUsed(List<String> decisions, Boolean usedWith, String... decisionNames) {
		if (ObjectChecker.isTrue(usedWith))
			decisions.addAll(List.of(decisionNames));
	}

	/**
	 * Lists ApprovalDefinition records through the employeeReadNotifications list, filtered by the
	 * employee and userId question fields, newest submittedOn first. It returns subjects and ids
	 * as parallel lists in page order, plus newIds as the subset of ids that have no viewedOn
	 * value. startPage and pageSize must parse as integers.
	 */
	private void readEmployeeNotifications(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String userId = req.getParameter("userId");
		String employeeId = req.getParameter("employeeId");
		String startPage = req.getParameter("startPage");
		String pageSize = req.getParameter("pageSize");
		ListRequest request = new ListRequest("ApprovalDefinition");
		request.setQuestionFields(new ArrayList<DTOFilledQuestionField>());
		request.getQuestionFields().add(new DTOFilledQuestionField("employee", employeeId, null));
		request.getQuestionFields().add(new DTOFilledQuestionField("userId", userId, null));

		request.setListId("employeeReadNotifications");
		request.setStartPage(Integer.parseInt(startPage));
		request.setPageSize(Integer.parseInt(pageSize));
		request.setOwner(Owner.entity("ApprovalDefinition"));
		request.setGuessMissingMetaData(false);
		request.setOrderBy("submittedOn");
		request.setAscending(false);

		ApprovalDefinitionWS ws = (ApprovalDefinitionWS) ServiceUtility.getServiceClient("ApprovalDefinition");
		ListEntityResult result = ws.list(request);
		Long totalRecordsCount = result.getTotalRecordsCount();
		Integer pageNumber = result.getPageNumber();
		int recordsSize = 0;
		List<DTOTabularResult> resultList = result.getPage();
		List<Object> subjects = new ArrayList<Object>();
		List<String> ids = new ArrayList<String>();
		List<String> newIds = new ArrayList<String>();
		// When the page is null, recordsSize stays 0 and the three lists stay empty, so the client
		// still receives every key.
		if (resultList != null) {
			recordsSize = resultList.size();
			subjects = resultList.stream().map(t -> t.getValues().get("subject")).collect(Collectors.toList());
			ids = resultList.stream().map(t -> ObjectChecker.toStringOrEmpty(t.getValues().get("id")))
					.collect(Collectors.toList());
			// Only rows with an empty viewedOn are kept. For example, ids a, b and c where only b
			// has viewedOn give newIds a and c.
			newIds = resultList.stream()
					.filter(l -> ObjectChecker.isEmptyOrNull(l.getValues().get("viewedOn")))
					.map(t -> ObjectChecker.toStringOrEmpty(t.getValues().get("id")))
					.collect(Collectors.toList());
		}
		Map<String, Object> notificationsMap = new HashMap<>();
		notificationsMap.put("totalRecordsCount", totalRecordsCount);
		notificationsMap.put("pageNumber", pageNumber);
		notificationsMap.put("recordsSize", recordsSize);
		notificationsMap.put("subjects", subjects);
		notificationsMap.put("ids", ids);
		notificationsMap.put("newIds", newIds);
		NamaJSON.write(resp, notificationsMap);
	}

	/**
	 * Reads the decision parameters and builds an ApproveRequest. It sends the request to the
	 * service client registered for the approved element's entity type and writes back only
	 * whether it succeeded. nextStepSequence goes through tryParseLong rather than Long.parseLong.
	 */
	private void submitApprovalReq(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		String entityType = req.getParameter("elementEntityType");
		String entityId = req.getParameter("elementEntityId");
		String approver = req.getParameter("employeeId");
		String decision = req.getParameter("decision");
		String comment = req.getParameter("comment");
		Long nextStepSeq = ObjectChecker.tryParseLong (req.getParameter("nextStepSequence"));
		String approvalReasonIdOrCode = req.getParameter("approvalReasonIdOrCode");
		var approveRequest = new ApproveRequest(entityType, entityId, approver, decision, comment, nextStepSeq, "", approvalReasonIdOrCode, null, null,null);
		// The service is chosen at runtime from the request's entity type, so this one action can
		// approve any entity type that has an EntityService client.
		var entityService = (EntityService<?, ?>) ServiceUtility.getServiceClient(approveRequest.getEntityType());
		GetResult<?> approve = entityService.approve(approveRequest);
		// Only the boolean from succeded() is serialized; the approved entity data in the result
		// is not returned.
		NamaJSON.write(resp, approve.succeded());
	}
	
	/**
	 * Copies only the app bar items that are set in the apps module config. If only items 1 and 3
	 * are set, the JSON has just the keys appBarItem1 and appBarItem3, so the client must allow
	 * for missing keys.
	 */
	private void fetchESSAppBarItems(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		Map<String, String> resultsMap = new HashMap<>();
		if (ObjectChecker.isNotEmptyOrNull(config.getAppBarItem1()))
			resultsMap.put("appBarItem1", config.getAppBarItem1());
		if (ObjectChecker.isNotEmptyOrNull(config.getAppBarItem2()))
			resultsMap.put("appBarItem2", config.getAppBarItem2());
		if (ObjectChecker.isNotEmptyOrNull(config.getAppBarItem3()))
			resultsMap.put("appBarItem3", config.getAppBarItem3());
		if (ObjectChecker.isNotEmptyOrNull(config.getAppBarItem4()))
			resultsMap.put("appBarItem4", config.getAppBarItem4());
		resp.getWriter().write(NamaJSON.toString(resultsMap));
	}

	/**
	 * Writes nothing and returns early when the employee, vacation type or start date is empty;
	 * returnDate is not checked and is passed on as it is. Two HR calls follow: the balance as of
	 * the start date, then the net vacation days between start and return.
	 */
	private void fetchVacationData(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String employeeId = req.getParameter("employeeId");
		String vacationTypeId = req.getParameter("vacationTypeId");
		String startDate = req.getParameter("startDate");
		String returnDate = req.getParameter("returnDate");
		if (ObjectChecker.isAnyEmptyOrNull(employeeId, vacationTypeId, startDate))
			return;
		EntityReferenceData employee = new EntityReferenceData("Employee", employeeId);
		EntityReferenceData vacationType = new EntityReferenceData("VacationType", vacationTypeId);
		DTOVacationReminderValueObject request = new DTOVacationReminderValueObject();
		request.setEmployee(employee);
		request.setVacationType(vacationType);
		request.setStartDate(CommonMobileAppsUtil.parseToDate(startDate));
		HRUtilityWS client = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		GetResult<DTOEmpReminderVacationResult> result = client.calcVacationConsumedRemainderBalance(new SendRequest(request));

		DTOTotalVacationsRequest totalVacationsRequest = DTOTotalVacationsRequest.createRequestForCalcPeriod(employee,
				CommonMobileAppsUtil.parseToDate(startDate), CommonMobileAppsUtil.parseToDate(returnDate), vacationType);
		GetResult<Integer> periodResult = client.calcTotalVacationsNetDays(new SendRequest(totalVacationsRequest));
		// A null day count from the service becomes 0, so vacationPeriod is always a number in the
		// response.
		Integer vacationPeriod = ObjectChecker.toZeroIfNull(periodResult.getData());
		Map<String, Object> resultsMap = new HashMap<>();
		// remainingVacation, consumedDays, yearBalance, yearReminder and both till-end-of-year
		// values all come from the first call's result, and only vacationPeriod comes from the
		// second call.
		resultsMap.put("remainingVacation", result.getData().getVacationRemainder());
		resultsMap.put("consumedDays", result.getData().getConsumedDaysForVacType());
		resultsMap.put("yearBalance", result.getData().getYearBalanceForVacType());
		resultsMap.put("yearReminder", result.getData().getYearReminderForVacType());
		resultsMap.put("vacationPeriod", vacationPeriod);
		resultsMap.put("balanceTillEndOfYear", result.getData().getBalanceTillEndOfYear());
		resultsMap.put("reminderTillEndOfYear", result.getData().getReminderTillEndOfYear());
		resp.getWriter().write(NamaJSON.toString(resultsMap));
	}

	/**
	 * Returns without writing when employeeId is empty. The same four balance figures are
	 * returned, but the remainder is keyed vacationReminderBalance here rather than
	 * remainingVacation.
	 */
	private void fetchAnnualVacationBalance(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String employeeId = req.getParameter("employeeId");
		if (ObjectChecker.isEmptyOrNull(employeeId))
			return;
		HRUtilityWS client = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		GetResult<DTOEmpReminderVacationResult> result = client.calcAnnualVacationsBalance(new SendRequest(new EntityReferenceData("Employee", employeeId)));
		Map<String, Object> resultsMap = new HashMap<>();
		resultsMap.put("yearBalance", result.getData().getYearBalanceForVacType());
		resultsMap.put("consumedDays", result.getData().getConsumedDaysForVacType());
		resultsMap.put("yearReminder", result.getData().getYearReminderForVacType());
		resultsMap.put("vacationReminderBalance", result.getData().getVacationRemainder());
		resp.getWriter().write(NamaJSON.toString(resultsMap));
	}

	/**
	 * Looks up the employee linked to the current user. When there is none, the handler returns
	 * without writing, so the response body stays empty.
	 */
	private void fetchEmployeeInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		BasicUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		DTOEmployee employee = utilityWS.fetchCurrentUserEmployee(new ServiceRequest()).getData();
		if (ObjectChecker.isEmptyOrNull(employee))
			return;
		resp.getWriter().write(NamaJSON.toString(new MobileEmployeeInfo(employee)));
	}

	/**
	 * Parses the crmAttendance JSON and overrides its device id with the deviceId parameter. It
	 * creates a new attendance or loads the existing one, then copies the mobile fields and sets
	 * the check-in and check-out times. Finally it prepares the save request and writes the commit
	 * result.
	 */
	private void saveElectronicAttendance(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		ElectronicAttendanceWS ws = (ElectronicAttendanceWS) ServiceUtility.getServiceClient("ElectronicAttendance");
		MobileElectronicAttendance attendance = NamaJSON
				.read(req.getParameter("crmAttendance"), MobileElectronicAttendance.class);
		attendance.setDeviceId(req.getParameter("deviceId"));
		DTOAPPSConfiguration appConfig = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		// Starts from the module-wide flag. A matched device config line replaces it only when a
		// new record is being created; an existing record keeps the module value.
		Boolean checkMobileIdentifierBeforeSave = appConfig.getCheckMobileIdentifierBeforeSave();
		DTOElectronicAttendance data;
		// An empty namaId means a new record built by createNew; otherwise the stored record is
		// loaded by that id and then updated.
		if (ObjectChecker.isEmptyOrNull(attendance.getNamaId())) {
			data = (DTOElectronicAttendance) ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest())).getData();
			DTOAPPMobileDocOrFileConfig config = CommonMobileAppsUtil.updateCommonDataAndReturnConfigLine(data, attendance.getDeviceId(),
					MobileEntityType.Attendance.name());
			if (config != null)
				checkMobileIdentifierBeforeSave = config.getCheckMobileIdentifierBeforeSave();
		}
		else
			data = (DTOElectronicAttendance) ws.findByID(new FindByIDRequest("ElectronicAttendance", attendance.getNamaId()))
					.getData();
		SaveDraftRequest<DTOElectronicAttendance> request = new SaveDraftRequest<>(data);
		request.setOtherInfo("xfetamandoreliance");
		// isTrue turns a null flag into false, so the entity always gets a definite value.
		data.setCheckMobileIdentifierBeforeSave(ObjectChecker.isTrue(checkMobileIdentifierBeforeSave));
		data.setFromMobileDeviceId(req.getParameter("deviceFingerprint"));
		data.setEmployee(new EntityReferenceData("Employee", attendance.getEmployee()));
		data.setRelatedTo(EntityReferenceData.id(attendance.getRelatedToType(), attendance.getRelatedToNamaId()));
		data.setDeviceId(req.getParameter("deviceId"));
		data.setRemarks(attendance.getRemarks());
		data.getAttendanceLocation().setAddress2(attendance.getAttendanceAddress());
		// Stores the position as "lat,lon" text, for example 24.7 and 46.6 become "24.7,46.6". The
		// attendance point is always written, while the departure point is written only when both
		// of its coordinates are present.
		data.getAttendanceLocation()
				.setMapLocation(attendance.getAttendanceLat() + "," + attendance.getAttendanceLon());
		data.setAttendanceAccuracy(attendance.getAttendanceAccuracy());
		data.getDepartureLocation().setAddress2(attendance.getDepartureAddress());
		if (attendance.getDepartureLat() != null && attendance.getDepartureLon() != null)
			data.getDepartureLocation()
					.setMapLocation(attendance.getDepartureLat() + "," + attendance.getDepartureLon());
		data.setDepartureAccuracy(attendance.getDepartureAccuracy());
		data.setFakeAttendanceLocation(attendance.getFakeAttendanceLocation());
		data.setFakeDepartureLocation(attendance.getFakeDepartureLocation());
		// The check-out time is set to now only when the stored record is not yet checked out, the
		// client has not flagged a forgotten check-out, and the client reports checked out. Saving
		// an already checked-out record again therefore keeps the first check-out time.
		if (ObjectChecker.isFalseOrNull(data.getCheckedOut()) && ObjectChecker.isFalseOrNull(attendance.getForgetCheckOut())
				&& ObjectChecker.isTrue(attendance.getCheckedOut()))
			data.setCheckOutAt(new Date());
		// checkedOut is copied only after the test above, because that test has to read the stored
		// value before it is replaced.
		data.setCheckedOut(attendance.getCheckedOut());
		// The check-in time is set to now only when none is stored and neither forgot flag is
		// true. A record saved with forgetCheckIn true therefore keeps an empty checkInAt.
		if (ObjectChecker.isEmptyOrNull(data.getCheckInAt())
				&& ObjectChecker.areAllFalseOrNull(attendance.getForgetCheckIn(), attendance.getForgetCheckOut()))
			data.setCheckInAt(new Date());
		// The save request is passed to createRequest and given its confirmations before
		// commitAndGetId runs; whatever commitAndGetId returns is written as the response text.
		CommonMobileAppsUtil.createRequest(req, resp, request);
		CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(request);
		resp.getWriter().write(CommonMobileAppsUtil.commitAndGetId((EntityService) ws, request, data));
	}

	/**
	 * Saves a VacationDocument when the device's config line names that entity type. In every
	 * other case, including when no line matches, it saves a VacationRequest.
	 */
	private void saveVacation(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		MobileVacationDoc vacation = NamaJSON.read(req.getParameter("crmVacationReq"), MobileVacationDoc.class);
		vacation.setDeviceId(req.getParameter("deviceId"));
		if (configuredEntityTypeIs(vacation.getDeviceId(), MobileEntityType.Vacation, "VacationDocument"))
			createVacationDocument(req, resp, vacation, config.getCheckMobileIdentifierBeforeSave());
		else
			createVacationRequest(req, resp, vacation, config.getCheckMobileIdentifierBeforeSave());
	}

	/**
	 * Returns false when no config line matches the device and mobile entity type, so callers fall
	 * back to their default entity type.
	 */
	private static boolean configuredEntityTypeIs(String deviceId, MobileEntityType mobileEntityType, String entityType) {
		var line = CommonMobileAppsUtil.findMatchedConfigLine(deviceId, mobileEntityType.name());
		return line != null && ObjectChecker.areEqual(line.getEntityType(),entityType);
	}

	/**
	 * Follows the same create-or-load and flag-override steps as attendance, then hands the field
	 * copying to updateVacationData before committing.
	 */
	private void createVacationDocument(HttpServletRequest req, HttpServletResponse resp, MobileVacationDoc vacation, Boolean checkMobileIdentifierBeforeSave)
			throws IOException {
		VacationDocumentWS ws = (VacationDocumentWS) ServiceUtility.getServiceClient("VacationDocument");
		DTOVacationDocument data;
		if (ObjectChecker.isEmptyOrNull(vacation.getNamaId())) {
			data = (DTOVacationDocument) ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest())).getData();
			DTOAPPMobileDocOrFileConfig config = CommonMobileAppsUtil.updateCommonDataAndReturnConfigLine(data, vacation.getDeviceId(),
					MobileEntityType.Vacation.name());
			if (config!=null)
				checkMobileIdentifierBeforeSave = config.getCheckMobileIdentifierBeforeSave();
		}
		else
			data = (DTOVacationDocument) ws.findByID(new FindByIDRequest("VacationDocument", vacation.getNamaId())).getData();
		data.setCheckMobileIdentifierBeforeSave(ObjectChecker.isTrue(checkMobileIdentifierBeforeSave));
		data.setFromMobileDeviceId(req.getParameter("deviceFingerprint"));
		SaveDraftRequest<DTOVacationDocument> request = updateVacationData(req, resp, vacation, data);
		resp.getWriter().write(CommonMobileAppsUtil.commitAndGetId((EntityService) ws, request, data));
	}

	/**
	 * Same steps as createVacationDocument, but against the VacationRequest service and DTO,
	 * sharing updateVacationData through DTOAbstractVacationDocument.
	 */
	private void createVacationRequest(HttpServletRequest req, HttpServletResponse resp, MobileVacationDoc vacation, Boolean checkMobileIdentifierBeforeSave)
			throws IOException {
		VacationRequestWS ws = (VacationRequestWS) ServiceUtility.getServiceClient("VacationRequest");
		DTOVacationRequest data;
		if (ObjectChecker.isEmptyOrNull(vacation.getNamaId())) {
			data = (DTOVacationRequest) ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest())).getData();
			DTOAPPMobileDocOrFileConfig config = CommonMobileAppsUtil.updateCommonDataAndReturnConfigLine(data, vacation.getDeviceId(),
					MobileEntityType.Vacation.name());
			if (config !=null)
				checkMobileIdentifierBeforeSave = config.getCheckMobileIdentifierBeforeSave();
		}
		else
			data = (DTOVacationRequest) ws.findByID(new FindByIDRequest("VacationRequest", vacation.getNamaId())).getData();
		data.setCheckMobileIdentifierBeforeSave(ObjectChecker.isTrue(checkMobileIdentifierBeforeSave));
		data.setFromMobileDeviceId(req.getParameter("deviceFingerprint"));
		SaveDraftRequest<DTOVacationRequest> request = updateVacationData(req, resp, vacation, data);
		resp.getWriter().write(CommonMobileAppsUtil.commitAndGetId((EntityService) ws, request, data));
	}

	/**
	 * Builds the save request around data and copies the employee, type and reason as references
	 * from their ids, with the dates parsed by parseToDate. It then calls createRequest and adds
	 * the confirmations in that order; the caller commits the returned request.
	 */
	private SaveDraftRequest updateVacationData(HttpServletRequest req, HttpServletResponse resp,
	                                            MobileVacationDoc vacation, DTOAbstractVacationDocument data) {
		SaveDraftRequest request = new SaveDraftRequest(data);
		request.setOtherInfo("xfetamandoreliance");
		data.setEmployee(new EntityReferenceData("Employee", vacation.getEmployee()));
		data.setStartDate(CommonMobileAppsUtil.parseToDate(vacation.getStartDate()));
		data.setReturnDate(CommonMobileAppsUtil.parseToDate(vacation.getReturnDate()));
		data.setVacationType(new EntityReferenceData("VacationType", vacation.getVacationType()));
		data.setVacationReason(new EntityReferenceData("LeaveReason", vacation.getVacationReason()));
		data.setDeviceId(vacation.getDeviceId());
		data.setRemarks(vacation.getRemarks());
		CommonMobileAppsUtil.createRequest(req, resp, request);
		CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(request);
		return request;
	}

	/**
	 * Saves a LeavePermission when the device's config line names that entity type, and a
	 * LeavePermissionReq otherwise. Unlike saveVacation, the module flag is turned into a definite
	 * boolean before the call.
	 */
	private void savePermission(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		MobilePermissionDoc permission = NamaJSON.read(req.getParameter("crmPermissionReq"), MobilePermissionDoc.class);
		permission.setDeviceId(req.getParameter("deviceId"));
		if (configuredEntityTypeIs(permission.getDeviceId(), MobileEntityType.Permission, "LeavePermission"))
			createPermissionDocument(req, resp, permission, ObjectChecker.isTrue(config.getCheckMobileIdentifierBeforeSave()));
		else
			createPermissionRequest(req, resp, permission, ObjectChecker.isTrue(config.getCheckMobileIdentifierBeforeSave()));

	}

	/**
	 * Creates or loads a LeavePermissionReq, applies the device line's flag only to new records,
	 * then copies the fields through updatePermissionData and commits.
	 */
	private void createPermissionRequest(HttpServletRequest req, HttpServletResponse resp, MobilePermissionDoc permission, Boolean checkMobileIdentifierBeforeSave)
			throws IOException {
		LeavePermissionReqWS ws = (LeavePermissionReqWS) ServiceUtility.getServiceClient("LeavePermissionReq");
		DTOLeavePermissionReq data;
		if (ObjectChecker.isEmptyOrNull(permission.getNamaId())) {
			data = (DTOLeavePermissionReq) ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest())).getData();
			var config = CommonMobileAppsUtil.updateCommonDataAndReturnConfigLine(data, permission.getDeviceId(),
					MobileEntityType.Permission.name());
			if (config!=null)
				checkMobileIdentifierBeforeSave = config.getCheckMobileIdentifierBeforeSave();
		}
		else
			data = (DTOLeavePermissionReq) ws.findByID(new FindByIDRequest("LeavePermissionReq", permission.getNamaId())).getData();
		data.setCheckMobileIdentifierBeforeSave(ObjectChecker.isTrue(checkMobileIdentifierBeforeSave));
		data.setFromMobileDeviceId(req.getParameter("deviceFingerprint"));
		SaveDraftRequest<DTOLeavePermissionReq> request = updatePermissionData(req, resp, permission, data);
		resp.getWriter().write(CommonMobileAppsUtil.commitAndGetId((EntityService) ws, request, data));
	}

	/**
	 * Same flow as createPermissionRequest, but against the LeavePermission service and DTO.
	 */
	private void createPermissionDocument(HttpServletRequest req, HttpServletResponse resp, MobilePermissionDoc permission, Boolean checkMobileIdentifierBeforeSave)
			throws IOException {
		LeavePermissionWS ws = (LeavePermissionWS) ServiceUtility.getServiceClient("LeavePermission");
		DTOLeavePermission data;
		if (ObjectChecker.isEmptyOrNull(permission.getNamaId())) {
			data = (DTOLeavePermission) ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest())).getData();
			DTOAPPMobileDocOrFileConfig config = CommonMobileAppsUtil.updateCommonDataAndReturnConfigLine(data, permission.getDeviceId(),
					MobileEntityType.Permission.name());
			if (config !=null)
				checkMobileIdentifierBeforeSave = config.getCheckMobileIdentifierBeforeSave();
		}
		else
			data = (DTOLeavePermission) ws.findByID(new FindByIDRequest("LeavePermission", permission.getNamaId())).getData();
		data.setCheckMobileIdentifierBeforeSave(ObjectChecker.isTrue(checkMobileIdentifierBeforeSave));
		data.setFromMobileDeviceId(req.getParameter("deviceFingerprint"));
		SaveDraftRequest request = updatePermissionData(req, resp, permission, data);
		resp.getWriter().write(CommonMobileAppsUtil.commitAndGetId((EntityService) ws, request, data));
	}

	/**
	 * Dates and hours are stored separately. fromDate and toDate keep the parsed dates, while
	 * fromHour and toHour keep only the time of day from the time strings.
	 */
	private SaveDraftRequest updatePermissionData(HttpServletRequest req, HttpServletResponse resp,
			MobilePermissionDoc permission, DTOAbstractLeavePermission data) {
		SaveDraftRequest request = new SaveDraftRequest(data);
		request.setOtherInfo("xfetamandoreliance");
		data.setEmployee(new EntityReferenceData("Employee", permission.getEmployee()));
		data.setFromDate(CommonMobileAppsUtil.parseToDate(permission.getFromDate()));
		data.setToDate(CommonMobileAppsUtil.parseToDate(permission.getToDate()));
		data.setFromHour(fetchTimeFromDate(permission.getFromTime()));
		data.setToHour(fetchTimeFromDate(permission.getToTime()));
		data.setPermissionType(permission.getPermissionType());
		data.setReason(new EntityReferenceData("LeaveReason", permission.getPermissionReason()));
		data.setDeviceId(permission.getDeviceId());
		data.setRemarks(permission.getRemarks());
		CommonMobileAppsUtil.createRequest(req, resp, request);
		CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(request);
		return request;
	}

	// keeps only the time of day, as milliseconds since the epoch
	private Date fetchTimeFromDate(String time) {
		Date date = CommonMobileAppsUtil.parseToDate(time);
		// For 14:30 the result is 14*3600000 + 30*60000 = 52,200,000 ms; seconds and milliseconds
		// are dropped. The largest value, 23:59, is 86,340,000, which fits in an int.
		return new Date(date.getHours() * 60 * 60 * 1000 + date.getMinutes() * 60 * 1000);
	}

	/**
	 * The counts come from ApprovalAndNotificationsCountCache rather than a direct query.
	 * approvalsCount is the Triple's first value and notificationsCount its second. This handler
	 * writes through the NamaJSON.write overload that also takes the request.
	 */
	private void fetchUnReadApprovalsAndNotificationsCount(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		String userId = req.getParameter("userId");
		String employeeId = req.getParameter("employeeId");
		ListApprovalsRequest request = new ListApprovalsRequest();
		request.setEmployeeId(employeeId);
		request.setUserId(userId);
		Triple<Long, Long, Long> result = ApprovalAndNotificationsCountCache.countApprovalsAndNotifications(request);
		Map<String, Long> notifyMap = new HashMap<String, Long>();
		notifyMap.put("approvalsCount", result.getX());
		notifyMap.put("notificationsCount", result.getY());
		NamaJSON.write(req, resp, notifyMap);
	}
	/**
	 * Lists attendance records that are not checked out, at most 100 from the first page. It signs
	 * in with the user parameter and the hash of the pass parameter, and writes the whole
	 * ListResult as returned.
	 */
	private void listMissions(HttpServletRequest req, HttpServletResponse resp)
					throws IOException {
		ElectronicAttendanceWS ws = (ElectronicAttendanceWS) ServiceUtility
				.getServiceClient("ElectronicAttendance");
		// Both branches are needed because an attendance that was never checked out may hold null
		// rather than false.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("checkedOut").isNull().or().field("checkedOut")
				.equal(false).build();
		ListPageMatchingRequest listReq = new ListPageMatchingRequest("ElectronicAttendance", criteria);
		listReq.setEntityType("ElectronicAttendance");
		listReq.setLoginId(req.getParameter("user"));
		listReq.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
		listReq.setPage(0);
		listReq.setPageSize(100);
		ListResult<DTOElectronicAttendance> result = ws.listPageMatching(listReq);
		NamaJSON.write(resp,result);
	}

	/**
	 * Takes the login from user or else userName, and the password from pass or else password,
	 * hashing whichever is found first. It fetches the user's dashboard charts and turns each
	 * chart line into one MobileDashboardElement with its names, title, type, HTML templates,
	 * headers, rows and parameter positions.
	 */
	private void listDashboardCharts(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
		MobileChartFetcherRequest fetcherRequest= new MobileChartFetcherRequest();
		fetcherRequest.setEntityType("DashBoard");
		fetcherRequest.setLoginId(ObjectChecker.getFirstNotEmptyObj(req.getParameter("user"), req.getParameter("userName")));
		fetcherRequest.setPasswordHash(ServerStringUtils.hash(ObjectChecker.getFirstNotEmptyObj(req.getParameter("pass"), req.getParameter("password"))));
		CommonMobileAppsUtil.createRequest(req,resp,fetcherRequest);
		GetResult<DTOUserDashboardResponse> result = coreUtilitiesWS.fetchUserDashboardMobileCharts(fetcherRequest);
		// A null chartLines becomes an empty list, so the response then carries the main group
		// code and no elements.
		List<DTOUserDashbordChartLine> lines = result.getData().getChartLines() == null ? new ArrayList<>() :result.getData().getChartLines() ;
		MobileDashboardResponse dashboardResponse = new MobileDashboardResponse();
		dashboardResponse.setMainGroupCode(result.getData().getMainGroupCode());
		List<MobileDashboardElement> elements = new ArrayList<>();
		dashboardResponse.setElements(elements);
		for (DTOUserDashbordChartLine line : lines) {
			MobileDashboardElement element = new MobileDashboardElement();
			// The element is added to the list before it is filled, so the early continue branches
			// below still return it.
			elements.add(element);
			element.setCode(line.getGroupCode());
			element.setName1(line.getGroupName1());
			element.setName2(line.getGroupName2());
			element.setChartTitle(line.calcChartTitle(true));
			element.setChartType(line.getChartType());
			element.setHtmlArabic((String) line.getParameters().get("HTMLArabicTemplate"));
			element.setHtmlEnglish((String) line.getParameters().get("HTMLEnglishTemplate"));
			Map<String,Integer> parametersMap = new HashMap<>();
			element.setParameterMap(parametersMap);
			// With no result set, the element gets empty headers and data and an empty parameter
			// map.
			if (line.getResultSet() == null) {
				element.setHeaderNames(new ArrayList<>());
				element.setData(new ArrayList<>());
				continue;
			}
			element.setHeaderNames(line.getResultSet().getHeaderNames());
			// With no rows, data is set to the empty row list and the parameter map stays empty,
			// because there is no first row to search.
			if (line.getResultSet().getRows().isEmpty()) {
				element.setData(line.getResultSet().getRows());
				continue;
			}
			// maps each parameter to the column index of its value in the first row
			List<String> values = ((DTODashBoardResultSetRow) line.getResultSet().getRows().getFirst()).getValues().stream().map(DTODashboardValue::toString).toList();
			// indexOf gives -1 when a parameter's value is not among the first row's values. For
			// example, first-row values Sales and 120 with a parameter amount set to 120 give
			// amount 1, while the HTML template parameters usually get -1.
			for (Map.Entry<String, String> entry : line.getParameters().entrySet()) {
				parametersMap.put(entry.getKey(), values.indexOf(entry.getValue()));
			}
			element.setData(line.getResultSet().getRows());
		}
		NamaJSON.write(resp,dashboardResponse);
	}
}
