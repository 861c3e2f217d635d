/*
 * Drives the PerformanceIndicator form: post-actors react to a changed field by returning values
 * for other fields, and pre-validators return Enabled or Disabled for one field from the context
 * fields they name. Changing indicatorType clears the statement and indicator fields that do not
 * apply to the new type and lists in fieldsToPrevalidate the fields whose pre-validators below
 * decide their new state. includedInMeasures and allowOverriding are coupled: clearing
 * includedInMeasures forces allowOverriding to false, and allowOverriding is open only for
 * included script or SQL indicators.
 */
package com.alrito.hr.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.humanresource.enums.PerformanceIndicatorType;
import com.alrito.modules.humanresource.enums.SystemIndicatorType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.Serializable;
import java.util.ArrayList;

@ActionsClass(entityTypes = {"PerformanceIndicator"})
public class PerformanceIndicatorPostActions {

	@PostActor(value = "includedInMeasures", fieldsToPrevalidate = "allowOverriding")
	public ListOfGenericValues postIncludedInMeasures(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field value is cast and unboxed, so a non-null Boolean is expected; only the false
		// case writes a value, and turning the flag on leaves allowOverriding as it was.
		boolean includedInMeasures = (Boolean) actionContext.fieldValue();
		if (!includedInMeasures) {
			values.addValue("allowOverriding", false);
		}
		return values;
	}

	@PreValidator(value = "allowOverriding", contextFields = {
			"includedInMeasures",
			"indicatorType" })
	public WidgetState validateallowOverriding(ActionContext actionContext, Boolean includedInMeasures,
			String indicatorType) {
		// The type is compared against the enum names as strings, so includedInMeasures true with
		// FromSQLStatment gives Enabled, while Manual, System or GroovyScript give Disabled
		// whatever the flag is.
		if (includedInMeasures && ObjectChecker.isAnyEqualToFirst(indicatorType, new String[] { PerformanceIndicatorType.FromScript.toString(),
				PerformanceIndicatorType.FromSQLStatment.toString() })) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidator(value = "includedInMeasures", contextFields = "indicatorType")
	public WidgetState validateIncludedInMeasures(ActionContext actionContext, String indicatorType) {
		// Manual indicators lock includedInMeasures; the indicatorType post-actor sets it to true
		// for Manual, so it stays included and cannot be changed.
		if (ObjectChecker.areEqual(indicatorType,PerformanceIndicatorType.Manual)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@PostActor(value = "indicatorType", fieldsToPrevalidate = {
			"scriptStatment",
			"sqlStatment",
			"systemIndicator",
			"allowOverriding",
			"includedInMeasures",
			"types.leaveReason" })
	public ListOfGenericValues postIndicatorTypeAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String indicatorType = (String) context.fieldValue();
		// Script-based types (FromScript and GroovyScript) keep only scriptStatment, so the SQL
		// text, the system indicator and the types grid are emptied.
		if (ObjectChecker.isAnyEqualToFirst(indicatorType, new Serializable[] { PerformanceIndicatorType.FromScript, PerformanceIndicatorType.GroovyScript })) {
			values.addValue("sqlStatment", "");
			values.addValue("systemIndicator", "");
			values.addValue("types", FlatObjectUtilies.processCollection(new ArrayList<>(), "types"));
		} else if (ObjectChecker.areEqual(indicatorType, PerformanceIndicatorType.FromSQLStatment)) {
			values.addValue("scriptStatment", "");
			values.addValue("systemIndicator", "");
			values.addValue("types", FlatObjectUtilies.processCollection(new ArrayList<>(), "types"));
		} else if (ObjectChecker.areEqual(indicatorType, PerformanceIndicatorType.Manual)) {
			values.addValue("includedInMeasures", true);
			values.addValue("systemIndicator", "");
			values.addValue("sqlStatment", "");
			values.addValue("scriptStatment", "");
			values.addValue("allowOverriding", true);
			values.addValue("types", FlatObjectUtilies.processCollection(new ArrayList<>(), "types"));
		} else if (ObjectChecker.areEqual(indicatorType, PerformanceIndicatorType.System)) {
			values.addValue("allowOverriding", false);
			values.addValue("sqlStatment", "");
			values.addValue("scriptStatment", "");
		}
		return values;
	}

	@PreValidator(value = "scriptStatment", contextFields = "indicatorType")
	public WidgetState prevalidateScriptStatment(ActionContext context, String indicatorType) {

		if (ObjectChecker.isAnyEqualToFirst(indicatorType, new Serializable[] { PerformanceIndicatorType.FromScript, PerformanceIndicatorType.GroovyScript })) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidator(value = "systemIndicator", contextFields = "indicatorType")
	public WidgetState prevalidateSysIndicator(ActionContext context, String indicatorType) {

		if (ObjectChecker.areEqual(indicatorType, PerformanceIndicatorType.System)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidator(value = "sqlStatment", contextFields = {
			"indicatorType",
			"systemIndicator" })
	public WidgetState prevalidateSQLStatment(ActionContext context, String indicatorType, String systemIndicator) {

		// SQL text is editable for FromSQLStatment, or for System when the chosen system indicator
		// is DailySQL; e.g. System with another indicator gives Disabled.
		boolean dailySQL = ObjectChecker.areEqual(indicatorType, PerformanceIndicatorType.System)
				&& ObjectChecker.areEqual(systemIndicator, SystemIndicatorType.DailySQL);
		boolean sqlStatement = ObjectChecker.areEqual(indicatorType, PerformanceIndicatorType.FromSQLStatment);
		if (sqlStatement || dailySQL) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PostActor(value = "systemIndicator", fieldsToPrevalidate = {
			"types.leaveReason",
			"sqlStatment" })
	public ListOfGenericValues postSystemIndicatorAction(ActionContext actionContext) {
		// No values are returned; this post-actor exists so that a change of systemIndicator
		// re-runs the pre-validators of the fields in its annotation, such as sqlStatment for
		// DailySQL.
		return new ListOfGenericValues();
	}

}
