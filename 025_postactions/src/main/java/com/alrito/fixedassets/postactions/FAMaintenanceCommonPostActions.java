/*
 * Supplies lookup filters and a field hook for the maintenance record and request screens. Each
 * filter resolves the reference held in a context field and returns an "id in (...)" criteria
 * listing either the component types on the chosen fixed asset or the maintenance types on the
 * chosen component type. When the reference cannot be resolved, the filter returns null instead of
 * a criteria. Picking a maintenance type fills the next expected maintenance date.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAComponentType;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAMaintenanceType;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "FAMaintenanceRecord", "FAMaintenanceRecordRequest" })
public class FAMaintenanceCommonPostActions {

	// Header component type lookup: the fixedAsset field value arrives as the second argument.
	@SearcherContext(fieldId = "faComponentType", contextFields = { "fixedAsset" })
	public DTOCriteria filterHeaderFAComponentType(ActionContext context, EntityReferenceData fixedAssetRef) {
		return filterFAComponent(context, fixedAssetRef);
	}

	// Collects the component type id of each of the asset's component lines, so the lookup only
	// offers types on that asset. Ids repeat if two lines share a type.
	private static DTOCriteria filterFAComponent(ActionContext context, EntityReferenceData fixedAssetRef) {
		DTOFixedAsset fixedAsset = ActionContextUtils.getReference(context, fixedAssetRef);
		if (fixedAsset == null)
			return null;
		return DTOCriteriaBuilder.create().field("id")
				.in(fixedAsset.getAssetComponents().stream().map(l -> l.getFaComponentType().getId()).collect(Collectors.toList())).build();
	}

	// The same filter applied to the detail lines of a maintenance plan, using each line's own
	// fixedAsset.
	@SearcherContext(entityTypes = { "FAMaintenancePlan" }, fieldId = "details.faComponentType", contextFields = { "details.fixedAsset" })
	public DTOCriteria filterDetailsFAComponentType(ActionContext context, EntityReferenceData fixedAssetRef) {
		return filterFAComponent(context, fixedAssetRef);
	}

	@PostActor("maintenanceType")
	public ListOfGenericValues postFAMaintenanceType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Empty values come back when the type, its repeat period or the period's unit is missing,
		// so the date field is left as it was.
		DTOFAMaintenanceType maintenanceType = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (maintenanceType == null)
			return values;
		DTOTimePeriod repeatedEvery = maintenanceType.getRepeatedEvery();
		if (repeatedEvery == null)
			return values;
		if (ObjectChecker.isEmptyOrNull(repeatedEvery.getUom()))
			return values;
		// The unit string must exactly match a TimePeriodType constant name, or valueOf throws
		// IllegalArgumentException. The repeat value in that unit is added to the context's value
		// date.
		Date expectedMaintenanceDate = TimePeriodUtils.addTimePeriodToDate(context.getValueDate(), TimePeriodType.valueOf(repeatedEvery.getUom()),
				repeatedEvery.getValue());
		values.addValue("nextExpectedMaintenanceDate", expectedMaintenanceDate);
		return values;
	}

	@SearcherContext(fieldId = "maintenanceType", contextFields = { "faComponentType" })
	public DTOCriteria filterFAMaintenanceType(ActionContext context, EntityReferenceData componentTypeRef) {
		return filterFAComponentMaintenanceType(context, componentTypeRef);
	}

	// Public and static so other action classes can build the same filter. It gathers the
	// maintenance type id from each of the component type's maintenance type lines.
	public static DTOCriteria filterFAComponentMaintenanceType(ActionContext context, EntityReferenceData componentTypeRef) {
		DTOFAComponentType componentType = ActionContextUtils.getReference(context, componentTypeRef);
		if (componentType == null)
			return null;
		return DTOCriteriaBuilder.create().field("id").in(
				componentType.getMaintenanceTypes().stream().map(l -> l.getFaMaintenanceType().getId()).collect(Collectors.toList())).build();
	}

}
