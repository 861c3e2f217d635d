/*
 * Post-actions for machine rent invoices that return field values for the form, keyed by field
 * path. A change to the machine count or the rented hours recomputes the line quantity as their
 * product. A change to the machine fills the maximum tax percents from two tax plans. Tax 1 and 2
 * come from the machine's own plan, and tax 3 and 4 come from the plan in the invoice term's
 * configuration. Each plan is resolved for the context's legal entity.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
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

@ActionsClass(entityTypes = "MachineRentInvoice")
public class MachineRentInvPostActions {

	@PostActors({
			@PostActor(entityTypes = "MachineRentInvoice", value = "details.machinesCount", contextFields = { "details.machinesCount",
					"details.rentedHours" }),
			@PostActor(entityTypes = "MachineRentInvoice", value = "details.rentedHours", contextFields = { "details.machinesCount",
					"details.rentedHours" }), })
	public ListOfGenericValues postMachinesNumOrWorkHours(ActionContext context, BigDecimal machinesNumber,
			BigDecimal workingHours) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A missing factor counts as one, so 3 machines with no hours entered give a quantity of
		// 3, and 3 machines for 8 hours give 24.
		BigDecimal quantity = ObjectChecker.toOneIfNull(machinesNumber).multiply(ObjectChecker.toOneIfNull(workingHours));
		values.addValue("details.quantity", quantity);
		return values;
	}

	@PostActor(value = "details.machine", contextFields = "term")

	public ListOfGenericValues postMachine(ActionContext context, EntityReferenceData term) {
		// With no machine chosen or no term, an empty list is returned, so no price fields are
		// touched.
		if (ObjectChecker.isAnyEmptyOrNull(context.getFieldValue(), term)) {
			return new ListOfGenericValues();
		}
		
		DTOLegalEntityTax termTax = calcTaxPlan(context, term);
		
		DTOLegalEntityTax machineTax = null;
		BaseEntityDTO machine = ActionContextUtils.getReference(context, (EntityReferenceData) context.getFieldValue());
		// Only a FixedAsset machine has its taxPlan field read. Any other machine type leaves tax1
		// and tax2 unset.
		if (ObjectChecker.areEqual(machine.getEntityType(), "FixedAsset")) {
			EntityReferenceData machineTaxRef = (EntityReferenceData) FlatObjectUtilies
					.createFlatObject(machine).getFieldValue("taxPlan");
			DTOTaxPlan machineTaxPlan = ActionContextUtils.getReference(context, machineTaxRef);
			if (ObjectChecker.isNotEmptyOrNull(machineTaxPlan)) {
				machineTax = machineTaxPlan.findPlan(context.getLegalEntity());
			}
		}
		
		
		ListOfGenericValues values = new ListOfGenericValues();

		// The two plans are applied independently, so either pair of percents may be sent alone.
		// The term plan's tax1 and tax2 fill the line's tax3 and tax4 slots.
		if (machineTax != null) {
			values.addValue("details.price.tax1.maxNormalPercent", machineTax.getTax1());
			values.addValue("details.price.tax2.maxNormalPercent", machineTax.getTax2());
		}

		if (termTax != null) {
			values.addValue("details.price.tax3.maxNormalPercent", termTax.getTax1());
			values.addValue("details.price.tax4.maxNormalPercent", termTax.getTax2());
		}
		
		return values;
	}

	/**
	 * Loads the document term, reads the taxPlan entry from its term configuration, and resolves
	 * it to a tax plan. Returns null when no plan resolves; otherwise returns the plan's entry for
	 * the context's legal entity.
	 */
	private static DTOLegalEntityTax calcTaxPlan(ActionContext context, EntityReferenceData term) {

		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);

		FlatObject config = documentTerm.getTermConfig();

		DTOTaxPlan taxPlan = ActionContextUtils.getReference(context,
				(EntityReferenceData) FlatObjectUtilies.toRealObject((FlatObject) config.getFieldValue("taxPlan")));
		if (ObjectChecker.isEmptyOrNull(taxPlan)) {
			return null;
		}
		return taxPlan.findPlan(context.getLegalEntity());

	}
}
