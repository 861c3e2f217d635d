/*
 * Serves the form actions of a DeliveryDocument. The "addReservationDoc" action copies lines from
 * a chosen reservation document into the delivery's detail list. It skips lines that were already
 * copied, and a flag in the document term's config can filter the lines or resize them by their
 * unsatisfied quantity. The form then gets the rebuilt list back. A post actor on the delivery car
 * fills in the driver and technician, and a pre-validator keeps the system password widget
 * disabled.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ReplicationSiteSettings;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTODeliveryCar;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTODeliveryLine;
import com.alrito.modules.supplychain.contracts.entities.DTOReservationDocument;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "DeliveryDocument")
public class DeliveryDocumentPostActions {

	/**
	 * The user picks the reservation document as the "fromDoc" question, and the current details
	 * list and term are passed in from the form context.
	 */
	@GUIAction(id = "addReservationDoc", contextFields = {"details", "term"},
			questions = "fromDoc", questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "fromDoc", type = FieldType.Genericreference, allowedValues = "ReservationDocument")}))
	public GUIActionResult addReservationDoc(ActionContext actionContext, List details, EntityReferenceData termRef,
			EntityReferenceData doc) {
		GUIActionResult result = new GUIActionResult();
		// If no document is picked, the details are sent back unchanged.
		if (ObjectChecker.isNotEmptyOrNull(doc)) {
			// A single line without an item is an empty placeholder, so drop it
			if (ObjectChecker.isNotEmptyOrNull(details) && details.size() == 1) {
				// The cast assumes the list holds document lines.
				DTOBasicSCDocumentLine l = (DTOBasicSCDocumentLine) details.get(0);
				if (l.getItem() == null || ObjectChecker.isEmptyOrNull(l.getItem().getItem())) {
					details.remove(0);
				}
			}
			DTODocumentTerm term = null;
			boolean considerSatisfiedQties = false;
			// With no term, considerSatisfiedQties stays false, so every line that has not been
			// copied yet is added at its full quantity.
			if (ObjectChecker.isNotEmptyOrNull(termRef)) {
				term = ActionContextUtils.getReference(actionContext, termRef, DocumentTermWS.class);
			}
			if (term != null) {
				considerSatisfiedQties = ObjectChecker.isTrue(term.getTermConfig()
						.getFieldValue_Boolean(Fields.removeTermConfig("termConfig.considerSatisfiedQtiesInFromDoc")));
			}
			DTOReservationDocument reservationDocument = ActionContextUtils.getReference(actionContext, doc);
			List<? extends DTOBasicSCDocumentLine> srcDetails = reservationDocument.getDetails();
			for (int i = 0; i < srcDetails.size(); i++) {
				// Added lines carry their source id, so running the action twice with the same
				// reservation adds nothing the second time, and the source document can't repeat a
				// line within one run either.
				if (lineAddedToDetails(details, srcDetails.get(i)))
					continue;
				// With the flag on, an unsatisfied quantity of 0 skips the line, 5 adds the line
				// with quantity 5, and null adds it with its original quantity; with the flag off,
				// every line not copied yet is added.
				boolean shouldAddLine = !considerSatisfiedQties || srcDetails.get(i).getUnsatisfiedQty() == null
						|| ObjectChecker.isPositive(srcDetails.get(i).getUnsatisfiedQty());
				if (shouldAddLine) {
					// Turning the reservation line into a flat object and back converts it into a
					// delivery line that carries over the fields the two types share.
					DTODeliveryLine addedLine = FlatObjectUtilies
							.toRealObject(FlatObjectUtilies.createFlatObject(srcDetails.get(i)), DTODeliveryLine.class.getName());
					// Links the copy back to its source document and line, which is what
					// lineAddedToDetails matches on.
					addedLine.setOrginDoc(doc);
					addedLine.setSourceLineId(srcDetails.get(i).getId());
					// The copy gets a fresh id so it does not share the reservation line's id.
					addedLine.setId(
							SequentialUUID.geenerateStrUUID(ReplicationSiteSettings.getSiteSequence(), 19));
					if (considerSatisfiedQties && srcDetails.get(i).getUnsatisfiedQty() != null) {
						addedLine.getQuantity().getQuantity().getPrimeQty().setValue(srcDetails.get(i).getUnsatisfiedQty());
					}
					details.add(addedLine);
				}
			}
		}
		// The details are returned on every path, whether or not a document was picked.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
		return result;
	}

	/**
	 * Linear scan comparing the origin line's id with each detail's sourceLineId, so each call
	 * costs one pass over the details.
	 */
	private boolean lineAddedToDetails(List<DTOBasicSCDocumentLine> details, DTOBasicSCDocumentLine originLine) {
		for (int i = 0; i < details.size(); i++) {
			if (ObjectChecker.areEqual(originLine.getId(), details.get(i).getSourceLineId()))
				return true;
		}
		return false;
	}

	/**
	 * Runs when deliveryCar changes; if the car is cleared, no values are returned and the driver
	 * and technician keep their current values.
	 */
	@PostActor(value = "deliveryCar", contextFields = { "driver", "technician" })
	public ListOfGenericValues postCarAction(ActionContext context, EntityReferenceData driver, EntityReferenceData technician) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			DTODeliveryCar car = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
			values.addValue("driver", car.getDriver());
			values.addValue("technician", car.getTechnician());
		}
		return values;
	}

	/**
	 * Returns Disabled on every call, whatever the context holds.
	 */
	@PreValidator("systemPassword")
	public WidgetState prevalidateSystemPassword(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

}
