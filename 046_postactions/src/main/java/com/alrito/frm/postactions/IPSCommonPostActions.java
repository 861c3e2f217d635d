/*
 * Handles GUI events for IPS postal documents. Post-actors run when a bound field changes and
 * return values for other fields, while GUI actions run from commands and return a result that
 * asks the screen to refresh. Each handler gets an FRMUtilityWS client for the "frm" module from
 * ServiceUtility and hands it the lookup, resend, delete or collect work. The class has no fields,
 * so each call works only from its ActionContext and arguments, and handlers can run in any order.
 * Lookups copy remote receptacle or mail item data into fields on the same row, and invoices and
 * stock taking fill their details from data fetched on the server.
 */
package com.alrito.frm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.frm.contracts.FRMUtilityWS;
import com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoiceLine;
import com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestLine;
import com.alrito.modules.frm.contracts.details.DTOIPSMailItemData;
import com.alrito.modules.frm.contracts.details.DTOIPSMailItemStockTakingLine;
import com.alrito.modules.frm.contracts.details.DTOIPSReceptacleData;
import com.alrito.modules.frm.contracts.entities.DTOIPSDeliveryRequest;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMStorageTransEntry;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "IPSReceptaclesReceipt", "IPSMailItemManifest","IPSMailRetentionDocument","IPSManifestForCustody",
		"IPSPostalParcelsSort","IPSTransferReceptacles","IPSDeliveryInvoice","IPSMailItemTransfer","IPSMailItemStockTaking","IPSMailItemAdjustment" })
public class IPSCommonPostActions {

	@PostActor(value = "details.receptaclesId")
	public ListOfGenericValues postReceptacleCode(ActionContext context) {

		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
			return values;

		FRMUtilityWS ws = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		// The field value is cast to String, so the field must hold a plain code; a null getData()
		// means the remote side returned no receptacle.
		DTOIPSReceptacleData receptaclesLine = ws.fetchReceptaclesDataFromIPS(new SendRequest((String) context.fieldValue())).getData();
		if (receptaclesLine == null)
			return values;
		
		values.addValue("details.receptaclesWeightIPS", receptaclesLine.getReceptaclesWeightIPS());
		values.addValue("details.sealNo", receptaclesLine.getSealNo());
		values.addValue("details.receptaclesMailItemsNo", receptaclesLine.getReceptaclesMailItemsNo());
		values.addValue("details.mailSubclassId", receptaclesLine.getMailSubclassId());
		values.addValue("details.dispatchId", receptaclesLine.getDispatchId());
		values.addValue("details.originCountry", receptaclesLine.getOriginCountry());

		// In barcode mode this queues the __MOVE_TO_NEXT_ROW__ post-actor, so the next scan goes
		// to a new row; it is reached only after a successful lookup.
		if (ObjectChecker.isTrue(context.getBarcodeOn())) {
			values.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}

		return values;
	}

	@PostActor(value = "details.mailItemId", contextFields = "doNotFetchDataFromIPS")
	public ListOfGenericValues postMailItemCode(ActionContext context,Boolean doNotFetchDataFromIPS) {

		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
			return values;
		
		// A null flag counts as false, so the fetch runs unless the flag is explicitly true.
		if(ObjectChecker.isFalseOrNull(doNotFetchDataFromIPS)) {
			FRMUtilityWS ws = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
			DTOIPSMailItemData mailItemData = ws.fetchMailItemsDataFromIPS(new SendRequest((String)context.fieldValue())).getData();
			if (mailItemData == null)
				return values;
			
			values.addValue("details.mailItemWeightIPS", mailItemData.getMailItemWeightIPS());
			values.addValue("details.mailSubclassId", mailItemData.getMailSubclassId());
			values.addValue("details.originCountry", mailItemData.getOriginCountry());
			values.addValue("details.mailClass", mailItemData.getMailClass());
			values.addValue("details.mailCategory", mailItemData.getMailCategory());
			values.addValue("details.value", mailItemData.getValue());
			values.addValue("details.currency", mailItemData.getCurrency());
			values.addValue("details.hsCode", mailItemData.getHsCode());
			values.addValue("details.revisedHSCode", mailItemData.getRevisedHSCode());
			values.addValue("details.receiverName", mailItemData.getReceiverName());
			values.addValue("details.mailItemDescription", mailItemData.getMailItemDescription());
			// The contact number is flattened with createFlatObject before it is returned, unlike
			// the plain values above.
			values.addValue("details.receiverContactNo", FlatObjectUtilies.createFlatObject(mailItemData.getReceiverContactNo()));
			
		}
		// Flag true: no fetch, but in barcode mode the row still moves. Flag false with no data
		// found: the early return above skips the move.
		if (ObjectChecker.isTrue(context.getBarcodeOn())) {
			values.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}

		return values;
	}
	
	@GUIAction(id = "ResendIPSEvents", contextFields = "listViewSelectedIds")
	public GUIActionResult resendIPSEvents(ActionContext context, List<String> ids) {
		// The ids come from entityIdOrSelectedIds, which weighs the context against the list
		// selection; an empty outcome asks the user to select rows.
		ids = context.entityIdOrSelectedIds(ids);
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		GUIActionResult result = new GUIActionResult();
		FRMUtilityWS ws =  ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		// Each id makes its own remote call, tagged with the current entity type. If one call
		// throws, the later ids are not sent and no refresh is returned.
		for (String id : ids) {
			ws.resendIPSEvents(new SendRequest(new EntityReferenceData(context.getEntityType(), id)));
		}
		return result.refresh();
	}
	@PostActor(entityTypes = "IPSPostalParcelsSort",value = "receptacleId")
	public ListOfGenericValues postReceptacleId(ActionContext context) {

		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
			return values;

		FRMUtilityWS ws = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		DTOIPSReceptacleData receptacleData = ws.fetchReceptaclesDataFromIPS(new SendRequest((String) context.fieldValue())).getData();
		if (receptacleData == null)
			return values;
		
		values.addValue("receptacleMailItemsCount", receptacleData.getReceptaclesMailItemsNo());

		return values;
	}
	
	
	@GUIAction(id = "ResendFailedIPSTasksOnly", contextFields = "listViewSelectedIds")
	public GUIActionResult resendFailedIPSTasksOnly(ActionContext context, List<String> ids) {
		ids = context.entityIdOrSelectedIds(ids);
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		GUIActionResult result = new GUIActionResult();
		FRMUtilityWS ws = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		for (String id : ids) {
			ws.resendFailedIPSTasksForRecords(new SendRequest(new EntityReferenceData(context.getEntityType(), id)));
		}
		return result.refresh();
	}
	
