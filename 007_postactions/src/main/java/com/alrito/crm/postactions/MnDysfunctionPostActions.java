/*
 * Restricts the spare part lookup in an MnDysfunction's spare parts lines by the header machine,
 * delegating the criteria to MnDocsCommonPostActions.filterSparePart.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "MnDysfunction")
public class MnDysfunctionPostActions {

	@SearcherContext(fieldId = "spareParts.sparePart", contextFields = { "machine" })
	public DTOCriteria filterSparePart(ActionContext actionContext, EntityReferenceData machine) {
		return MnDocsCommonPostActions.filterSparePart(actionContext, machine);
	}
}
