/*
 * Runs the fixed-asset handlers through ActionsRepository against an in-memory back-end. The
 * fixed-assets utility service is replaced by a lambda that records each request and answers with
 * the shared collected rows. The depreciation test saves real assets, builds one collected row per
 * asset, then runs the collectAssets GUI action. The disposal test posts tax percent and value
 * against a base amount. Both static lists are shared by every test in the class, and the collect
 * test's request counts hold only while it is the sole caller of that service.
 */
package com.alrito.fixedassets.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsResponse;
import com.alrito.modules.fixedassets.contracts.common.contracts.FixedAssetsUtilityWS;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Fixed-asset handlers as the server runs them: depreciation collects its assets, disposal keeps tax percent and value in step. */
class FixedAssetsActionsTest {

	/**
	 * Each first argument passed to the utility service, so its size counts how many times the
	 * handler called out.
	 */
	private static final List<Object> collectRequests = new ArrayList<>();
	/**
	 * Rows the stub returns; the collect test fills this list before it runs the action.
	 */
	private static final List<DTOCollectFixedAssetsResponse> collected = new ArrayList<>();

	@BeforeAll
	static void register() {
		InMemoryErpServer server = new InMemoryErpServer();
		// the remote fixed-assets utility answers with the rows the test gives it
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			// Any other service goes to the in-memory server, so saving assets through
			// ServiceUtility still works.
			if (service != FixedAssetsUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			collectRequests.add(args[0]);
			// The answer is built at call time, so it carries whatever rows the list holds then.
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
		// Assets are saved first so that each collected row refers to a real id.
		EntityService<DTOFixedAsset, Object> assets = ServiceUtility.getServiceClient("FixedAsset");
		// Each entry holds an asset code, its installment amount and its location code.
		for (String[] asset : new String[][] { { "FA1", "100.00", "Hall" }, { "FA2", "250.50", "Store" } }) {
			DTOFixedAsset fixedAsset = new DTOFixedAsset();
			fixedAsset.setCode(asset[0]);
			fixedAsset.setLocation(new EntityReferenceData("FALocation", asset[2], asset[2]));
			String id = assets.saveAndCommit(new SaveDraftRequest<>(fixedAsset)).getData().getId();
			DTOCollectFixedAssetsResponse row = new DTOCollectFixedAssetsResponse();
			row.setFixedAsset(new EntityReferenceData("FixedAsset", id, asset[0]));
			// The installment is given no currency, only the amount.
			row.setInstallment(new DTOMoney(num(asset[1]), null));
			collected.add(row);
		}

		// no fiscal period: nothing is collected
		assertEquals(0, collectAssets(null).getUpdateList().size());
		// With no period, the handler returns before it reaches the utility service.
		assertEquals(0, collectRequests.size());

		GUIActionResult result = collectAssets(new EntityReferenceData("FiscalPeriod", "P1", "2026-01"));
		assertFalse(result.isMessageIsError());
		assertEquals(1, collectRequests.size());
		// The total is 100.00 + 250.50 = 350.50. compareTo ignores scale, so 350.5 would pass as
		// well.
		assertEquals(0, num("350.50").compareTo(result.getUpdateList().findValue("total.amount")));
		List<?> lines = detailLines(result.getUpdateList(), "details");
		assertEquals(2, lines.size());
		// Lines keep the service's order: index 1 is FA2, whose location was saved as "Store".
		assertEquals("Store", ((EntityReferenceData) ((FlatObject) lines.get(1)).getFieldValue("location")).getCode());
	}

	@Test
	void disposalTaxPercentAndValueFollowEachOther() {
		// The single context field 200 is the base: 15% of 200 = 30 goes into tax1Value.
		assertEquals(0, num("30").compareTo(post("FADisposalDocument", "tax1Percent", null, num("15"), num("200")).findValue("tax1Value")));
		// In reverse, a value of 50 on a base of 200 gives 50 / 200 = 25%.
		assertEquals(0, num("25").compareTo(post("FADisposalDocument", "tax1Value", null, num("50"), num("200")).findValue("tax1Percent")));
	}
}
