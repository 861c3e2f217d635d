package com.alrito.fixedassets.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsResponse;
import com.alrito.modules.fixedassets.contracts.common.contracts.FixedAssetsUtilityWS;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Fixed-asset handlers: depreciation collects its assets, disposal keeps tax percent and value in step. */
class FixedAssetsActionsTest {

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	@AfterEach
	void restoreBackend() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	@Test
	void collectingAssetsForDepreciationMakesOneLinePerAssetAndTheTotal() {
		InMemoryErpServer server = new InMemoryErpServer();
		List<Object> collectRequests = new ArrayList<>();
		List<DTOCollectFixedAssetsResponse> collected = new ArrayList<>();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (service != FixedAssetsUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			collectRequests.add(args[0]);
			return new ListResult<>(collected);
		});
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
		ActionContext context = ActionContext.create("FADepreciation", "admin", false);

		GUIActionResult noPeriod = FADepreciationPostActions.collectAssets(context, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null);
		assertNull(noPeriod.getUpdateList());
		assertEquals(0, collectRequests.size());

		GUIActionResult result = FADepreciationPostActions.collectAssets(context, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				new EntityReferenceData("FiscalPeriod", "P1", "2026-01"), null, null);
		assertFalse(result.isMessageIsError());
		assertEquals(1, collectRequests.size());
		assertEquals(0, num("350.50").compareTo(result.getUpdateList().findValue("total.amount")));
		List<?> lines = result.getUpdateList().findValue("details");
		assertEquals(2, lines.size());
		assertEquals("Store", ((EntityReferenceData) ((FlatObject) lines.get(1)).getFieldValue("location")).getCode());
	}

	@Test
	void disposalTaxPercentAndValueFollowEachOther() {
		FADisposalDocumentPostActions actions = new FADisposalDocumentPostActions();
		ListOfGenericValues value = actions.postTax1Percent(
				ActionContext.create("FADisposalDoc", "admin", false, "tax1Percent", null, num("15"), new HashMap<>()), num("200"));
		assertEquals(0, num("30").compareTo(value.findValue("tax1Value")));
		ListOfGenericValues percent = actions.postTax1Value(
				ActionContext.create("FADisposalDoc", "admin", false, "tax1Value", null, num("50"), new HashMap<>()), num("200"));
		assertEquals(0, num("25").compareTo(percent.findValue("tax1Percent")));
	}
}
