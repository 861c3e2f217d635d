/*
 * Hands letter type changes on AULinkingLetter to the shared AUCommonPostAction.postTestDef
 * handler.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "AULinkingLetter")
public class AULinkingLetterPostActions {

	@PostActor(value = "letterType", contextFields = { "testDef", "auditingFile" })
	public ListOfGenericValues postLetterType(ActionContext actionContext, EntityReferenceData testDef,
			EntityReferenceData auditingFile) {
		// Passes the screen's own entity type, the chosen test definition and auditing file, and
		// the new letter type as a string, so the shared handler can serve several entity types.
		return AUCommonPostAction.postTestDef(actionContext, actionContext.getEntityType(), testDef,
				actionContext.fieldValueStr(), auditingFile);
	}

}
