/*
 * Screen-side handlers for the patient check invoice form: a button that prefills a new patient
 * admission from the current invoice, field-change handlers that reprice the invoice, and search
 * filters linking doctor and medical specialty. Every repricing trigger goes through calcPrices,
 * which builds one price request from the form's context fields and lets a chosen outpatient
 * reservation override parts of it. It then asks the hms utility service for the base price and
 * for the overhead prices. Results are collected in a ListOfGenericValues that the handler returns
 * rather than written to a record. addOverheadPriceResponse is public and static, and its
 * entity-type switch also covers many other invoice types.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSPatientAdmissionWS;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.details.DTOAbsInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSAccommodationInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSAttendantInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSBloodBankInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSPatientCheckInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSPharmacyInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSPhysicalInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSRadiologyInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSServiceInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSSrvcSupplyInvOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSSupervisionInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSSuppliesInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSSurgeryInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.entities.DTOHMSDoctor;
import com.alrito.modules.hms.contracts.entities.DTOHMSMedicalSpecialty;
import com.alrito.modules.hms.contracts.entities.DTOHMSOutpatientReservation;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientCheckInvoice;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSOverheadPriceResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceCalcResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceRequest;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPricesData;
import com.alrito.modules.hms.enums.HMSPriceRequestType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Registers these handlers for HMSPatientCheckInvoice records; each method's annotation ties it to
 * a button, a changed field or a search field.
 */
@ActionsClass(entityTypes = { "HMSPatientCheckInvoice" })
public class HMSPatientCheckInvoicePostActions {

	// Button action: gets a new HMSPatientAdmission from the admission service, copies patient,
	// doctor, birth date, insurance company and remarks from the invoice, and keeps $this as
	// fromDoc to link back to it.
	@GUIAction(id = "CreatePatientAdmission", contextFields = "$this")
	public GUIActionResult createPatientAdmission(ActionContext actionContext, EntityReferenceData $this) {
		HMSPatientAdmissionWS ws = (HMSPatientAdmissionWS) ServiceUtility.getServiceClient("HMSPatientAdmission");
		DTOHMSPatientAdmission doc = ws.createNew(new CreateNewRequest("HMSPatientAdmission")).getData();
		// Loads the full invoice behind $this; it must resolve, because the lines below read from
		// it directly.
		DTOHMSPatientCheckInvoice patientCheck = ActionContextUtils.getReference(actionContext, $this);
		doc.setFromDoc($this);
		doc.setPatient(patientCheck.getPatient());
		doc.setDoctor(patientCheck.getDoctor());
		doc.setBirthDate(patientCheck.getBirthDate());
		doc.setMedicalInsuranceCompany(patientCheck.getMedicalInsuranceCompany());
		doc.setRemarks(patientCheck.getRemarks());
		// Returns the prefilled admission, flattened, as a new record for the client to open.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(doc));
	}

