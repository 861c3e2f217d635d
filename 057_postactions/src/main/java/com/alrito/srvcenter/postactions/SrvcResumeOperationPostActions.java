/*
 * Serves the GUI actions of the SrvcResumeOperation entity. The "order" and "details.task" fields
 * are always disabled, so they only get values from code. The pendingOperation lookup is narrowed
 * to the chosen work center. Picking a pending operation loads it, copies its product and order to
 * the header, and fills details with one resume line for each pending line not yet resumed.
 * Clearing the field blanks product and order and empties details.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvcPendingOperationLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvcResumeOperationLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvcPendingOperation;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "SrvcResumeOperation")
public class SrvcResumeOperationPostActions {

	@PreValidators({@PreValidator("order"),
			@PreValidator("details.task")})
	public WidgetState prevalidateLine(ActionContext ctx) {
		// No condition is checked, so these fields can never be typed into;
		// postPendingDocumentAction is what fills order and the details' task.
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "pendingOperation", contextFields = "workCenter")
	public DTOCriteria filterOrders(ActionContext ctx, EntityReferenceData workCenterRef) {
		// A dummy expression is the fallback so build() still yields criteria when no work center
		// is set. When one is set, the dummy is not extended but replaced by a fresh builder
		// holding one equality on the work center id.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(workCenterRef)) {
			criteria = DTOCriteriaBuilder.create().field("workCenter")
					.equal(workCenterRef.getId());
		}
		return criteria.build();
	}

	@PostActor("pendingOperation")
	public ListOfGenericValues postPendingDocumentAction(ActionContext ctx) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Starts empty so that clearing the field still writes an empty details list and removes
		// lines from an earlier pick.
		List<DTOSrvcResumeOperationLine> resumedOperations = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(ctx.fieldValue())) {
			DTOSrvcPendingOperation pendingDoc = ActionContextUtils.getReference(ctx, (EntityReferenceData) ctx.fieldValue());
			listOfGenericValues.addValue("product", pendingDoc.getProduct());
			listOfGenericValues.addValue("order", pendingDoc.getOrder());
			resumedOperations = filterToBeResumedOperations(pendingDoc);
		} else {
			listOfGenericValues.addValue("product", null);
			listOfGenericValues.addValue("order", null);
		}
		// Runs on both branches, so details is always overwritten, never merged with lines already
		// on screen.
		listOfGenericValues.addValue("details",
				FlatObjectUtilies.processCollection(resumedOperations, "details"));
		return listOfGenericValues;
	}

	// builds a resume line for every pending line that has not been resumed yet
	private List<DTOSrvcResumeOperationLine> filterToBeResumedOperations(DTOSrvcPendingOperation pendingDoc) {
		List<DTOSrvcResumeOperationLine> toBeResumedOperations = new ArrayList<DTOSrvcResumeOperationLine>();
		for (DTOSrvcPendingOperationLine pendingLine : pendingDoc.getDetails()) {
			// Only lines that pass isFalse on their resumed flag are copied. For example, pending
			// lines A (resumed true) and B (resumed false) give one resume line, for B, carrying
			// B's task and B's id as its source pending line.
			if (ObjectChecker.isFalse(pendingLine.getResumed())) {
				DTOSrvcResumeOperationLine resumingLine = new DTOSrvcResumeOperationLine();
				resumingLine.setTask(pendingLine.getTask());
				resumingLine.setSourcePendingLine(pendingLine.getId());
				toBeResumedOperations.add(resumingLine);
			}
		}
		return toBeResumedOperations;
	}
}
