package com.alrito.frm.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.frm.contracts.details.DTOIPSReceptacleData;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** A postal document's receptacle lines are filled from the IPS data the back-end fetches. */
class IPSActionsTest {

	@AfterEach
	void restoreBackend() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	@Test
	void scanningAReceptacleFillsItsLineAndMovesToTheNextRow() {
		List<Object> codes = new ArrayList<>();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			String code = (String) ((SendRequest<?>) args[0]).getData();
			codes.add(code);
			if (!code.equals("R-1"))
				return new GetResult<>(null);
			DTOIPSReceptacleData data = new DTOIPSReceptacleData();
			data.setSealNo("S-9");
			data.setReceptaclesWeightIPS(new BigDecimal("12.5"));
			return new GetResult<>(data);
		});
		IPSCommonPostActions actions = new IPSCommonPostActions();

		ActionContext scanned = ActionContext.create("IPSReceptaclesReceipt", "admin", true, "details.receptaclesId", 0, "R-1",
				new HashMap<>());
		ListOfGenericValues values = actions.postReceptacleCode(scanned);
		assertEquals("S-9", values.findValue("details.sealNo"));
		assertEquals(0, new BigDecimal("12.5").compareTo(values.findValue("details.receptaclesWeightIPS")));
		assertEquals(List.of("__MOVE_TO_NEXT_ROW__"), values.getCallPostActorsForFields());

		ActionContext unknown = ActionContext.create("IPSReceptaclesReceipt", "admin", false, "details.receptaclesId", 0, "R-2",
				new HashMap<>());
		assertTrue(actions.postReceptacleCode(unknown).getDetails().isEmpty());
		ActionContext empty = ActionContext.create("IPSReceptaclesReceipt", "admin", false, "details.receptaclesId", 0, null,
				new HashMap<>());
		assertTrue(actions.postReceptacleCode(empty).getDetails().isEmpty());
		assertEquals(List.of("R-1", "R-2"), codes);
	}
}
