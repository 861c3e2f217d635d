package com.alrito.hms.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatient;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.modules.hms.contracts.entities.DTOHMSRoomClassification;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The hospital handlers as the GUI server calls them, with their records saved in the back-end stand-in. */
class HMSPostActionsTest {

	@BeforeAll
	static void pointAtTheStandIn() {
		System.setProperty("nama.backend.class", InMemoryErpServer.class.getName());
		ServiceUtility.setBackend(null);
	}

	private static <T> T save(String entityType, T record) {
		EntityService<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		return ws.saveAndCommit(new SaveDraftRequest<>(record)).getData();
	}

	private static ActionContext context(String entityType, String fieldId, Object value) {
		ActionContext context = ActionContext.create(entityType, "admin", false);
		context.setFieldId(fieldId);
		context.setFieldValue(value);
		return context;
	}

	private static Date date(LocalDate day) {
		return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	@Test
	void patientAgeAndAdmissionComeFromThePatient() {
		HMSPatientPostActions actions = new HMSPatientPostActions();
		ListOfGenericValues age = actions.postBirthDate(context("HMSPatient", "birthDate",
				date(LocalDate.now().minusYears(1).minusMonths(2).minusDays(3))));
		assertEquals(new BigDecimal(1), age.findValue("ageYear"));
		assertEquals(new BigDecimal(2), age.findValue("ageMonth"));
		assertEquals(new BigDecimal(3), age.findValue("ageDay"));
		ListOfGenericValues future = actions.postBirthDate(context("HMSPatient", "birthDate", date(LocalDate.now().plusDays(2))));
		assertEquals(null, future.<BigDecimal>findValue("ageYear"));
		assertTrue(future.findGenericValue("ageYear") != null);

		DTOHMSPatient patient = new DTOHMSPatient();
		patient.setCode("P1");
		patient.setDoctor(new EntityReferenceData("HMSDoctor", "D1", "D1"));
		patient.setMedicalInsuranceCompany(new EntityReferenceData("HMSInsuranceCompany", "I1", "I1"));
		patient.setBirthDate(new Date(0));
		patient = save("HMSPatient", patient);
		EntityReferenceData patientRef = new EntityReferenceData("HMSPatient", patient.getId(), "P1");
		FlatObject admission = actions.createPatientAdmission(context("HMSPatient", "CreatePatientAdmission", null), patientRef)
				.getNewRecord();
		assertEquals("P1", ((EntityReferenceData) admission.getFieldValue("patient")).getCode());
		assertEquals("D1", ((EntityReferenceData) admission.getFieldValue("doctor")).getId());
		assertEquals("I1", ((EntityReferenceData) admission.getFieldValue("medicalInsuranceCompany")).getId());
		assertEquals(new Date(0), admission.getFieldValue("birthDate"));
	}

	@Test
	void accommodationStartsFromItsAdmission() {
		DTOHMSPatientAdmission admission = new DTOHMSPatientAdmission();
		admission.setCode("A1");
		admission.setPatient(new EntityReferenceData("HMSPatient", "P2", "P2"));
		admission.setAdmissionDate(new Date(86_400_000L));
		admission.setMedicalInsuranceCompany(new EntityReferenceData("HMSInsuranceCompany", "I2", "I2"));
		admission = save("HMSPatientAdmission", admission);

		ListOfGenericValues values = new HMSAccommodationPostActions().postFromDoc(context("HMSAccommodation", "fromDoc",
				new EntityReferenceData("HMSPatientAdmission", admission.getId(), "A1")));
		assertEquals("P2", values.<EntityReferenceData>findValue("patient").getId());
		assertEquals(new Date(86_400_000L), values.findValue("inDate"));
		assertEquals("I2", values.<EntityReferenceData>findValue("medicalInsuranceCompany").getId());
		assertTrue(new HMSAccommodationPostActions().postFromDoc(context("HMSAccommodation", "fromDoc", null)).getDetails().isEmpty());
	}

	@Test
	void roomBedsFollowHaveBedsAndTypeFollowsClassification() {
		HMSRoomPostActions actions = new HMSRoomPostActions();
		assertEquals(WidgetState.Enabled, actions.validateBedsCount(context("HMSRoom", "bedsCount", null), true));
		assertEquals(WidgetState.Disabled, actions.validateBedsCount(context("HMSRoom", "bedsCount", null), null));
		assertTrue(actions.postHaveBeds(context("HMSRoom", "haveBeds", false)).findGenericValue("bedsCount") != null);
		assertTrue(actions.postHaveBeds(context("HMSRoom", "haveBeds", true)).getDetails().isEmpty());

		DTOHMSRoomClassification classification = new DTOHMSRoomClassification();
		classification.setCode("VIP");
		classification.setRemarks("Suite");
		classification = save("HMSRoomClassification", classification);
		ListOfGenericValues values = actions.postRoomClassification(context("HMSRoom", "roomClassification",
				new EntityReferenceData("HMSRoomClassification", classification.getId(), "VIP")));
		assertEquals("Suite", values.findValue("roomType"));
		assertEquals("Suite", values.findValue("roomDegree"));
	}

	@Test
	void closingInvoiceKeepsEachPercentAndValuePairInStep() {
		HMSClosingInvoicePostActions actions = new HMSClosingInvoicePostActions();
		BigDecimal total = new BigDecimal("2000");
		BigDecimal tax = actions.postPercentAndValue(context("HMSClosingInvoice", "tax1Percent", new BigDecimal("14")), total)
				.findValue("tax1Value");
		assertEquals(0, new BigDecimal("280").compareTo(tax));
		BigDecimal discount = actions.postPercentAndValue(context("HMSClosingInvoice", "discount2Value", new BigDecimal("500")), total)
				.findValue("discount2Percent");
		assertEquals(0, new BigDecimal("25").compareTo(discount));
	}
}
