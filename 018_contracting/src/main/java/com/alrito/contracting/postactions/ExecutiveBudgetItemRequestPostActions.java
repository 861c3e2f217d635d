/*
 * Drives the header and line fields of an executive budget item request from its source document.
 * Choosing fromDoc resolves that document as a contract and fills the project contract and its
 * project. The detail customer submittal field stays disabled until fromDoc is set, and its search
 * shows only approved submittals of that document that still have quantity left. Once a submittal
 * is picked, it fills price, term, quantity and item data on the line.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOCustomerSubmittal;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

@SuppressWarnings("unchecked")
@ActionsClass(entityTypes = { "ExecutiveBudgetItemRequest" })
public class ExecutiveBudgetItemRequestPostActions {

	// Lists details.customerSubmittal for prevalidation, so its enabled state is checked again
	// against the new fromDoc value.
	@PostActor(value = "fromDoc", fieldsToPrevalidate = "details.customerSubmittal")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDoc = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(fromDoc))
			return values;
		DTOAbstractContract dtoFromDoc = ActionContextUtils.getReference(context, fromDoc);

		// The project contract reference is read from the source document. projectContract and
		// project are each added only when non-empty, so a document with no project contract
		// yields an empty list.
		EntityReferenceData projectContractRef = dtoFromDoc.fetchProjContract();
		DTOAbstractContract projectContract = ActionContextUtils.getReference(context, projectContractRef);
		if (ObjectChecker.isNotEmptyOrNull(projectContractRef))
			values.addValue("projectContract", projectContractRef);
		if (ObjectChecker.isNotEmptyOrNull(projectContract) && ObjectChecker.isNotEmptyOrNull(projectContract.getProject()))
			values.addValue("project", projectContract.getProject());

		return values;
	}

	@PreValidator(value = "details.customerSubmittal", contextFields = "fromDoc")
	public WidgetState prevalidateSubmittal(ActionContext actionContext, EntityReferenceData fromDocRef) {
		if (ObjectChecker.isEmptyOrNull(fromDocRef))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	@SearcherContext(fieldId = "details.customerSubmittal", contextFields = "fromDoc")
	public DTOCriteria fetchApprovedSubmittals(ActionContext actionContext, EntityReferenceData fromDocRef) {
		// Without fromDoc the criteria is the dummy expression alone. Otherwise it is limited to
		// submittals of that document that are approved and have availableQty above zero.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(fromDocRef)) {
			builder = builder.and().field("fromDoc").equal(fromDocRef.getId()).and().field("isApproved")
					.equal(true).and().field("availableQty").greaterThan("0");
		}
		return builder.build();
	}

	@PostActor(value = "details.customerSubmittal")
	public ListOfGenericValues postSubmittal(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData submittalRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(submittalRef))
			return values;
		
		DTOCustomerSubmittal dtoSubmittal = ActionContextUtils.getReference(context, submittalRef);
		// The submittal's unit cost becomes the line's unit price, and its whole available
		// quantity becomes the default quantity; for example, a submittal with 40 units left
		// proposes 40.
		values.addValue("details.price.unitPrice", dtoSubmittal.getUnitCost());
		values.addValue("details.termCode", dtoSubmittal.getTermCode());
		values.addValue("details.termRemarks", dtoSubmittal.getTermRemarks());
		values.addValue("details.quantity.quantity.primeQty.value", dtoSubmittal.getAvailableQty());
		
		EntityReferenceData item = dtoSubmittal.getItem();
		// The item is loaded so its primary unit's base unit can serve as the quantity unit, while
		// the reference itself and its code fill the item fields.
		DTOInvItem dtoItem = ActionContextUtils.getReference(context, item);
		values.addValue("details.item.item", item);
		values.addValue("details.quantity.quantity.primeQty.uom", dtoItem.getPrimaryUOM().getBaseUnit());
		values.addValue("details.item.itemCode", item.getCode());
		
		
		return values;
	}

}
