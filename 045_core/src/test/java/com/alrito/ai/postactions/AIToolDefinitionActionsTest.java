/*
 * Tests the AI tool definition's system-tool actions with a back end that answers the AI utility
 * service itself and sends every other call on to an in-memory server. The stub lists three tool
 * classes, and for any other AI utility call it reads the tool name from the request, records it
 * in described, and returns a description followed by two titles. The tests then check the field
 * post action, the bulk add action, and the suggestions against that list.
 */
package com.alrito.ai.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ai.contracts.AIUtilityWS;
import com.alrito.modules.ai.contracts.details.DTOAIToolDefinitionSystemTools;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 041: the AI tool definition's system-tool actions as the server runs them, the back-end's AI service describing each tool. */
class AIToolDefinitionActionsTest {

	/**
	 * Static so the stub and the tests share it; the bulk-add test clears it first because other
	 * tests also add names to it.
	 */
	private static final List<String> described = new ArrayList<>();

	@BeforeAll
	static void registerAndAnswer() {
		ActionsRepository.reProcess();
		InMemoryErpServer server = new InMemoryErpServer();
		// Service is compared with != because each class has a single Class object within its
		// loader.
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (service != AIUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			if (method.getName().equals("fetchAllSystemTools"))
				return new ListResult<>(List.of("a.ToolOne", "b.ToolTwo", "a.ToolThree"));
			// Any AI utility method other than fetchAllSystemTools is treated as the describe
			// call, with the tool name as the request's data.
			String name = (String) ((SendRequest<?>) args[0]).getData();
			described.add(name);
			// The answer lists the description first, then the titles in order.
			return new ListResult<>(List.of("About " + name, "T1", "T2"));
		});
	}

	private static ActionContext context() {
		return ActionContext.create("AIToolDefinition", "admin", false);
	}

	@Test
	void choosingAToolClassFillsItsDescriptionAndTitles() {
		assertEquals(AIToolDefinitionPostActions.class, ActionsRepository.getFieldActionsFor("AIToolDefinition",
				"systemTools.toolClassName").getPostActionMethod().getMethod().getDeclaringClass());
		ListOfGenericValues values = ActionsRepository.executePostAction(context(), "AIToolDefinition",
				"systemTools.toolClassName", 0, "x.Tool", List.of());
		assertEquals("About x.Tool", values.findValue("systemTools.description"));
		assertEquals("T2", values.findValue("systemTools.title2"));
		// Only two titles come back, so title2 gets T2 and title3 gets no value at all.
		assertEquals(null, values.findGenericValue("systemTools.title3"));
	}

	@Test
	void addingExportToolsKeepsExistingLinesAndAddsOnlyMissingOnes() {
		DTOAIToolDefinitionSystemTools existing = new DTOAIToolDefinitionSystemTools();
		// An existing line with its own description, which the action must keep as is and must not
		// send to be described.
		existing.setToolClassName("com.alrito.modules.ai.services.tools.AITReadRecordTools");
		existing.setDescription("kept");
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("systemTools", new GenericValue("systemTools", List.of(existing)));
		// Cleared here so the count below covers only this action's describe calls.
		described.clear();

		GUIActionResult result = ActionsRepository.executeGUIAction(
				new GUIActionParameters("addExportSystemTools", "admin", "AIToolDefinition", false, fields, null));

		List<?> grid = detailLines(result.getUpdateList(), "systemTools");
		List<Object> names = grid.stream().map(l -> ((FlatObject) l).getFieldValue("toolClassName")).toList();
		// The existing line plus three added ones, with the existing line still first.
		assertEquals(4, names.size());
		assertEquals(existing.getToolClassName(), names.get(0));
		assertEquals("kept", ((FlatObject) grid.get(0)).getFieldValue("description"));
		// Three describe calls, none of them for the existing class.
		assertEquals(3, described.size());
		assertFalse(described.contains(existing.getToolClassName()));
		assertEquals("About " + names.get(1), ((FlatObject) grid.get(1)).getFieldValue("description"));
	}

	@Test
	void toolClassSuggestionsFilterTheServersTools() {
		// Filtered by the typed prefix a., keeping the order in the server's list.
		assertEquals(List.of("a.ToolOne", "a.ToolThree"), suggestions("AIToolDefinition", "systemTools.toolClassName", 0, "a."));
	}
}
