/*
 * Server-side form hooks for the HMSPatientAdmission entity, run through their annotations rather
 * than called from within this class. One checkbox, genAccommodationDoc, drives the accommodation
 * document fields: a pre-validator enables or disables them from its value, and a post-actor nulls
 * them all when it is cleared. A second pre-validator keeps every combined price.* field
 * permanently disabled. A GUI action sends the saved admission's reference to the hms utility
 * service, and a post-actor on a service row's invoice type builds a price request from header
 * fields and writes the computed price into that row's cost.
 */
package com.alrito.hms.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.entities.DTOHMSLabTestType;
import com.alrito.modules.hms.contracts.entities.DTOHMSPhysicalTherapyType;
import com.alrito.modules.hms.contracts.entities.DTOHMSRadiologyType;
import com.alrito.modules.hms.contracts.entities.DTOHMSSurgeryType;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceCalcResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceRequest;
import com.alrito.modules.hms.enums.HMSPriceRequestType;

import java.util.Arrays;
import java.util.Date;

/**
 * Binds the handlers below to forms of entity type "HMSPatientAdmission"; no method here calls
 * another, except postInvoiceType calling updateRequestType.
 */
@ActionsClass(entityTypes = "HMSPatientAdmission")
public class HMSPatientAdmissionPostActions {
	
