/*
 * Fills a surgery package invoice form from its inputs. It restricts the patient admission lookup,
 * copies the surgery package, patient and collected invoice lines from the chosen admission, and
 * keeps the discount percent, discount value and net after discount in step. Each post actor
 * returns a ListOfGenericValues of field ids and new values for the form.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.details.DTOHMSSurgeryPackageInvoiceLine;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "HMSSurgeryPackageInvoice" })
public class HMSSurgeryPackageInvoicePostActions {

	@SearcherContext(fieldId = "patientAdmission", contextFields = { "patient" })
	public DTOCriteria filterPatientAdmission(ActionContext actionContext, EntityReferenceData patient) {

		// The term setting is read from the action context's cache. When it is true, null is
		// returned instead of criteria.
		Boolean showAllPatientAdmissions = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"termConfig.showAllPatientAdmissions");
		if (ObjectChecker.isTrue(showAllPatientAdmissions))
			return null;

		// Admissions with a value in accommodationExit are excluded. The patient condition is
		// added only when a patient is given in the context.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("accommodationExit").isNull();

		if (ObjectChecker.isNotEmptyOrNull(patient))
			builder = builder.and().field("patient").equal(patient.getId());

		// Every returned criteria also requires the admission to have a surgery package.
		builder = builder.and().field("surgeryPackage").notEqual(null);
		return builder.build();
	}

	@PostActor("patientAdmission")
	public ListOfGenericValues postPatientAdmission(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A cleared admission yields an empty result, so the form's existing values are left
		// unchanged.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue()))
			return values;
		DTOHMSPatientAdmission admission = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		values.addValue("surgeryPackage", admission.getSurgeryPackage());
		values.addValue("patient", admission.getPatient());
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		// The HMS utility service builds the invoice lines from the admission reference. If it
		// returns nothing, only surgeryPackage and patient are set.
		ListResult<DTOHMSSurgeryPackageInvoiceLine> collectedLines = utilityWS.collectSurgeryPackageInvoiceLines(
				new SendRequest<EntityReferenceData>((EntityReferenceData) actionContext.fieldValue()));
		if (ObjectChecker.isEmptyOrNull(collectedLines))
			return values;
		values.addValue("details", FlatObjectUtilies.processCollection(collectedLines.getList(), "details"));
		return values;
	}

	@PostActors({ @PostActor(value = "discountPercent", contextFields = { "discountPercent", "discountValue",
			"requiredTotal" }),
			@PostActor(value = "discountValue", contextFields = { "discountPercent", "discountValue",
					"requiredTotal" }) })
	public ListOfGenericValues postDiscountPercentAndValue(ActionContext context, BigDecimal discountPercent,
			BigDecimal discountValue, BigDecimal requiredTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The branch is picked by which field changed. Editing discountPercent derives the value,
		// and editing discountValue derives the percent.
		if (context.getFieldId().contains("Percent")) {
			BigDecimal value = NaMaMath.calcPercentageValue(ObjectChecker.toZeroIfNull(requiredTotal), discountPercent);
			values.addValue("discountValue", value);
			// A null required total is treated as zero, so with total 1000 and a computed value of
			// 150 the net is 850.
			values.addValue("netAfterDiscount", ObjectChecker.toZeroIfNull(requiredTotal).subtract(value));
		} else {
			BigDecimal percentage = NaMaMath.calcPercentage(requiredTotal, discountValue);
			values.addValue("discountPercent", percentage);
			// A null discount value counts as zero here, so with total 1000 the net stays 1000.
			values.addValue("netAfterDiscount", requiredTotal.subtract(ObjectChecker.toZeroIfNull(discountValue)));
		}
		return values;
	}
}
