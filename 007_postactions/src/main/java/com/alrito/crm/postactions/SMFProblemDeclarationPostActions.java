/*
 * Keeps the derived fields of a problem declaration in step with its inputs. Choosing a solution
 * suggestion on a recommended-measure line copies that suggestion's solution elements description
 * into the line. Changing any of the three risk inputs, on the header or on a recommended-measure
 * line, recomputes the matching riskPriorityNumber from all three values read from the context.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.entities.DTOSMFSolutionSuggestionDoc;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "SMFProblemDeclarationDoc")
public class SMFProblemDeclarationPostActions {

	/**
	 * Fires when solutionSuggestionDoc changes in the problemRecommendedMeasures grid; the
	 * reference is resolved to the full document so its description can be read.
	 */
	@PostActor("problemRecommendedMeasures.solutionSuggestionDoc")
	public ListOfGenericValues postSolutionSuggestionDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOSMFSolutionSuggestionDoc solutionSuggestionDoc = (DTOSMFSolutionSuggestionDoc) ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		// An unresolved or empty reference returns no values, so the line's description is left as
		// it was.
		if (ObjectChecker.isEmptyOrNull(solutionSuggestionDoc)) {
			return values;
		}
		values.addValue("problemRecommendedMeasures.solutionDescription",
				solutionSuggestionDoc.getSolutionElementsDescription());
		return values;
	}

	/**
	 * All three header inputs trigger the same method, and each trigger passes in all three
	 * fields, so the number is recalculated whichever input changes.
	 */
	@PostActors({ @PostActor(value = "riskDegree", contextFields = { "riskDegree", "probabilityOfRiskOccur",
			"abilityToDiscoverRisk" }),
			@PostActor(value = "probabilityOfRiskOccur", contextFields = { "riskDegree", "probabilityOfRiskOccur",
					"abilityToDiscoverRisk" }),
			@PostActor(value = "abilityToDiscoverRisk", contextFields = { "riskDegree", "probabilityOfRiskOccur",
					"abilityToDiscoverRisk" }) })
	public ListOfGenericValues postRiskDegreeOrProbOfRiskOccurOrAbilityToDiscoverRisk(ActionContext context,
			BigDecimal riskDegree, BigDecimal probabilityOfRiskOccur, BigDecimal abilityToDiscoverRisk) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The three values go to NaMaMath.multiply exactly as received, and its result is written
		// to riskPriorityNumber.
		values.addValue("riskPriorityNumber",
				NaMaMath.multiply(riskDegree, probabilityOfRiskOccur, abilityToDiscoverRisk));
		return values;
	}

	@PostActors({
			@PostActor(value = "problemRecommendedMeasures.riskDegree", contextFields = { "problemRecommendedMeasures.riskDegree",
					"problemRecommendedMeasures.probabilityOfRiskOccur", "problemRecommendedMeasures.abilityToDiscoverRisk" }),
			@PostActor(value = "problemRecommendedMeasures.probabilityOfRiskOccur", contextFields = { "problemRecommendedMeasures.riskDegree",
					"problemRecommendedMeasures.probabilityOfRiskOccur", "problemRecommendedMeasures.abilityToDiscoverRisk" }),
			@PostActor(value = "problemRecommendedMeasures.abilityToDiscoverRisk", contextFields = { "problemRecommendedMeasures.riskDegree",
					"problemRecommendedMeasures.probabilityOfRiskOccur", "problemRecommendedMeasures.abilityToDiscoverRisk" }), })
	public ListOfGenericValues postLinesRiskDegreeOrProbOfRiskOccurOrAbilityToDiscoverRisk(ActionContext context,
			BigDecimal riskDegree, BigDecimal probabilityOfRiskOccur, BigDecimal abilityToDiscoverRisk) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("problemRecommendedMeasures.riskPriorityNumber",
				NaMaMath.multiply(riskDegree, probabilityOfRiskOccur, abilityToDiscoverRisk));
		return values;
	}
}