	/**
	 * Each PreValidator names one target field and reads genAccommodationDoc, which arrives as
	 * docChecked. The 52 targets here (the document, 5 location fields, 23 accomPrice and 23
	 * medicalPrice fields) also appear in postGenAccommodationDoc's fieldsToPrevalidate and
	 * addNulls lists. A field added to one list but not the others would be cleared without its
	 * state being recomputed, or the reverse.
	 */
	@PreValidators(value = { @PreValidator(value = "generatedAccommodationDoc", contextFields = "genAccommodationDoc"), 
			
						@PreValidator(value = "accomData.building", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomData.floor", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomData.hmsSection", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomData.room", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomData.bed", contextFields = "genAccommodationDoc"),
						
						@PreValidator(value = "accomPrice.costPercentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.costValue", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.price", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.discount1.percentage", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.discount1.value", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.discount2.percentage", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.discount2.value", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.priceBeforeTax", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.patientPercentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.patientValue", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.insurancePercentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.insuranceValue", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.tax1.percentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.tax1.value", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.tax2.percentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.tax2.value", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.patientTax1", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.patientTax2", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.insuranceTax1", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.insuranceTax2", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.priceAfterTax", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "accomPrice.totalPatientDueAmount", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "accomPrice.totalInsuranceDueAmount", contextFields = "genAccommodationDoc"),
						
						@PreValidator(value = "medicalPrice.costPercentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.costValue", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.price", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.discount1.percentage", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.discount1.value", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.discount2.percentage", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.discount2.value", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.priceBeforeTax", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.patientPercentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.patientValue", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.insurancePercentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.insuranceValue", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.tax1.percentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.tax1.value", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.tax2.percentage", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.tax2.value", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.patientTax1", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.patientTax2", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.insuranceTax1", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.insuranceTax2", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.priceAfterTax", contextFields = "genAccommodationDoc"), 
						@PreValidator(value = "medicalPrice.totalPatientDueAmount", contextFields = "genAccommodationDoc"),
						@PreValidator(value = "medicalPrice.totalInsuranceDueAmount", contextFields = "genAccommodationDoc"),})
	public WidgetState validateAccommodationDoc(ActionContext context, Boolean docChecked) {
		// The widget state follows the checkbox alone; no other context value is consulted.
		return WidgetState.fromBoolean(docChecked);
	}
	
	/**
	 * No contextFields are given, so the state of all 23 price.* fields is fixed and does not
	 * depend on anything on the form.
	 */
	@PreValidators(value = { @PreValidator(value = "price.costPercentage"), 
			@PreValidator(value = "price.costValue"),
			@PreValidator(value = "price.price"), 
			@PreValidator(value = "price.discount1.percentage"), 
			@PreValidator(value = "price.discount1.value"),
			@PreValidator(value = "price.discount2.percentage"), 
			@PreValidator(value = "price.discount2.value"),
			@PreValidator(value = "price.priceBeforeTax"), 
			@PreValidator(value = "price.patientPercentage"), 
			@PreValidator(value = "price.patientValue"),
			@PreValidator(value = "price.insurancePercentage"),
			@PreValidator(value = "price.insuranceValue"),
			@PreValidator(value = "price.tax1.percentage"), 
			@PreValidator(value = "price.tax1.value"), 
			@PreValidator(value = "price.tax2.percentage"), 
			@PreValidator(value = "price.tax2.value"),
			@PreValidator(value = "price.patientTax1"), 
			@PreValidator(value = "price.patientTax2"),
			@PreValidator(value = "price.insuranceTax1"), 
			@PreValidator(value = "price.insuranceTax2"), 
			@PreValidator(value = "price.priceAfterTax"),
			@PreValidator(value = "price.totalPatientDueAmount"), 
			@PreValidator(value = "price.totalInsuranceDueAmount") })
	public WidgetState validateTotalPrice(ActionContext context) {
		// Disabled for every call, so the combined price fields are read-only and their values can
		// only come from code, not typing.
		return WidgetState.Disabled;
	}

	/**
	 * Runs when genAccommodationDoc changes. The 75 names listed are the 52 fields validated in
	 * validateAccommodationDoc plus the 23 price.* fields, and they match one for one the fields
	 * nulled below.
	 */
	@PostActor(value = "genAccommodationDoc", fieldsToPrevalidate = { "generatedAccommodationDoc", 
			"accomData.building", "accomData.floor", "accomData.hmsSection", "accomData.room", "accomData.bed",
			
			"accomPrice.costPercentage", "accomPrice.costValue", "accomPrice.price", "accomPrice.discount1.percentage", "accomPrice.discount1.value",
			"accomPrice.discount2.percentage", "accomPrice.discount2.value", "accomPrice.priceBeforeTax",
			"accomPrice.patientPercentage", "accomPrice.patientValue", "accomPrice.insurancePercentage", "accomPrice.insuranceValue",
			"accomPrice.tax1.percentage", "accomPrice.tax1.value", "accomPrice.tax2.percentage", "accomPrice.tax2.value",
			"accomPrice.patientTax1", "accomPrice.patientTax2", "accomPrice.insuranceTax1", "accomPrice.insuranceTax2",
			"accomPrice.priceAfterTax", "accomPrice.totalPatientDueAmount", "accomPrice.totalInsuranceDueAmount",
			
			"medicalPrice.costPercentage", "medicalPrice.costValue", "medicalPrice.price", "medicalPrice.discount1.percentage", "medicalPrice.discount1.value",
			"medicalPrice.discount2.percentage", "medicalPrice.discount2.value", "medicalPrice.priceBeforeTax",
			"medicalPrice.patientPercentage", "medicalPrice.patientValue", "medicalPrice.insurancePercentage", "medicalPrice.insuranceValue",
			"medicalPrice.tax1.percentage", "medicalPrice.tax1.value", "medicalPrice.tax2.percentage", "medicalPrice.tax2.value",
			"medicalPrice.patientTax1", "medicalPrice.patientTax2", "medicalPrice.insuranceTax1", "medicalPrice.insuranceTax2",
			"medicalPrice.priceAfterTax", "medicalPrice.totalPatientDueAmount", "medicalPrice.totalInsuranceDueAmount",
			
			"price.costPercentage", "price.costValue", "price.price", "price.discount1.percentage", "price.discount1.value",
			"price.discount2.percentage", "price.discount2.value", "price.priceBeforeTax",
			"price.patientPercentage", "price.patientValue", "price.insurancePercentage", "price.insuranceValue",
			"price.tax1.percentage", "price.tax1.value", "price.tax2.percentage", "price.tax2.value",
			"price.patientTax1", "price.patientTax2", "price.insuranceTax1", "price.insuranceTax2",
			"price.priceAfterTax", "price.totalPatientDueAmount", "price.totalInsuranceDueAmount"

	})
	public ListOfGenericValues postGenAccommodationDoc(ActionContext context) {
		ListOfGenericValues result = new ListOfGenericValues();

		// The cast unboxes a Boolean, so a null field value throws NullPointerException and a
		// non-Boolean value throws ClassCastException.
		boolean isChecked = (boolean) context.fieldValue();

		// Only clearing the checkbox produces changes; checking it returns an empty list, so any
		// values already on the form are kept.
		if (!isChecked) {
			// Each addNulls entry asks for one form field to be set to null; the link to the
			// generated document is dropped first, then the location, then the two price
			// breakdowns and their total.
			result.addNulls("generatedAccommodationDoc");

			// Accommodation location, from building down to bed.
			result.addNulls("accomData.building");
			result.addNulls("accomData.floor");
			result.addNulls("accomData.hmsSection");
			result.addNulls("accomData.room");
			result.addNulls("accomData.bed");

			// The accommodation price breakdown: cost, list price, two discounts, patient and
			// insurance shares, two taxes split between patient and insurer, and the totals due.
			result.addNulls("accomPrice.costPercentage");
			result.addNulls("accomPrice.costValue");
			result.addNulls("accomPrice.price");
			result.addNulls("accomPrice.discount1.percentage");
			result.addNulls("accomPrice.discount1.value");
			result.addNulls("accomPrice.discount2.percentage");
			result.addNulls("accomPrice.discount2.value");
			result.addNulls("accomPrice.priceBeforeTax");
			result.addNulls("accomPrice.patientPercentage");
			result.addNulls("accomPrice.patientValue");
			result.addNulls("accomPrice.insurancePercentage");
			result.addNulls("accomPrice.insuranceValue");
			result.addNulls("accomPrice.tax1.percentage");
			result.addNulls("accomPrice.tax1.value");
			result.addNulls("accomPrice.tax2.percentage");
			result.addNulls("accomPrice.tax2.value");
			result.addNulls("accomPrice.patientTax1");
			result.addNulls("accomPrice.patientTax2");
			result.addNulls("accomPrice.insuranceTax1");
			result.addNulls("accomPrice.insuranceTax2");
			result.addNulls("accomPrice.priceAfterTax");
			result.addNulls("accomPrice.totalPatientDueAmount");
			result.addNulls("accomPrice.totalInsuranceDueAmount");

			// The same 23 breakdown fields for the medical part.
			result.addNulls("medicalPrice.costPercentage");
			result.addNulls("medicalPrice.costValue");
			result.addNulls("medicalPrice.price");
			result.addNulls("medicalPrice.discount1.percentage");
			result.addNulls("medicalPrice.discount1.value");
			result.addNulls("medicalPrice.discount2.percentage");
			result.addNulls("medicalPrice.discount2.value");
			result.addNulls("medicalPrice.priceBeforeTax");
			result.addNulls("medicalPrice.patientPercentage");
			result.addNulls("medicalPrice.patientValue");
			result.addNulls("medicalPrice.insurancePercentage");
			result.addNulls("medicalPrice.insuranceValue");
			result.addNulls("medicalPrice.tax1.percentage");
			result.addNulls("medicalPrice.tax1.value");
			result.addNulls("medicalPrice.tax2.percentage");
			result.addNulls("medicalPrice.tax2.value");
			result.addNulls("medicalPrice.patientTax1");
			result.addNulls("medicalPrice.patientTax2");
			result.addNulls("medicalPrice.insuranceTax1");
			result.addNulls("medicalPrice.insuranceTax2");
			result.addNulls("medicalPrice.priceAfterTax");
			result.addNulls("medicalPrice.totalPatientDueAmount");
			result.addNulls("medicalPrice.totalInsuranceDueAmount");

			// The combined price fields are also nulled, even though validateTotalPrice keeps them
			// disabled.
			result.addNulls("price.costPercentage");
			result.addNulls("price.costValue");
			result.addNulls("price.price");
			result.addNulls("price.discount1.percentage");
			result.addNulls("price.discount1.value");
			result.addNulls("price.discount2.percentage");
			result.addNulls("price.discount2.value");
			result.addNulls("price.priceBeforeTax");
			result.addNulls("price.patientPercentage");
			result.addNulls("price.patientValue");
			result.addNulls("price.insurancePercentage");
			result.addNulls("price.insuranceValue");
			result.addNulls("price.tax1.percentage");
			result.addNulls("price.tax1.value");
			result.addNulls("price.tax2.percentage");
			result.addNulls("price.tax2.value");
			result.addNulls("price.patientTax1");
			result.addNulls("price.patientTax2");
			result.addNulls("price.insuranceTax1");
			result.addNulls("price.insuranceTax2");
			result.addNulls("price.priceAfterTax");
			result.addNulls("price.totalPatientDueAmount");
			result.addNulls("price.totalInsuranceDueAmount");
		}

		// Empty when the checkbox is set, otherwise holds 75 null assignments.
		return result;
	}

	/**
	 * mustBeSaved requires the admission to be stored first, and "$this" passes the admission's
	 * own reference as ref.
	 */
	@GUIAction(id = "UpdatePriceDataOnAllInvoices", mustBeSaved = true, contextFields = "$this")
	public GUIActionResult updateInvoicesPercentage(ActionContext actionContext, EntityReferenceData ref) {
		GUIActionResult result = new GUIActionResult();
		// A client for the utility service registered under the "hms" module name.
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		SendRequest<EntityReferenceData> sendRequest = new SendRequest<>(ref);
		// The call's return value is not read; the action reports success on every normal return,
		// and any exception from the service propagates to the caller.
		utilityWS.updatePercentageOnAllInvoicesMatchingAdmission(sendRequest);
		return GUIActionResult.success();
	}
	
	/**
	 * Runs when a services row's invoiceType changes. The twelve contextFields map by position
	 * onto the twelve parameters after context, with "$this" supplying admission.
	 */
	@PostActor(value ="services.invoiceType", contextFields = { "valueDate", "doctor", "patient", "medicalInsuranceCompany",
			 "hmsDocCategory", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary", "$this"})
	public ListOfGenericValues postInvoiceType(ActionContext context, Date valueDate, EntityReferenceData doctor,
			EntityReferenceData patient, EntityReferenceData medicalInsuranceCompany, EntityReferenceData hmsDocCategory,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary, EntityReferenceData admission) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		// The shared request builder receives the header values; admission fills the
		// patient-admission slot, and the two slots given null here are left unset by this caller.
		DTOHMSPriceRequest req = HMSCommonPostActions.createRequest(context, valueDate, doctor, patient, 
				admission, null, medicalInsuranceCompany, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
				subsidiary, null);
		// The chosen invoice type arrives as a reference; loading the full DTO lets
		// updateRequestType test its concrete class.
		BaseEntityDTO invoice = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// Must run before calcPriceFor, since the service prices the request by the type and type
		// reference set here.
		updateRequestType(context, req, invoice);
		// A one-element list is sent, so exactly one response is expected; an empty result list
		// would throw IndexOutOfBoundsException at get(0).
		ListResult<DTOHMSPriceCalcResponse> res = utilityWS.calcPriceFor(new SendListRequest<>(Arrays.asList(req)));
		// Only the list price from the response's price breakdown is written, into the row's cost;
		// discounts, shares and taxes in the response are not used.
		listOfGenericValues.addValue("services.cost", res.getList().get(0).getPrice().getPrice());
		return listOfGenericValues;
	}
	
	/**
	 * Tags the request with the kind of the loaded invoice type and attaches the same reference
	 * the user picked. For example, choosing a radiology type loads a DTOHMSRadiologyType, so the
	 * request gets type "Radiology" and its radiology type reference set. A DTO matching none of
	 * the four classes leaves the request as createRequest built it.
	 */
	private static void updateRequestType(ActionContext ctx, DTOHMSPriceRequest req, BaseEntityDTO invoice) {
		// The four checks are separate ifs, not else-ifs; were a DTO an instance of several of
		// these classes, each matching block would run and the last one's type name would stand.
		if (invoice instanceof DTOHMSSurgeryType) {
			req.setType(HMSPriceRequestType.Surgery.name());
			// ctx.fieldValue() is read again rather than taking invoice, so the request carries a
			// reference and not the full DTO.
			req.setSurgeryType((EntityReferenceData) ctx.fieldValue());
		}
		if (invoice instanceof DTOHMSPhysicalTherapyType) {
			req.setType(HMSPriceRequestType.PhysicalTherapy.name());
			req.setPhysicalTherapyType((EntityReferenceData) ctx.fieldValue());
		}
		if (invoice instanceof DTOHMSRadiologyType) {
			req.setType(HMSPriceRequestType.Radiology.name());
			req.setRadiologyType((EntityReferenceData) ctx.fieldValue());
		}
		if (invoice instanceof DTOHMSLabTestType) {
			req.setType(HMSPriceRequestType.LabTest.name());
			req.setLabTestType((EntityReferenceData) ctx.fieldValue());
		}
	}
}