	@GUIAction(entityTypes = { "IPSEvent" }, id = "RetrySelected", contextFields = "listViewSelectedIds")
	public GUIActionResult retrySelected(ActionContext context,List<String> ids) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		FRMUtilityWS ws = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		ws.resendFailedIPSTasksByIds(new SendListRequest(ids));
		return result.refresh();
		
		
	}
	
	@GUIAction(entityTypes = { "IPSEvent" }, id = "DeleteSelectedIPSTasks", contextFields = "listViewSelectedIds")
	public GUIActionResult deleteSelectedIPSTasks(ActionContext context,List<String> ids) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		FRMUtilityWS ws = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		ws.deleteSelectedIPSTasks(new SendListRequest(ids));
		return result.refresh();
		
		
	}
	@GUIAction(entityTypes = { "IPSEvent" }, id = "DeleteExecutedIPSTasks")
	public GUIActionResult deleteExecutedIPSTasks(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		FRMUtilityWS ws = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		ws.deleteExecutedIPSTasks(new SendRequest());
		return result.refresh();
		
		
	}
	
	@PostActor(entityTypes = "IPSDeliveryInvoice",value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if(ObjectChecker.isEmptyOrNull(context.fieldValue()))
			return values;
		// The field value is cast to EntityReferenceData; on a null result nothing is copied and
		// the value list comes back empty.
		DTOIPSDeliveryRequest request = ActionContextUtils.getReferenceIfInstanceOf(context, (EntityReferenceData) context.fieldValue(), DTOIPSDeliveryRequest.class);
		if(request != null) {
			copyHeaderData(request, values);
			// The converted lines replace the invoice's details collection as one flattened value.
			values.addValue("details", FlatObjectUtilies.processCollection(convertLinesToIPSDeliveryInvoice(request.getDetails()), "details"));
		}
		return values;
	}

	// Copies the header fields onto the invoice; shipmentAddress and money are flattened, while
	// the other fields go across as they are.
	private void copyHeaderData(DTOIPSDeliveryRequest request, ListOfGenericValues values) {
		values.addValue("customer",request.getCustomer());
		values.addValue("salesMan",request.getSalesMan());
		values.addValue("deliveryArea",request.getDeliveryArea());
		values.addValue("deliveryDate",request.getDeliveryDate());
		values.addValue("address",request.getAddress());
		values.addValue("shipmentAddress",FlatObjectUtilies.createFlatObject(request.getShipmentAddress()));
		values.addValue("money",FlatObjectUtilies.createFlatObject(request.getMoney()));
		values.addValue("phoneNumber", request.getPhoneNumber());
	}
	
	// Builds one invoice line per request line, in the same order. For example, two request lines
	// give two invoice lines with the same mail items, service items, quantities, receiver
	// responses and prices.
	private List<DTOIPSDeliveryInvoiceLine> convertLinesToIPSDeliveryInvoice(List<DTOIPSDeliveryRequestLine> requestLines){
		List<DTOIPSDeliveryInvoiceLine> invoiceLines = new ArrayList<>();
		for (DTOIPSDeliveryRequestLine requestLine : requestLines) {
			DTOIPSDeliveryInvoiceLine invoiceLine = new DTOIPSDeliveryInvoiceLine();
			invoiceLine.setMailItemId(requestLine.getMailItemId());
			invoiceLine.setDeliveryServiceItem(requestLine.getDeliveryServiceItem());
			invoiceLine.setQuantity(requestLine.getQuantity());
			invoiceLine.setReceiverResponse(requestLine.getReceiverResponse());
			invoiceLine.setPrice(requestLine.getPrice());
			// Each invoice line gets a fresh GUI id rather than the request line's id, so the new
			// rows are separate from the source document's rows.
			invoiceLine.setId(SequentialUUID.guiUUID());
			invoiceLines.add(invoiceLine);
		}
		return invoiceLines;
	}
	
	@GUIAction(id = "CollectMailItemsFromLocation")
	public GUIActionResult collectMailItemsFromLocation(ActionContext context){
		GUIActionResult result = new GUIActionResult();
		FRMUtilityWS ws =  ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		List<DTOIPSMailItemStockTakingLine> lines = new ArrayList<>();
		ListResult<DTOFRMStorageTransEntry> listResult = ws.collectMailItemsFromLocation(new SendRequest());
		// A null or empty list result returns a result with no updated values, so the current
		// details stay as they are.
		if(ObjectChecker.isEmptyOrNull(listResult))
			return result;
		for (DTOFRMStorageTransEntry entry : listResult.getList()) {
			DTOIPSMailItemStockTakingLine line = new DTOIPSMailItemStockTakingLine();
			line.setMailItemId(entry.getMailItemId());
			line.setLocation(entry.getLocation());
			lines.add(line);
		}
		// Each new line carries only the mail item and its location, and the whole details
		// collection is replaced in one update.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));
		return result;
	}
}
