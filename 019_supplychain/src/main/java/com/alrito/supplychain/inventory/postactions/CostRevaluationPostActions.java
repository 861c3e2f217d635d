/*
 * Handles item entry on CostRevaluation lines. When the item code or item reference changes, the
 * shared document post actions fill in the line first. addUnitCost then reads the chosen item and
 * its specific dimensions from those filled values and asks the supply-chain utility service for a
 * purchase price. It sets the line's unit cost from that price after discounts. Item code
 * suggestions and item search filtering are passed on to the shared inventory transaction helpers.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceDetails;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPurchasePriceStrategy;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

@ActionsClass(entityTypes = "CostRevaluation")
public class CostRevaluationPostActions {

	@PostActor(value = "details.item.itemCode", contextFields = { //
			"details.item.item", "valueDate", "supplier", "warehouse", "details.specificDimensions.warehouse"

	}, fieldsToPrevalidate = { //
			"details.quantity.measureQty", "details.quantity.measures.text", "details.quantity.measures.length", //
			"details.quantity.measures.width", "details.quantity.measures.height", "details.quantity.quantity.secondQty.uom", //
			"details.quantity.quantity.secondQty.value", "details.quantity.quantity.primeQty.uom",
			"details.quantity.quantity.primeQty.value", "details.specificDimensions.revisionId",
			"details.specificDimensions.color", "details.specificDimensions.locator",
			"details.specificDimensions.lotId", "details.specificDimensions.serialNumber",
			"details.specificDimensions.secondSerial", "details.specificDimensions.size",
			"details.specificDimensions.warehouse",
			"details.expiryDate",
			"details.productionDate"
	})
	public ListOfGenericValues postInvItemCode(ActionContext context, 
			EntityReferenceData currentItemRef, 
			Date valueDate, 
			EntityReferenceData supplier, 
			EntityReferenceData headerWarehouse, 
			EntityReferenceData detaileWarehouse) {
		// The typed item code is the value of the field that changed; the item currently on the
		// line comes in separately as a context field.
		String itemCode = context.getFieldValue();
		ListOfGenericValues genericValues = BasicSCDocumentPostActions.postInvItem(context, currentItemRef, itemCode, valueDate, 
				supplier, headerWarehouse, detaileWarehouse);
		// Must run after the delegation, because the unit-cost lookup reads the item and
		// dimensions out of the values that call produced.
		addUnitCost(context, genericValues, valueDate, supplier);
		return genericValues;
	}

	/**
	 * If no item was found, the unit cost is set to zero. If the price lookup fails or returns
	 * nothing, no unit cost value is added at all, so the field keeps whatever it had. Otherwise
	 * it sets the price from the first response less its four discounts.
	 */
	private void addUnitCost(ActionContext context, ListOfGenericValues genericValues, Date valueDate,
			EntityReferenceData supplier) {
		EntityReferenceData itemRef = genericValues.findValue("details.item.item");
		FlatObject specDimRef = genericValues.findValue("details.specificDimensions");
		// A missing reference and a reference without an id both count as no item.
		if(itemRef == null || itemRef.getId() == null) {
			genericValues.addValue("details.unitCost", BigDecimal.ZERO);
			return;
		}
		SupplyChainUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		DTOItemPurchasePriceReq request = new DTOItemPurchasePriceReq();
		// The strategy flags switch on price-list use, forced price-list use and vendor discounts
		// for this lookup.
		DTOPurchasePriceStrategy priceStrategy = new DTOPurchasePriceStrategy();
		priceStrategy.setForcePriceList(true);
		priceStrategy.setUsePriceList(true);
		priceStrategy.setUseVendorDiscounts(true);
		request.setPriceStrategy(priceStrategy);
		request.setValueDate(valueDate);
		// The supplier is optional; without it the request carries no supplier id.
		if(supplier != null) {
			request.setSupplier(supplier.getId());
		}
		DTOGenericDimensions dimensions = new DTOGenericDimensions();
		// The analytic dimensions come from the values the delegation filled in, while the legal
		// entity comes from the action context.
		dimensions.setAnalysisSet(genericValues.findValue("details.genericDimensions.analysisSet"));
		dimensions.setBranch(genericValues.findValue("details.genericDimensions.branch"));
		dimensions.setDepartment(genericValues.findValue("details.genericDimensions.department"));
		dimensions.setLegalEntity(context.getLegalEntity());
		dimensions.setSector(genericValues.findValue("details.genericDimensions.sector"));
		request.setDimensions(dimensions);
		// One request line for a quantity of one, with all four line discounts at zero, so the
		// answer is a single-unit price.
		DTOItemPurchasePriceDetails line = new DTOItemPurchasePriceDetails();
		line.setItemId(itemRef.getId());
		line.setSpecificDimensions(FlatObjectUtilies.toRealObject(specDimRef, DTOItemSpecificDimensions.class.getName()));
		line.setDiscount1Percent(BigDecimal.ZERO);
		line.setDiscount2Percent(BigDecimal.ZERO);
		line.setDiscount3Percent(BigDecimal.ZERO);
		line.setDiscount4Percent(BigDecimal.ZERO);
		line.setQty(BigDecimal.ONE);
		request.setDetails(new ArrayList<DTOItemPurchasePriceDetails>());
		request.getDetails().add(line );
		
		ListResult<DTOItemPurchasePriceResponse> result = utilityWS.getPurchaseItemPrice(request );
		// An unsuccessful, missing or empty result leaves the values without a unit cost instead
		// of writing zero.
		if(result.getResult() == null || !result.getResult().isSucceded() || result.getList() == null || result.getList().size() == 0) {
			return;
		}
		DTOItemPurchasePriceResponse response = result.getList().get(0 );
		
		
		
		// Only the first response is used, since the request held a single line. A null price is
		// treated as zero.
		BigDecimal value = NaMaMath.zeroIfNull(response.getPrice());
		// The discounts are applied one after another, each taken from the already reduced value
		// rather than from the original price. The response's discount list must therefore hold at
		// least four entries.
		value = value.subtract(NaMaMath.calcPercentageValue(value, response.getDiscounts().get(0)));
		value = value.subtract(NaMaMath.calcPercentageValue(value, response.getDiscounts().get(1)));
		value = value.subtract(NaMaMath.calcPercentageValue(value, response.getDiscounts().get(2)));
		value = value.subtract(NaMaMath.calcPercentageValue(value, response.getDiscounts().get(3)));
		genericValues.addValue("details.unitCost", value);
	}

	/**
	 * delegates to {@code BasicSCDocumentPostActions#postInvItemItem} and then
	 * adds the unit cost
	 */
	@PostActor(value = "details.item.item", fieldsToPrevalidate = {"details.quantity.measureQty", "details.quantity.measures.text", "details.quantity.measures.length", //
			"details.quantity.measures.width", "details.quantity.measures.height", "details.quantity.quantity.secondQty.uom", //
			"details.quantity.quantity.secondQty.value", "details.quantity.quantity.primeQty.uom",
			"details.quantity.quantity.primeQty.value", "details.specificDimensions.revisionId",
			"details.specificDimensions.color", "details.specificDimensions.locator",
			"details.specificDimensions.lotId", "details.specificDimensions.serialNumber",
			"details.specificDimensions.secondSerial", "details.specificDimensions.size",
			"details.specificDimensions.warehouse",
			"details.expiryDate",
			"details.productionDate"}, contextFields = { //
					"valueDate", "supplier", "warehouse", "details.specificDimensions.warehouse"  }
	)
	public ListOfGenericValues postInvItemItem(ActionContext context,
			Date valueDate, 
			EntityReferenceData supplier, 
			EntityReferenceData headerWarehouse, 
			EntityReferenceData detaileWarehouse) {
		// Same flow as postInvItemCode, but started when the item reference itself is picked
		// rather than its code typed.
		ListOfGenericValues genericValues = BasicSCDocumentPostActions.postInvItemItem(context, valueDate, supplier, headerWarehouse, detaileWarehouse);
		addUnitCost(context, genericValues, valueDate, supplier);
		return genericValues;
	}

	/**
	 * The context field "details.orginDoc" is passed in as originDoc.
	 */
	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "supplier", //
			"details.orginDoc", "fromDoc", "warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, //
			EntityReferenceData supplier, //
			EntityReferenceData originDoc, //
			EntityReferenceData fromDoc, //
			EntityReferenceData wareHouse) {
		// Suggestions are built entirely by the shared helper from the supplier, origin and source
		// documents and the warehouse.
		return InvTransCommon.suggestItemCode(context, supplier, originDoc, fromDoc, wareHouse);
	}

	/**
	 * calculates criteria for {@code details.item.item} in {@code CostRevaluation}
	 */
	@SearcherContext(fieldId = "details.item.item", contextFields = { "supplier", //
			"details.orginDoc", "fromDoc", "warehouse" })
	public DTOCriteria filterItemCode(ActionContext context, //
			EntityReferenceData supplier, //
			EntityReferenceData originDoc, //
			EntityReferenceData fromDoc, //
			EntityReferenceData wareHouse) {
		// The search criteria use the same context values as the suggestions, so searching and
		// suggesting filter items alike.
		return InvTransCommon.filterItem(context, supplier, originDoc, fromDoc, wareHouse);
	}

}
