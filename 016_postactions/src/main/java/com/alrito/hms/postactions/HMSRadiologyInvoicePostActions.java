/*
 * Computes values to write back into a radiology invoice form when certain fields are edited, and
 * builds search filters for two line lookups. A line's radiology type, a line's price classifier,
 * a line's radiology result or the header insurance company can each trigger a handler. Each
 * handler starts a fresh ListOfGenericValues keyed by field path and hands the pricing work to
 * static helpers on the surgery, patient-check and common post-action classes, so radiology lines
 * are priced by the same routines as those invoice kinds. In every handler, the parameters after
 * ActionContext line up one-to-one, in order, with its annotation's contextFields, so keep the two
 * lists aligned when editing either.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.details.DTOAbsInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsMedicalSuppliesLine;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsServiceInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSRadiologyInvoiceLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSInvoiceLine;
import com.alrito.modules.hms.contracts.entities.DTOHMSRadiologyResult;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSOverheadPriceResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceCalcResponse;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Binds these handlers to the HMSRadiologyInvoice entity type; the class keeps no fields, so each
 * handler works only from its own arguments.
 */
@ActionsClass(entityTypes = "HMSRadiologyInvoice")
public class HMSRadiologyInvoicePostActions {


    /**
     * Fires when a line's radiology type changes. The ____ALL_LINE___ entry brings the whole
     * edited line as one FlatObject, and the details, serviceLines and overheadItems entries bring
     * the invoice's supply, service and overhead lists for the helpers that post those values.
     */
    @PostActor(value = "radiologyLines.radiologyType", contextFields = {
            "valueDate",
            "doctor",
            "patient",
            "patientAdmission",
            "insuranceClass",
            "medicalInsuranceCompany",
            "hmsDocCategory",
            "____ALL_LINE___radiologyLines",
            "priceClassifier1",
            "priceClassifier2",
            "priceClassifier3",
            "priceClassifier4",
            "priceClassifier5" ,
            "subsidiary",
            "details",
            "serviceLines",
            "overheadItems"
    })
    public ListOfGenericValues postRadiologyType(ActionContext actionContext,
                                                 Date date,
                                                 EntityReferenceData doctorRef,
                                                 EntityReferenceData patientRef,
                                                 EntityReferenceData admissionRef,
                                                 EntityReferenceData insuranceRef,
                                                 EntityReferenceData medicalInsuranceRef,
                                                 EntityReferenceData hmsDocCategory,
                                                 FlatObject flatLine,
                                                 EntityReferenceData priceClassifier1,
                                                 EntityReferenceData priceClassifier2,
                                                 EntityReferenceData priceClassifier3,
                                                 EntityReferenceData priceClassifier4,
                                                 EntityReferenceData priceClassifier5,
                                                 EntityReferenceData subsidiary,
                                                 List<DTOHMSAbsMedicalSuppliesLine> supplyDetails,
                                                 List<DTOHMSAbsServiceInvoiceLine> serviceDetails,
                                                 List<DTOAbsInvoiceOverheadItem> overheadItems) {
        // Collects every value this handler posts; returning it empty posts nothing.
        ListOfGenericValues values = new ListOfGenericValues();

        // Converts the flat line into its typed DTO through the shared interface, which is the
        // form the surgery pricing helpers accept.
        IDTOHMSInvoiceLine line = FlatObjectUtilies.toRealObject(flatLine);

        // Without a line or a selected type there is nothing to price, so the handler stops before
        // any price lookup.
        if (line == null || line.fetchType() == null) {
            return values;
        }
        // Base price for the line, worked out from the header context, the five price classifiers
        // and the line itself.
        DTOHMSPriceCalcResponse result = HMSSurgeryInvoicePostActions.calcPriceForType(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef,
                medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
        // Writes that price response under the line's price field.
        HMSCommonPostActions.addPriceResponse("radiologyLines.price",null,result,values);
        // Overhead charges are calculated from the same inputs as the base price, so both stay in
        // step for one line.
        ListResult<DTOHMSOverheadPriceResponse> overheadResult = HMSSurgeryInvoicePostActions.calcOverheadForType(actionContext, date, doctorRef, patientRef,
                admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
                priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
        // The overhead responses are merged with the invoice's current overhead items into the
        // same value list.
        HMSPatientCheckInvoicePostActions.addOverheadPriceResponse(overheadResult, values, overheadItems, actionContext);
        // Supply and service details are posted last, into the same value list, from the line and
        // the same pricing context.
        HMSSurgeryInvoicePostActions.postSupplyAndServiceDetails(actionContext, date, doctorRef, patientRef,
                admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
                priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, supplyDetails, serviceDetails,
                values, line);
        return values;

    }


    /**
     * Limits the radiology result lookup on a line to results whose patient id equals the
     * invoice's patient.
     */
    @SearcherContext(fieldId = "radiologyLines.radiologyResult",
            contextFields = {"patient"})
    public DTOCriteria filterTestResult(ActionContext actionContext,
                                        EntityReferenceData patient) {
        // Returns null instead of a criteria when no patient is set, so no patient condition is
        // built.
        if (ObjectChecker.isEmptyOrNull(patient)) {

            return null;
        }
        return DTOCriteriaBuilder.create().field("patient.id").equal(patient.getId()).build();
    }

    /**
     * Limits the radiology type lookup on a line to types whose radiologyCategory matches the id
     * of the category chosen on that line.
     */
    @SearcherContext(fieldId = "radiologyLines.radiologyType",
            contextFields = {"radiologyLines.radiologyCategory"})
    public DTOCriteria filterRadiologyType(ActionContext actionContext,
                                           EntityReferenceData radiologyCategory) {
        // Returns null instead of a criteria when the line has no category, so no category
        // condition is built.
        if (ObjectChecker.isEmptyOrNull(radiologyCategory)) {

            return null;
        }
        return DTOCriteriaBuilder.create().field("radiologyCategory").equal(radiologyCategory.getId()).build();
    }

    /**
     * Runs when a line's radiology result is picked and posts that result's radiology type back
     * under radiologyLines.radiologyType.
     */
    @PostActor(value = "radiologyLines.radiologyResult")
    public ListOfGenericValues postLabTest(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The changed field holds a reference, which the cast requires to be an
        // EntityReferenceData; ActionContextUtils resolves it into the full result DTO so its
        // radiology type can be read.
        DTOHMSRadiologyResult dtoRadiologyResult = ActionContextUtils.getReference(actionContext,
                (EntityReferenceData) actionContext.fieldValue());

        // If the reference resolves to nothing, no value is posted and the line's type is left as
        // it was.
        if (ObjectChecker.isEmptyOrNull(dtoRadiologyResult)){
            return values;
        }
        values.addValue("radiologyLines.radiologyType", dtoRadiologyResult.getRadiologyType());
        return values;
    }
    

	/**
	 * Fires when the header insurance company changes and reprices every radiology line. Unlike
	 * the line handlers it also takes inDate, and it receives the lines as typed DTOs rather than
	 * one flat line.
	 */
	@PostActor(value = "medicalInsuranceCompany", contextFields = {
			"inDate", "valueDate", "doctor", "patient", "patientAdmission", "insuranceClass", 
			"medicalInsuranceCompany", "hmsDocCategory", "priceClassifier1", "priceClassifier2",
			"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary", "radiologyLines"
	})
	public ListOfGenericValues postInsuranceCompany(ActionContext actionContext,
													Date inDate,
													Date date,
			EntityReferenceData doctorRef,
			EntityReferenceData patientRef,
			EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory,
			EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary,
			List<DTOHMSRadiologyInvoiceLine> radiologyLines) {
		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOHMSRadiologyInvoiceLine> lines = new ArrayList<>();
		// One utility service client is fetched before the loop and shared by every per-line price
		// fetch.
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		// Each line object is changed in place and then collected, so the posted list keeps the
		// incoming line order.
		for(DTOHMSRadiologyInvoiceLine line : radiologyLines) {
			ListResult<DTOHMSPriceCalcResponse> result = HMSSurgeryInvoicePostActions.fetchPriceForInsuranceCompany(actionContext, inDate, date,
				doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary,
				utilityWS, line
			);
			// Only the first price response in the returned list is applied to the line.
			line.setPrice(result.getList().get(0).getPrice());
			lines.add(line);
		}
		// The repriced lines are flattened back under the radiologyLines path and posted as one
		// value for the whole collection.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "radiologyLines");
		values.addValue("radiologyLines", flatObjectList);
		return values;
	}
	
	/**
	 * Five annotations send a change to any of the line's price classifiers into this one handler,
	 * each with the same context list.
	 */
	@PostActors({ 
		@PostActor(value = "radiologyLines.priceClassifier1", contextFields = {
			"valueDate",
			"doctor",
			"patient",
			"patientAdmission",
			"insuranceClass",
			"medicalInsuranceCompany",
			"hmsDocCategory",
			"____ALL_LINE___radiologyLines",
			"priceClassifier1",
			"priceClassifier2",
			"priceClassifier3",
			"priceClassifier4",
			"priceClassifier5",
			"subsidiary"
		}),
		@PostActor(value = "radiologyLines.priceClassifier2", contextFields = {
			"valueDate",
			"doctor",
			"patient",
			"patientAdmission",
			"insuranceClass",
			"medicalInsuranceCompany",
			"hmsDocCategory",
			"____ALL_LINE___radiologyLines",
			"priceClassifier1",
			"priceClassifier2",
			"priceClassifier3",
			"priceClassifier4",
			"priceClassifier5",
			"subsidiary"
		}),
		@PostActor(value = "radiologyLines.priceClassifier3", contextFields = {
			"valueDate",
			"doctor",
			"patient",
			"patientAdmission",
			"insuranceClass",
			"medicalInsuranceCompany",
			"hmsDocCategory",
			"____ALL_LINE___radiologyLines",
			"priceClassifier1",
			"priceClassifier2",
			"priceClassifier3",
			"priceClassifier4",
			"priceClassifier5",
			"subsidiary"
		}),
		@PostActor(value = "radiologyLines.priceClassifier4", contextFields = {
			"valueDate",
			"doctor",
			"patient",
			"patientAdmission",
			"insuranceClass",
			"medicalInsuranceCompany",
			"hmsDocCategory",
			"____ALL_LINE___radiologyLines",
			"priceClassifier1",
			"priceClassifier2",
			"priceClassifier3",
			"priceClassifier4",
			"priceClassifier5",
			"subsidiary"
		}),
		@PostActor(value = "radiologyLines.priceClassifier5", contextFields = {
			"valueDate",
			"doctor",
			"patient",
			"patientAdmission",
			"insuranceClass",
			"medicalInsuranceCompany",
			"hmsDocCategory",
			"____ALL_LINE___radiologyLines",
			"priceClassifier1",
			"priceClassifier2",
			"priceClassifier3",
			"priceClassifier4",
			"priceClassifier5",
			"subsidiary"
		}) 	
	})
	public ListOfGenericValues postPriceClassifiers(ActionContext context,
			Date date,
			EntityReferenceData doctorRef,
			EntityReferenceData patientRef,
			EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory,
			FlatObject flatLine,
			EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The shared surgery helper does the repricing; passing radiologyLines.price as the target
		// path makes it write the result into this invoice's line price field.
		HMSSurgeryInvoicePostActions.postClassifiersInInvoicesLines(context, date, doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, flatLine, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, values, "radiologyLines.price");
		return values;
	}
}
