/*
 * Runs a GUI action for sub-item document forms that sends the form's detail lines to the
 * service-center utility web service and writes the lines it returns back into the form.
 * createSubItemFromLineInfo builds the request from the action context and the lines, calls the
 * service, and then asks fetchClass which line class fits the current entity type. That class
 * decides how the returned lines are converted before they are flattened into the result under the
 * "details" key. No state is kept between calls, so each invocation stands alone.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOSIAllocationCancelLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIAllocationLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIFinalDeliveryCancelLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIFinalDeliveryLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaPurchaseInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaSalesInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseReturnLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIReceiptCancelLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIReceiptLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesApprovalLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderCancelLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesQuotationLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesQuotationReqLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesReturnLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSITrafficLetterCancelLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSITrafficLetterLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSITrafficLetterReqLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOCreateSubItemRequest;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

/**
 * The action below is offered only for the entity types listed here; fetchClass maps a line class
 * for each of them and for one more name.
 */
@ActionsClass(entityTypes = { "SIReceipt", "SIReceiptCancel", "SIAllocation",
		"SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder",
		"SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq",
		"SITrafficLetterReqCancel", "SITrafficLetter", "SITrafficLetterCancel",
		"SIPurchaseOrder", "SIPurchaseReturn", "SIPurchaseInvoice",
		"SIProformaPurchaseInvoice", "SISalesInvoice", "SIProformaSalesInvoice",
		"SISalesQuotation", "SISalesQuotationReq" })
public class SubItemDocsCommonPostActions {

	// The contextFields entry "details" lines up with the details parameter, which carries the
	// form's detail lines.
	@GUIAction(id = "createSubItemFromLineInfo", contextFields = { "details" })
	public GUIActionResult createSubItemFromLineInfo(ActionContext ctx, List<DTOBasicSCDocumentLine> details) {
		// A failed service result turns into a failure; otherwise only its updated values are set.
		GUIActionResult result = GUIActionResult.success();

		// A client for the "srvcenter" module is looked up again on every call rather than held in
		// a field.
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class,
				"srvcenter");

		DTOCreateSubItemRequest request = new DTOCreateSubItemRequest();
		request.setEntityType(ctx.getEntityType());
		// Every line is converted to DTOSIReceiptLine whatever the entity type, so the request
		// always carries that one line shape.
		request.setDetails(
				FlatObjectUtilies.convertListToAnotherType(details, DTOSIReceiptLine.class));
		// The entity type and the term from the context travel with the lines, so the service can
		// work out which document and period it is handling.
		request.setTerm(ctx.getTerm());
		// The response is typed as a list of DTOSIReceiptLine, so its lines still have to be
		// converted to the form's own line class below.
		ListResult<DTOSIReceiptLine> response = ws.createSubItemFromLineInfo(new SendRequest(request));
		// On failure the details grid is left untouched and the service's errors are shown.
		if (response.getResult().isFailed())
			return result.failure(response.getResult());
		// value is assigned in both branches below and always ends up under the "details" key.
		FlatObjectList value;
		 Class<?> klass = fetchClass(ctx.getEntityType());
		 // A null class means the entity type has no mapping, and the service's lines are dropped
		 // in favour of the lines that came in.
		 if (klass == null) value = FlatObjectUtilies.processCollection(details,
					"details");
				else {
					// For example, with entity type "SIAllocation" each returned line is converted
					// to DTOSIAllocationLine before it is flattened.
					value = FlatObjectUtilies.processCollection(
							FlatObjectUtilies.convertListToAnotherType(response.getList(),
									 klass),
							"details");
				}
		// details is then overwritten in the result, with either the converted response or the
		// original lines.
		result.addUpdatedValues("details", value);
		return result;
	}

	// Checks the name against a fixed chain and returns at the first match; a name that matches
	// none of the names, including an unknown type, falls through to null.
	private Class<?> fetchClass(String entityType) {
		if (ObjectChecker.areEqual("SIReceipt", entityType)) return DTOSIReceiptLine.class;
		if (ObjectChecker.areEqual("SIPurchaseReturn", entityType)) return DTOSIPurchaseReturnLine.class;
		if (ObjectChecker.areEqual("SISalesReturn", entityType)) return DTOSISalesReturnLine.class;
		if (ObjectChecker.areEqual("SIReceiptCancel", entityType)) return DTOSIReceiptCancelLine.class;
		if (ObjectChecker.areEqual("SIAllocation", entityType)) return DTOSIAllocationLine.class;
		if (ObjectChecker.areEqual("SIAllocationCancel", entityType)) return DTOSIAllocationCancelLine.class;
		if (ObjectChecker.areEqual("SISalesOrderCancel", entityType)) return DTOSISalesOrderCancelLine.class;
		if (ObjectChecker.areEqual("SITrafficLetterReq", entityType)) return DTOSITrafficLetterReqLine.class;
		// "SITrafficLetterReqCancel" maps to the same class as "SITrafficLetterCancel" two checks
		// further on.
		if (ObjectChecker.areEqual("SITrafficLetterReqCancel", entityType)) return DTOSITrafficLetterCancelLine.class;
		if (ObjectChecker.areEqual("SITrafficLetter", entityType)) return DTOSITrafficLetterLine.class;
		if (ObjectChecker.areEqual("SITrafficLetterCancel", entityType)) return DTOSITrafficLetterCancelLine.class;
		if (ObjectChecker.areEqual("SISalesQuotationReq", entityType)) return DTOSISalesQuotationReqLine.class;
		if (ObjectChecker.areEqual("SISalesQuotation", entityType)) return DTOSISalesQuotationLine.class;
		if (ObjectChecker.areEqual("SISalesOrder", entityType)) return DTOSISalesOrderLine.class;
		if (ObjectChecker.areEqual("SISalesApproval", entityType)) return DTOSISalesApprovalLine.class;
		if (ObjectChecker.areEqual("SIFinalDelivery", entityType)) return DTOSIFinalDeliveryLine.class;
		if (ObjectChecker.areEqual("SIFinalDeliveryCancel", entityType)) return DTOSIFinalDeliveryCancelLine.class;
		if (ObjectChecker.areEqual("SIPurchaseInvoice", entityType)) return DTOSIPurchaseInvoiceLine.class;
		if (ObjectChecker.areEqual("SIPurchaseOrder", entityType)) return DTOSIPurchaseOrderLine.class;
		if (ObjectChecker.areEqual("SISalesInvoice", entityType)) return DTOSISalesInvoiceLine.class;
		if (ObjectChecker.areEqual("SIProformaSalesInvoice", entityType)) return DTOSIProformaSalesInvoiceLine.class;
		if (ObjectChecker.areEqual("SIProformaPurchaseInvoice", entityType)) return DTOSIProformaPurchaseInvoiceLine.class;
		// The null here is what sends createSubItemFromLineInfo into its fallback branch.
		return null;
	}

}
