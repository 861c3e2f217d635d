/*
 * Handles GUI actions for application forms and measurements requests. When an element is picked
 * in one of four detail grids (zones, conters, stairs, waterjets), postElement copies each of that
 * element's detail titles into a new grid row, and filterElements limits the element searcher to
 * the matching element type. For a measurements request, filterFromDoc narrows the candidate
 * source documents by customer, and postReqFromDoc copies sales and customer fields from the
 * chosen document into the request.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.contracting.contracts.details.DTOAbsApplicationFormLine;
import com.alrito.modules.contracting.contracts.details.DTOAppFormElementLine;
import com.alrito.modules.contracting.contracts.details.DTOConterLine;
import com.alrito.modules.contracting.contracts.details.DTOStairsLine;
import com.alrito.modules.contracting.contracts.details.DTOWaterJetLine;
import com.alrito.modules.contracting.contracts.details.DTOZoneLine;
import com.alrito.modules.contracting.contracts.entities.DTOAppFormElement;
import com.alrito.modules.contracting.contracts.entities.DTOApplicationForm;
import com.alrito.modules.contracting.enums.AppFormElementType;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesQuotationRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "ApplicationForm" })
public class ApplicationFormPostActions {

	@PostActors(value = { @PostActor(contextFields = { "zones.id" }, value = "zones.elemnt"),
			@PostActor(contextFields = { "conters.id" }, value = "conters.elemnt"),
			@PostActor(contextFields = { "waterjets.id" }, value = "waterjets.elemnt"),
			@PostActor(value = "stairs.elemnt", contextFields = { "stairs.id" })

	})
	public ListOfGenericValues postElement(ActionContext actionContext, String masterRowId) {
		// The grid name is the part of the field id before the first dot. For example,
		// "zones.elemnt" gives "zones", which selects DTOZoneLine here and names the slave field
		// that receives the rows.
		String slaveFieldId = StringUtils.substringBefore(actionContext.getFieldId(), ".");
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData elementRef = (EntityReferenceData) actionContext.fieldValue();
		// If the element field is cleared, nothing is sent back, so the grid rows are left as they
		// are.
		if (ObjectChecker.isEmptyOrNull(elementRef)) {
			return values;
		}
		final DTOAppFormElement element = ActionContextUtils.getReference(actionContext, elementRef);
		if (ObjectChecker.isEmptyOrNull(element) || ObjectChecker.isEmptyOrNull(element.getDetails())) {
			return values;
		} else {
			// Each detail line of the element produces one new row, in the same order as the
			// details. Only the title is copied from the detail line.
			List<DTOAbsApplicationFormLine> slaves = new ArrayList();
			for (int i = 0; i < element.getDetails().size(); i++) {
				DTOAppFormElementLine l = element.getDetails().get(i);
				DTOAbsApplicationFormLine line = createLine(slaveFieldId);
				line.setTitle(l.getTitle());
				// Every new row is linked to the master row the action fired on and gets a fresh
				// GUI id, so repeated picks add distinct rows.
				line.setMasterRowId(masterRowId);
				line.setId(SequentialUUID.guiUUID());
				slaves.add(line);
			}
			// The rows are flattened under the grid name and returned as slave values for that
			// master row.
			values.addSlaveFields(slaveFieldId, masterRowId, FlatObjectUtilies.processCollection(slaves, slaveFieldId));
		}

		return values;
	}

	// Maps a grid name to its row class. Only the four names bound in postElement's annotations
	// are expected.
	private DTOAbsApplicationFormLine createLine(String slaveFieldId) {
		switch (slaveFieldId) {
		case "zones":
			return new DTOZoneLine();
		case "conters":
			return new DTOConterLine();
		case "stairs":
			return new DTOStairsLine();
		case "waterjets":
			return new DTOWaterJetLine();

		default:
			return null;
		}
	}

	@SearcherContexts(value = { @SearcherContext(fieldId = "zones.elemnt"),
			@SearcherContext(fieldId = "stairs.elemnt"), @SearcherContext(fieldId = "waterjets.elemnt"),
			@SearcherContext(fieldId = "conters.elemnt") })
	public DTOCriteria filterElements(ActionContext actionContext) {
		String slaveFieldId = StringUtils.substringBefore(actionContext.getFieldId(), ".");
		// The searcher shows only elements whose elementType equals the type for this grid. For
		// example, "stairs.elemnt" gives "stairs", which filters on "Stairs".
		return DTOCriteriaBuilder.create().field("elementType").equal(calcType(slaveFieldId)).build();
	}

	// Returns the enum constant's name, because the criteria compares elementType against a
	// string.
	private String calcType(String slaveFieldId) {
		switch (slaveFieldId) {
		case "zones":
			return AppFormElementType.Zone.name();
		case "conters":
			return AppFormElementType.Conter.name();
		case "stairs":
			return AppFormElementType.Stairs.name();
		case "waterjets":
			return AppFormElementType.Waterjet.name();

		default:
			return null;
		}
	}

	@SearcherContext(entityTypes = "MeasurementsRequest", fieldId = "fromDoc", contextFields = { "customer" })
	public DTOCriteria filterFromDoc(ActionContext actionContext, EntityReferenceData customer) {
		// The expression starts from dummy() so that each optional condition below can be chained
		// with and(). With no customer, only the dummy expression is built.
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		// The customer field has a different name on each searched type: application forms store
		// it as "clinet" and sales quotation requests as "customer". Both filters compare it to
		// the request's customer id.
		if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "ApplicationForm")
				&& ObjectChecker.isNotEmptyOrNull(customer)) {
			expression = expression.and().field("clinet").equal(customer.getId());
		}
		if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "SalesQuotationRequest")
				&& ObjectChecker.isNotEmptyOrNull(customer)) {
			expression = expression.and().field("customer").equal(customer.getId());
		}

		return expression.build();
	}

	@PostActor(value = "fromDoc", entityTypes = { "MeasurementsRequest" })
	public ListOfGenericValues postReqFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
		// A cleared fromDoc returns no values. Any other entity type also returns none.
		if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ApplicationForm")) {
				DTOApplicationForm applicationForm = ActionContextUtils.getReference(actionContext, fromDoc);
				// Only the salesperson and customer are taken from an application form.
				values.addValue("salesMan", applicationForm.getSalesResponsible());
				values.addValue("customer", applicationForm.getClinet());
			}
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "SalesQuotationRequest")) {
				DTOSalesQuotationRequest applicationForm = ActionContextUtils.getReference(actionContext, fromDoc);
				values.addValue("salesMan", applicationForm.getSalesMan());
				values.addValue("customer", applicationForm.getCustomer());
				// A sales quotation request also supplies the responsible user, which an
				// application form does not.
				values.addValue("responsible", applicationForm.getResponsible());
			}
		}
		return values;
	}

}
