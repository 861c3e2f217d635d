/*
 * Runs the integrations GUI actions through ActionsRepository, with the integrations service
 * replaced by a stub that records each request and defers to the answer function. Each test sets
 * answer before running an action so that it controls what the service returns, returns as a
 * failure, or throws. sent is cleared before every test, so index 0 is always that test's first
 * request. Calls to other services go to an in-memory server, which lets a submission document be
 * saved for a real id.
 */
package com.alrito.integrations.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alrito.common.ResultDTO;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.integrations.contracts.IntegrationsUtilityWS;
import com.alrito.modules.integrations.contracts.common.DTOEltezamRetryRequest;
import com.alrito.modules.integrations.contracts.entities.DTOEltezamSubmissionDoc;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 047: the integrations' GUI actions as the server runs them, with the back-end's integrations service answering. */
class IntegrationsActionsTest {

	/**
	 * Holds the records saved through non-integrations services for the whole class.
	 */
	private static final InMemoryErpServer server = new InMemoryErpServer();
	/**
	 * First arguments the integrations service received in the current test.
	 */
	private static final List<Object> sent = new ArrayList<>();
	/** What the integrations service does with the next call. */
	private static java.util.function.Function<Object, Object> answer;

	@BeforeAll
	static void registerAndAnswer() {
		ActionsRepository.reProcess();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (service != IntegrationsUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			sent.add(args[0]);
			// answer stays null until a test sets it, so any action that reaches the service must
			// run after that.
			return answer.apply(args[0]);
		});
	}

	@BeforeEach
	void clear() {
		// Cleared before each test so that requests sent by earlier tests do not count.
		sent.clear();
	}

	@Test
	void deletingAlwataniaLogsSendsTheSelectedIdsAndRefreshes() {
		// Resolves a GUI action by its id among the entity's actions, then maps it to its method's
		// declaring class.
		assertEquals(AlwataniaDistConfigPostActions.class, ActionsRepository.Instance().getGuiActionMethods()
				.get(ActionsRepository.getEntityGUIActions("AlwataniaDistConfig").getActionWithId("deleteAlwataniaLog"))
				.getActionMethod().getMethod().getDeclaringClass());
		answer = request -> null;
		// An empty selection gives an error message and never calls the service.
		GUIActionResult none = run("AlwataniaDistConfig", "deleteAlwataniaLog", "listViewSelectedIds", List.of());
		assertTrue(none.isMessageIsError());
		assertTrue(sent.isEmpty());

		GUIActionResult done = run("AlwataniaDistConfig", "deleteAlwataniaLog", "listViewSelectedIds", List.of("L1", "L2"));
		assertFalse(done.isMessageIsError());
		assertTrue(done.isRefresh());
		// The selected ids reach the service in a SendListRequest, in selection order.
		assertEquals(List.of("L1", "L2"), ((SendListRequest<?>) sent.get(0)).getList());
	}

	@Test
	void retryingEltezamEmployeesReportsEachLineOrTheFailure() {
		DTOEltezamSubmissionDoc doc = new DTOEltezamSubmissionDoc();
		doc.setCode("DOC-1");
		// Saved so that the action gets a real document id in its "id" field.
		String id = save("EltezamSubmissionDoc", doc).getId();

		answer = request -> new ListResult<>(List.of("emp 1 sent", "emp 2 sent"));
		GUIActionResult ok = run("EltezamSubmissionDoc", "retryFailedEltezamEmployees", "id", id);
		assertFalse(ok.isMessageIsError());
		assertTrue(ok.isRefresh());
		// The returned lines are joined with newlines into a single message.
		assertEquals("emp 1 sent\nemp 2 sent", ok.getMessages().get(0).getEnglishText());
		// The retry request carries the document id that was passed in.
		assertEquals(id, ((DTOEltezamRetryRequest) ((SendRequest<?>) sent.get(0)).getData()).getSubmissionDocId());

		answer = request -> {
			ListResult<String> failed = new ListResult<>();
			// The call succeeds but its result is marked failed, and the action reports the
			// English text as an error.
			failed.setResult(ResultDTO.fail("فشل", "Submission closed"));
			return failed;
		};
		GUIActionResult failed = run("EltezamSubmissionDoc", "retryFailedEltezamEmployees", "id", id);
		assertTrue(failed.isMessageIsError());
		assertEquals("Submission closed", failed.getMessages().get(0).getEnglishText());

		answer = request -> {
			throw new NaMaServiceExcepption(ResultDTO.fail("خطأ", "Eltezam is down"));
		};
		// When the service throws, the action still returns a result, with an error message and no
		// refresh.
		GUIActionResult down = run("EltezamSubmissionDoc", "retryFailedEltezamEmployees", "id", id);
		assertTrue(down.isMessageIsError());
		assertFalse(down.isRefresh());
		assertEquals("Eltezam is down", down.getMessages().get(0).getEnglishText());
	}
}
