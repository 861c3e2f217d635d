package com.alrito.supplychain.sales.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldInformation;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOAdditionalCost;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.CommonAdditionalCostDocsPostActions;
import com.alrito.modules.supplychain.contracts.details.DTOFreeItemGroupLine;
import com.alrito.modules.supplychain.contracts.details.DTOOrderListBranchData;
import com.alrito.modules.supplychain.contracts.details.DTOPostSalesOfferClaimInvoicesLine;
import com.alrito.modules.supplychain.contracts.details.DTOPostSalesOfferClaimLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.entities.DTOFreeItemGroup;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassJobOrder;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The sales handlers as the GUI server calls them, with their records saved in the back-end stand-in. */
class SalesPostActionsTest {

	private static final EntityReferenceData PIECE = new EntityReferenceData("UOM", "u-1", "PCS");

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
		// the supply chain's free items applied automatically and its measures factor; the basic module keeps a new installation's
		DTOSupplyChainConfigurations supplyChain = new DTOSupplyChainConfigurations();
		supplyChain.setApplyFreeItemsAutomaticallyWithoutAction(true);
		supplyChain.setMeasuresFactor(new BigDecimal("2"));
		PostActionCalls.configure("supplychain", supplyChain);
	}

	/** The handler's arguments by name, lined up as the server lines them up: its context fields, then its sums. */
	private static ListOfGenericValues post(String entityType, String fieldId, Object value, Map<String, Object> byName) {
		FieldInformation info = ActionsRepository.getFieldActionsFor(entityType, fieldId).getFieldInformation();
		List<Object> arguments = new ArrayList<>();
		for (String name : info.getPostActionContextFields())
			arguments.add(byName.get(name));
		if (info.getSumsFields() != null)
			for (String name : info.getSumsFields())
				arguments.add(byName.get(name));
		return PostActionCalls.post(entityType, fieldId, 0, value, arguments.toArray());
	}

	private static void assertNumber(String expected, Object actual) {
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual), () -> expected + " <> " + actual);
	}

	/** An item sold by the piece under a 14 % tax plan, listed at 50 a piece. */
	private static EntityReferenceData itemWithPriceAndTax() {
		DTOLegalEntityTax taxes = new DTOLegalEntityTax();
		taxes.setTax1(new BigDecimal("14"));
		DTOTaxPlan plan = new DTOTaxPlan();
		plan.setCode("VAT");
		plan.getLegalEntityTaxes().add(taxes);
		DTOInvItem item = new DTOInvItem();
		item.setCode("CUP");
		item.setName1("Cup");
		item.setPrimaryUOM(new DTOItemUOM());
		item.getPrimaryUOM().setBaseUnit(PIECE);
		item.setTaxPlan(save("TaxPlan", plan));
		EntityReferenceData itemRef = save("InvItem", item);
		DTOSalesPriceListLine listed = new DTOSalesPriceListLine();
		listed.setItem(itemRef);
		listed.setDefaultPrice(new BigDecimal("50"));
		DTOSalesPriceList prices = new DTOSalesPriceList();
		prices.setCode("RETAIL");
		prices.getDetails().add(listed);
		save("SalesPriceList", prices);
		return itemRef;
	}

	@Test
	void aSalesLinesItemBringsItsUnitAndTaxAndItsQuantityPricesDiscountsAndTaxesIt() {
		assertEquals(SalesOrderInvoicePostActions.class, PostActionCalls.postActionClass("SalesInvoice", "details.item.item"));
		EntityReferenceData item = itemWithPriceAndTax();
		// a free item group lists the item, so free items can be chosen for it by hand
		DTOFreeItemGroupLine free = new DTOFreeItemGroupLine();
		free.setItem(item);
		DTOFreeItemGroup group = new DTOFreeItemGroup();
		group.setCode("CUP-FREE");
		group.getDetails().add(free);
		save("FreeItemGroup", group);

		// the handler blanks the id of the reference it gets: it gets its own copy, as from the screen
		ListOfGenericValues picked = post("SalesInvoice", "details.item.item", new EntityReferenceData("InvItem", item.getId(), item.getCode()),
				Map.of("____ALL_LINE___details", FlatObjectUtilies.createFlatObject(new DTOSalesInvoiceLine()), "money",
						FlatObjectUtilies.createFlatObject(new DTOInvoiceMoney()), "_FORCE_SINGLE_COLUMN__details.item.item",
						List.of(), "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value", List.of(),
						"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", List.of()));
		assertEquals(item.getId(), picked.<EntityReferenceData>findValue("details.item.item").getId());
		assertEquals(PIECE, picked.findValue("details.quantity.quantity.primeQty.uom"));
		assertNumber("14", picked.findValue("details.price.tax1.maxNormalPercent"));
		// a sales invoice is a sales document: with free items applied automatically, its item asks for the offer
		assertEquals("guessFreeItemsOffer", picked.getGuiActionToPerform());

		// three pieces at the listed 50, the line's own 10 % discount kept, 14 % tax on the rest
		DTOSalesInvoiceLine line = new DTOSalesInvoiceLine();
		line.setId("line-1");
		line.updateNulls();
		line.getItem().setItem(item);
		line.getQuantity().getQuantity().getPrimeQty().setUom(PIECE);
		line.getQuantity().getQuantity().getPrimeQty().setValue(new BigDecimal("3"));
		line.getPrice().getDiscount1().setPercentage(new BigDecimal("10"));
		line.getPrice().getTax1().setMaxNormalPercent(new BigDecimal("14"));
		Map<String, Object> form = new HashMap<>(Map.of("____ALL_LINE___details", FlatObjectUtilies.createFlatObject(line), "money",
				FlatObjectUtilies.createFlatObject(new DTOInvoiceMoney()), "_FORCE_SINGLE_COLUMN__details.item.item",
				List.of(new GenericValue("item", item)), "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
				List.of(new GenericValue("value", new BigDecimal("3"))), "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom",
				List.of(new GenericValue("uom", PIECE)), "taxable", true));
		ListOfGenericValues priced = post("SalesInvoice", "details.quantity.quantity.primeQty.value", new BigDecimal("3"), form);
		assertNumber("50", priced.findValue("details.price.unitPrice"));
		assertNumber("150", priced.findValue("details.price.price"));
		assertNumber("15", priced.findValue("details.price.discount1.value"));
		assertNumber("18.9", priced.findValue("details.price.tax1.value"));
		assertNumber("153.9", priced.findValue("details.price.netValue"));
	}

	@Test
	void freeItemGroupPriceIsKeptAndEnabledOnlyUnderPolicyOne() {
		assertNull(post("FreeItemGroup", "groupPolicy", "One", Map.of()).findValue("standardPrice"));
		assertNumber("0", post("FreeItemGroup", "groupPolicy", "All", Map.of()).findValue("standardPrice"));
		ActionContext context = ActionContext.create("FreeItemGroup", "admin", false);
		assertEquals(WidgetState.Enabled, ActionsRepository.executePreValidate(context, "FreeItemGroup", "standardPrice", null, null, List.of("One")));
		assertEquals(WidgetState.Disabled, ActionsRepository.executePreValidate(context, "FreeItemGroup", "standardPrice", null, null, List.of("All")));
	}

	@Test
	void estimatedCostsFollowEachOtherThroughTheLineQuantity() {
		DTOCurrency currency = new DTOCurrency();
		currency.setCode("USD");
		currency.setFractionDecimalPlaces(2);
		EntityReferenceData usd = save("Currency", currency);
		ListOfGenericValues unit = post("SalesOrder", "details.totalEstimatedCost", new BigDecimal("10"),
				Map.of("details.quantity.quantity.primeQty.value", new BigDecimal("4"), "money.currency", usd));
		assertNumber("2.50", unit.findValue("details.unitEstimatedCost"));
		ListOfGenericValues total = post("SalesOrder", "details.unitEstimatedCost", new BigDecimal("2.5"),
				Map.of("details.quantity.quantity.primeQty.value", new BigDecimal("4")));
		assertNumber("10", total.findValue("details.totalEstimatedCost"));
	}

	@Test
	void aClaimsValueIsTheSalesValueLessTheOfferValueOfTheQuantityNowClaimed() {
		DTOInvItemRef item = new DTOInvItemRef();
		item.setItem(new EntityReferenceData("InvItem", "i-claim", "CLAIM"));
		DTOPostSalesOfferClaimInvoicesLine invoice = new DTOPostSalesOfferClaimInvoicesLine();
		invoice.setItem(item);
		invoice.setTotalSoldQty(new BigDecimal("10"));
		invoice.setOfferPrice(new BigDecimal("10"));
		DTOPostSalesOfferClaimLine line = new DTOPostSalesOfferClaimLine();
		line.setItem(item);
		line.setTotalSoldQty(new BigDecimal("10"));
		line.setToClaimQty(new BigDecimal("4"));
		line.setOfferPrice(new BigDecimal("10"));
		line.setTotalSalesValueAfterDiscount(new BigDecimal("100"));
		// the offer value of the 2 pieces claimed before this entry
		line.setTotalOfferValueAfterDiscount(new BigDecimal("20"));
		ListOfGenericValues values = PostActionCalls.post("PostSalesOfferClaim", "items.toClaimQty", 0, new BigDecimal("4"),
				FlatObjectUtilies.createFlatObject(line), List.of(invoice));
		assertNumber("40", values.findValue("items.totalOfferValueAfterDiscount"));
		assertNumber("60", values.findValue("items.claimValue"));
	}

	@Test
	void anOrderPickedForABranchWithoutASummaryRowCountsOnceThere() {
		DTOGlassJobOrder order = new DTOGlassJobOrder();
		order.setCode("GJO-1");
		order.setBranch(new EntityReferenceData("Branch", "b-east", "EAST"));
		order.setMoney(new DTOInvoiceMoney());
		order.getMoney().setNetValue(new BigDecimal("500"));
		DTOOrderListBranchData west = new DTOOrderListBranchData();
		west.setBranch(new EntityReferenceData("Branch", "b-west", "WEST"));
		west.setNumOfOrders(1);
		west.setTotalPrice(new BigDecimal("200"));
		west.setTotalQty(BigDecimal.ONE);
		ListOfGenericValues values = PostActionCalls.post("GlassOrderList", "orders.order", 0, save("GlassJobOrder", order),
				new ArrayList<>(List.of(west)), null, null, null);
		List<FlatObject> branches = PostActionCalls.detailLines(values, "branches");
		assertEquals(2, branches.size());
		assertEquals(Integer.valueOf(1), branches.get(1).getFieldValue("numOfOrders"));
		assertNumber("500", branches.get(1).getFieldValue("totalPrice"));
	}

	@Test
	void aLinesMeasuresLessItsClippedPartsTimesTheMeasuresFactorMakeItsQuantity() {
		assertEquals(BasicSCDocumentPostActions.class, PostActionCalls.postActionClass("StockIssue", "details.quantity.measures.length"));
		DTOMeasures measures = new DTOMeasures();
		measures.setLength(new BigDecimal("2"));
		measures.setWidth(new BigDecimal("3"));
		measures.setClippedLength1(BigDecimal.ONE);
		measures.setClippedWidth1(BigDecimal.ONE);
		// five pieces of 2 x 3, less five clipped corners of 1 x 1, by the supply chain's factor 2
		ListOfGenericValues values = PostActionCalls.post("StockIssue", "details.quantity.measures.length", 0, new BigDecimal("2"), null,
				FlatObjectUtilies.createFlatObject(measures), new BigDecimal("5"), null, null);
		assertNumber("50", values.findValue("details.quantity.quantity.primeQty.value"));
	}

	@Test
	void anExpenseItemsTaxFollowsTheConfigurationOfItsTaxPlan() {
		assertEquals(CommonAdditionalCostDocsPostActions.class, PostActionCalls.postActionClass("ReceiptAdditionalCost", "lines.expenseItem"));
		DTOTaxConfiguration included = new DTOTaxConfiguration();
		included.setPriceIncludesTax(true);
		// the plan says its prices hold the tax: 14 % of 114 taken out is 14, not 15.96 added
		assertNumber("14", expenseItemTax("VAT-IN", included, "114"));
		// a plan line without a configuration adds its tax to the price: 14 % of 100
		assertNumber("14", expenseItemTax("VAT", null, "100"));
	}

	private static Object expenseItemTax(String planCode, DTOTaxConfiguration configuration, String amount) {
		DTOLegalEntityTax taxes = new DTOLegalEntityTax();
		taxes.setTax1(new BigDecimal("14"));
		taxes.setTaxConfiguration(configuration);
		DTOTaxPlan plan = new DTOTaxPlan();
		plan.setCode(planCode);
		plan.getLegalEntityTaxes().add(taxes);
		DTOAdditionalCost freight = new DTOAdditionalCost();
		freight.setCode("FREIGHT-" + planCode);
		freight.setTaxPlan(save("TaxPlan", plan));
		DTOTransactionMoney total = new DTOTransactionMoney();
		total.setValue(new DTOMoney());
		total.getValue().setAmount(new BigDecimal(amount));
		return PostActionCalls.post("ReceiptAdditionalCost", "lines.expenseItem", 0, save("AdditionalCost", freight),
				null, null, FlatObjectUtilies.createFlatObject(total), null, null, null).findValue("lines.tax1.value");
	}
}
