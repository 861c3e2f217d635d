/*
 * Two CustomListView actions ask the core web service to regenerate default UIs. One covers
 * everything. The other covers only the entity types gathered from the form's own type, its type
 * list and each added-to line; these are collected into a set so each type is sent once.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTOCLVBlockAdderLine;
import com.alrito.modules.commonbasic.enums.GUIResetMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ActionsClass(entityTypes = "CustomListView")
public class CustomListViewPostActions {

	@GUIAction(id = "regenerateGUI", mustBeSaved = true)
	public GUIActionResult resetDefaults(ActionContext actionContext) {
		CoreWS webService = ServiceUtility.getServiceClient(CoreWS.class);
		webService.resetDefaultUIs(new SendRequest(GUIResetMode.SystemWithUserChanges.toString()));
		return new GUIActionResult();
	}

	@GUIAction(id = "regenerateGUIApplicableOnly", mustBeSaved = true, contextFields = { "forType", "forTypeList",
			"addedTo" })
	public GUIActionResult regenerateApplicableOnly(ActionContext actionContext, String forType,
			EntityReferenceData entityListRef, List<DTOCLVBlockAdderLine> addTo) {
		// The set drops duplicates: forType "Invoice" plus a list value "Invoice,Order" yields
		// {Invoice, Order}. Its order is not fixed, so neither is the order of the list sent to
		// the service.
		Set<String> applicableTypes = new HashSet<>();
		addTypes(forType, entityListRef, applicableTypes);
		// The loop expects a non-null added-to list; a null list raises a NullPointerException
		// here.
		for (DTOCLVBlockAdderLine line : addTo) {
			addTypes(line.getForType(), line.getEntityTypeList(), applicableTypes);
		}
		CoreWS webService = ServiceUtility.getServiceClient(CoreWS.class);
		webService.resetDefaultUIsForApplicableTypes(new SendListRequest(new ArrayList<>(applicableTypes)));
		return new GUIActionResult();
	}

	private static void addTypes(String forType, EntityReferenceData entityListRef, Set<String> applicableTypes) {
		if (ObjectChecker.isNotEmptyOrNull(forType)) {
			applicableTypes.add(forType);
		}
		if (ObjectChecker.isNotEmptyOrNull(entityListRef)) {
			// The reference's "lines.entityType" value is cast to String and split as a
			// comma-separated line into single types.
			applicableTypes.addAll(StringUtils.csvLineToList((String) entityListRef.get("lines.entityType")));
		}
	}

}
