/*
 * When the source document of an external repair is chosen, each task of the referenced job order
 * is copied into a new detail line with quantity one. The lines are returned as a flattened
 * details collection. If the source is any other entity type, or a job order without tasks, the
 * method returns no updates, so existing details are left unchanged.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCExternalRepairLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderTaskLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "SrvCExternalRepair" })

public class SrvCExternalRepairPostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData refData = (EntityReferenceData) context.fieldValue();
		BaseEntityDTO entity = ActionContextUtils.getReference(context, refData);
		// The reference can point to entities of other types, and only job orders carry tasks to
		// copy.
		if (!(entity instanceof DTOSrvCJobOrder)) {
			return values;
		}
		DTOSrvCJobOrder jobOrder = (DTOSrvCJobOrder) entity;
		if (ObjectChecker.isEmptyOrNull(jobOrder.getTasks())) {
			return values;
		}
		List<DTOSrvCExternalRepairLine> list = new ArrayList<>();
		for (DTOSrvJOrderTaskLine tsk : jobOrder.getTasks()) {
			// Only the task and a quantity of one are set, and all other line fields keep their
			// defaults, so three tasks produce three lines.
			DTOSrvCExternalRepairLine l = new DTOSrvCExternalRepairLine();
			list.add(l);
			l.setTask(tsk.getTask());
			l.setQuantity(BigDecimal.ONE);
		}
		// The lines are flattened with the 'details' prefix before being returned as that field's
		// value.
		return values.addValue("details", FlatObjectUtilies.processCollection(list, "details"));
	}

}
