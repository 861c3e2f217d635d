/*
 * Fills in the fields of delivery and return forms from a production order and, where given, one
 * of its executions. It also works out how much quantity is available to move. When an execution
 * is given, its dates and dimensions take priority, and the order's values fill any gaps. The
 * available quantity comes from the last production step for a delivery, or from the net of
 * deliveries and returns for a return. Each method writes into a shared ListOfGenericValues, keyed
 * by field paths, and changes nothing else.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.ProductDeliveryWS;
import com.alrito.modules.manufacturing.contracts.ProductReturnWS;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderCoProductLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductReturn;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionExecution;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOProductionSysEntry;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DeliveryReturnPostActionUtil {

	/**
	 * For a delivery, the result is the quantity still to move after the last production step. For
	 * a return, it is the quantity already delivered minus the quantity already returned for the
	 * order.
	 */
	public static BigDecimal calcAvailableQty(DTOProductionOrder dtoProductionOrder, boolean delivery) {

		BigDecimal qty = BigDecimal.ZERO;
		if (delivery) {
			// get execution qty linked to delivery
			DTOCriteria criteria = DTOCriteriaBuilder.create().field("order").equal(dtoProductionOrder.getId()).build();
			List<String> columnsToget = Arrays.asList(new String[] { "toMove", "operationSeq" });

			List<DTOTabularResult> tabularResultList = ServiceUtility.searchFor("manufacturing", DTOProductionSysEntry.class.getName(), columnsToget, criteria, -1, "operationSeq");

			// The entries are sorted by operationSeq in memory, so the last element belongs to the
			// highest sequence. With sequences 10, 20 and 30, the toMove value of sequence 30 is
			// used.
			Collections.sort(tabularResultList, new Comparator<DTOTabularResult>() {
				@Override
				public int compare(DTOTabularResult arg0, DTOTabularResult arg1) {
					return ((Integer) arg0.get("operationSeq")) - ((Integer) arg1.get("operationSeq"));
				}
			});
			// If the order has no entries, the quantity stays at zero.
			if (ObjectChecker.isNotEmptyOrNull(tabularResultList) && tabularResultList.size() > 0) {
				qty = (BigDecimal) tabularResultList.get(tabularResultList.size() - 1).get("toMove");
			}
		} else {
			// For a return, the code loads every delivery and every return linked to the
			// production order with the same criteria.
			ProductReturnWS ret = ServiceUtility.getServiceClient("ProductReturn");
			ProductDeliveryWS dev = ServiceUtility.getServiceClient("ProductDelivery");
			DTOCriteria criteria = DTOCriteriaBuilder.create().field("productionOrder").equal(dtoProductionOrder.getId()).build();

			ListResult<DTOProductDelivery> allDelivery = dev.listPageMatching(new ListPageMatchingRequest("ProductDelivery", criteria));
			ListResult<DTOProductReturn> allRet = ret.listPageMatching(new ListPageMatchingRequest("ProductReturn", criteria));

			// With deliveries of 100 and 50 and one return of 30, the result is 150 - 30 = 120.
			for (DTOProductDelivery deliv : allDelivery.getList()) {
				qty = qty.add(deliv.getQuantity().getQuantity().getPrimeQty().getValue());
			}
			for (DTOProductReturn rtn : allRet.getList()) {
				qty = qty.subtract(rtn.getQuantity().getQuantity().getPrimeQty().getValue());
			}

		}

		return qty;
	}

	/**
	 * Copies the order-derived defaults into values under an optional field prefix. A prefix of
	 * "details" gives keys such as "details.productionDate", and a null or empty prefix gives bare
	 * names. Nothing is written when order is empty.
	 */
	public static void updateValuesByOrder(ActionContext actionContext, ListOfGenericValues values, EntityReferenceData order, boolean delivery, DTOProductionExecution execution, String prefix) {
		if (ObjectChecker.isNotEmptyOrNull(prefix)) {
			prefix += ".";
		} else {
			prefix = "";
		}
		if (ObjectChecker.isNotEmptyOrNull(order)) {
			DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(actionContext, order);
			EntityReferenceData invItem = dtoProductionOrder.getInvItem();
			// The execution's date is preferred, and the order's date is used when the execution
			// has none or no execution is given.
			values.addValue(prefix + "productionDate", execution == null ? dtoProductionOrder.getProductionDate()
					: ObjectChecker.getFirstNotEmptyObj(new Date[] { execution.getProductionDate(), dtoProductionOrder.getProductionDate() }));
			values.addValue(prefix + "expiryDate",
					execution == null ? dtoProductionOrder.getExpiryDate()
							: ObjectChecker.getFirstNotEmptyObj(new Date[] { execution.getExpiryDate(), dtoProductionOrder.getExpiryDate() }));
			values.addValue(prefix + "quantity.quantity.primeQty.uom", dtoProductionOrder.getQuantity().getUom());
			// Whether delivery is true decides which calculation sets the quantity value, while
			// the unit always comes from the order's quantity.
			BigDecimal qty = calcAvailableQty(dtoProductionOrder, delivery);
			values.addValue(prefix + "quantity.quantity.primeQty.value", qty);

			DTOItemSpecificDimensions orderDimensions = dtoProductionOrder.getSpecificDimensions();
			DTOItemSpecificDimensions execDimensions = execution == null ? null : execution.getSpecificDimensions();
			// An empty dimensions object replaces a missing execution or a missing execution
			// dimensions object, so the getters below can be called without null checks.
			if (execDimensions == null) {
				execDimensions = new DTOItemSpecificDimensions();
			}
			// The chosen warehouse is written to both the dimensions path and the top-level
			// warehouse field.
			values.addValue(prefix + "specificDimensions.warehouse", ObjectChecker.getFirstNotEmptyObj(new EntityReferenceData[] { execDimensions.getWarehouse(), orderDimensions.getWarehouse() }));
			values.addValue(prefix + "warehouse", ObjectChecker.getFirstNotEmptyObj(new EntityReferenceData[] { execDimensions.getWarehouse(), orderDimensions.getWarehouse() }));

			values.addValue(prefix + "specificDimensions.box", ObjectChecker.getFirstNotEmptyObj(new String[] { execDimensions.getBox(), orderDimensions.getBox() }));
			values.addValue(prefix + "specificDimensions.color", ObjectChecker.getFirstNotEmptyObj(new String[] { execDimensions.getColor(), orderDimensions.getColor() }));
			values.addValue(prefix + "specificDimensions.revisionId", ObjectChecker.getFirstNotEmptyObj(new String[] { execDimensions.getRevisionId(), orderDimensions.getRevisionId() }));
			values.addValue(prefix + "specificDimensions.measures", ObjectChecker.getFirstNotEmptyObj(new String[] { execDimensions.getMeasures(), orderDimensions.getMeasures() }));
			values.addValue(prefix + "specificDimensions.lotId", ObjectChecker.getFirstNotEmptyObj(new String[] { execDimensions.getLotId(), orderDimensions.getLotId() }));
			values.addValue(prefix + "specificDimensions.activePerc", ObjectChecker.getFirstNotEmptyObj(new String[] { execDimensions.getActivePerc(), orderDimensions.getActivePerc() }));
			values.addValue(prefix + "specificDimensions.inactivePerc", ObjectChecker.getFirstNotEmptyObj(new String[] { execDimensions.getInactivePerc(), orderDimensions.getInactivePerc() }));
			values.addValue(prefix + "specificDimensions.subItem", ObjectChecker.getFirstNotEmptyObj(new EntityReferenceData[] { execDimensions.getSubItem(), orderDimensions.getSubItem() }));

			// The inventory item and the retest date come from the order alone, and an execution
			// does not override them.
			values.addValue(prefix + "invItem", invItem);

			values.addValue(prefix + "retestDate", dtoProductionOrder.getRetestDate());
		}
	}

	/**
	 * When an item code is picked, this looks up the production order's co-product line for that
	 * code. It copies that line's unit, item and product type into the details fields. The keys
	 * are fixed and take no prefix. If the order reference is empty or no line matches, values is
	 * left unchanged.
	 */
	public static void postDeliveryReturnItemCode(ActionContext actionContext, EntityReferenceData productionOrderRef, ListOfGenericValues values, String itemCode) {
		if (ObjectChecker.isNotEmptyOrNull(productionOrderRef)) {
			DTOProductionOrder productionOrder = ActionContextUtils.getReference(actionContext, productionOrderRef);
			DTOOrderCoProductLine coProductLine = productionOrder.findCoProductLine(itemCode);
			if (ObjectChecker.isNotEmptyOrNull(coProductLine)) {
				values.addValue("details.quantity.quantity.primeQty.uom", coProductLine.getQuantity().getQuantity().getPrimeQty().getUom());
				values.addValue("details.item.item", coProductLine.getItem());
				values.addValue("details.productType", coProductLine.getProductType());
			}
		}
	}

}
