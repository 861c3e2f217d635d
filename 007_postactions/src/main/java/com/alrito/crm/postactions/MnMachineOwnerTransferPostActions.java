/*
 * Restricts the toContact searcher on a MnMachineOwnerTransferDoc to the contact of the chosen
 * machine, which is loaded from its reference in the action context.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;

@ActionsClass(entityTypes = "MnMachineOwnerTransferDoc")
public class MnMachineOwnerTransferPostActions {

	@SearcherContext(fieldId = "toContact", contextFields = "machine")
	public DTOCriteria filterContact(ActionContext context, EntityReferenceData machineRef) {
		DTOMnMachine machine = (DTOMnMachine) ActionContextUtils.getReference(context, machineRef);
		// When no machine is chosen, or it has no contact, no criteria are built and null is returned.
		if (ObjectChecker.isEmptyOrNull(machine) || machine.getContact() == null)
			return null;
		// Matching on id limits the search to the single contact record linked to the machine.
		return DTOCriteriaBuilder.create().field("id").equal(machine.getContact().getId()).build();
	}

}