	// Runs when any of these six fields changes; each passes the same 13 context fields, which
	// line up in order with the parameters after actionContext (doctor to docRef, valueDate to
	// date, insuranceClass to insuranceRef, and so on).
	@PostActors({ @PostActor(value = "doctor", contextFields = { "doctor", "medicalSpecialty", "procedureType",
			"valueDate", "medicalInsuranceCompany", "hmsDocCategory", "insuranceClass", "priceClassifier1",
			"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "medicalSpecialty", contextFields = { "doctor", "medicalSpecialty", "procedureType",
					"valueDate", "medicalInsuranceCompany", "hmsDocCategory", "insuranceClass", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "procedureType", contextFields = { "doctor", "medicalSpecialty", "procedureType",
					"valueDate", "medicalInsuranceCompany", "hmsDocCategory", "insuranceClass", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "fromDoc", contextFields = { "doctor", "medicalSpecialty", "procedureType", "valueDate",
					"medicalInsuranceCompany", "hmsDocCategory", "insuranceClass", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "hmsDocCategory", contextFields = { "doctor", "medicalSpecialty", "procedureType",
					"valueDate", "medicalInsuranceCompany", "hmsDocCategory", "insuranceClass", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "subsidiary", contextFields = { "doctor", "medicalSpecialty", "procedureType",
					"valueDate", "medicalInsuranceCompany", "hmsDocCategory", "insuranceClass", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }) })
	public ListOfGenericValues postPatientCheckType(ActionContext actionContext, EntityReferenceData docRef,
			EntityReferenceData medicalRef, EntityReferenceData procedureType, Date date,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory,
			EntityReferenceData insuranceRef, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary) {
		// Starts empty; calcPrices leaves it empty when the changed field was cleared.
		ListOfGenericValues values = new ListOfGenericValues();
		calcPrices(actionContext, docRef, medicalRef, procedureType, date, medicalInsuranceRef, hmsDocCategory,
				insuranceRef, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
				subsidiary, values);
		return values;
	}

	// Builds a single PatientCheck price request and fills values with the price result and the
	// overhead lines. Order matters: the reservation lookup may overwrite doctor, specialty,
	// procedure type, category and insurance company taken from the parameters, and classifiers
	// are added after that, so both service calls see the final request.
	public void calcPrices(ActionContext actionContext, EntityReferenceData docRef, EntityReferenceData medicalRef,
			EntityReferenceData procedureType, Date date, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, EntityReferenceData insuranceRef, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary, ListOfGenericValues values) {
		// The changed field was cleared, so no request is sent and nothing is added to values.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
			return;
		}
		// One utility client serves both the price call and the overhead call below.
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		DTOHMSPriceRequest request = new DTOHMSPriceRequest();
		request.setType(HMSPriceRequestType.PatientCheck.name());
		request.setDoctor(docRef);
		request.setValueDate(date);
		request.setInsuranceClass(insuranceRef);
		request.setMedicalSpecialty(medicalRef);
		request.setProcedureType(procedureType);
		// Document category and insurance company travel inside a separate prices-data object, not
		// on the request itself.
		DTOHMSPricesData pricesData = new DTOHMSPricesData();
		pricesData.setHmsDocCategory(hmsDocCategory);
		pricesData.setInsuranceCompany(medicalInsuranceRef);
		request.setPricesData(pricesData);
		// Legal entity, entity type and term come from the action context, not from form fields.
		request.setLegalEntity(actionContext.getLegalEntity());
		request.setEntityType(actionContext.getEntityType());
		request.setTerm(actionContext.getTerm());
		request.setSubsidiary(subsidiary);

		// Must run after the setters above so that a selected outpatient reservation wins over the
		// form values; it also adds the reservation's fields to values.
		fillRequestDataFromFromDocIFExist(actionContext, values, request, pricesData);
		// Adds the five price classifiers to the request before it is sent.
		HMSCommonPostActions.fillClassifiersDataInReq(priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, request, null);
		// Sends a one-element list and reads only the first result, which pairs with that single
		// request.
		ListResult<DTOHMSPriceCalcResponse> result = utilityWS
				.calcPriceFor(new SendListRequest(Arrays.asList(request)));
		// Hands the price response to the shared helper under the name "price" so it ends up in
		// values.
		HMSCommonPostActions.addPriceResponse("price", null,
				result.getList().get(0), values);

		// Reuses the same request object for overhead pricing, so reservation overrides and
		// classifiers apply here too.
		ListResult<DTOHMSOverheadPriceResponse> overheadResult = utilityWS
				.calcOverheadPrice(new SendListRequest(Arrays.asList(request)));
		// Passes a new empty list, so the overheadItems value holds only the lines from this
		// response.
		addOverheadPriceResponse(overheadResult, values, new ArrayList<>(), actionContext);
	}

	// Turns each overhead price response into an overhead line of the class that matches the
	// entity type and appends the lines to overheadItems, which the caller may pre-fill. It then
	// drops lines without an overhead item and puts the whole list into values as "overheadItems".
	// The list passed in is changed in place.
	public static void addOverheadPriceResponse(ListResult<DTOHMSOverheadPriceResponse> result, ListOfGenericValues values,
			List<DTOAbsInvoiceOverheadItem> overheadItems, ActionContext context) {
		// For these three types it returns before reading result, so the overheadItems key is
		// never set and createOverheadInvoiceLine, which would throw for them, is not reached.
		if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(),
				new String[] { "HMSPatientAdmission", "HMSAccommodationTransfer", "HMSMedicalService" })) {
			// no overhead lines are filled for these entity types
			return;
		}
		List<DTOHMSOverheadPriceResponse> responseLines = result.getList();
		// The creator is chosen once before the loop, so an unsupported entity type throws even
		// when the response list is empty.
		ObjectCreator<? extends DTOAbsInvoiceOverheadItem> overheadInvoiceLine = createOverheadInvoiceLine(context);
		List<DTOAbsInvoiceOverheadItem> newLines = new ArrayList<>();
		for (DTOHMSOverheadPriceResponse responseLine : responseLines) {
			DTOAbsInvoiceOverheadItem newLine = overheadInvoiceLine.create();
			newLine.setOverheadItem(responseLine.getOverheadItem());
			newLine.setEstimatedValue(responseLine.getEstimatedValue());
			newLines.add(newLine);
		}
		// New lines go after any the caller passed in; for example, two existing lines plus three
		// responses give five lines before filtering.
		overheadItems.addAll(newLines);
		// Filtering runs over the merged list, so caller-supplied lines without an overhead item
		// are dropped too, not only new ones.
		overheadItems.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getOverheadItem()));
		// Flattened as a collection named overheadItems and added even when the filtered list is
		// empty.
		values.addValue("overheadItems", FlatObjectUtilies.processCollection(overheadItems, "overheadItems"));
	}

	// Maps the entity type to the constructor of its overhead line class. The checks are
	// independent ifs with distinct strings, so at most one matches.
	private static ObjectCreator<? extends DTOAbsInvoiceOverheadItem> createOverheadInvoiceLine(ActionContext context) {
		ObjectCreator<? extends DTOAbsInvoiceOverheadItem> creator = null;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSPharmacyInvoice"))
			creator = DTOHMSPharmacyInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSSuppliesInvoice"))
			creator = DTOHMSSuppliesInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSServiceSupplyInvoice"))
			creator = DTOHMSSrvcSupplyInvOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSAccommodationInvoice"))
			creator = DTOHMSAccommodationInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSSurgeryInvoice"))
			creator = DTOHMSSurgeryInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSPhysicalTherapyInvoice"))
			creator = DTOHMSPhysicalInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSRadiologyInvoice"))
			creator = DTOHMSRadiologyInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSServicesInvoice"))
			creator = DTOHMSServiceInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSLabTestInvoice"))
			creator = DTOHMSLabTestOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSSupervisionInvoice"))
			creator = DTOHMSSupervisionInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSBloodBankInvoice"))
			creator = DTOHMSBloodBankInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSAttendantInvoice"))
			creator = DTOHMSAttendantInvoiceOverheadItem::new;
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSPatientCheckInvoice"))
			creator = DTOHMSPatientCheckInvoiceOverheadItem::new;
		// Any entity type not listed above, such as HMSPatientAdmission, ends in a service
		// exception instead of a null creator.
		if (creator == null)
			throw new NaMaServiceExcepption(
					"Could not handle entity type " + context.getEntityType() + " for overhead line creation");
		return creator;
	}

	// Acts only when the changed field holds a reference to an HMSOutpatientReservation, for
	// example when fromDoc is set to a reservation. In that case the reservation's clinical fields
	// are sent to the form and also override the request.
	private void fillRequestDataFromFromDocIFExist(ActionContext actionContext, ListOfGenericValues values,
			DTOHMSPriceRequest request, DTOHMSPricesData pricesData) {
		// The cast holds because each post actor routed here is on a field whose parameter is an
		// EntityReferenceData.
		EntityReferenceData entity = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.areNotEqual(entity.getEntityType(), "HMSOutpatientReservation")) {
			return;
		}
		DTOHMSOutpatientReservation outpatientReservation = (DTOHMSOutpatientReservation) ActionContextUtils
				.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		// If the reference does not load, the request stays as it was built from the form fields.
		if (outpatientReservation == null) {
			return;
		}

		// Clinic is sent to the form but is not put on the request; patient goes to both.
		values.addValue("procedureType", outpatientReservation.getProcedureType());
		values.addValue("patient", outpatientReservation.getPatient());
		values.addValue("doctor", outpatientReservation.getDoctor());
		values.addValue("clinic", outpatientReservation.getClinic());
		values.addValue("medicalSpecialty", outpatientReservation.getMedicalSpecialty());
		values.addValue("hmsDocCategory", outpatientReservation.getHmsDocCategory());
		values.addValue("medicalInsuranceCompany", outpatientReservation.getMedicalInsuranceCompany());

		request.setProcedureType(outpatientReservation.getProcedureType());
		request.setPatient(outpatientReservation.getPatient());
		request.setDoctor(outpatientReservation.getDoctor());
		request.setMedicalSpecialty(outpatientReservation.getMedicalSpecialty());
		pricesData.setHmsDocCategory(outpatientReservation.getHmsDocCategory());
		pricesData.setInsuranceCompany(outpatientReservation.getMedicalInsuranceCompany());
		// pricesData is the same object that calcPrices already attached to the request.
		request.setPricesData(pricesData);
	}

	// Search filter for medicalSpecialty: when the chosen doctor has a specialty, only that one
	// specialty, matched by id, is offered. With no doctor or no specialty it returns null.
	@SearcherContext(fieldId = "medicalSpecialty", contextFields = { "doctor" })
	public DTOCriteria filterMedicalSpecialty(ActionContext actionContext, EntityReferenceData doctorRef) {
		DTOHMSDoctor doctor = ActionContextUtils.getReference(actionContext, doctorRef);
		if (doctor != null && !ObjectChecker.isEmptyOrNull(doctor.getMedicalSpecialty())) {
			return DTOCriteriaBuilder.create().field("id").equal(doctor.getMedicalSpecialty().getId()).build();
		}
		return null;
	}

	// Search filter for doctor: its doctorRef parameter receives the medicalSpecialty context
	// field, which is loaded here as a specialty, and doctors are limited to those whose
	// medicalSpecialty equals that id.
	@SearcherContext(fieldId = "doctor", contextFields = { "medicalSpecialty" })
	public DTOCriteria filterDoctor(ActionContext actionContext, EntityReferenceData doctorRef) {
		DTOHMSMedicalSpecialty medicalSpecialty = ActionContextUtils.getReference(actionContext, doctorRef);
		if (medicalSpecialty == null) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("medicalSpecialty").equal(medicalSpecialty.getId()).build();
	}

	// Same repricing as postPatientCheckType, declared separately for the medicalInsuranceCompany
	// field with the same 13 context fields in the same order.
	@PostActor(value = "medicalInsuranceCompany", contextFields = { "doctor", "medicalSpecialty", "procedureType",
			"valueDate", "medicalInsuranceCompany", "hmsDocCategory", "insuranceClass", "priceClassifier1",
			"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" })
	public ListOfGenericValues postInsuranceCompany(ActionContext context, EntityReferenceData docRef,
			EntityReferenceData medicalRef, EntityReferenceData procedureType, Date date,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory,
			EntityReferenceData insuranceRef, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary) {
		ListOfGenericValues values = new ListOfGenericValues();
		calcPrices(context, docRef, medicalRef, procedureType, date, medicalInsuranceRef, hmsDocCategory, insuranceRef,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary,
				values);
		return values;
	}
}
