/*
 * Serves four buttons on the FeatureSet form through one method. The id of the clicked action
 * picks which entity-constant classes are read by reflection. Each entity not already present in
 * availableEntities is appended as an enabled line. The merged list is flattened and returned as
 * an UpdateList result for the availableEntities field.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.ACCEntities;
import com.alrito.common.constants.BSCEntities;
import com.alrito.common.constants.DomainBaseEntities;
import com.alrito.common.constants.SCEntities;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.contracts.details.DTOAvailableEntitiesLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

import java.util.List;

@ActionsClass(entityTypes = "FeatureSet")
public class FeatureSetPostActions {

	@GUIActions({ @GUIAction(id = "addBasic", contextFields = { "availableEntities" }),
			@GUIAction(id = "addSupplyChain", contextFields = { "availableEntities" }),
			@GUIAction(id = "addCRM", contextFields = { "availableEntities" }),
			@GUIAction(id = "addAccounting", contextFields = { "availableEntities" }) })

	public GUIActionResult addAllEntitiesForModule(ActionContext context,
			List<DTOAvailableEntitiesLine> availableEntities) {
		GUIActionResult guiActionResult = new GUIActionResult();
		// The field id carries the clicked action's id. addBasic reads two classes, while addCRM
		// falls through to default and adds nothing but still returns the current list.
		switch (context.getFieldId()) {
		case "addAccounting":
			addAllEntitiesInClass(ACCEntities.class, availableEntities);
			break;
		case "addBasic":
			addAllEntitiesInClass(BSCEntities.class, availableEntities);
			addAllEntitiesInClass(DomainBaseEntities.class, availableEntities);
			break;
		case "addSupplyChain":
			addAllEntitiesInClass(SCEntities.class, availableEntities);
			break;
		case "addCRM":

		default:
			break;

		}

		ListOfGenericValues list = new ListOfGenericValues();
		FlatObjectList flatList = FlatObjectUtilies.processCollection(availableEntities, "availableEntities");
		list.addValue("availableEntities", flatList);
		guiActionResult.setUpdateList(list);
		guiActionResult.setType(GUIActionResultType.UpdateList);
		return guiActionResult;
	}

	private void addAllEntitiesInClass(Class<?> klass, List<DTOAvailableEntitiesLine> availableEntities) {
		// Each string returned is treated as an entity type and compared with the existing lines'
		// entityType.
		List<String> classFieldsToList = ReflectionUtils.classFieldsToList(klass);
		for (String entity : classFieldsToList) {
			// The check scans the whole list, including lines appended earlier in this loop or by
			// a previous class, so a type appearing twice is added only once.
			if (entityNotFound(availableEntities, entity)) {
				DTOAvailableEntitiesLine dtoAvailableEntitiesLine = new DTOAvailableEntitiesLine();
				dtoAvailableEntitiesLine.setEntityType(entity);
				// Only new lines are enabled here; lines already in the list keep their own
				// enabled flag.
				dtoAvailableEntitiesLine.setEnabled(true);
				availableEntities.add(dtoAvailableEntitiesLine);
			}
		}

	}

	private boolean entityNotFound(List<DTOAvailableEntitiesLine> availableEntities, String entity) {
		for (DTOAvailableEntitiesLine dtoAvailableEntitiesLine : availableEntities) {
			// Null lines are skipped instead of being read, and only an exact entity type match
			// counts as found.
			if (ObjectChecker.isNotEmptyOrNull(dtoAvailableEntitiesLine)) {
				if (ObjectChecker.areEqual(dtoAvailableEntitiesLine.getEntityType(), entity))
					return false;
			}
		}
		return true;
	}

}
