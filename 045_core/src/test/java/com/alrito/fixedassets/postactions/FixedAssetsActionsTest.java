package com.alrito.fixedassets.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsResponse;
import com.alrito.modules.fixedassets.contracts.common.contracts.FixedAssetsUtilityWS;
import com.alrito.modules.fixedassets.contracts.details.DTOAggrAdditionDeductionLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFATakingActualLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Fixed-asset handlers as the server runs them: depreciation collects its assets, disposal keeps tax percent and value in step. */
class FixedAssetsActionsTest {

	private static final List<Object> collectRequests = new ArrayList<>();
	private static final List<DTOCollectFixedAssetsResponse> collected = new ArrayList<>();
	private static final List<String> regenerateModules = new ArrayList<>();

	@BeforeAll
	static void register() {
		InMemoryErpServer server = new InMemoryErpServer();
		// the remote fixed-assets utility answers with the rows the test gives it
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (service != FixedAssetsUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			if (method.getName().startsWith("regen")) {
				regenerateModules.add(module);
				return new ServiceResponse();
			}
			collectRequests.add(args[0]);
			return new ListResult<>(collected);
		});
		ActionsRepository.reProcess();
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	@Test
	void handlersAreRegistered() {
		assertEquals(FADisposalDocumentPostActions.class, postActionClass("FADisposalDocument", "tax1Percent"));
	}

	private static GUIActionResult collectAssets(EntityReferenceData period) {
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("fiscalPeriod", new GenericValue("fiscalPeriod", period));
		return ActionsRepository.executeGUIAction(new GUIActionParameters("collectAssets", "admin", "FADepreciation", false, fields, null));
	}

	@Test
	void collectingAssetsForDepreciationMakesOneLinePerAssetAndTheTotal() {
		EntityService<DTOFixedAsset, Object> assets = ServiceUtility.getServiceClient("FixedAsset");
		for (String[] asset : new String[][] { { "FA1", "100.00", "Hall" }, { "FA2", "250.50", "Store" } }) {
			DTOFixedAsset fixedAsset = new DTOFixedAsset();
			fixedAsset.setCode(asset[0]);
			fixedAsset.setLocation(new EntityReferenceData("FALocation", asset[2], asset[2]));
			String id = assets.saveAndCommit(new SaveDraftRequest<>(fixedAsset)).getData().getId();
			DTOCollectFixedAssetsResponse row = new DTOCollectFixedAssetsResponse();
			row.setFixedAsset(new EntityReferenceData("FixedAsset", id, asset[0]));
			row.setInstallment(new DTOMoney(num(asset[1]), null));
			collected.add(row);
		}

		// no fiscal period: nothing is collected
		assertEquals(0, collectAssets(null).getUpdateList().size());
		assertEquals(0, collectRequests.size());

		GUIActionResult result = collectAssets(new EntityReferenceData("FiscalPeriod", "P1", "2026-01"));
		assertFalse(result.isMessageIsError());
		assertEquals(1, collectRequests.size());
		assertEquals(0, num("350.50").compareTo(result.getUpdateList().findValue("total.amount")));
		List<?> lines = detailLines(result.getUpdateList(), "details");
		assertEquals(2, lines.size());
		assertEquals("Store", ((EntityReferenceData) ((FlatObject) lines.get(1)).getFieldValue("location")).getCode());
	}

	@Test
	void disposalTaxPercentAndValueFollowEachOther() {
		assertEquals(0, num("30").compareTo(post("FADisposalDocument", "tax1Percent", null, num("15"), num("200")).findValue("tax1Value")));
		assertEquals(0, num("25").compareTo(post("FADisposalDocument", "tax1Value", null, num("50"), num("200")).findValue("tax1Percent")));
	}

	/** A line of the amount with a first addition tax, as the screen holds it after the edit. */
	private static ListOfGenericValues postAdditionLine(String fieldId, String value, String amount, String taxPercentage,
			String taxValue) {
		DTOTransactionMoney money = new DTOTransactionMoney();
		money.setValue(new DTOMoney(num(amount), new EntityReferenceData("Currency", "C1", "USD")));
		money.setRate(BigDecimal.ONE);
		DTOFATax tax = new DTOFATax();
		tax.setPercentage(num(taxPercentage));
		tax.setValue(num(taxValue));
		DTOAggrAdditionDeductionLine line = new DTOAggrAdditionDeductionLine();
		line.setMoney(money);
		line.setAdditionTax1(tax);
		return post("AggrAdditionDeduction", fieldId, 0, num(value), FlatObjectUtilies.createFlatObject(line));
	}

