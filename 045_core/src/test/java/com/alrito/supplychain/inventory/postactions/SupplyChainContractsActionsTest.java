package com.alrito.supplychain.inventory.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.basic.enums.PaymentsType;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentScheduleTemplate;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyBOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockTransferLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOItemVotingDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOBOMLineQuantities;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPriceUpdater;
import com.alrito.modules.supplychain.enums.InspectionDecsion;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;

/** The supply chain's handlers that read the contract classes (price updaters, documents' schedules and their templates, inspection quantities, items' references, the search operator), as the server calls them. */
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
	void aTemplatesDownPaymentPercentLeavesTheRestToTheInstalments() {
		DTOPaymentScheduleTemplate template = new DTOPaymentScheduleTemplate();
		template.setCode("DOWN-10");
		template.setPaymentType(PaymentsType.EqualsPayments.name());
		template.setPaymentsCount(3L);
		template.setDownPaymentPercent(BigDecimal.TEN);
		template.setPaymentsPeriod(new DTOTimePeriod());
		template.getPaymentsPeriod().setUom("Month");
		template.getPaymentsPeriod().setValue(BigDecimal.ONE);
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		money.setNetValue(new BigDecimal("300"));
		money.setTotal(new BigDecimal("300"));
		money.setRemaining(new BigDecimal("300"));
		money.setCurrency(currency("USD-DOWN"));
		// the handler reads the currency's places from the reference, as the screen holds it
		money.getCurrency().set("fractionDecimalPlaces", 2);
		ListOfGenericValues values = PostActionCalls.post("SalesOrder", "paymentTemplate", null, save("PaymentScheduleTemplate", template),
				new Date(0), FlatObjectUtilies.createFlatObject(money), null);
		// 10 % of 300 down, and the 270 left in three: the schedule adds up to the 300 due
		List<FlatObject> lines = detailLines(values, "scheduleLines");
		assertEquals(4, lines.size());
		assertNumber("30", lines.get(0).getFieldValue("paymentValue"));
		for (FlatObject line : lines.subList(1, 4))
			assertNumber("90", line.getFieldValue("paymentValue"));
	}

	@Test
	void aFullyRejectedLineStaysRejectedWhenItsQuantityGrows() {
		ListOfGenericValues values = PostActionCalls.post("ReceiptInspection", "details.quantity.quantity.primeQty.value", 0, new BigDecimal("12"),
				new BigDecimal("10"), InspectionDecsion.Rejected.name(), new Date(0), FlatObjectUtilies.createFlatObject(new DTOPurchaseLine()));
		assertNumber("0", values.findValue("details.acceptedQty"));
		assertNumber("12", values.findValue("details.rejectedQty"));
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

	@Test
	void aStockIssueTermCreditsAndAStockReceiptTermDebitsTheWarehouse() {
		assertEquals(InvDocTermPostActions.class, PostActionCalls.postActionClass("DocumentTerm", "documentType"));
		ListOfGenericValues issue = PostActionCalls.post("DocumentTerm", "documentType", null, "StockIssue");
		assertEquals("REFERENCE", issue.findValue("termConfig.config.credit.accountSource.type"));
		assertEquals("Warehouse", issue.findValue("termConfig.config.credit.accountSource.entityType"));
		ListOfGenericValues receipt = PostActionCalls.post("DocumentTerm", "documentType", null, "StockReceipt");
		assertEquals("REFERENCE", receipt.findValue("termConfig.config.debit.accountSource.type"));
		assertEquals("Warehouse", receipt.findValue("termConfig.config.debit.accountSource.entityType"));
		// an LC expense document credits the line's subsidiary
		assertEquals("LineSubsidiary", PostActionCalls.post("DocumentTerm", "documentType", null, "LcExpenseDocument")
				.findValue("termConfig.config.credit.accountSource.entityType"));
	}

	@Test
	void aClearedExternalPaymentDocumentNoLongerPaysTheInvoice() {
		assertEquals(HasExternalPaymentPostActions.class, PostActionCalls.postActionClass("SalesInvoice", "externalPaymentLines.paymentDocument"));
		DTOExternalPaymentLine voucher = new DTOExternalPaymentLine();
		voucher.setPaymentValue(new BigDecimal("100"));
		List<DTOExternalPaymentLine> vouchers = new ArrayList<>(List.of(voucher));
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		money.setNetValue(new BigDecimal("300"));
		money.setVouchersPayments(new BigDecimal("100"));
		money.setRemaining(new BigDecimal("200"));
		ListOfGenericValues values = PostActionCalls.post("SalesInvoice", "externalPaymentLines.paymentDocument", 0, null, vouchers,
				FlatObjectUtilies.createFlatObject(money), new ArrayList<DTOSalesPaymentLine>());
		assertNumber("0", values.findValue("externalPaymentLines.paymentValue"));
		assertNumber("0", values.findValue("money.vouchersPayments"));
		assertNumber("300", values.findValue("money.remaining"));
	}

	/** A document term whose configuration sets the one flag, saved in the back-end. */
	private static EntityReferenceData termWith(String code, String flag) {
		FlatObject config = new FlatObject();
		config.setFieldValue(flag, Boolean.TRUE);
		DTODocumentTerm term = new DTODocumentTerm();
		term.setCode(code);
		term.setTermConfig(config);
		return save("DocumentTerm", term);
	}

	/** A field's post action on a document of the given term, with its context fields in the handler's order. */
	private static ListOfGenericValues postUnderTerm(String entityType, EntityReferenceData term, String fieldId, Integer objectIndex,
			Object value, Object... contextFields) {
		return ActionsRepository.executePostAction(ActionContext.create(entityType, "admin", false, PostActionCalls.fields("term", term)),
				entityType, fieldId, objectIndex, value, Arrays.asList(contextFields));
	}

	/** A payment line of the method, cash or not, paying the value. */
	private static DTOSalesPaymentLine paying(String method, boolean cash, String value) {
		EntityReferenceData paymentMethod = new EntityReferenceData("PaymentMethod", method, method);
		paymentMethod.set("cashPaymentMethod", cash);
		DTOSalesPaymentLine line = new DTOSalesPaymentLine();
		line.setPaymentMethod(paymentMethod);
		line.setPaymentValue(new BigDecimal(value));
		return line;
	}

	@Test
	void theValueTypedOnTheFirstCashLineIsKeptWhenTheTermCopiesTheRemainderToIt() {
		EntityReferenceData term = termWith("COPY-TO-CASH", "copyToFirstCashLine");
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		money.setNetValue(new BigDecimal("300"));
		money.setCurrency(currency("USD-CASH"));
		// the user types 120 on the cash line; a card pays 100
		ListOfGenericValues values = postUnderTerm("SalesInvoice", term, "paymentLines.paymentValue", 0, new BigDecimal("120"),
				new ArrayList<>(List.of(paying("CASH", true, "120"), paying("CARD", false, "100"))), new ArrayList<DTOExternalPaymentLine>(),
				FlatObjectUtilies.createFlatObject(money));
		assertNull(values.findValue("paymentLines"));
		assertNumber("220", values.findValue("money.totalPaymentMethods"));
		assertNumber("80", values.findValue("money.remaining"));
	}

	@Test
	void aDiscountTypedOnADocumentTaxableThroughItsTermKeepsTheLinesTax() {
		EntityReferenceData term = termWith("TAXABLE", "taxable");
		DTOPurchaseLine line = new DTOPurchaseLine();
		line.updateNulls();
		line.getQuantity().getQuantity().getPrimeQty().setValue(BigDecimal.ONE);
		line.getPrice().setUnitPrice(new BigDecimal("100"));
		line.getPrice().setPrice(new BigDecimal("100"));
		line.getPrice().getTax1().setMaxNormalPercent(new BigDecimal("14"));
		// the document's own flag is off, its term's on: 14 % tax on the 90 left after 10 off the price of 100; the handler's
		// six context fields, then its 26 sums, left empty
		Object[] contextFields = new Object[32];
		contextFields[0] = FlatObjectUtilies.createFlatObject(line);
		contextFields[2] = FlatObjectUtilies.createFlatObject(new DTOInvoiceMoney());
		contextFields[3] = false;
		contextFields[5] = term;
		ListOfGenericValues values = postUnderTerm("PurchaseInvoice", term, "details.price.discount1.value", 0, BigDecimal.TEN, contextFields);
		assertNumber("12.6", values.findValue("details.price.tax1.value"));
	}

	@Test
	void anItemChosenOnAnAssemblyLineBeforeTheAssemblyQuantityTakesItsQuantityPerItem() {
		DTOInvItem gear = new DTOInvItem();
		gear.setCode("GEAR");
		EntityReferenceData gearRef = save("InvItem", gear);
		DTOAssemblyBOMLine bomLine = new DTOAssemblyBOMLine();
		bomLine.setItem(gearRef);
		bomLine.setQuantities(new DTOBOMLineQuantities());
		bomLine.getQuantities().setDefaultQty(new BigDecimal("3"));
		DTOAssemblyBOM bom = new DTOAssemblyBOM();
		bom.setCode("BOM-GEAR");
		bom.getDetails().add(bomLine);
		EntityReferenceData bomRef = save("AssemblyBOM", bom);
		// the header's assembly quantity is still empty
		ListOfGenericValues values = PostActionCalls.post("AssemblyDocument", "details.item.item", 0, gearRef, bomRef, null, null, null, null);
		assertNumber("3", values.findValue("details.qtyPerItem"));
		assertNumber("0", values.findValue("details.quantity.quantity.primeQty.value"));
	}

	/** A unit whose quantities keep the given decimals. */
	private static EntityReferenceData unit(String code, int decimals) {
		EntityReferenceData unit = new EntityReferenceData("UOM", "u-" + code, code);
		unit.set("fractionDecimalPlaces", decimals);
		return unit;
	}

	@Test
	void aBOMsComponentQuantityKeepsTheDecimalsOfItsOwnUnit() {
		EntityReferenceData piece = unit("PCS", 0);
		EntityReferenceData kilo = unit("KG", 3);
		DTOInvItem table = new DTOInvItem();
		table.setCode("TABLE");
		table.setPrimaryUOM(new DTOItemUOM());
		table.getPrimaryUOM().setBaseUnit(piece);
		EntityReferenceData tableRef = save("InvItem", table);
		DTOInvItem glue = new DTOInvItem();
		glue.setCode("GLUE");
		// 0.25 kg of glue for each table assembled
		DTOAssemblyBOMLine bomLine = new DTOAssemblyBOMLine();
		bomLine.setItem(save("InvItem", glue));
		bomLine.setQuantities(new DTOBOMLineQuantities());
		bomLine.getQuantities().setUom(kilo);
		bomLine.getQuantities().setDefaultQty(new BigDecimal("0.25"));
		bomLine.setAssembledQty(BigDecimal.ONE);
		bomLine.setAssembledUOM(piece);
		bomLine.setQuantityAlwaysInteger(false);
		DTOAssemblyBOM bom = new DTOAssemblyBOM();
		bom.setCode("BOM-TABLE");
		bom.setInvItem(tableRef);
		bom.setItemUom(piece);
		bom.getDetails().add(bomLine);
		// three tables need 0.75 kg, not a whole kilo
		ListOfGenericValues values = PostActionCalls.post("AssemblyDocument", "assemblyBOM", 0, save("AssemblyBOM", bom), new BigDecimal("3"),
				piece, tableRef, null, null);
		List<FlatObject> lines = detailLines(values, "details");
		assertNumber("0.75", lines.get(0).getFieldValue("quantity.quantity.primeQty.value"));
	}

	@Test
	void collectedLotsFillALineThatHadNoSpecificDimensions() {
		// the stock search answers one row of 10 in lot LOT-7
		ServiceUtility.Backend server = ServiceUtility.backend();
		DTOTabularResult row = new DTOTabularResult();
		row.put("id", "S1");
		row.put("data.net", new BigDecimal("10"));
		row.put("dimensions.specificDimensions.lotId", "LOT-7");
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> method.getName().equals("suggestPropertyListOfItem")
				? new PagedListResult<>(0, 50, 1, null, List.of(row))
				: server.call(module, service, type, dto, method, args));
		try {
			DTOStockTransferLine line = new DTOStockTransferLine();
			line.setId("L1");
			line.setItem(DTOInvItemRef.fromItem(new EntityReferenceData("InvItem", "I1", "I1")));
			line.updatePrimaryQty(new BigDecimal("4"));
			GUIActionResult result = PostActionCalls.run("StockTransfer", "CollectLots", "details",
					FlatObjectUtilies.processCollection(List.of(line), "details"), "warehouse", null, "locator", null, "term", null,
					"clearExistingData", false);
			assertFalse(result.isMessageIsError(), () -> String.valueOf(result.getMessages()));
			List<FlatObject> lines = detailLines(result.getUpdateList(), "details");
			assertEquals(1, lines.size());
			assertEquals("LOT-7", ((DTOStockTransferLine) FlatObjectUtilies.toRealObject(lines.get(0))).getSpecificDimensions().getLotId());
		} finally {
			ServiceUtility.setBackend(server);
		}
	}

	@Test
	void aDirectLaborLineRunningPastMidnightCountsItsEndDate() {
		// 22:00 on one day to 02:00 on the next is four hours
		Date day = new Date(1_700_006_400_000L);
		Date nextDay = new Date(day.getTime() + 86_400_000L);
		assertEquals(new Date(4 * 3_600_000L), PostActionCalls.post("ProcessingDoc", "directLaborLines.toDate", 0, nextDay, day,
				new Date(22 * 3_600_000L), new Date(2 * 3_600_000L), nextDay).findValue("directLaborLines.netTime"));
	}

	/** A voting document of the branch, saved in the back-end. */
	private static EntityReferenceData votingDoc(String code, String branch) {
		DTOItemVotingDoc doc = new DTOItemVotingDoc();
		doc.setCode(code);
		doc.setBranch(new EntityReferenceData("Branch", "br-" + branch, branch));
		return save("ItemVotingDoc", doc);
	}

	@Test
	void votingDocumentsAreCollectedWithinTheBranchAndDateBoundsSet() {
		EntityReferenceData inside = votingDoc("VD-1", "B03");
		votingDoc("VD-2", "B07");
		GUIActionResult result = PostActionCalls.run("ItemVotingFile", "collectDocs", "id", "VF-1", "fromBranch",
				new EntityReferenceData("Branch", "br-B01", "B01"), "toBranch", new EntityReferenceData("Branch", "br-B05", "B05"),
				"fromDate", null, "toDate", null, "fromItemVotingDoc", null, "toItemVotingDoc", null, "fromLegalEntity", null,
				"toLegalEntity", null);
		List<FlatObject> lines = detailLines(result.getUpdateList(), "lines");
		assertEquals(List.of(inside.getId()),
				lines.stream().map(line -> ((EntityReferenceData) line.getFieldValue("itemVotingDoc")).getId()).toList());

		// the date bounds reach the back-end as the days set, in the text that criteria carry dates in
		ServiceUtility.Backend server = ServiceUtility.backend();
		List<DTOCriteria> asked = new ArrayList<>();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (method.getName().equals("listPageMatchingRef"))
				asked.add(((ListPageMatchingRequest) args[0]).getCriteria());
			return server.call(module, service, type, dto, method, args);
		});
		try {
			Date from = new GregorianCalendar(2024, Calendar.JANUARY, 5).getTime();
			Date to = new GregorianCalendar(2024, Calendar.JANUARY, 31).getTime();
			PostActionCalls.run("ItemVotingFile", "collectDocs", "id", "VF-1", "fromBranch", null, "toBranch", null, "fromDate", from,
					"toDate", to, "fromItemVotingDoc", null, "toItemVotingDoc", null, "fromLegalEntity", null, "toLegalEntity", null);
			List<Date> bounds = asked.get(0).getExpressions().stream().filter(e -> "valueDate".equals(e.getField()))
					.map(e -> DateFieldUtils.deserializeDate((String) e.getValues().get(0), null)).toList();
			assertEquals(List.of(from, to), bounds);
		} finally {
			ServiceUtility.setBackend(server);
		}
	}

	/** A tax plan whose one line, for every legal entity, says whether prices include tax 1. */
	private static EntityReferenceData taxPlan(String code, boolean priceIncludesTax) {
		DTOLegalEntityTax line = new DTOLegalEntityTax();
		line.setTaxConfiguration(new DTOTaxConfiguration());
		line.getTaxConfiguration().setPriceIncludesTax(priceIncludesTax);
		DTOTaxPlan plan = new DTOTaxPlan();
		plan.setCode(code);
		plan.getLegalEntityTaxes().add(line);
		return save("TaxPlan", plan);
	}

	@Test
	void anItemsOwnTaxPlanDecidesItsLinesTaxConfiguration() {
		DTOInvItem item = new DTOInvItem();
		item.setCode("TAX-INCL");
		item.setTaxPlan(taxPlan("ITEM-PLAN", true));
		EntityReferenceData itemRef = save("InvItem", item);
		DTOTaxConfiguration config = TaxConfigUtil.findTaxConfiguration(itemRef, null, ActionContext.create("SalesInvoice", "admin", false),
				taxPlan("HEADER-PLAN", false));
		assertTrue(config.getPriceIncludesTax());
	}

	@Test
	void aFailedPeriodicSalesOfferCalculationOrGenerationShowsTheServiceError() {
		ServiceUtility.Backend server = ServiceUtility.backend();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> method.getName().equals("calculatePeriodicMonSalesOffer")
				|| method.getName().equals("generatePeriodicMonthlyOffers") ? new ServiceResponse(ResultDTO.fail("no sales in the period"))
				: server.call(module, service, type, dto, method, args));
		try {
			for (String action : List.of("calculateData", "generateOffers")) {
				GUIActionResult result = PostActionCalls.run("PeriodicMonthlySalesOfferCalc", action, "id", "PMS-1");
				assertTrue(result.isMessageIsError(), action);
				assertEquals("no sales in the period", result.getErrors().get(0).getMessage().getEnglishText(), action);
			}
		} finally {
			ServiceUtility.setBackend(server);
		}
	}
}
