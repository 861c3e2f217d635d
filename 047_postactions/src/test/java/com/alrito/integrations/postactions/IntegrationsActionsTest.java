package com.alrito.integrations.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.alrito.common.ResultDTO;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.integrations.contracts.common.DTOEltezamRetryRequest;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The integrations' GUI actions, with the back-end's integrations service answering. */
class IntegrationsActionsTest {

	private final List<Object> sent = new ArrayList<>();

	@AfterEach
	void restoreBackend() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	@Test
	void deletingAlwataniaLogsSendsTheSelectedIdsAndRefreshes() {
		InMemoryErpServer server = new InMemoryErpServer();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			sent.add(args[0]);
			return server.call(module, service, type, dto, method, args);
		});
		AlwataniaDistConfigPostActions actions = new AlwataniaDistConfigPostActions();
		ActionContext context = ActionContext.create("AlwataniaDistConfig", "admin", false);

		GUIActionResult none = actions.deleteAlwataniaLogs(context, List.of());
		assertTrue(none.isMessageIsError());
		assertTrue(sent.isEmpty());

		GUIActionResult done = actions.deleteAlwataniaLogs(context, List.of("L1", "L2"));
		assertFalse(done.isMessageIsError());
		assertTrue(done.isRefresh());
		assertEquals(List.of("L1", "L2"), ((SendListRequest<?>) sent.get(0)).getList());
	}

	@Test
	void retryingEltezamEmployeesReportsEachLineOrTheFailure() {
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			DTOEltezamRetryRequest request = (DTOEltezamRetryRequest) ((SendRequest<?>) args[0]).getData();
			sent.add(request);
			if (sent.size() == 1)
				return new ListResult<>(List.of("emp 1 sent", "emp 2 sent"));
			if (sent.size() == 2) {
				ListResult<String> failed = new ListResult<>();
				failed.setResult(ResultDTO.fail("فشل", "Submission closed"));
				return failed;
			}
			throw new NaMaServiceExcepption(ResultDTO.fail("خطأ", "Eltezam is down"));
		});
		EltezamSubmissionDocPostActions actions = new EltezamSubmissionDocPostActions();
		ActionContext context = ActionContext.create("EltezamSubmissionDoc", "admin", false);

		GUIActionResult ok = actions.retryFailedEltezamEmployees(context, "DOC-1");
		assertFalse(ok.isMessageIsError());
		assertTrue(ok.isRefresh());
		assertEquals("emp 1 sent\nemp 2 sent", ok.getMessages().get(0).getEnglishText());

		GUIActionResult failed = actions.retryFailedEltezamEmployees(context, "DOC-1");
		assertTrue(failed.isMessageIsError());
		assertEquals("Submission closed", failed.getMessages().get(0).getEnglishText());

		GUIActionResult down = actions.retryFailedEltezamEmployees(context, "DOC-1");
		assertTrue(down.isMessageIsError());
		assertFalse(down.isRefresh());
		assertEquals("Eltezam is down", down.getMessages().get(0).getEnglishText());
		assertEquals("DOC-1", ((DTOEltezamRetryRequest) sent.get(0)).getSubmissionDocId());
	}
}
