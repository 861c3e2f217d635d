/*
 * Holds server actions shared by delivery plans, documents and returns. Two collect actions copy
 * the same ten range filters (car, employee, date, area, area group) into one delivery request.
 * Each calls the delivery utility service and writes the returned lines into the details
 * collection; the not-delivered variant fails when nothing comes back. Other members limit the
 * area-group searchers to DLVDeliveryArea records, move to the next row after barcode scans of
 * mail items, and resend IPS events for chosen delivery documents.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.basic.services.DeliveryUtilityWS;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.DTODLVDeliveryReq;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTODLVDeliveryPlanLine;
import com.alrito.modules.basic.contracts.details.DTODLVDeliveryReturnLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "DLVDeliveryPlan", "DLVDeliveryDocument", "DLVDeliveryReturn" })
public class DLVDeliveryCommonPostActions {

	@GUIAction(id = "collectDLVDeliveryOrders", contextFields = { "fromCar", "toCar", "fromEmployee", "toEmployee",
			"fromDate", "toDate", "fromArea", "toArea", "fromAreaGroup", "toAreaGroup" })
	public GUIActionResult collectDLVDeliveryOrders(ActionContext context, EntityReferenceData fromCar,
			EntityReferenceData toCar, EntityReferenceData fromEmp, EntityReferenceData toEmp, Date fromDate,
			Date toDate, EntityReferenceData fromArea, EntityReferenceData toArea, EntityReferenceData fromAreaGroup,
			EntityReferenceData toAreaGroup) {
		GUIActionResult result = new GUIActionResult();
		DTODLVDeliveryReq req = new DTODLVDeliveryReq();
		DeliveryUtilityWS ws = ServiceUtility.getUtilityServiceClient(DeliveryUtilityWS.class);
		// Each from/to bound is copied as received, so null bounds pass through unchanged and the
		// service must cope with them.
		req.setFromCar(fromCar);
		req.setToCar(toCar);
		req.setFromEmployee(fromEmp);
		req.setToEmployee(toEmp);
		req.setFromDate(fromDate);
		req.setToDate(toDate);
		req.setFromArea(fromArea);
		req.setToArea(toArea);
		req.setFromAreaGroup(fromAreaGroup);
		req.setToAreaGroup(toAreaGroup);
		// The plan lines are converted for the details collection and returned as its updated
		// value. Unlike collectNotDeliveredOrders, an empty result is not turned into a failure.
		ListResult<DTODLVDeliveryPlanLine> lines = ws.collectDLVDeliveryOrders(new SendRequest(req));
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines.getList(), "details"));
		return result;
	}

	@GUIAction(id = "collectNotDeliveredOrders", contextFields = { "fromCar", "toCar", "fromEmployee", "toEmployee",
			"fromDate", "toDate", "fromArea", "toArea", "fromAreaGroup", "toAreaGroup" })
	public GUIActionResult collectNotDeliveredOrders(ActionContext context, EntityReferenceData fromCar,
			EntityReferenceData toCar, EntityReferenceData fromEmp, EntityReferenceData toEmp, Date fromDate,
			Date toDate, EntityReferenceData fromArea, EntityReferenceData toArea, EntityReferenceData fromAreaGroup,
			EntityReferenceData toAreaGroup) {
		GUIActionResult result = new GUIActionResult();
		DeliveryUtilityWS ws = ServiceUtility.getUtilityServiceClient(DeliveryUtilityWS.class);
		DTODLVDeliveryReq req = new DTODLVDeliveryReq();
		req.setFromCar(fromCar);
		req.setToCar(toCar);
		req.setFromEmployee(fromEmp);
		req.setToEmployee(toEmp);
		req.setFromDate(fromDate);
		req.setToDate(toDate);
		req.setFromArea(fromArea);
		req.setToArea(toArea);
		req.setFromAreaGroup(fromAreaGroup);
		req.setToAreaGroup(toAreaGroup);
		ListResult<DTODLVDeliveryReturnLine> lines = ws.collectNotDeliveredOrders(new SendRequest(req));
		// An empty or null result stops here with a translated failure message and leaves details
		// untouched. Otherwise the return lines fill details the same way as in
		// collectDLVDeliveryOrders.
		if (ObjectChecker.isEmptyOrNull(lines)) {
			result.failure(TranslationUtil.translatedText("There is No (Not Delivered) Orders to collect"));
			return result;
		}
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines.getList(), "details"));
		return result;
	}

	// Both area-group searchers share one criteria: they offer only records whose forType equals
	// DLVDeliveryArea.
	@SearcherContexts(value = { @SearcherContext(fieldId = "fromAreaGroup"),
			@SearcherContext(fieldId = "toAreaGroup") })
	public DTOCriteria filterFromGroup(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("DLVDeliveryArea").build();
	}


	@PostActor(value = "details.mailItemId")
	public ListOfGenericValues postMailItemId(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// When barcode input is on, the __MOVE_TO_NEXT_ROW__ post actor is requested so the next
		// scan lands in a new row; otherwise the returned list is empty.
		if (context.getBarcodeOn()) {
			values.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}
		return values;
	}

	@GUIAction(id = "ResendIPSEvents", entityTypes="DLVDeliveryDocument" , contextFields = { "listViewSelectedIds" })
	public GUIActionResult resendIPSEvents(ActionContext context, List<String> ids) {
		// The context resolves the ids to either the open entity or the rows selected in the list
		// view; with neither, the user is asked to select rows.
		ids = context.entityIdOrSelectedIds(ids);
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		GUIActionResult result = new GUIActionResult();
		DeliveryUtilityWS ws = ServiceUtility.getUtilityServiceClient(DeliveryUtilityWS.class);
		// One service call is made per id, each sent as a reference with the current entity type,
		// and the view is refreshed only after the loop ends.
		for (String id : ids) {
			ws.resendIPSEventsFromDLVDelivery(new SendRequest(new EntityReferenceData(context.getEntityType(), id)));
		}
		return result.refresh();
	}
	
}
