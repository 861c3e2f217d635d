/*
 * When a mileage line's product or current reading changes, this returns updates for that line.
 * The product's stored odometer reading and date become the previous reading. Up to five due tasks
 * are fetched from the service center utility service, based on the product's last service. The
 * whole line arrives flattened and is rebuilt into its typed detail class before the service call.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCKiloMetrageLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCProduct;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "SrvCKiloMetrage" })
public class SrvCKiloMetragePosActions {

	@PostActors(value = { @PostActor(value = "lines.product", contextFields = {
			"____ALL_LINE___lines" }),
			@PostActor(value = "lines.currentKM", contextFields = {
			"____ALL_LINE___lines" }) })

	public ListOfGenericValues postProducAndCurrentKM(ActionContext context, FlatObject flatLine) {
		// Both triggers share one routine, and the field id decides whether the previous reading
		// is refreshed.
		return fillLineWithTasks(context, flatLine);

	}

	// Fills the previous odometer reading and up to five due tasks of the product's last service
	private ListOfGenericValues fillLineWithTasks(ActionContext context, FlatObject flatLine) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The previous reading is refreshed only when the product itself changed, so editing the
		// current reading keeps the previous values already on the line.
		if (ObjectChecker.areEqual(context.getFieldId(),"lines.product") &&
				ObjectChecker.isNotEmptyOrNull(context.getFieldValue())) {
			DTOSrvCProduct product = (DTOSrvCProduct) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
			values.addValue("lines.previousKM", product.getCurrentOdometer());
			values.addValue("lines.previousKMDate", product.getCurrentOdometerDate());
		}
		// The detail class is looked up from the entity type and the 'lines' collection name, so
		// the flat line becomes the typed line sent to the service.
		DTOSrvCKiloMetrageLine line = (DTOSrvCKiloMetrageLine) FlatObjectUtilies.toRealObject(flatLine,
				DTOClassCalculator.calcDetailsClass(context.getEntityType(), "lines").getName());
		// Tasks are fetched only when a product and a non-zero current reading are both present,
		// so a zero reading is treated as missing.
		if(!ObjectChecker.isEmptyOrNull(line.getProduct()) && !ObjectChecker.isEmptyOrZero(line.getCurrentKM()))	{
			ServiceCenterUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class,
					"srvcenter");
			List<EntityReferenceData> tasks = utilityWs.fetchTasksFromSrvcProductLastService(new SendRequest(line)).getList();
			if(ObjectChecker.isNotEmptyOrNull(tasks)) {
				// Tasks are taken in order from the front of the returned list, which must
				// therefore be modifiable. With seven tasks, the first five fill dueTask1 to
				// dueTask5 and the rest are ignored. With two tasks, only dueTask1 and dueTask2
				// are set and the other slots get no update.
				values.addValue("lines.dueTask1", tasks.remove(0));
				if(ObjectChecker.isNotEmptyOrNull(tasks))
					values.addValue("lines.dueTask2", tasks.remove(0));
				if(ObjectChecker.isNotEmptyOrNull(tasks))
					values.addValue("lines.dueTask3", tasks.remove(0));
				if(ObjectChecker.isNotEmptyOrNull(tasks))
					values.addValue("lines.dueTask4", tasks.remove(0));
				if(ObjectChecker.isNotEmptyOrNull(tasks))
					values.addValue("lines.dueTask5", tasks.remove(0));
			}
			return values;
		}
		return values;
	}

}
