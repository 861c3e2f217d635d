/*
 * Registers a GUI action on Project records that creates a new fixed-asset creation document
 * through its web service and adds one detail line pointing at the current project. The action
 * only runs on a saved project and receives that project's reference as $this. It returns the
 * unsaved document as a new record for the client to show.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.fixedassets.contracts.FACreationDocWS;
import com.alrito.modules.fixedassets.contracts.details.DTOFACreationDocLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFACreationDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "Project")
public class ProjectPostActions {

	@GUIAction(id = "createFACreationDoc", mustBeSaved = true, contextFields = "$this")
	public GUIActionResult createFixedAssetAndPurchaseDoc(ActionContext context, EntityReferenceData $this) {
		GUIActionResult result = new GUIActionResult();
		// The client is cast to FACreationDocWS, so the service registered under "FACreationDoc"
		// must expose that interface.
		FACreationDocWS serviceClient = (FACreationDocWS) ServiceUtility.getServiceClient("FACreationDoc");
		// The service supplies a new document with its defaults; lines are added to that instance
		// before it is returned.
		DTOFACreationDoc faCreationDoc = serviceClient.createNew(new CreateNewRequest("FACreationDoc")).getData();
		DTOFACreationDocLine line = new DTOFACreationDocLine();
		// Gives the line its own id from SequentialUUID.guiUUID().
		line.setId(SequentialUUID.guiUUID());
		// Project and subsidiary both get the same $this reference.
		line.setProject($this);
		line.setSubsidiary($this);
		faCreationDoc.getDetails().add(line);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(faCreationDoc));
	}
}
