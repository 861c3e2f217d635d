package com.alrito.ai.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ai.contracts.details.DTOAIToolDefinitionSystemTools;

/** The AI tool definition's system-tool actions, with the back-end's AI service describing each tool. */
class AIToolDefinitionActionsTest {

	private final List<String> described = new ArrayList<>();

	@BeforeEach
	void aiBackend() {
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (method.getName().equals("fetchAllSystemTools"))
				return new ListResult<>(List.of("a.ToolOne", "b.ToolTwo", "a.ToolThree"));
			String name = (String) ((SendRequest<?>) args[0]).getData();
			described.add(name);
			return new ListResult<>(List.of("About " + name, "T1", "T2"));
		});
	}

	@Test
	void choosingAToolClassFillsItsDescriptionAndTitles() {
		ActionContext context = ActionContext.create("AIToolDefinition", "admin", false, "systemTools.toolClassName", 0,
				"x.Tool", new java.util.HashMap<>());
		ListOfGenericValues values = new AIToolDefinitionPostActions().postToolClassName(context);
		assertEquals("About x.Tool", values.findValue("systemTools.description"));
		assertEquals("T1", values.findValue("systemTools.title1"));
		assertEquals("T2", values.findValue("systemTools.title2"));
		assertEquals(null, values.findGenericValue("systemTools.title3"));
	}

	@Test
	void addingExportToolsKeepsExistingLinesAndAddsOnlyMissingOnes() {
		DTOAIToolDefinitionSystemTools existing = new DTOAIToolDefinitionSystemTools();
		existing.setToolClassName("com.alrito.modules.ai.services.tools.AITReadRecordTools");
		existing.setDescription("kept");
		GUIActionResult result = new AIToolDefinitionPostActions()
				.addExportSystemTools(ActionContext.create("AIToolDefinition", "admin", false), List.of(existing));

		List<?> grid = result.getUpdateList().findValue("systemTools");
		List<Object> names = grid.stream().map(l -> ((FlatObject) l).getFieldValue("toolClassName")).toList();
		assertEquals(4, names.size());
		assertEquals(existing.getToolClassName(), names.get(0));
		assertEquals("kept", ((FlatObject) grid.get(0)).getFieldValue("description"));
		assertEquals(3, described.size());
		assertFalse(described.contains(existing.getToolClassName()));
		assertEquals("About " + names.get(1), ((FlatObject) grid.get(1)).getFieldValue("description"));
	}

	@Test
	void toolClassSuggestionsFilterTheServersTools() {
		ActionContext context = ActionContext.create("AIToolDefinition", "admin", false, "systemTools.toolClassName", 0, "a.",
				new java.util.HashMap<>());
		assertEquals(List.of("a.ToolOne", "a.ToolThree"),
				new AIToolDefinitionPostActions().suggestToolClassName(context).getSuggestions().stream().map(i -> i.getId()).toList());
	}
}
