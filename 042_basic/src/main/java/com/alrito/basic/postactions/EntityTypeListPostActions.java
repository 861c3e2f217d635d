/*
 * Handles the "addFromGroup" action on an EntityTypeList form by merging menu entity types into
 * the form's lines. It resolves the chosen menu definition, takes the chosen group together with
 * its child groups, and collects the menu items under them. Each item's target entity type that is
 * not already listed becomes a new line. The merged list is flattened and sent back as the new
 * value of "lines".
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuGroup;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuItem;
import com.alrito.modules.commonbasic.contracts.entities.DTOMenuDefinition;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEntityTypeListLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.HashSet;
import java.util.List;

@ActionsClass(entityTypes = "EntityTypeList")
public class EntityTypeListPostActions {

	@GUIAction(id = "addFromGroup", contextFields = { "copyEntitiesFromMenu", "copyEntitiesFromGroup", "lines" })
	public GUIActionResult addFromGroup(ActionContext actionContext, EntityReferenceData copyEntitiesFromMenu,
			String copyFromGroup, List<DTOEntityTypeListLine> entityTypeListLines) {

		// Runs before the empty-input check, so a lone blank line is removed even when the action
		// then fails; lists with two or more lines are never touched.
		removeFirstLineIfEmpty(entityTypeListLines);

		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isAnyEmptyOrNull(copyFromGroup, copyEntitiesFromMenu)) {
			return result.failure(
					NaMaText.text("يرجي اختيار المجموعة و القائمة", "Please select group and menu"));
		}

		DTOMenuDefinition menu = (DTOMenuDefinition) ActionContextUtils.getReference(actionContext,
				copyEntitiesFromMenu);
		// The chosen group itself is added to its child groups so items placed directly in it are
		// also collected; the list returned by childGroups must accept add.
		List<DTOMenuGroup> allGroups = menu.childGroups(copyFromGroup);
		allGroups.add(menu.groupWithId(copyFromGroup));
		List<DTOMenuItem> items = menu.childItems(allGroups);
		List<DTOEntityTypeListLine> lines = appendEntityTypeListLinesForTargets(entityTypeListLines, items);
		// The same list object that came in, now extended, is flattened under "lines" to replace
		// the form's lines field.
		FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "lines");
		result.addUpdatedValues("lines", flatList);
		return result;
	}

	public void removeFirstLineIfEmpty(List<DTOEntityTypeListLine> entityTypeListLines) {
		if (entityTypeListLines.size() == 1 && (ObjectChecker.isEmptyOrNull(entityTypeListLines.get(0).getEntityType())))
			entityTypeListLines.remove(0);
	}

	private List<DTOEntityTypeListLine> appendEntityTypeListLinesForTargets(List<DTOEntityTypeListLine> originalLines,
			List<DTOMenuItem> menuTargets) {
		// Seeding the set with existing types makes add return false for duplicates, so a target
		// already listed or repeated in the menu is skipped; e.g. existing [A] with targets [B, A,
		// B] appends only B, keeping menu order.
		HashSet<String> entitiesSet = new HashSet<>();
		for (int i = 0; i < originalLines.size(); i++)
			entitiesSet.add(originalLines.get(i).getEntityType());
		for (int i = 0; i < menuTargets.size(); i++)
			if (entitiesSet.add(menuTargets.get(i).getTarget().getTargetEntity())) {

				DTOEntityTypeListLine newLine = new DTOEntityTypeListLine();
				newLine.setEntityType(menuTargets.get(i).getTarget().getTargetEntity());
				originalLines.add(newLine);
			}
		return originalLines;

	}

}
