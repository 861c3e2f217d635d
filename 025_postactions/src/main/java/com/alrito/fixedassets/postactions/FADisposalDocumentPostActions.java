/*
 * Keeps the tax percentages and tax values of a disposal document consistent with its dispose
 * value. Choosing a term fills both taxes from the tax plan in the term's config. Changing the
 * dispose value recomputes both tax values. Editing a percentage recomputes its value, and editing
 * a value recomputes its percentage. Each handler is registered twice: once by default, where the
 * dispose value comes from "disposeValue", and once for FAPartialDisposalDoc, where it comes from
 * "disposeValue.amount".
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "FADisposalDocument")
public class FADisposalDocumentPostActions {
	@PostActors({
			@PostActor(value = "term", contextFields = { "disposeValue" }),
			@PostActor(entityTypes = { "FAPartialDisposalDoc" }, value = "term", contextFields = {
					"disposeValue.amount" }) })
	public ListOfGenericValues postTermDoc(ActionContext actionContext,
			BigDecimal disposeValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The posted term reference is the field that triggered this actor. An empty term returns
		// no changes.
		EntityReferenceData term = actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(term)) {
			return values;
		}

		// The term is loaded through DocumentTermWS, and its config flat object holds the tax plan
		// reference under "taxPlan".
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		EntityReferenceData taxPlanRef = FlatObjectUtilies.toRealObject((FlatObject) config.getFieldValue("taxPlan"));
		DTOTaxPlan dtoTaxPlan = ActionContextUtils.getReference(actionContext, taxPlanRef);
		DTOLegalEntityTax plan = null;
		// The plan that applies is chosen by the context's legal entity, value date and entity
		// type. A missing tax plan or no matching plan leaves every tax field unchanged.
		if (dtoTaxPlan != null) {
			plan = dtoTaxPlan.findPlan(actionContext.getLegalEntity(), actionContext.getValueDate(),
					actionContext.getEntityType());
		}
		if (plan != null) {
			values.addValue("tax1Percent", plan.getTax1());
			// Each tax value is the plan's percentage applied to the dispose value from the
			// context fields.
			values.addValue("tax1Value", NaMaMath.calcPercentageValue(disposeValue, plan.getTax1()));
			values.addValue("tax2Percent", plan.getTax2());
			values.addValue("tax2Value", NaMaMath.calcPercentageValue(disposeValue, plan.getTax2()));
		}
		return values;
	}

	@PostActors({
			@PostActor(value = "disposeValue", contextFields = { "tax1Percent", "tax2Percent" }),
			@PostActor(entityTypes = { "FAPartialDisposalDoc" }, value = "disposeValue.amount", contextFields = {
					"tax1Percent", "tax2Percent" }) })
	public ListOfGenericValues postDisposalValue(ActionContext actionContext,
			BigDecimal percent1,
			BigDecimal percent2) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The triggering field is the dispose value itself. percent1 and percent2 arrive in the
		// contextFields order tax1Percent, tax2Percent.
		BigDecimal disposeValue = actionContext.fieldValue();
		values.addValue("tax1Value", NaMaMath.calcPercentageValue(disposeValue, percent1));
		values.addValue("tax2Value", NaMaMath.calcPercentageValue(disposeValue, percent2));
		return values;
	}

	@PostActors({
			@PostActor(value = "tax1Percent", contextFields = { "disposeValue" }),
			@PostActor(entityTypes = { "FAPartialDisposalDoc" }, value = "tax1Percent", contextFields = {
					"disposeValue.amount" }) })
	public ListOfGenericValues postTax1Percent(ActionContext actionContext, BigDecimal disposeValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal value = actionContext.getFieldValue();
		values.addValue("tax1Value", NaMaMath.calcPercentageValue(disposeValue, value));
		return values;
	}

	@PostActors({
			@PostActor(value = "tax1Value", contextFields = { "disposeValue" }),
			@PostActor(entityTypes = { "FAPartialDisposalDoc" }, value = "tax1Value", contextFields = {
					"disposeValue.amount" }) })
	public ListOfGenericValues postTax1Value(ActionContext actionContext, BigDecimal disposeValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal value = actionContext.getFieldValue();
		// This is the reverse direction: the percentage is derived from the tax value relative to
		// the dispose value and rounded to the shared percentage scale.
		values.addValue("tax1Percent", NaMaMath.calcPercentage(disposeValue, value,
				ActionContextUtils.getPercentageSacle()));
		return values;
	}

	@PostActors({
			@PostActor(value = "tax2Percent", contextFields = { "disposeValue" }),
			@PostActor(entityTypes = { "FAPartialDisposalDoc" }, value = "tax2Percent", contextFields = {
					"disposeValue.amount" }) })
	public ListOfGenericValues postTax2Percent(ActionContext actionContext, BigDecimal disposeValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal value = actionContext.fieldValue();
		// Mirrors postTax1Percent for the second tax, recomputing only tax2Value.
		values.addValue("tax2Value", NaMaMath.calcPercentageValue(disposeValue, value));
		return values;
	}

	@PostActors({
			@PostActor(value = "tax2Value", contextFields = { "disposeValue" }),
			@PostActor(entityTypes = { "FAPartialDisposalDoc" }, value = "tax2Value", contextFields = {
					"disposeValue.amount" }) })
	public ListOfGenericValues postTax2Value(ActionContext actionContext, BigDecimal disposeValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal value = actionContext.fieldValue();
		// Mirrors postTax1Value for the second tax, recomputing only tax2Percent at the same
		// percentage scale.
		values.addValue("tax2Percent", NaMaMath.calcPercentage(disposeValue, value,
				ActionContextUtils.getPercentageSacle()));
		return values;
	}

}
