/*
 * Builds a vacation starting document from an earlier aggregated vacation document and locks its
 * detail columns. When fromDoc is picked, the handler looks up the source, copies its employee and
 * rebuilds every detail line as a new line object holding the same vacation data. The copies are
 * flattened into a collection under "details" for the screen. The pre-validator keeps the copied
 * detail fields disabled, so they can only come from the source document.
 */
package com.alrito.hr.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationDocLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAggregatedVacationDocument;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "AggregatedVacationStartingDoc" })
public class AggVacationStartingDocPostActions {

	@PostActor("fromDoc")
	public <DTO extends BaseEntityDTO> ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO entity = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// Any other kind of record, or no record, falls through to return an empty set and fills
		// nothing.
		if (entity != null && DTOAggregatedVacationDocument.class.isInstance(entity)) {
			DTOAggregatedVacationDocument document = (DTOAggregatedVacationDocument) entity;
			values.addValue("employee", document.getEmployee());

			List<DTOAggregatedVacationDocLine> details = new ArrayList<>();

			for (DTOAggregatedVacationDocLine line : document.getDetails()) {
				// A new line object is made rather than reusing the source line, so the source
				// document's lines are never placed in the new document.
				DTOAggregatedVacationDocLine l = new DTOAggregatedVacationDocLine();
				// Each copy gets a fresh id from SequentialUUID.guiUUID, so the new lines never
				// carry the ids of the source document's lines.
				l.setId(SequentialUUID.guiUUID());
				l.setVacationType(line.getVacationType());
				l.setVacationPeriod(line.getVacationPeriod());
				l.setStartDate(line.getStartDate());
				l.setReturnDate(line.getReturnDate());
				l.setVacationDocument(line.getVacationDocument());
				l.setBalance(line.getBalance());
				l.setRemarks(line.getRemarks());
				l.setExtendedFromAggrStartDoc(line.getExtendedFromAggrStartDoc());
				details.add(l);
			}

			// The copied lines are turned into a flat list under the "details" key, which replaces
			// the whole detail grid on the screen.
			FlatObjectList list = FlatObjectUtilies.processCollection(details, "details");
			values.addValue("details", list);

			return values;
		}

		return values;
	}

	// The seven copied detail columns share one pre-validator, so each of them is shown disabled
	// on every line with no condition.
	@PreValidators({

			@PreValidator("details.vacationType"), @PreValidator("details.vacationPeriod"),
			@PreValidator("details.startDate"), @PreValidator("details.returnDate"),
			@PreValidator("details.vacationDocument"), @PreValidator("details.balance"),
			@PreValidator("details.remarks") })
	public WidgetState preValidateDetails(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

}
