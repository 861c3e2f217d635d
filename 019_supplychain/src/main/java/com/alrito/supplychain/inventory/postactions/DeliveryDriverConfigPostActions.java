/*
 * Fills in and filters the driver and car fields of a DeliveryDriverConfig, both in its header and
 * in its "details" rows. Picking a car fills in its driver, under the matching prefix. Toggling
 * "allWeek" copies its value to the seven day flags. Searchers limit car lookups to the chosen
 * driver's cars and driver lookups to employees with a car.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.basic.contracts.entities.DTODeliveryCar;

@ActionsClass(entityTypes = "DeliveryDriverConfig")
public class DeliveryDriverConfigPostActions {

	@PostActor("deliveryCar")
	public ListOfGenericValues postDeliveryCar(ActionContext context) {
		// A null prefix makes the helper write the header field "driver".
		return postDeliveryCar2(context, null);
	}

	@PostActor("details.deliveryCar")
	public ListOfGenericValues postDeliveryCarInDetails(ActionContext context) {
		return postDeliveryCar2(context, "details");
	}

	private ListOfGenericValues postDeliveryCar2(ActionContext context, String prefix) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Resolves the car that was just picked; if it can't be resolved, no values are returned
		// and the driver field is left alone.
		DTODeliveryCar deliveryCar = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (deliveryCar == null)
			return values;
		// For example, prefix "details" gives "details.driver", and a null or empty prefix gives
		// "driver".
		String fieldId = ObjectChecker.isEmptyOrNull(prefix) ? "driver" : prefix + ".driver";
		values.addValue(fieldId, deliveryCar.getDriver());
		return values;
	}

	@PostActor("details.allWeek")
	public ListOfGenericValues postAllWeek(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// All seven day flags get the same value as allWeek, whether it was switched on or off.
		values.addValue("details.deliversOnSaturday", context.fieldValue());
		values.addValue("details.deliversOnSunday", context.fieldValue());
		values.addValue("details.deliversOnMonday", context.fieldValue());
		values.addValue("details.deliversOnTuesday", context.fieldValue());
		values.addValue("details.deliversOnWednesday", context.fieldValue());
		values.addValue("details.deliversOnThursday", context.fieldValue());
		values.addValue("details.deliversOnFriday", context.fieldValue());
		return values;
	}

	@SearcherContext(fieldId = "deliveryCar", contextFields = "driver")
	public DTOCriteria filterDrivers(ActionContext context, EntityReferenceData driverRef) {
		return filterDrivers2(context, driverRef);
	}

	@SearcherContext(fieldId = "details.deliveryCar", contextFields = "details.driver")
	public DTOCriteria filterDriversInDetails(ActionContext context, EntityReferenceData driverRef) {
		// The header searcher and the detail searcher share one helper, so both filter cars the
		// same way.
		return filterDrivers2(context, driverRef);
	}

	private DTOCriteria filterDrivers2(ActionContext context, EntityReferenceData driverRef) {
		DTOEmployee driver = ActionContextUtils.getReference(context, driverRef);
		// With no driver chosen, null is returned instead of a criteria.
		if (driver == null)
			return null;
		// Offers only the cars whose driver id matches the chosen employee.
		return DTOCriteriaBuilder.create().field("driver.id").equal(driver.getId()).build();
	}

	@SearcherContext(fieldId = "driver")
	public DTOCriteria filterEmployeeDrivers(ActionContext context) {
		// Driver lookups offer only employees whose hasCar flag is true.
		return DTOCriteriaBuilder.create().field("hasCar").equal(true).build();
	}

	@SearcherContext(fieldId = "details.driver")
	public DTOCriteria filterDetailsEmployeeDrivers(ActionContext context) {
		return DTOCriteriaBuilder.create().field("hasCar").equal(true).build();
	}

}
