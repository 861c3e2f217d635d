/*
 * Recalculates prices on a physical therapy invoice when the user edits certain fields, returning
 * the changed field values in a ListOfGenericValues. Each handler takes the invoice header
 * references named in its contextFields, whose order matches the method parameters, and passes
 * them to shared pricing helpers in HMSSurgeryInvoicePostActions, HMSCommonPostActions and
 * HMSPatientCheckInvoicePostActions. A therapy type change prices the edited line, its overheads
 * and its supply and service details. An insurance company change reprices every line, and a
 * classifier change delegates to the shared classifier routine. One searcher narrows the therapy
 * type lookup to the chosen category.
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
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.details.DTOAbsInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsMedicalSuppliesLine;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsServiceInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSPhysicalTherapyLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSInvoiceLine;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSOverheadPriceResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceCalcResponse;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no fields, and every handler builds a fresh result object, so calls do not depend on each
 * other.
 */
@ActionsClass(entityTypes = "HMSPhysicalTherapyInvoice")
public class HMSPhysicalTherapyPostActions {

		
		/**
		 * Runs when a line's therapy type changes. The contextFields order must stay in step with
		 * the parameters: "____ALL_LINE___physicalTherapyLines" sits in the position of flatLine,
		 * and "details", "serviceLines" and "overheadItems" fill the three trailing list
		 * parameters.
		 */
		@PostActor(value = "physicalTherapyLines.phyTherapyType", contextFields = {
				"valueDate",
				"doctor",
				"patient",
				"patientAdmission",
				"insuranceClass",
				"medicalInsuranceCompany",
				"hmsDocCategory",
				"____ALL_LINE___physicalTherapyLines",
				"priceClassifier1",
				"priceClassifier2",
				"priceClassifier3",
				"priceClassifier4",
				"priceClassifier5" ,
				"subsidiary",
				"details",
				"serviceLines",
				"overheadItems",
		})
		public ListOfGenericValues postPhysicalTherapyType(
				ActionContext actionContext,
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
    	
			ListOfGenericValues values = new ListOfGenericValues();
        
			// Turns the flat row into its typed invoice line so that fetchType and the pricing
			// helpers can read it.
			IDTOHMSInvoiceLine line = FlatObjectUtilies.toRealObject(flatLine);
        
			// A missing line, or a line with no type, cannot be priced, so the empty value list is
			// returned with nothing in it.
			if (line == null || line.fetchType() == null) {
				return values;
			}
			// The line price comes from the header references plus the line itself, and the next
			// step adds the response under the line price field.
			DTOHMSPriceCalcResponse result = HMSSurgeryInvoicePostActions.calcPriceForType(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef,
																						   medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
			HMSCommonPostActions.addPriceResponse("physicalTherapyLines.price", null, result, values);
			// Overheads are computed from the same inputs as the price, and
			// addOverheadPriceResponse receives both the new result and the invoice's current
			// overheadItems.
			ListResult<DTOHMSOverheadPriceResponse> overheadResult = HMSSurgeryInvoicePostActions.calcOverheadForType(actionContext, date, doctorRef, patientRef,
																													  admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
																													  priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
			HMSPatientCheckInvoicePostActions.addOverheadPriceResponse(overheadResult, values, overheadItems, actionContext);
			// Supply and service details are repriced last and append to the same values object,
			// so one response carries the price, overhead and detail updates together.
			HMSSurgeryInvoicePostActions.postSupplyAndServiceDetails(actionContext, date, doctorRef, patientRef,
				admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, supplyDetails, serviceDetails,
				values, line);
			return values;
    }
		
		
		
		/**
		 * Restricts the therapy type lookup on a line to types whose phTherapyCategory equals the
		 * id of the category chosen on that line.
		 */
		@SearcherContext(fieldId = "physicalTherapyLines.phyTherapyType", 
        contextFields = {"physicalTherapyLines.phTherapyCategory"})
	    public DTOCriteria filterPhyThreapyType(ActionContext actionContext,
	        EntityReferenceData phyCategory) {
	    // With no category picked, null is returned and no category criterion is built.
	    if(ObjectChecker.isEmptyOrNull(phyCategory)){

	        return null;
	    }
	    return DTOCriteriaBuilder.create().field("phTherapyCategory").equal(phyCategory.getId()).build();
	}

		/**
		 * Runs when the insurance company changes, because fetchPriceForInsuranceCompany takes
		 * that reference for every line. Unlike the type handler, it receives the whole
		 * physicalTherapyLines list as typed objects, plus inDate, and reprices each line.
		 */
		@PostActor(value = "medicalInsuranceCompany", contextFields = {
				"inDate", "valueDate", "doctor", "patient", "patientAdmission", "insuranceClass", 
				"medicalInsuranceCompany", "hmsDocCategory", "priceClassifier1", "priceClassifier2",
				"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary", "physicalTherapyLines"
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
				List<DTOHMSPhysicalTherapyLine> physicalTherapyLines) {
			ListOfGenericValues values = new ListOfGenericValues();
			List<DTOHMSPhysicalTherapyLine> lines = new ArrayList<>();
			// One HMS utility client is created before the loop and shared by every per-line price
			// call.
			HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
			for(DTOHMSPhysicalTherapyLine line : physicalTherapyLines) {
				ListResult<DTOHMSPriceCalcResponse> result = HMSSurgeryInvoicePostActions.fetchPriceForInsuranceCompany(actionContext, inDate, date,
					doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory,
					priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary,
					utilityWS, line
				);
				// Only the first entry of the result list is read. Its price is set on the
				// incoming line object itself before that line is collected.
				line.setPrice(result.getList().get(0).getPrice());
				lines.add(line);
			}
			// The repriced lines are flattened back under "physicalTherapyLines" and sent as that
			// field's whole new value, keeping their original order.
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "physicalTherapyLines");
			values.addValue("physicalTherapyLines", flatObjectList);
			return values;
		}
	
		/**
		 * One handler serves all five per-line price classifier fields. Each entry lists the same
		 * context fields, so the parameter order below fits every one of them.
		 */
		@PostActors({ 
			@PostActor(value = "physicalTherapyLines.priceClassifier1", contextFields = {
				"valueDate",
				"doctor",
				"patient",
				"patientAdmission",
				"insuranceClass",
				"medicalInsuranceCompany",
				"hmsDocCategory",
				"____ALL_LINE___physicalTherapyLines",
				"priceClassifier1",
				"priceClassifier2",
				"priceClassifier3",
				"priceClassifier4",
				"priceClassifier5" ,
				"subsidiary"
			}),
			@PostActor(value = "physicalTherapyLines.priceClassifier2", contextFields = {
				"valueDate",
				"doctor",
				"patient",
				"patientAdmission",
				"insuranceClass",
				"medicalInsuranceCompany",
				"hmsDocCategory",
				"____ALL_LINE___physicalTherapyLines",
				"priceClassifier1",
				"priceClassifier2",
				"priceClassifier3",
				"priceClassifier4",
				"priceClassifier5" ,
				"subsidiary"
			}),
			@PostActor(value = "physicalTherapyLines.priceClassifier3", contextFields = {
				"valueDate",
				"doctor",
				"patient",
				"patientAdmission",
				"insuranceClass",
				"medicalInsuranceCompany",
				"hmsDocCategory",
				"____ALL_LINE___physicalTherapyLines",
				"priceClassifier1",
				"priceClassifier2",
				"priceClassifier3",
				"priceClassifier4",
				"priceClassifier5" ,
				"subsidiary"
			}),
			@PostActor(value = "physicalTherapyLines.priceClassifier4", contextFields = {
				"valueDate",
				"doctor",
				"patient",
				"patientAdmission",
				"insuranceClass",
				"medicalInsuranceCompany",
				"hmsDocCategory",
				"____ALL_LINE___physicalTherapyLines",
				"priceClassifier1",
				"priceClassifier2",
				"priceClassifier3",
				"priceClassifier4",
				"priceClassifier5" ,
				"subsidiary"
			}),
			@PostActor(value = "physicalTherapyLines.priceClassifier5", contextFields = {
				"valueDate",
				"doctor",
				"patient",
				"patientAdmission",
				"insuranceClass",
				"medicalInsuranceCompany",
				"hmsDocCategory",
				"____ALL_LINE___physicalTherapyLines",
				"priceClassifier1",
				"priceClassifier2",
				"priceClassifier3",
				"priceClassifier4",
				"priceClassifier5" ,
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
			// Repricing is left to the shared classifier routine, which is given the line price
			// field id and adds its updates to values.
			HMSSurgeryInvoicePostActions.postClassifiersInInvoicesLines(context, date, doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, flatLine, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, values, "physicalTherapyLines.price");
			return values;
		}
}
