package com.alrito.supplychain.inventory.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPriceUpdater;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The supply chain's handlers that read the contract classes (price updaters, documents' schedules, items' references, the search operator), as the server calls them. */
class SupplyChainContractsActionsTest {

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
	}

	private static void assertNumber(String expected, Object actual) {
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual), () -> expected + " <> " + actual);
	}

	private static EntityReferenceData currency(String code) {
		DTOCurrency currency = new DTOCurrency();
		currency.setCode(code);
		currency.setFractionDecimalPlaces(2);
		return save("Currency", currency);
	}

	private static DTOSalesPriceListLine listed(String item, String price) {
		DTOSalesPriceListLine line = new DTOSalesPriceListLine();
		line.setId(item);
		line.setItem(new EntityReferenceData("InvItem", item, item));
		line.setDefaultPrice(new BigDecimal(price));
		return line;
	}

	@Test
	void tenPercentAddedToAPriceListRaisesEachDefaultPrice() {
		DTOSalesPriceList prices = new DTOSalesPriceList();
		prices.setCode("PL-UP");
		prices.getDetails().add(listed("A", "100"));
		prices.getDetails().add(listed("B", "40"));
		EntityService<DTOSalesPriceList, EntityReferenceData> ws = ServiceUtility.getServiceClient("SalesPriceList");
		DTOSalesPriceList saved = ws.findByID(new FindByIDRequest(save("SalesPriceList", prices))).getData();
		DTOPriceUpdater plusTenPercent = new DTOPriceUpdater();
		plusTenPercent.setOperation("Add");
		plusTenPercent.setValue(BigDecimal.TEN);
		plusTenPercent.setValueType("Percentage");

		// the screen sends its five updaters, the unused ones empty
		FlatObject unused = FlatObjectUtilies.createFlatObject(new DTOPriceUpdater());
		GUIActionResult result = PostActionCalls.run("SalesPriceList", "updatePrices", "details",
				FlatObjectUtilies.processCollection(saved.getDetails(), "details"), "priceUpdater1",
				FlatObjectUtilies.createFlatObject(plusTenPercent), "priceUpdater2", unused, "priceUpdater3", unused, "priceUpdater4",
				unused, "priceUpdater5", unused, "currency", currency("EGP"));
		List<FlatObject> lines = detailLines(result.getUpdateList(), "details");
		assertNumber("110", lines.get(0).getFieldValue("defaultPrice"));
		assertNumber("44", lines.get(1).getFieldValue("defaultPrice"));
	}

	/** Three monthly payments of a document's 300 net value, as GeneratePayments answers the screen of the entity type. */
	private static List<FlatObject> threeMonthlyPayments(String entityType) {
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		money.setNetValue(new BigDecimal("300"));
		money.setTotal(new BigDecimal("300"));
		money.setRemaining(new BigDecimal("300"));
		GUIActionResult result = PostActionCalls.run(entityType, "GeneratePayments", "valueDate", new Date(0), "money",
				FlatObjectUtilies.createFlatObject(money), "currency", currency("USD-" + entityType), "paymentsCount", new BigDecimal("3"),
				"paymentPeriodValue", BigDecimal.ONE, "paymentPeriodUom", "Month");
		assertFalse(result.isMessageIsError(), () -> String.valueOf(result.getMessages()));
		return detailLines(result.getUpdateList(), "scheduleLines");
	}

	@Test
	void aSalesOrderAPurchaseInvoiceAndAPurchaseReturnGetTheirPaymentSchedules() {
		for (String entityType : List.of("SalesOrder", "PurchaseInvoice", "PurchaseReturn")) {
			List<FlatObject> lines = threeMonthlyPayments(entityType);
			assertEquals(3, lines.size(), entityType);
			for (FlatObject line : lines)
				assertNumber("100", line.getFieldValue("paymentValue"));
		}
	}

	@Test
	void aColouredItemsColourFieldIsEnabled() {
		String colour = "includedItems.specificDimensions.color";
		DTOInvItem shirt = new DTOInvItem();
		shirt.setCode("SHIRT");
		shirt.setHasColor(true);
		save("InvItem", shirt);
		DTOInvItem plain = new DTOInvItem();
		plain.setCode("PLAIN");
		save("InvItem", plain);
		ActionContext context = ActionContext.create("PricingRange", "admin", false);
		assertEquals(WidgetState.Enabled, ActionsRepository.executePreValidate(context, "PricingRange", colour, 0, null, List.of(chosen("SHIRT"))));
		assertEquals(WidgetState.Disabled, ActionsRepository.executePreValidate(context, "PricingRange", colour, 0, null, List.of(chosen("PLAIN"))));
	}

	/** The item's reference as the PricingRange screen gets it when the item's code is entered on an included line. */
	private static EntityReferenceData chosen(String code) {
		return PostActionCalls.post("PricingRange", "includedItems.itemCode", 0, code).findValue("includedItems.item");
	}

	@Test
	void withWordOrderIgnoredAnItemIsFoundByItsNamesWordsReversed() {
		DTOGlobalConfig basic = new DTOGlobalConfig();
		basic.setInfo(new DTOGlobalConfigInfo());
		basic.getInfo().setIgnoreWordOrderInSearch(true);
		PostActionCalls.configure("basic", basic);
		DTOInvItem bolt = new DTOInvItem();
		bolt.setCode("BOLT-7");
		bolt.setName1("red bolt");
		bolt.setPurchasable(true);
		bolt.setPreventUsage(false);
		save("InvItem", bolt);
		assertEquals(List.of("BOLT-7"), PostActionCalls.suggestions("PurchaseInvoice", "details.item.itemCode", 0, "bolt red", null, null, null, null));
	}
}
