/*
 * Provides searcher filters and a risk-combination rule for characterization procedure lines. The
 * account group searcher offers only records flagged as account groups. The risk searcher offers
 * only risks of the record's auditing file. Editing either the inherent or the control risk type
 * recomputes the line's material risk type.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.auditing.enums.AURiskType;

@ActionsClass(entityTypes = { "AUCharaterizationProcedure" })
public class AUCharacterizationProcedurePostActions {

	@SearcherContext(fieldId = "p2CharProcedures.accountGroup")
	public DTOCriteria filterAccountsGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("isAccountsGroup").equal(true).build();
	}

	// With no auditing file this returns null instead of a criteria.
	@SearcherContext(fieldId = "p2CharProcedures.riskName", contextFields = "auditingFile")
	public DTOCriteria filterAURisk(ActionContext context, EntityReferenceData auditingFile) {
		if (auditingFile != null) {
			return DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build();
		}
		return null;
	}

	// The two annotations pass the risk fields in opposite orders. Because the table below gives
	// the same result for swapped arguments, the outcome does not depend on which field was
	// edited.
	@PostActors({ @PostActor(value = "p2CharProcedures.inherentRiskType", contextFields = { "p2CharProcedures.controlRiskType", "p2CharProcedures.inherentRiskType" }), @PostActor(value = "p2CharProcedures.controlRiskType", contextFields = { "p2CharProcedures.inherentRiskType", "p2CharProcedures.controlRiskType" }) })
	public ListOfGenericValues postRiskType(ActionContext actionContext, String inherentRisk, String controlRisk) {
		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isNotEmptyOrNull(inherentRisk) && ObjectChecker.isNotEmptyOrNull(controlRisk)) {
			// Equal risks pass through unchanged: Low with Low gives Low. If either risk is empty,
			// nothing is set.
			if (ObjectChecker.areEqual(inherentRisk, controlRisk)) {
				values.addValue("p2CharProcedures.materialRiskType", inherentRisk);
			} else {
				// For unequal risks, any pair containing High gives Medium, and Medium with Low
				// gives Low. A pair not in this table adds no value.
				if (ObjectChecker.areEqual(inherentRisk, AURiskType.High) && ObjectChecker.areEqual(controlRisk, AURiskType.Medium)) {
					values.addValue("p2CharProcedures.materialRiskType", AURiskType.Medium.toString());
				} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.High) && ObjectChecker.areEqual(controlRisk, AURiskType.Low)) {
					values.addValue("p2CharProcedures.materialRiskType", AURiskType.Medium.toString());
				} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.Medium) && ObjectChecker.areEqual(controlRisk, AURiskType.High)) {
					values.addValue("p2CharProcedures.materialRiskType", AURiskType.Medium.toString());
				} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.Medium) && ObjectChecker.areEqual(controlRisk, AURiskType.Low)) {
					values.addValue("p2CharProcedures.materialRiskType", AURiskType.Low.toString());
				} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.Low) && ObjectChecker.areEqual(controlRisk, AURiskType.High)) {
					values.addValue("p2CharProcedures.materialRiskType", AURiskType.Medium.toString());
				} else if (ObjectChecker.areEqual(inherentRisk, AURiskType.Low) && ObjectChecker.areEqual(controlRisk, AURiskType.Medium)) {
					values.addValue("p2CharProcedures.materialRiskType", AURiskType.Low.toString());
				}
			}
		}

		return values;
	}

}
