/*
 * Serves lab test request screens, and also patient admissions. It fills a new lab test result
 * when one is quick-created from a line's testResult field. It fills sample details on a line when
 * that line's medical device changes.
 */
package com.alrito.hms.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsTestLine;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestRequestLine;
import com.alrito.modules.hms.contracts.entities.DTOHMSLabTestResult;
import com.alrito.modules.hms.contracts.entities.DTOHMSLabTestType;
import com.alrito.modules.hms.contracts.entities.DTOHMSMedicalDevice;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatient;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * Registered for two entity types, so these handlers also run on patient admission screens.
 */
@ActionsClass(entityTypes = { "HMSLabTestRequest", "HMSPatientAdmission" })
public class HMSLabTestRequestPostActions {

	@QuickCreator(fieldId = "labTestDetails.testResult", contextFields = {
	"patient", "patientAdmission", "$this", "____ALL_LINE___labTestDetails" })
	public Object createLabTestResult(ActionContext actionContext, EntityReferenceData patientRef,
			EntityReferenceData admissionRef, EntityReferenceData thisRef, FlatObject line) {
		// The framework supplies the new result object, and this method only fills its fields
		// before returning it.
		DTOHMSLabTestResult newObj = (DTOHMSLabTestResult) actionContext.createdObject();
		DTOHMSPatientAdmission admission = ActionContextUtils.getReference(actionContext, admissionRef);
		DTOHMSPatient patient = ActionContextUtils.getReference(actionContext, patientRef);
		// The patient and admission are stored as references. Gender, adult-or-child and doctor
		// instead come from the resolved objects, so each of those is set only when its lookup
		// succeeds.
		if (ObjectChecker.isNotEmptyOrNull(admissionRef))
			newObj.setPatientAdmission(admissionRef);
		if (ObjectChecker.isNotEmptyOrNull(patientRef))
			newObj.setPatient(patientRef);
		if (patient != null) {
			newObj.setGender(patient.getGender());
			newObj.setAdultOrChild(patient.getAdultOrChild());
		}
		if (admission != null)
			newObj.setDoctor(admission.getDoctor());
		// The current line must be a lab test request line. Its lab test type is copied onto the
		// result even if that type does not resolve.
		DTOHMSLabTestRequestLine l = (DTOHMSLabTestRequestLine) FlatObjectUtilies.toRealObject(line);
		newObj.setLabTestType(l.getLabTestType());
		DTOHMSLabTestType labTestType = ActionContextUtils.getReference(actionContext, l.getLabTestType());
		// Details are built only when the type resolves. thisRef, the request or admission being
		// edited, is passed to the lab test result helper as the source.
		if(labTestType != null){
			newObj.setDetails(HMSLabTestResultPostActions.getDetailsFromTypeAndAdmissionOrRequest(actionContext, patientRef, labTestType, thisRef));
		}
		return newObj;
	}
	
	// When a line's medical device changes, copies that device's sample settings for the line's
	// lab test type.
	@PostActor(value="labTestDetails.medicalDevice", contextFields = "____ALL_LINE___labTestDetails")
	public ListOfGenericValues postMedicalDevice(ActionContext actionContext, FlatObject flatLine) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fieldValue = (EntityReferenceData) actionContext.fieldValue();
		DTOHMSMedicalDevice medicalDevice = ActionContextUtils.getReference(actionContext, fieldValue);
		DTOHMSAbsTestLine line = (DTOHMSAbsTestLine) FlatObjectUtilies.toRealObject(flatLine);
		// With no device resolved, nothing is returned and the line keeps its values.
		if(ObjectChecker.isEmptyOrNull(medicalDevice))
			return values;
		// Picks the first device detail whose lab test type equals the line's. For example, with
		// detail types A and B and a line of type B, B's values are used.
		DTOHMSAbsTestLine deviceLine = medicalDevice.getDetails().stream()
			.filter(l -> ObjectChecker.areEqual(l.getLabTestType(), line.getLabTestType()))
			.findFirst()
			.orElse(null);
		// If no detail matches, no values are sent and the six sample fields stay as they were.
		if(deviceLine != null) {
			values.addValue("labTestDetails.bloodQuantity", deviceLine.getBloodQuantity());
			values.addValue("labTestDetails.testTube", deviceLine.getTestTube());
			values.addValue("labTestDetails.testTubeColor", deviceLine.getTestTubeColor());
			values.addValue("labTestDetails.takenTime", deviceLine.getTakenTime());
			values.addValue("labTestDetails.hmsTest", deviceLine.getHmsTest());
			values.addValue("labTestDetails.antibiotic", deviceLine.getAntibiotic());
		}
		return values;
	}
}
