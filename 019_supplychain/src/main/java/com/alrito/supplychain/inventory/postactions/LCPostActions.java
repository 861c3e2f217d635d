/*
 * Handles form events on letter of credit screens and LC requests. Shipment lines are coded from
 * the credit's code: switching on multiple shipments adds a first line coded with the code plus 1,
 * and each inserted grid line gets the code plus its one-based position. The shipments grid is
 * enabled only while multiShipments is true. Party lookups are filtered by party type, and picking
 * a bank account fills supplierBank from that account's bank. applyCosting asks the supplychain
 * utility service to cost a saved credit or shipment.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.enums.PartyType;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOLCShipmentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLcCostingRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Arrays;
import java.util.List;

@ActionsClass(entityTypes = { "LetterOfCredit", "FALetterOfCredit", "LetterOfCreditRequest" })
public class LCPostActions {

	// Unboxes the new multiShipments value. When it is on, a blank line coded code + "1" goes in
	// front of the current lines, so LC7 gives LC71. Either way the whole list is flattened and
	// sent back as the shipments grid, so existing lines are kept.
	@PostActor(value = "multiShipments", contextFields = { "code",
			"shipments" }, fieldsToPrevalidate = "shipments")
	public ListOfGenericValues postMultyShipmentAction(ActionContext context, String code,
			List<DTOLCShipmentLine> shipmentLines) {
		ListOfGenericValues values = new ListOfGenericValues();
		boolean multiShipments = (Boolean) context.fieldValue();

		if (multiShipments) {
			DTOLCShipmentLine dtolcShipmentLine = new DTOLCShipmentLine();
			dtolcShipmentLine.setCode(code + "1");
			shipmentLines.add(0, dtolcShipmentLine);
		}
		FlatObjectList shipsDetails = FlatObjectUtilies.processCollection(shipmentLines, "shipments");
		GenericValue shipmentsDetailsValues = new GenericValue("shipments", shipsDetails);

		values.addValue(shipmentsDetailsValues);
		return values;
	}

	// The new line's code is the credit code followed by the object index plus one. The row at
	// index 2 of credit LC7 gets LC73, which matches the LC71 given to the first line by the
	// toggle handler.
	@GridActor(fieldId = "shipments", actions = GridAction.InsertLine, contextFields = { "code", "shipments" })
	public ListOfGenericValues postInsertShipmentLine(ActionContext context, String code,
			List<DTOLCShipmentLine> shipmentLines) {
		ListOfGenericValues values = new ListOfGenericValues();
		Integer objectIndex = context.getObjectIndex();
		objectIndex++;
		values.addValue("shipments.code", code + objectIndex);
		return values;
	}

	// Gives Enabled only when multiShipments is true; otherwise the grid is Disabled.
	@PreValidator(value = "shipments", contextFields = "multiShipments")
	public WidgetState prevalidateShipments(ActionContext context, boolean multyShipments) {
		if (ObjectChecker.isTrue(multyShipments))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// Each party lookup below narrows choices by partyType: Insurance here, and ShippingCompany
	// and Clearance in the next two.
	@SearcherContext(fieldId = "insuranceParty")
	public DTOCriteria filterInsParty(ActionContext context) {
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("partyType")
				.equal(PartyType.Insurance.toString()).build();
		return criteria;
	}

	@SearcherContext(fieldId = "shippingParty")
	public DTOCriteria filterShippingParty(ActionContext context) {
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("partyType")
				.equal(PartyType.ShippingCompany.toString()).build();
		return criteria;
	}

	@SearcherContext(fieldId = "customsParty")
	public DTOCriteria filterCusParty(ActionContext context) {
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("partyType")
				.equal(PartyType.Clearance.toString()).build();
		return criteria;
	}

	// Looks the selected account up through the BankAccount entity service, asking only for the
	// bank column and filtering by ID. It puts the first row's bank into supplierBank when that
	// bank is not null. If the service is unavailable or no row matches, supplierBank is not
	// returned; clearing the account sets supplierBank to null.
	@PostActor(value = "bankAccount")
	public ListOfGenericValues postBankAcc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData bankAccRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(bankAccRef)) {
			EntityService<?, ?> service = (EntityService<?, ?>) ServiceUtility.getServiceClient("BankAccount");
			if (service != null) {
				TabularRequest request = new TabularRequest("BankAccount", null, Arrays.asList("bank"));
				request.setCriteria(
						DTOCriteriaBuilder.create().field("id").equal(bankAccRef.getId().toString()).build());
				List<DTOTabularResult> list = service.tabularListPage(request).getList();
				if (ObjectChecker.isNotEmptyOrNull(list) && list.size() > 0) {
					EntityReferenceData bank = (EntityReferenceData) list.get(0).get("bank");
					values.addValueIfNotNull("supplierBank", bank);
				}
			}
		} else
			values.addValue("supplierBank", null);
		return values;
	}

	// The record must be saved first. The same id becomes the LC ID when the form is a
	// LetterOfCredit, and the shipment ID for any other type, such as LCShipment.
	@GUIAction(entityTypes = { "LetterOfCredit", "LCShipment" }, id = "applyCosting", contextFields = "id", mustBeSaved = true)
	public GUIActionResult applyCosting(ActionContext actionContext, String id) {
		GUIActionResult result = new GUIActionResult();
		DTOLcCostingRequest request = new DTOLcCostingRequest();
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "LetterOfCredit")) {
			request.setLcId(id);
		} else {
			request.setShipmentId(id);
		}
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ServiceResponse response = supplyChainUtilityWS.applyLcCosting(new SendRequest(request));
		ResultDTO responseResult = response.getResult();
		// A successful result returns an empty action result. A missing result reports the Failure
		// resource text, and a failed one shows the service's Arabic and English messages.
		if (responseResult != null && responseResult.isSucceded()) {
			return result;
		} else if (responseResult == null) {
			return new GUIActionResult().failure(NaMaText.resource("Failure"));
		} else {
			return new GUIActionResult().failure(NaMaText.text(responseResult.getArabicMessage(), responseResult.getEnglishMessage()));
		}
	}

}
