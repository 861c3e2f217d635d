/*
 * Handlers shared by the patient and patient admission forms: they derive age fields from a birth
 * date, prefill a new admission from a patient, and limit the mother and father searches by
 * gender. calcAgeBasedOnBirthDate is public and static, so it can be called without an instance.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSPatientAdmissionWS;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatient;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;

@ActionsClass(entityTypes = { "HMSPatient", "HMSPatientAdmission" })
public class HMSPatientPostActions {

	@PostActor("birthDate")
	public ListOfGenericValues postBirthDate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// An empty birth date returns empty values, so no age fields are sent.
		Date birthDate = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(birthDate)) {
			return values;
		}

		calcAgeBasedOnBirthDate(values, birthDate);
		return values;
	}

	// Age is computed in calendar terms using the server's default time zone; a birth date two
	// months and ten days ago gives 0 years, 2 months and 10 days. A future birth date sets all
	// three fields to null.
	public static void calcAgeBasedOnBirthDate(ListOfGenericValues values, Date birthDate) {
		LocalDate birthday = birthDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		Period period = Period.between(birthday, LocalDate.now());
		// A negative part means the birth date is after today; Period.between gives years, months
		// and days the same sign.
		if (ObjectChecker.isNegative(NaMaMath.toBigDecimal(period.getYears()))
				|| ObjectChecker.isNegative(NaMaMath.toBigDecimal(period.getMonths()))
				|| ObjectChecker.isNegative(NaMaMath.toBigDecimal(period.getDays()))) {
			values.addNulls(new String[] { "ageYear", "ageMonth", "ageDay" });
		} else {
			values.addValue("ageYear", new BigDecimal(period.getYears()));
			values.addValue("ageMonth", new BigDecimal(period.getMonths()));
			values.addValue("ageDay", new BigDecimal(period.getDays()));
		}
	}

	@GUIAction(id = "CreatePatientAdmission", contextFields = "$this")
	public GUIActionResult createPatientAdmission(ActionContext actionContext, EntityReferenceData $this) {
		HMSPatientAdmissionWS ws = (HMSPatientAdmissionWS) ServiceUtility.getServiceClient("HMSPatientAdmission");
		DTOHMSPatientAdmission doc = ws.createNew(new CreateNewRequest("HMSPatientAdmission")).getData();

		// Loaded only to read doctor, insurance company and birth date; the patient itself is set
		// from the reference.
		DTOHMSPatient patient = ActionContextUtils.getReference(actionContext, $this);
		// The patient record serves both as the source document and as the admitted patient.
		doc.setFromDoc($this);
		doc.setPatient($this);
		doc.setDoctor(patient.getDoctor());
		doc.setMedicalInsuranceCompany(patient.getMedicalInsuranceCompany());
		doc.setBirthDate(patient.getBirthDate());

		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(doc));
	}

	// Mother lookups list only records whose gender field equals "Female"; father lookups use
	// "Male" the same way.
	@SearcherContext(fieldId = "mother")
	public DTOCriteria filterMother(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("gender").equal("Female").build();
	}

	@SearcherContext(fieldId = "father")
	public DTOCriteria filterFather(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("gender").equal("Male").build();
	}
}
