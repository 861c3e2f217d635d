/*
 * GUI-side actions for the DMSFolder screen. The parent picker offers only non-leaf folders.
 * Choosing a parent copies its four default values onto this folder's own default fields.
 */
package com.alrito.basic.dms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTODMSFolder;

@ActionsClass(entityTypes = "DMSFolder")
public class DMSFolderPostActions {
	@SearcherContext(fieldId = "parent")
	public DTOCriteria filterGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("isLeaf").equal("false").build();
	}

	/**
	 * Returns nothing when the parent cannot be resolved, for example when it is cleared.
	 * Otherwise all four defaults are copied as they stand, nulls included, overwriting what the
	 * user entered.
	 */
	@PostActor("parent")
	public ListOfGenericValues postProjTimeUom(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData mainFolderRef = actionContext.fieldValue();
		DTODMSFolder mainFolder = ActionContextUtils.getReference(actionContext, mainFolderRef);
		if (mainFolder == null) {
			return values;
		}
		values.addValue("defaultDetailedLocation", mainFolder.getDefaultDetailedLocation());
		values.addValue("defaultLocation", mainFolder.getDefaultLocation());
		values.addValue("defaultTopic", mainFolder.getDefaultTopic());
		values.addValue("defaultSubLocation", mainFolder.getDefaultSubLocation());
		return values;
	}
}
