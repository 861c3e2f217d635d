// Stand-in for the ERP back-end's supply-chain utility service (SupplyChainUtilityWS, not in the project): item look-up by
// code and sales prices, worked out from the items, tax plans and sales price lists saved in InMemoryErpServer.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.supplychain.contracts.details.DTOFreeItemGroupLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeRequest;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOFreeItemGroup;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesDiscountResultUnit;

/**
 * An item code is the code of a saved InvItem: its sales unit (else its base unit) comes first, and its taxes are those
 * of its tax plan for the request's legal entity. A sales price is the default price of the first active line of a
 * saved sales price list for the line's item and unit (else the line's current price); the line keeps its own
 * discounts unless the request says not to, and gets its item's taxes. Manual free items exist for the request's lines
 * when a saved FreeItemGroup lists one of their items. Other calls answer empty.
 */
final class SupplyChainUtility {

	private final InMemoryErpServer server;

	SupplyChainUtility(InMemoryErpServer server) {
		this.server = server;
	}

	@SuppressWarnings("unchecked")
	Object call(Method method, Object[] args) {
		return switch (method.getName()) {
		case "findInvItemByCode" -> findInvItemByCode(((SendRequest<FindInvItemByCodeRequest>) args[0]).getData());
		case "getItemSalesPrice" -> new GetResult<>(salesPrices(((SendRequest<DTOItemSalesPriceReq>) args[0]).getData()));
		case "checkIfManualFreeItemsExist" -> new GetResult<>(freeItemGroupHolds(((SendRequest<DTOItemSalesPriceReq>) args[0]).getData()));
		default -> InMemoryErpServer.empty(method.getReturnType());
		};
	}

	private FindInvItemByCodeResult findInvItemByCode(FindInvItemByCodeRequest request) {
		FindInvItemByCodeResult result = new FindInvItemByCodeResult();
		DTOInvItem item = null;
		for (Object record : server.records("InvItem"))
			if (request.getCode() != null && request.getCode().equals(((DTOInvItem) record).getCode()))
				item = (DTOInvItem) record;
		if (item == null) {
			result.setResult(ResultDTO.fail("الصنف غير موجود", "No item has the code " + request.getCode()));
			return result;
		}
		EntityReferenceData itemRef = ItemCodes.reference(item);
		DTOInvItemCode code = new DTOInvItemCode();
		code.setCode(item.getCode());
		code.setItem(itemRef);
		code.setName1(item.getName1());
		code.setName2(item.getName2());
		result.setInvItemCode(code);
		if (item.getPrimaryUOM() != null) {
			EntityReferenceData base = item.getPrimaryUOM().getBaseUnit();
			EntityReferenceData first = item.getPrimaryUOM().getDefaultSalesUnit() != null ? item.getPrimaryUOM().getDefaultSalesUnit() : base;
			DTORawQuantity one = new DTORawQuantity();
			one.setUom(first);
			one.setValue(BigDecimal.ONE);
			result.setBaseUnit(base);
			result.setFirstUnit(first);
			result.setBaseRate(item.calcQtyInBase(one));
		}
		BigDecimal[] taxes = taxes(item, request.getLegalEntity());
		result.setTax1(taxes[0]);
		result.setTax2(taxes[1]);
		result.setResult(ResultDTO.success());
		return result;
	}

	private DTOItemSalesPriceRes salesPrices(DTOItemSalesPriceReq request) {
		DTOItemSalesPriceRes response = new DTOItemSalesPriceRes();
		response.setHeaderDiscount(request.getHeaderPercent());
		boolean keepDiscounts = !Boolean.TRUE.equals(request.getDoNotConsiderCurrentDiscountValuesWhenRecalculating());
		EntityReferenceData legalEntity = request.getDimensions() == null ? null : request.getDimensions().getLegalEntity();
		for (DTOItemSalesPriceReqDetail line : request.getDetails()) {
			DTOItemSalesPriceResDetail priced = new DTOItemSalesPriceResDetail();
			priced.setId(line.getId());
			DTOSalesPriceListLine listed = priceListLine(line.getItem(), line.getUom());
			priced.setPrice(listed != null ? listed.getDefaultPrice() : line.getCurrentPrice());
			if (listed != null) {
				priced.setDefaultPrice(listed.getDefaultPrice());
				priced.setMinPrice(listed.getMinPrice());
				priced.setMaxPrice(listed.getMaxPrice());
				priced.setN1(listed.getN1());
				priced.setN2(listed.getN2());
				priced.setN3(listed.getN3());
			}
			List<BigDecimal> current = Arrays.asList(line.getDiscount1Percent(), line.getDiscount2Percent(), line.getDiscount3Percent(),
					line.getDiscount4Percent(), line.getDiscount5Percent(), line.getDiscount6Percent(), line.getDiscount7Percent(),
					line.getDiscount8Percent());
			for (BigDecimal percent : current) {
				DTOSalesDiscountResultUnit discount = new DTOSalesDiscountResultUnit();
				discount.setDiscountValue(keepDiscounts && percent != null ? percent : BigDecimal.ZERO);
				priced.getDiscounts().add(discount);
			}
			priced.getMaxNormalDiscount().addAll(Arrays.asList(null, null, null));
			DTOInvItem item = line.getItem() == null ? null : (DTOInvItem) server.record("InvItem", line.getItem().getId());
			BigDecimal[] taxes = item == null ? new BigDecimal[] { line.getTax1Percent(), line.getTax2Percent() } : taxes(item, legalEntity);
			priced.setTax1Percent(taxes[0]);
			priced.setTax2Percent(taxes[1]);
			response.getDetails().add(priced);
		}
		return response;
	}

	/** Whether a saved FreeItemGroup, whose items are chosen by hand, lists an item of the request's lines. */
	private boolean freeItemGroupHolds(DTOItemSalesPriceReq request) {
		for (Object group : server.records("FreeItemGroup"))
			for (DTOFreeItemGroupLine groupLine : ((DTOFreeItemGroup) group).getDetails())
				for (DTOItemSalesPriceReqDetail line : request.getDetails())
					if (groupLine.getItem() != null && line.getItem() != null && Objects.equals(groupLine.getItem().getId(), line.getItem().getId()))
						return true;
		return false;
	}

	/** The first active line of a saved sales price list for the item, in the unit asked or in any unit. */
	private DTOSalesPriceListLine priceListLine(EntityReferenceData item, EntityReferenceData uom) {
		if (item == null)
			return null;
		for (Object record : server.records("SalesPriceList"))
			for (DTOSalesPriceListLine line : ((DTOSalesPriceList) record).getDetails())
				if (line.getItem() != null && Objects.equals(line.getItem().getId(), item.getId()) && !Boolean.TRUE.equals(line.getDeactivatePriceList())
						&& (uom == null || line.getQty() == null || line.getQty().getUom() == null
								|| Objects.equals(line.getQty().getUom().getId(), uom.getId())))
					return line;
		return null;
	}

	/** The item's tax plan's tax 1 and 2 for the legal entity; zero without a plan. */
	private BigDecimal[] taxes(DTOInvItem item, EntityReferenceData legalEntity) {
		DTOTaxPlan plan = item.getTaxPlan() == null ? null : (DTOTaxPlan) server.record("TaxPlan", item.getTaxPlan().getId());
		DTOLegalEntityTax taxes = plan == null ? null : plan.findPlan(legalEntity);
		if (taxes == null)
			return new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO };
		return new BigDecimal[] { taxes.getTax1(), taxes.getTax2() };
	}
}
