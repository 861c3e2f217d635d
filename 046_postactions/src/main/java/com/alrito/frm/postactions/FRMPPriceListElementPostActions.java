/*
 * Server-side GUI actions for purchase and sales price list element screens. They drive the
 * purchase price list and list type fields, and build sales price lists from selected rows. The
 * priceListType field links them: picking a purchase price list copies its type into
 * priceListType, that type narrows the price list searcher, and it decides whether the ENSCDD and
 * ISPS amounts are enabled or cleared. Both row actions send the selected ids to the frm utility
 * service and show the returned sales price list in a popup; nothing here saves it.
 */
package com.alrito.frm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.frm.contracts.FRMUtilityWS;
import com.alrito.modules.frm.contracts.entities.DTOFRMPurchasePriceList;
import com.alrito.modules.frm.contracts.entities.DTOFRMSalesPriceList;
import com.alrito.modules.frm.enums.FRMPriceListType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "FRMPPriceListElement", "FRMSPriceListElement" })
public class FRMPPriceListElementPostActions {

	@SearcherContext(fieldId = "purchasePriceList", contextFields = "priceListType")
	public DTOCriteria filterPurchasePriceList(ActionContext actionContext, String listType) {
		// Starts from a dummy expression so that and() can be chained only when needed; with an
		// empty or null list type, no type filter is added and every price list is offered.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if(ObjectChecker.isNotEmptyOrNull(listType)) {
			 builder = builder.and().field("priceListType").equal(listType);
		}
		return builder.build();
	}
	
	@PostActor("purchasePriceList")
	public ListOfGenericValues postPurchasePriceList(ActionContext actionContext){
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData priceListRef=(EntityReferenceData) actionContext.fieldValue();
		// A cleared reference returns an empty set of values, so nothing is written to
		// priceListType.
		if(priceListRef==null){
			return values;
		}
		DTOFRMPurchasePriceList dtoPriceList = ActionContextUtils.getReference(actionContext, priceListRef);
		// The copied type is what the searcher above reads as its priceListType context field.
		values.addValue("priceListType", dtoPriceList.getPriceListType());
		return values;
	
	}	
	
	@GUIAction(id = "CreateSalesQuotation", mustBeSaved = true, contextFields = { "listViewSelectedIds" })
	public GUIActionResult createSalesQuotation(ActionContext actionContext, List<String> ids) {
		
		// With no rows selected in the list view, the standard select-rows prompt is returned
		// before any service call.
		if(ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		
		FRMUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		// The service builds a new sales price list from the chosen purchase elements, which is
		// flattened and opened as a new record in a popup.
		DTOFRMSalesPriceList salesPriceList = utilityWS.createSalesPriceListFromPurchaseElements(new SendListRequest(ids)).getData();

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(salesPriceList));

	}
	
	@GUIAction(id = "UpdateSalesQuotation", mustBeSaved = true, questions = { "SalesPriceList" }, questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "SalesPriceList", type = FieldType.Reference, referenceEntityType = "FRMSalesPriceList", enabled = true, calculated = false) }), contextFields = {
					"listViewSelectedIds" })
	public GUIActionResult updateSalesQuotation(ActionContext actionContext, List<String> ids,
			EntityReferenceData salesPriceListRef) {
		
		// The target list from the question dialog is checked first, so a missing list fails with
		// this message even when no rows are selected.
		if (ObjectChecker.isEmptyOrNull(salesPriceListRef)) {
			return new GUIActionResult().failure(NaMaText.resource("No Price List Selected To Update"));
		}


		// The stored list is fetched before the row check, so it is loaded even when that check
		// then returns the select-rows prompt.
		DTOFRMSalesPriceList priceList = ActionContextUtils.getReference(actionContext, salesPriceListRef);

		if (ObjectChecker.isEmptyOrNull(ids)) {
			
			return GUIActionResult.pleaseSelectRows();

		}

		FRMUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");

		DTOFRMSalesPriceList newList = utilityWS.createSalesPriceListFromPurchaseElements(new SendListRequest(ids))
				.getData();

		// Each detail collection gets the newly built rows appended after its existing rows;
		// nothing removes rows already present, so running the action twice on the same rows adds
		// them twice.
		priceList.getOceanFreightDetails().addAll(newList.getOceanFreightDetails());
		priceList.getCustomClearanceDetails().addAll(newList.getCustomClearanceDetails());
		priceList.getTruckingDetails().addAll(newList.getTruckingDetails());
		priceList.getGensetDetails().addAll(newList.getGensetDetails());
		priceList.getOthersDetails().addAll(newList.getOthersDetails());

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(priceList));
	}
	
	@PreValidators({ @PreValidator(value = "amountENSCDD", contextFields = "priceListType"),
			@PreValidator(value = "amountISPS", contextFields = "priceListType") })
	public WidgetState validateAmounts(ActionContext actionContext, String priceListType) {
		// Both amount fields are editable only for OceanFreight; any other value, null included,
		// disables them.
		if (ObjectChecker.areEqual(priceListType, FRMPriceListType.OceanFreight)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}
	
	@PostActor(value = "priceListType", fieldsToPrevalidate = { "amountENSCDD", "amountISPS" })
	public ListOfGenericValues postPriceListType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Any type other than OceanFreight, including a cleared one, nulls both amounts, in line
		// with the disabled state validateAmounts returns when fieldsToPrevalidate reruns it.
		if (ObjectChecker.areNotEqual(FRMPriceListType.OceanFreight, actionContext.fieldValue())) {
			values.addNulls("amountENSCDD");
			values.addNulls("amountISPS");

		}
		return values;
	}
	
	
}
