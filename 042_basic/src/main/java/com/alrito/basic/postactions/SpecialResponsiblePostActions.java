/*
 * Drives the SpecialResponsible form: post-actors blank fields that depend on a changed value,
 * pre-validators switch fields between enabled and disabled, and a searcher context filters one
 * lookup. Choosing an employee clears the group, the position, the four source blocks and the
 * source dimensions, and these fields are then disabled while an employee is set. For the sector,
 * branch, analysis and department blocks, the source type decides the editable companion field:
 * REFERENCE opens refType and SPECIFIC opens the matching sourceDimensions field. A change of
 * source clears any companion that no longer applies. Field ids in the annotations must match the
 * prefixes that clearFieldsIfRequired and getDimID derive from them.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.enums.DimensionSourceType;

@ActionsClass(entityTypes = "SpecialResponsible")
public class SpecialResponsiblePostActions {
	
	@PostActor(value = "employee", fieldsToPrevalidate = {
			"employeeGroup", "position", 
			"sectorSource.source", 
			"sectorSource.refType",
			"branchSource.source", 
			"branchSource.refType",
			"analysisSource.source", 
			"analysisSource.refType",
			"departmentSource.source", 
			"departmentSource.refType", 
			"sourceDimensions.legalEntity",
			"sourceDimensions.sector",
			"sourceDimensions.branch", 
			"sourceDimensions.department",
			"sourceDimensions.analysisSet",
	})
	public ListOfGenericValues postEmployee(ActionContext ctx) {
		ListOfGenericValues list = new ListOfGenericValues();
		// Fields are cleared only when an employee is chosen. Removing the employee returns an
		// empty list, so the values already entered stay. The cleared ids mirror the
		// fieldsToPrevalidate list above.
		if (ObjectChecker.isNotEmptyOrNull(ctx.fieldValue())) {
			list.addValue("employeeGroup", null);
			list.addValue("position", null);
			list.addValue("sectorSource.source", null);
			list.addValue("sectorSource.refType", null);
			list.addValue("branchSource.source", null);
			list.addValue("branchSource.refType", null);
			list.addValue("analysisSource.source", null);
			list.addValue("analysisSource.refType", null);
			list.addValue("departmentSource.source", null);
			list.addValue("departmentSource.refType", null);
			list.addValue("sourceDimensions.legalEntity", null);
			list.addValue("sourceDimensions.sector", null);
			list.addValue("sourceDimensions.branch", null);
			list.addValue("sourceDimensions.department", null);
			list.addValue("sourceDimensions.analysisSet", null);
		}
		return list;
	}
	@PreValidators({
		@PreValidator(value = "employeeGroup", contextFields = { "employee" }),
		@PreValidator(value = "position", contextFields = { "employee" }),
		@PreValidator(value = "sectorSource.source", contextFields = { "employee" }),
		@PreValidator(value = "branchSource.source", contextFields = { "employee" }),
		@PreValidator(value = "analysisSource.source", contextFields = { "employee" }),
		@PreValidator(value = "departmentSource.source", contextFields = { "employee" }),
	})
	public WidgetState prevalidateAccordingToEmp(ActionContext ctx, EntityReferenceData empRef) {
		// Any employee reference makes these fields read-only. Without one they are editable.
		if (ObjectChecker.isNotEmptyOrNull(empRef)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
	
	@PostActors({
			@PostActor(value = "sectorSource.source", 
					fieldsToPrevalidate = { 
							"sectorSource.refType",
							"sourceDimensions.sector", 
			}),
			@PostActor(value = "branchSource.source", 
					fieldsToPrevalidate = { 
							"branchSource.refType",
							"sourceDimensions.branch", 
			}),
			@PostActor(value = "analysisSource.source",
					fieldsToPrevalidate = { 
							"analysisSource.refType", 
							"sourceDimensions.analysisSet", 
			}),
			@PostActor(value = "departmentSource.source", 
					fieldsToPrevalidate = { 
							"departmentSource.refType", 
							"sourceDimensions.department", 
			}),
	})
	public ListOfGenericValues postSecSourceType(ActionContext ctx) {
		ListOfGenericValues values = new ListOfGenericValues();
		// One handler serves all four source fields. The affected block comes from the field id in
		// the context, not from a parameter.
		clearFieldsIfRequired(ctx, values);
		return values;
	}
	private void clearFieldsIfRequired(ActionContext ctx, ListOfGenericValues values) {
		String sourceType = (String) ctx.fieldValue();
		String fielId = ctx.getFieldId();
		// Takes the part before the first dot, e.g. "branchSource.source" gives "branchSource".
		// Every field id bound to postSecSourceType contains a dot.
		String prefix = fielId.substring(0, fielId.indexOf("."));
		// DIRECT or SPECIFIC leaves refType unused, so it is blanked. For example, SPECIFIC on
		// sectorSource clears only "sectorSource.refType".
		if(ObjectChecker.isAnyEqualToFirst(sourceType, DimensionSourceType.DIRECT, DimensionSourceType.SPECIFIC)) {
			values.addValue(prefix + ".refType", null);
		}
		// REFERENCE or DIRECT leaves the dimension unused. REFERENCE on branchSource clears
		// "sourceDimensions.branch" but keeps branchSource.refType, while DIRECT clears both.
		if(ObjectChecker.isAnyEqualToFirst(sourceType, DimensionSourceType.REFERENCE, DimensionSourceType.DIRECT)) {
			String dimension = getDimID(prefix);
			values.addValue("sourceDimensions." + dimension, null);
		}
	}

	/**
	 * Maps a block prefix to its field name under sourceDimensions. The analysis block maps to
	 * "analysisSet", not "analysis". The checks run in sequence and the last match wins.
	 */
	private String getDimID(String prefix) {
		String dim = "";
		if(prefix.startsWith("sector")) {
			dim = "sector";
		}
		if(prefix.startsWith("branch")) {
			dim = "branch";
		}
		if(prefix.startsWith("analysis")) {
			dim = "analysisSet";
		}
		if(prefix.startsWith("department")) {
			dim = "department";
		}
		return dim;
	}
	
	@PreValidators({
			@PreValidator(value = "sectorSource.refType", 
					contextFields = { "sectorSource.source", "employee" }),
			@PreValidator(value = "branchSource.refType", 
					contextFields = { "branchSource.source", "employee" }),
			@PreValidator(value = "analysisSource.refType", 
					contextFields = { "analysisSource.source", "employee" }),
			@PreValidator(value = "departmentSource.refType", 
					contextFields = { "departmentSource.source", "employee" }),
	})
	public WidgetState prevalidateRefType(ActionContext ctx, String source, EntityReferenceData empRef) {
		// refType is editable only with no employee and a REFERENCE source. This matches
		// clearFieldsIfRequired, which blanks it for DIRECT and SPECIFIC.
		if (ObjectChecker.isEmptyOrNull(empRef) && ObjectChecker.areEqual(source, DimensionSourceType.REFERENCE)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidators({
			@PreValidator(value = "sourceDimensions.sector", 
					contextFields = { "sectorSource.source", "employee" }),
			@PreValidator(value = "sourceDimensions.branch", 
					contextFields = { "branchSource.source", "employee" }),
			@PreValidator(value = "sourceDimensions.analysisSet", 
					contextFields = { "analysisSource.source", "employee" }),
			@PreValidator(value = "sourceDimensions.department", 
					contextFields = { "departmentSource.source", "employee" }),
	})
	public WidgetState prevalidateDims(ActionContext ctx, String source, EntityReferenceData empRef) {
		// A dimension is editable only with no employee and a SPECIFIC source. SPECIFIC is also
		// the only source type for which clearFieldsIfRequired keeps the dimension.
		if (ObjectChecker.isEmptyOrNull(empRef) && ObjectChecker.areEqual(source, DimensionSourceType.SPECIFIC)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "employeeGroup")
	public DTOCriteria filterEmpGroup(ActionContext ctx) {
		// The employeeGroup lookup offers only records whose forType equals "Employee".
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
	}



}
