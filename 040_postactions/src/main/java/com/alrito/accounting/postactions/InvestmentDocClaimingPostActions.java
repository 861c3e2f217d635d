/*
 * Handles the investment document claiming form. The document picker lists only Ongoing documents.
 * Choosing one copies its company, bank account and return-on-investment coupon into the form and
 * re-runs the check on decreasingValue, which is editable only for CompanyBonds documents.
 */
package com.alrito.accounting.postactions;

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
import com.alrito.modules.accounting.contracts.entities.DTOInvestmentDoc;
import com.alrito.modules.accounting.enums.InvestmentDocStatus;
import com.alrito.modules.accounting.enums.InvestmentDocType;

@ActionsClass(entityTypes = "InvestmentDocClaiming")
public class InvestmentDocClaimingPostActions {

	/**
	 * Naming decreasingValue in fieldsToPrevalidate makes the prevalidator below run again
	 * whenever the chosen document changes.
	 */
	@PostActor(value = "investmentDoc", fieldsToPrevalidate = "decreasingValue")
	public ListOfGenericValues postInvestmentDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData investmentDoc = (EntityReferenceData) context.fieldValue();

		DTOInvestmentDoc dtoInvestmentDoc = (DTOInvestmentDoc) ActionContextUtils.getReference(context,
				investmentDoc);
		// A reference that cannot be resolved returns an empty value list, so no field is filled.
		if (dtoInvestmentDoc == null) {
			return values;
		}
		values.addValue("investmentCompany", dtoInvestmentDoc.getInvestmentCompany());
		values.addValue("bankAccount", dtoInvestmentDoc.getBankAccount());
		// The document's coupon is written into this form's roiRate field.
		values.addValue("roiRate", dtoInvestmentDoc.getRoiCoupon());
		return values;
	}

	@PreValidator(value = "decreasingValue", contextFields = "investmentDoc")
	public WidgetState prevalidateDecreasingValue(ActionContext context, EntityReferenceData investmentDoc) {
		DTOInvestmentDoc dtoInvestmentDoc = (DTOInvestmentDoc) ActionContextUtils.getReference(context,
				investmentDoc);
		// A null document, or any type other than CompanyBonds, leaves decreasingValue disabled.
		if (dtoInvestmentDoc != null
				&& ObjectChecker.areEqual(dtoInvestmentDoc.getType(), InvestmentDocType.CompanyBonds)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "investmentDoc")
	public static DTOCriteria filterInvestmentDocs(ActionContext context) {
		return DTOCriteriaBuilder.create().field("investmentDocStatus").equal(InvestmentDocStatus.Ongoing.name())
				.build();
	}
}
