/*
 * Gives one list-view action, shared by every entity type named in the annotation, that cancels
 * the activated state of records. It sends one request per id to the core utilities service, with
 * the entity type taken from the context.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.List;

@ActionsClass(entityTypes = { //
		"User", //
		"MasterGroup", //
		"Sector", //
		"Branch", //
		"Department", //
		"LegalEntity", //
		"AnalysisSet", //
		"DocumentBook", //
		"DocumentTerm", //
		"DocCategory", //
		"FiscalPeriod", //
		"FiscalYear", //
		"SecurityCapability", //
		"Customer", //
		"DocCategory", //
		"Supplier", //
		"FiscalPeriod", //
		"SecurityCapability", //
		"FiscalYear", //
		"MasterGroup", //
		"Department", //
		"Branch", //
		"LegalEntity", //
		"Sector", //
		"AnalysisSet", //
		"DocumentBook", //
		"DocumentTerm", //
		"User" //
})
public class HasActivatedPostActions {

	@GUIAction(id = "cancelActivated", contextFields = "listViewSelectedIds")
	public GUIActionResult cancelActivated(ActionContext actionContext, List<String> ids) {
		CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
		// The ids are replaced by what the context returns from entityIdOrSelectedIds before the
		// empty check, so the check applies to that result and not to the raw selection.
		ids = actionContext.entityIdOrSelectedIds(ids);
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		// One ByIdRequest is built per id, in list order. Each pairs the id with the context's
		// entity type, and the value each call returns is not read.
		for (String id : ids)
			coreUtilitiesWS.cancelActivated(new ByIdRequest(actionContext.getEntityType(), id));
		return GUIActionResult.success();
	}

}