	@Test
	void additionTaxesFollowTheAmountAndKeepWhatTheUserTyped() {
		// the amount goes from 1000 to 2000: its 10 % tax goes to 200
		ListOfGenericValues amount = postAdditionLine("details.money.value.amount", "2000", "2000", "10", "100");
		assertEquals(0, num("200").compareTo(amount.<FlatObject>findValue("details.additionTax1").getFieldValue_BigDecimal("value")));
		assertEquals(0, num("2200").compareTo(amount.findValue("details.netValue")));

		// a typed percentage of 15 stays, and its value follows
		ListOfGenericValues percentage = postAdditionLine("details.additionTax1.percentage", "15", "1000", "15", "100");
		assertEquals(0, num("15").compareTo(percentage.findValue("details.additionTax1.percentage")));
		assertEquals(0, num("150").compareTo(percentage.<FlatObject>findValue("details.additionTax1").getFieldValue_BigDecimal("value")));
		assertEquals(0, num("1150").compareTo(percentage.findValue("details.netValue")));

		// a typed tax value of 120 stays, and its percentage follows
		ListOfGenericValues value = postAdditionLine("details.additionTax1.value", "120", "1000", "10", "120");
		assertEquals(0, num("12").compareTo(value.findValue("details.additionTax1.percentage")));
		assertEquals(0, num("120").compareTo(value.<FlatObject>findValue("details.additionTax1").getFieldValue_BigDecimal("value")));
		assertEquals(0, num("1120").compareTo(value.findValue("details.netValue")));
	}

	@Test
	void regeneratingDepreciationEntriesGoesToTheFixedAssetsServiceOncePerDocument() {
		GUIActionResult result = run("FADepreciation", "regenContractingCostEntriesAndAccountingEffects", "listViewSelectedIds",
				List.of("D1", "D2", "D1"));
		assertFalse(result.isMessageIsError());
		assertEquals(List.of("fixedassets", "fixedassets"), regenerateModules);
	}

	@Test
	void aProformaInvoiceLineTakesItsAssetsType() {
		EntityReferenceData vehicles = new EntityReferenceData("FAType", "T1", "VEH");
		DTOFixedAsset asset = new DTOFixedAsset();
		asset.setCode("FA9");
		asset.setFaType(vehicles);
		ListOfGenericValues values = post("FALCProformaInvoice", "details.fixedAsset", 0, save("FixedAsset", asset));
		assertEquals(vehicles, values.findValue("details.faType"));
		assertEquals(0, BigDecimal.ONE.compareTo(values.findValue("details.quantity")));
	}

	@Test
	void aTakingLineTakesTheAssetsOpenCostAndItsDepreciatedCurrentValue() {
		DTOFATakingActualLine calculated = new DTOFATakingActualLine();
		calculated.setOpenCost(num("1000"));
		calculated.setCurrentSystemValue(num("600"));
		DTOFixedAsset asset = new DTOFixedAsset();
		asset.setCode("FA10");
		asset.setAssetCalculatedValue(calculated);
		ListOfGenericValues values = post("FAFixedAssetsTaking", "actualLines.fixedAsset", 0, save("FixedAsset", asset));
		assertEquals(0, num("1000").compareTo(values.findValue("actualLines.openCost")));
		assertEquals(0, num("600").compareTo(values.findValue("actualLines.currentSystemValue")));
	}

	@Test
	void anAmountEnteredBeforeItsRateOrARateBeforeItsAmountGivesNoLocalAmountYet() {
		assertEquals(0, BigDecimal.ZERO.compareTo(post("FAAdditionDeduction", "money.value.amount", null, num("50"), (Object) null)
				.findValue("money.localAmount")));
		assertEquals(0, BigDecimal.ZERO.compareTo(post("FAAdditionDeduction", "money.rate", null, num("3.2"), (Object) null)
				.findValue("money.localAmount")));
	}
}
