/*
 * Form actions for product return documents: post-actions that return field-path/value pairs to
 * write back into the form, prevalidators that enable or disable cost and type fields, and
 * suggestion and searcher hooks for item and expected delivery code lookups. Each handler gets the
 * edited field through ActionContext.fieldValue and the annotated context fields as parameters,
 * and builds a fresh ListOfGenericValues. No handler keeps state between calls. Much of the work
 * is delegated to ProdDeliveryPostActions and DeliveryReturnPostActionUtil. This class adds
 * filtering by delivered quantity and keeps line unit and total costs consistent with each other.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.details.DTOProductDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductReturnLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionOrderPlannedDeliveryLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductReturn;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.enums.ProductType;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.Manufactured;
import com.alrito.supplychain.inventory.postactions.Purchasable;
import com.alrito.supplychain.inventory.postactions.Returnable;
import com.alrito.supplychain.inventory.postactions.Sellable;
import com.alrito.supplychain.inventory.postactions.SuggestItemCodeParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless handler set for the ProductReturn entity type, with postOrder also registered for
 * ProductReturnReq. Handlers do not call one another; they interact only through the form fields
 * they write.
 */
@ActionsClass(entityTypes = "ProductReturn")
public class ProdReturnPostActions {

	/**
	 * Rescales detail line quantities when the header prime quantity changes. Each free line gets
	 * the header quantity combined with that item's co-product rate from the production order. The
	 * whole details list is sent back under "details" so the form replaces it.
	 */
	@PostActor(value = "quantity.quantity.primeQty.value", contextFields = { "productionOrder", "details" })
	public ListOfGenericValues postQty(ActionContext actionContext, EntityReferenceData productionOrderRef,
			List<DTOProductReturnLine> retLines) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal primeQty = (BigDecimal) actionContext.fieldValue();
		// With no production order, or an empty or zero header quantity, nothing is returned and
		// the lines are left as they are.
		if (ObjectChecker.isNotEmptyOrNull(productionOrderRef) && ObjectChecker.isNotEmptyOrZero(primeQty)) {
			DTOProductionOrder prodOrder = (DTOProductionOrder) ActionContextUtils
					.getReference(actionContext, productionOrderRef);

			// Lines carrying an expected delivery code keep their quantity, so only lines not
			// bound to a planned delivery are rescaled.
			for (DTOProductReturnLine returnLine : retLines) {
				if (ObjectChecker.isNotEmptyOrNull(returnLine.getExpectedDeliveryCode())) {
					continue;
				}
				BigDecimal rate = ProdDeliveryPostActions.fetchRateFromOrder(returnLine.getItem(),
						prodOrder.getCoProducts());
				// Called before the unchecked chain getQuantity().getQuantity().getPrimeQty() on
				// the next statement.
				returnLine.updateNulls();
				returnLine.getQuantity().getQuantity().getPrimeQty()
						.setValue(NaMaMath.multiplyNonZero(primeQty, rate));
			}
			// retLines was modified in place, and skipped lines are included, so the flattened
			// list is the complete new details table.
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(retLines, "details");

			values.addValue(new GenericValue("details", flatObjectList));

		}
		return values;
	}

	/**
	 * Copies header fields and detail lines from the selected source document. A ProductDelivery
	 * and a ProductReturnReq each have a branch; these types differ, so at most one branch runs.
	 * Any other type, or an empty reference, yields an empty result.
	 */
	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductDelivery")) {
				DTOProductDelivery productDelivery = (DTOProductDelivery) ActionContextUtils
						.getReference(actionContext, fromDoc);
				values.addValue("productionOrder", productDelivery.getProductionOrder());
				values.addValue("invItem", productDelivery.getInvItem());
				values.addValue("expectedDeliveryCode", productDelivery.getExpectedDeliveryCode());
				values.addValue("warehouse", productDelivery.getWarehouse());
				values.addValue("productionDate", productDelivery.getProductionDate());
				values.addValue("expiryDate", productDelivery.getExpiryDate());

				// Quantity keys are sent only when both the quantity object and its prime quantity
				// exist; otherwise no quantity value is written.
				if (ObjectChecker.isNotEmptyOrNull(productDelivery.getQuantity()) && ObjectChecker
						.isNotEmptyOrNull(productDelivery.getQuantity().getQuantity().getPrimeQty())) {
					values.addValue("quantity.quantity.primeQty.uom",
							productDelivery.getQuantity().getQuantity().getPrimeQty().getUom());
					values.addValue("quantity.quantity.primeQty.value",
							productDelivery.getQuantity().getQuantity().getPrimeQty().getValue());
				}
				// The five dimension keys are written only when the delivery has a
				// specificDimensions object.
				if (ObjectChecker.isNotEmptyOrNull(productDelivery.getSpecificDimensions())) {
					values.addValue("specificDimensions.color",
							productDelivery.getSpecificDimensions().getColor());
					values.addValue("specificDimensions.measures",
							productDelivery.getSpecificDimensions().getMeasures());
					values.addValue("specificDimensions.revisionId",
							productDelivery.getSpecificDimensions().getRevisionId());
					values.addValue("specificDimensions.box",
							productDelivery.getSpecificDimensions().getBox());
					values.addValue("specificDimensions.warehouse",
							productDelivery.getSpecificDimensions().getWarehouse());

				}
				List<DTOProductDeliveryLine> deliveryLines = productDelivery.getDetails();

				// Each delivery line becomes a new return line with the same item, quantity,
				// dimensions, dates, product type and expected delivery code. Because the code is
				// carried over, postQty later leaves these lines unchanged.
				List<DTOProductReturnLine> retDetails = CollectionsUtility.convert(deliveryLines,
						new Converter<DTOProductDeliveryLine, DTOProductReturnLine>() {

							@Override
							public DTOProductReturnLine convert(DTOProductDeliveryLine object) {
								DTOProductReturnLine line = new DTOProductReturnLine();
								line.setItem(object.getItem());
								line.setQuantity(object.getQuantity());
								line.setSpecificDimensions(object.getSpecificDimensions());
								line.setExpiryDate(object.getExpiryDate());
								line.setProductionDate(object.getProductionDate());
								line.setProdType(object.getProductType());
								line.setExpectedDeliveryCode(object.getExpectedDeliveryCode());
								return line;
							}
						});
				FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(retDetails,
						"details");
				values.addValue(new GenericValue("details", flatObjectList));
			}
			// A return request is loaded as a DTOProductReturn. Unlike the delivery branch, no
			// expected delivery code is written at header or line level, so postQty will rescale
			// these lines.
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductReturnReq")) {
				DTOProductReturn productReturn = (DTOProductReturn) ActionContextUtils.getReference(actionContext,
						fromDoc);
				values.addValue("productionOrder", productReturn.getProductionOrder());
				values.addValue("invItem", productReturn.getInvItem());
				values.addValue("warehouse", productReturn.getWarehouse());
				values.addValue("productionDate", productReturn.getProductionDate());
				values.addValue("expiryDate", productReturn.getExpiryDate());

				if (ObjectChecker.isNotEmptyOrNull(productReturn.getQuantity()) && ObjectChecker
						.isNotEmptyOrNull(productReturn.getQuantity().getQuantity().getPrimeQty())) {
					values.addValue("quantity.quantity.primeQty.uom",
							productReturn.getQuantity().getQuantity().getPrimeQty().getUom());
					values.addValue("quantity.quantity.primeQty.value",
							productReturn.getQuantity().getQuantity().getPrimeQty().getValue());
				}
				if (ObjectChecker.isNotEmptyOrNull(productReturn.getSpecificDimensions())) {
					values.addValue("specificDimensions.color",
							productReturn.getSpecificDimensions().getColor());
					values.addValue("specificDimensions.measures",
							productReturn.getSpecificDimensions().getMeasures());
					values.addValue("specificDimensions.revisionId",
							productReturn.getSpecificDimensions().getRevisionId());
					values.addValue("specificDimensions.box",
							productReturn.getSpecificDimensions().getBox());
					values.addValue("specificDimensions.warehouse",
							productReturn.getSpecificDimensions().getWarehouse());
				}
				List<DTOProductReturnLine> retreturnLines = productReturn.getDetails();
				// Only item, quantity, dimensions, dates and product type are carried into the new
				// lines; other fields of the request lines stay unset.
				List<DTOProductReturnLine> returnDetails = CollectionsUtility.convert(retreturnLines,
						new Converter<DTOProductReturnLine, DTOProductReturnLine>() {

							@Override
							public DTOProductReturnLine convert(DTOProductReturnLine object) {
								DTOProductReturnLine line = new DTOProductReturnLine();
								line.setItem(object.getItem());
								line.setQuantity(object.getQuantity());
								line.setSpecificDimensions(object.getSpecificDimensions());
								line.setExpiryDate(object.getExpiryDate());
								line.setProductionDate(object.getProductionDate());
								line.setProdType(object.getProductType());
								return line;
							}
						});
				FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(returnDetails,
						"details");
				values.addValue(new GenericValue("details", flatObjectList));
			}
		}
		return values;
	}

	/**
	 * Delegates item-code handling to the shared delivery/return helper, which writes into values.
	 * The two cost fields in fieldsToPrevalidate are the ones governed by prevalidateProductCost.
	 */
	@PostActor(value = "details.item.itemCode", contextFields = { "productionOrder" }, fieldsToPrevalidate= {"details.productTotalCost","details.productUnitCost"})
	public ListOfGenericValues postLineItem(ActionContext actionContext, EntityReferenceData productionOrderRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		String itemCode = (String) actionContext.fieldValue();
		DeliveryReturnPostActionUtil.postDeliveryReturnItemCode(actionContext, productionOrderRef, values, itemCode);
		return values;
	}

	/**
	 * One prevalidator serves both cost fields and receives the line's product type as context.
	 */
	@PreValidators({
			@PreValidator(value = "details.productUnitCost", contextFields = "details.productType"),
			@PreValidator(value = "details.productTotalCost", contextFields = "details.productType") })
	public WidgetState prevalidateProductCost(ActionContext actionContext,String productType) {
		// Costs are editable only on by-product lines
		if (ObjectChecker.areEqual(productType, ProductType.BYProduct.toString())) {
			return WidgetState.Enabled;
		}

		return WidgetState.Disabled;
	}

	/**
	 * The value parameter is the line quantity from the context field, not the cost being edited.
	 * The unit cost being edited comes from actionContext.fieldValue(). This action and
	 * postTotalCostAction each write the other's field.
	 */
	@PostActor(value = "details.productUnitCost", contextFields = { "details.quantity.quantity.primeQty.value" })
	public ListOfGenericValues postUnitCostAction(ActionContext actionContext, BigDecimal value) {
		if (ObjectChecker.isEmptyOrNull(value)) {
			value = BigDecimal.ZERO;
		}
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Total cost is the unit cost (the field value) times the line quantity: unit 2.5 with
		// quantity 4 gives 10.0. An empty quantity or unit cost is treated as zero, so the total
		// becomes zero.
		listOfGenericValues.addValue("details.productTotalCost",
				value.multiply(ObjectChecker.getFirstNotNullObj((BigDecimal) actionContext.fieldValue(),
						BigDecimal.ZERO)));
		return listOfGenericValues;
	}

	/**
	 * Here value is again the line quantity, and the edited total cost is the field value.
	 */
	@PostActor(value = "details.productTotalCost", contextFields = { "details.quantity.quantity.primeQty.value" })
	public ListOfGenericValues postTotalCostAction(ActionContext actionContext, BigDecimal value) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(value) || actionContext.fieldValue() == null) {
			listOfGenericValues.addValue("details.productUnitCost", BigDecimal.ZERO);
		} else {
			// Unit cost is the total cost (the field value) divided by the line quantity, to 3
			// decimals rounded half up: 10 / 3 gives 3.333. An empty or zero quantity, or an empty
			// total, yields a unit cost of zero instead of a division.
			listOfGenericValues.addValue("details.productUnitCost",
					NaMaMath.divide((BigDecimal) actionContext.fieldValue(), value, 3));
		}
		return listOfGenericValues;
	}

	/**
	 * Chooses the item suggestion source. With neither a source document nor a production order,
	 * it offers generic Stock items matching the typed text, with every purchasable, sellable,
	 * manufactured and returnable flag set to Any. Otherwise suggestions come from the production
	 * order.
	 */
	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "supplier", "fromDoc", "productionOrder",
			"details.orginDoc", "warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData supplierRef,
			EntityReferenceData fromDoc, EntityReferenceData productionOrderRef,
			EntityReferenceData orginDocRef, EntityReferenceData warehouseRef) {
		SuggestionList suggestItemCode = new SuggestionList();
		List<ItemType> itemTypes = new ArrayList<ItemType>();
		itemTypes.add(ItemType.Stock);
		if (ObjectChecker.areAllEmptyOrNull(fromDoc, productionOrderRef)) {
			suggestItemCode = InvTransCommon.suggestItemCode2(new SuggestItemCodeParams(
					(String) context.getFieldValue(), supplierRef, itemTypes, Purchasable.Any, Sellable.Any,
					Manufactured.Any, Returnable.Any, context, null, orginDocRef,fromDoc,warehouseRef));
		} else {
			// The source document reference is rebuilt from only its entity type, id, code and
			// value date before delegation. A null reference stays null.
			suggestItemCode = ProdDeliveryPostActions.suggestFromProdOrder(fromDoc == null ? null
					: new EntityReferenceData(fromDoc.getEntityType(), fromDoc.getId(), fromDoc.getCode(), fromDoc.getValueDate()),
					productionOrderRef, context);
		}
		return suggestItemCode;
	}

	/**
	 * Applies the same choice as suggestItemCode to the item searcher, so the search dialog and
	 * the suggestions draw on the same source. Here fromDoc is passed through unchanged.
	 */
	@SearcherContext(fieldId = "details.item.item", contextFields = { "supplier", "fromDoc", "productionOrder",
			"details.orginDoc", "warehouse" })
	public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData supplierRef,
			EntityReferenceData fromDoc, EntityReferenceData productionOrderRef,
			EntityReferenceData orginDocRef, EntityReferenceData warehouseRef) {
		DTOCriteria suggestItemCode;
		List<ItemType> itemTypes = new ArrayList<ItemType>();
		itemTypes.add(ItemType.Stock);
		if (ObjectChecker.areAllEmptyOrNull(fromDoc, productionOrderRef)) {
			suggestItemCode = InvTransCommon.filterItem2((String) context.getFieldValue(), supplierRef, itemTypes,
					Purchasable.Any, Sellable.Any, Manufactured.Any, Returnable.Any, context, null, orginDocRef,fromDoc, warehouseRef);
		} else {
			suggestItemCode = ProdDeliveryPostActions.filterItemCode(context, supplierRef, fromDoc, productionOrderRef,
					orginDocRef, warehouseRef);
		}
		return suggestItemCode;

	}

	/**
	 * Registered for both return and return-request entities. All filling of fields from the order
	 * is done by DeliveryReturnPostActionUtil.updateValuesByOrder.
	 */
	@PostActor(value = "productionOrder", entityTypes = { "ProductReturn", "ProductReturnReq" })
	public ListOfGenericValues postOrder(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData productionOrderRef = (EntityReferenceData) actionContext.fieldValue();
		DeliveryReturnPostActionUtil.updateValuesByOrder(actionContext, values, productionOrderRef, false, null, "");

		return values;
	}

	@PreValidator("details.productType")
	public WidgetState prevalidateProductType(ActionContext actionContext) {
		// The line product type is always read-only
		return WidgetState.Disabled;
	}

	/**
	 * Offers header-level planned delivery codes for the selected item. A code appears only if its
	 * planned line also has a nonzero actual delivered quantity. Without a production order, an
	 * empty list is returned and nothing is loaded.
	 */
	@SuggestionProvider(fieldId = "expectedDeliveryCode", contextFields = { "productionOrder", "invItem" })
	public SuggestionList suggestExpectedDeliveryCode(ActionContext context, EntityReferenceData productionOrderRef,
			EntityReferenceData itemRef) {

		if (ObjectChecker.isEmptyOrNull(productionOrderRef)) {
			return new SuggestionList();
		}

		DTOProductionOrder prodOrder = (DTOProductionOrder) ActionContextUtils.getReference(context,
				productionOrderRef);

		return ProdDeliveryPostActions.suggestPlannedDeliveryCodes(context, prodOrder,
				ProdDeliveryPostActions.isHeaderPlannedLine(prodOrder, itemRef)
						.and(ProdReturnPostActions::hasDeliveredQty));
	}

	/**
	 * Line-level counterpart of the header suggestion. It filters co-product planned lines instead
	 * of the header item's lines and applies the same delivered-quantity condition.
	 */
	@SuggestionProvider(fieldId = "details.expectedDeliveryCode", contextFields = "productionOrder")
	public SuggestionList suggestLineExpectedDeliveryCode(ActionContext context,
			EntityReferenceData productionOrderRef) {

		if (ObjectChecker.isEmptyOrNull(productionOrderRef)) {
			return new SuggestionList();
		}

		DTOProductionOrder prodOrder = (DTOProductionOrder) ActionContextUtils.getReference(context,
				productionOrderRef);

		return ProdDeliveryPostActions.suggestPlannedDeliveryCodes(context, prodOrder,
				ProdDeliveryPostActions.isCoProductPlannedLine(prodOrder)
						.and(ProdReturnPostActions::hasDeliveredQty));
	}

	/**
	 * Resolves the chosen code to a planned delivery line of the order. An unknown code returns no
	 * values. Otherwise it fills invItem and passes the line's delivered quantity, not its planned
	 * quantity, together with the planned dimensions. The empty prefix targets header fields.
	 */
	@PostActor(value = "expectedDeliveryCode", contextFields = "productionOrder", fieldsToPrevalidate = {
			"specificDimensions.secondSerial", "specificDimensions.serialNumber", "specificDimensions.color",
			"specificDimensions.revisionId", "specificDimensions.measures", "specificDimensions.lotId",
			"specificDimensions.box", "specificDimensions.size" })
	public ListOfGenericValues postExpectedDeliveryCode(ActionContext context,
			EntityReferenceData order) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOProductionOrderPlannedDeliveryLine line = ProdDeliveryPostActions.fetchPlannedDeliveryLine(context, order,
				context.fieldValueStr());

		if (line == null) {
			return values;
		}

		values.addValue("invItem", line.getItem());
		ProdDeliveryPostActions.addQtyAndPlannedDimensions(values, line, deliveredQty(line), "");

		return values;
	}

	/**
	 * Same lookup as postExpectedDeliveryCode, for a detail line. The "details." prefix directs
	 * quantity and dimensions to line fields. The line's product type is also set from the order's
	 * co-product data for that item.
	 */
	@PostActor(value = "details.expectedDeliveryCode", contextFields = "productionOrder", fieldsToPrevalidate = {
			"details.specificDimensions.secondSerial", "details.specificDimensions.serialNumber",
			"details.specificDimensions.color", "details.specificDimensions.revisionId",
			"details.specificDimensions.measures", "details.specificDimensions.lotId", "details.specificDimensions.box",
			"details.specificDimensions.size" })
	public ListOfGenericValues postLineExpectedDeliveryCode(ActionContext context,
			EntityReferenceData order) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOProductionOrderPlannedDeliveryLine line = ProdDeliveryPostActions.fetchPlannedDeliveryLine(context, order,
				context.fieldValueStr());

		if (line == null) {
			return values;
		}

		values.addValue("details.item.item", line.getItem());

		ProdDeliveryPostActions.addCoProductType(context, order, line.getItem(),
				"details.productType", values);
		ProdDeliveryPostActions.addQtyAndPlannedDimensions(values, line, deliveredQty(line),
				"details.");

		return values;
	}

	/**
	 * True only when the actual delivered quantity's value is neither empty nor zero. A line with
	 * nothing recorded as delivered is therefore never suggested.
	 */
	private static boolean hasDeliveredQty(DTOProductionOrderPlannedDeliveryLine line) {
		return ObjectChecker.isNotEmptyOrZero(deliveredQty(line).getValue());
	}

	/**
	 * Falls back to a new empty DTORawQuantity when no actual quantity is recorded. This lets
	 * hasDeliveredQty and the post-actions call getValue without a null check.
	 */
	private static DTORawQuantity deliveredQty(DTOProductionOrderPlannedDeliveryLine line) {
		return ObjectChecker.getFirstNotNullObj(line.getActualDeliveryQty(), new DTORawQuantity());
	}

}
