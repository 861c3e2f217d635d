/*
 * Fills the maintenance-fund screen's project totals from the real-estate utility service whenever
 * a project is chosen. Nothing is cached, so each change of project makes one remote call.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.valueobjects.DTOProjectMaintenanceValues;

@ActionsClass(entityTypes = "REMaintenanceFund")
public class REMaintenanceFundPostActions {

	@PostActor("project")
	public ListOfGenericValues postProject(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData projectRef = (EntityReferenceData) context.fieldValue();
		// With no project selected, the list stays empty and no totals are written.
		if (ObjectChecker.isEmptyOrNull(projectRef)) {
			return genericValues;
		}
		// A client for the realestate utility service is obtained on every call.
		RealestateUtilityWs ws = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class,
				"realestate");
		// The project is requested by id under the REProject entity type, and its four totals are
		// copied unchanged into the same-named screen fields.
		DTOProjectMaintenanceValues values = ws
				.fetchProjectMaintenanceValues(new ByIdRequest("REProject", projectRef.getId()))
				.getData();
		genericValues.addValue("totalProjectArea", values.getTotalProjectArea());
		genericValues.addValue("totalMaintenanceDepositAmount", values.getTotalMaintenanceDepositAmount());
		genericValues.addValue("totalCollectedMaintenanceAmount", values.getTotalCollectedMaintenanceAmount());
		genericValues.addValue("remainingBalance", values.getRemainingBalance());
		return genericValues;
	}

}
