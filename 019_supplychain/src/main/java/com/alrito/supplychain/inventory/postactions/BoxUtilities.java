/*
 * Turns a box code into inventory document lines that carry its stock. getBoxItems asks
 * getItemByBoxAndWarehouse for a filter on the box, plus the warehouse when one is given. It then
 * runs one search through the supply-chain module service over item-dimension quantity records.
 * Each returned row becomes a DTOBasicSCDocumentLine holding the item, its specific dimensions and
 * the remaining prime quantity.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.WarehouseWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsQty;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxUtilities {
	/**
	 * Returns an empty list, never null, when the search gives no result or no rows. Otherwise it
	 * returns one line per returned row, in the order the search sorts them by "lastUsed".
	 */
	public static List<DTOBasicSCDocumentLine> getBoxItems(String box, EntityReferenceData warehouseRef) {
		ModuleWS moduleWS = ServiceUtility.getModuleServiceClient("supplychain");
		// The names listed here are the column paths read back from each result row below; each
		// must match the key used in the tabularResult.get calls.
		List<String> columnsToget = Arrays.asList("dimensions.specificDimensions.box", "dimensions.item",
				"dimensions.specificDimensions.warehouse", "dimensions.specificDimensions.locator",
				"dimensions.specificDimensions.color", "dimensions.specificDimensions.lotId",
				"dimensions.specificDimensions.measures", "dimensions.specificDimensions.revisionId",
				"dimensions.specificDimensions.serialNumber", "dimensions.specificDimensions.size", "data.in.primeValue",
				"data.out.primeValue");
		// The criteria already carry the owner type, so the search request and the filter agree on
		// the searched record type.
		DTOCriteria criteria = getItemByBoxAndWarehouse(box, warehouseRef);
		SearchRequest createValueObjectSearchRequest = SearchRequest.createValueObjectSearchRequest(
				DTOItemDimensionsQty.class, criteria, columnsToget, 15);
		createValueObjectSearchRequest.getSearchResultSettings().setSortByColumn("lastUsed");
		PagedDTOTabularResult result = moduleWS.searchFor(createValueObjectSearchRequest);
		List<DTOBasicSCDocumentLine> retList = new ArrayList<DTOBasicSCDocumentLine>();

		// A null result and a result with a null row list are handled alike: the caller gets an
		// empty list, not an exception.
		if (result == null || result.getList() == null) {
			return retList;
		}

		for (DTOTabularResult tabularResult : result.getList()) {

			String returnedBox = (String) tabularResult.get("dimensions.specificDimensions.box");
			EntityReferenceData itemRef = (EntityReferenceData) tabularResult.get("dimensions.item");
			// An empty item reference object is attached to the line first; its item reference and
			// code are filled in from the row's "dimensions.item" value.
			DTOInvItemRef item = new DTOInvItemRef();
			EntityReferenceData warehouse = (EntityReferenceData) tabularResult.get("dimensions.specificDimensions.warehouse");
			EntityReferenceData locator = (EntityReferenceData) tabularResult.get("dimensions.specificDimensions.locator");
			String color = (String) tabularResult.get("dimensions.specificDimensions.color");
			String lotId = (String) tabularResult.get("dimensions.specificDimensions.lotId");
			String activePercentage = (String) tabularResult.get("dimensions.specificDimensions.activePerc");
			String inactivePercentage = (String) tabularResult.get("dimensions.specificDimensions.inactivePerc");
			EntityReferenceData subItem = (EntityReferenceData) tabularResult.get("dimensions.specificDimensions.subItem");
			String measures = (String) tabularResult.get("dimensions.specificDimensions.measures");
			String revisionId = (String) tabularResult.get("dimensions.specificDimensions.revisionId");
			String serialNum = (String) tabularResult.get("dimensions.specificDimensions.serialNumber");
			String size = (String) tabularResult.get("dimensions.specificDimensions.size");
			BigDecimal inPrimeVal = (BigDecimal) tabularResult.get("data.in.primeValue");
			BigDecimal outPrimeVal = (BigDecimal) tabularResult.get("data.out.primeValue");
			DTOBasicSCDocumentLine line = new DTOBasicSCDocumentLine();
			line.setItem(item);
			line.getItem().setItem(itemRef);
			line.getItem().setItemCode(itemRef.getCode());
			// Every dimension read from the row is copied unchanged, so the line's dimensions
			// match the stock record it came from.
			DTOItemSpecificDimensions itemDimensions = new DTOItemSpecificDimensions();
			itemDimensions.setBox(returnedBox);
			itemDimensions.setColor(color);
			itemDimensions.setSize(size);
			itemDimensions.setLotId(lotId);
			itemDimensions.setActivePerc(activePercentage);
			itemDimensions.setInactivePerc(inactivePercentage);
			itemDimensions.setSubItem(subItem);
			itemDimensions.setRevisionId(revisionId);
			itemDimensions.setSerialNumber(serialNum);
			itemDimensions.setWarehouse(warehouse);
			itemDimensions.setLocator(locator);
			itemDimensions.setMeasures(measures);
			line.setSpecificDimensions(itemDimensions);
			DTOUserQuantity userQuantity = new DTOUserQuantity();
			DTOQuantity quantity = new DTOQuantity();
			DTORawQuantity primeQty = new DTORawQuantity();
			// The stock on hand is total prime quantity in minus total prime quantity out; for
			// example, in 10 and out 3 gives a line quantity of 7.
			primeQty.setValue(inPrimeVal.subtract(outPrimeVal));
			quantity.setPrimeQty(primeQty);
			userQuantity.setQuantity(quantity);

			line.setQuantity(userQuantity);
			retList.add(line);
		}
		return retList;
	}

	/**
	 * Builds the search filter: always an equality on the box, and only when a warehouse reference
	 * is present an extra AND equality on the warehouse id.
	 */
	private static DTOCriteria getItemByBoxAndWarehouse(String box, EntityReferenceData warehouseRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = null;
		// With no warehouse, the filter matches the box in every warehouse.
		if (ObjectChecker.isEmptyOrNull(warehouseRef)) {
			expressionBuilder = DTOCriteriaBuilder.create()
					.field("dimensions.specificDimensions.box").equal(box);
		} else {
			// The reference is resolved into the full warehouse entity through the warehouse
			// service, and that entity's id is used in the filter.
			DTOWarehouse warehouse = ActionContextUtils.getReference(warehouseRef, WarehouseWS.class);
			expressionBuilder = DTOCriteriaBuilder.create()
					.field("dimensions.specificDimensions.box").equal(box)
					.and().field("dimensions.specificDimensions.warehouse").equal(warehouse.getId());
		}
		DTOCriteria criteria = expressionBuilder.build();
		// The owner type tells the search which record type the field paths belong to, here the
		// item-dimension quantity value object.
		criteria.setOwnerType(DTOItemDimensionsQty.class.getName());
		return criteria;
	}

}
