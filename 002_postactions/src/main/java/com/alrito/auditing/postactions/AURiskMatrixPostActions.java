/*
 * Rebuilds the risk-matrix detail grid when the cycle changes. It finds the characterization
 * procedures of the same auditing file that contain that cycle, takes their lines for the cycle,
 * and resolves each referenced auditing risk. It emits one matrix line per control detail of that
 * risk: the assertion flags come from the characterization line, and the control fields come from
 * the risk detail. The generated list replaces the details grid.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AUCharaterizationProcedureWS;
import com.alrito.modules.auditing.contracts.details.DTOAUAuditingRiskLine;
import com.alrito.modules.auditing.contracts.details.DTOAURiskMatrixLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingRisk;
import com.alrito.modules.auditing.contracts.entities.DTOAUCharaterizationProcedure;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "AURiskMatrix" })
public class AURiskMatrixPostActions {

	@PostActor(value = "cycle", contextFields = { "auditingFile" })
	public ListOfGenericValues postCycle(ActionContext context, EntityReferenceData auditingFile) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData cycle = (EntityReferenceData) context.fieldValue();

		// Without both the file and the cycle the query cannot be built, so an empty result is
		// returned and the grid is not replaced.
		if (ObjectChecker.isAnyEmptyOrNull(auditingFile, cycle)) {
			return new ListOfGenericValues();
		}

		AUCharaterizationProcedureWS ws = ServiceUtility.getServiceClient("AUCharaterizationProcedure");
		// The criteria match procedures that have at least one line in the cycle, but a procedure
		// may also hold lines for other cycles, so the lines are filtered again below.
		ListResult<DTOAUCharaterizationProcedure> result = ws.listPageMatching(new ListPageMatchingRequest("AUCharaterizationProcedure", DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).and().field("p2CharProcedures.cycle").equal(cycle.getId()).build()));

		List<DTOAURiskMatrixLine> lines = new ArrayList<DTOAURiskMatrixLine>();

		// remove duplicate procedures before sorting them by code
		List<DTOAUCharaterizationProcedure> list = result.getList().stream().collect(Collectors.toSet()).stream().collect(Collectors.toList());

		// Sorting by code makes the generated grid follow procedure order rather than whatever
		// order the service returned.
		list.sort(Comparator.comparing(BaseEntityDTO::getCode));
		for (DTOAUCharaterizationProcedure p : list) {
			p.getP2CharProcedures().stream().filter(l -> ObjectChecker.areEqual(l.getCycle(), cycle)).forEach(l -> {
				DTOAUAuditingRisk risk = ActionContextUtils.getReference(context, l.getRiskName());

				// A risk reference that does not resolve adds no lines. The return only leaves
				// this lambda call and moves on to the next characterization line.
				if (risk == null) {
					return;
				}
				// Each control detail of the risk becomes its own matrix row, so a risk with three
				// controls repeats its assertion flags on three rows.
				for (DTOAUAuditingRiskLine riskLine : risk.getDetails()) {
					DTOAURiskMatrixLine riskMatrixLine = new DTOAURiskMatrixLine();
					riskMatrixLine.setAuditingRisk(l.getRiskName());
					riskMatrixLine.setGCompletion(l.getGCompletion());
					riskMatrixLine.setGAccuracy(l.getGAccuracy());
					riskMatrixLine.setGEvaluation(l.getGEvaluation());
					riskMatrixLine.setGExistence(l.getGExistence());
					riskMatrixLine.setGHealth(l.getGHealth());
					riskMatrixLine.setGOccurrence(l.getGOccurrence());
					riskMatrixLine.setGShowAndTab(l.getGShowAndTab());

					riskMatrixLine.setControlName(riskLine.getControlName());
					riskMatrixLine.setIsSatisfiedControlDesign(riskLine.getIsSatisfiedControlDesign());
					riskMatrixLine.setIsSatisfiedControlResults(riskLine.getIsSatisfiedControlResults());
					riskMatrixLine.setIsTested(riskLine.getIsTested());
					riskMatrixLine.setIsActive(riskLine.getIsActive());

					lines.add(riskMatrixLine);
				}

			});
		}

		// The rows are flattened under the details key, replacing any rows already on the form.
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;

	}

}
