package com.alrito.hms.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsTestLine;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestResultLine;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestTypeLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSHasAbsTestDetails;
import com.alrito.modules.hms.contracts.entities.DTOHMSLabTestRequest;
import com.alrito.modules.hms.contracts.entities.DTOHMSLabTestType;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatient;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.modules.hms.contracts.entities.DTOHMSRoomClassification;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The hospital handlers (016) as the GUI server dispatches them, with their records saved in the back-end stand-in. */
class HMSActionsTest {

	@BeforeAll
	static void register() {
		InMemoryErpServer server = new InMemoryErpServer();
		// the back-end lists 501 committed admissions without an exit (patients P0 to P500), read by the requested page
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (!"HMSPatientAdmission".equals(type) || !method.getName().equals("tabularListPage"))
				return server.call(module, service, type, dto, method, args);
			TabularRequest request = (TabularRequest) args[0];
			PagedDTOTabularResult page = new PagedDTOTabularResult();
			for (int i = request.getStartPage() * request.getPageSize(); i < Math.min(501, (request.getStartPage() + 1) * request.getPageSize()); i++) {
				DTOTabularResult row = new DTOTabularResult();
				row.put("patient.id", "P" + i);
				page.getList().add(row);
			}
			return page;
		});
		ActionsRepository.reProcess();
	}

	private static Date date(LocalDate day) {
		return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	@Test
	void patientAgeAndAdmissionComeFromThePatient() {
		assertEquals(HMSPatientPostActions.class, PostActionCalls.postActionClass("HMSPatient", "birthDate"));
		ListOfGenericValues age = post("HMSPatient", "birthDate", null, date(LocalDate.now().minusYears(1).minusMonths(2).minusDays(3)));
		assertEquals(new BigDecimal(1), age.findValue("ageYear"));
		assertEquals(new BigDecimal(2), age.findValue("ageMonth"));
		assertEquals(new BigDecimal(3), age.findValue("ageDay"));
		ListOfGenericValues future = post("HMSPatient", "birthDate", null, date(LocalDate.now().plusDays(2)));
		assertEquals(null, future.<BigDecimal>findValue("ageYear"));
		assertTrue(future.findGenericValue("ageYear") != null);

		DTOHMSPatient patient = new DTOHMSPatient();
		patient.setCode("P1");
		patient.setDoctor(new EntityReferenceData("HMSDoctor", "D1", "D1"));
		patient.setMedicalInsuranceCompany(new EntityReferenceData("HMSInsuranceCompany", "I1", "I1"));
		patient.setBirthDate(new Date(0));
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("$this", new GenericValue("$this", save("HMSPatient", patient)));
		FlatObject admission = ActionsRepository.executeGUIAction(
				new GUIActionParameters("CreatePatientAdmission", "admin", "HMSPatient", false, fields, null)).getNewRecord();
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

		ListOfGenericValues values = post("HMSAccommodation", "fromDoc", null, save("HMSPatientAdmission", admission));
		assertEquals("P2", values.<EntityReferenceData>findValue("patient").getId());
		assertEquals(new Date(86_400_000L), values.findValue("inDate"));
		assertEquals("I2", values.<EntityReferenceData>findValue("medicalInsuranceCompany").getId());
		assertTrue(post("HMSAccommodation", "fromDoc", null, null).getDetails().isEmpty());
	}

	@Test
	void exitPatientSearcherOffersThePatientsOfEveryPageOfAdmissions() {
		String criteria = ActionsRepository.executeSearchContextAction(ActionContext.create("HMSAccommodationExit", "admin", false),
				"HMSAccommodationExit", "patient", null, null, new HashMap<>(), null).toTextual();
		assertTrue(criteria.contains("'P499'"));
		assertTrue(criteria.contains("'P500'"));
	}

	/** A lab request whose lines name its lab test types. */
	static class LabRequest extends DTOHMSLabTestRequest implements IDTOHMSHasAbsTestDetails {
		final List<DTOHMSAbsTestLine> lines = new ArrayList<>();

		@Override
		public List<DTOHMSAbsTestLine> fetchLabTestLines() {
			return lines;
		}
	}

	@Test
	void aRequestOfOneLabTestGivesResultLinesTheirRangeAndDevice() {
		DTOHMSPatient patient = new DTOHMSPatient();
		patient.setCode("P3");
		patient.setGender("Female");
		DTOHMSLabTestTypeLine typeLine = new DTOHMSLabTestTypeLine();
		typeLine.setTestCase(new EntityReferenceData("HMSTestCase", "TC1", "TC1"));
		typeLine.setFemaleRange(new DTOHMSlabTestRange());
		DTOHMSLabTestType labTestType = new DTOHMSLabTestType();
		labTestType.setCode("CBC");
		labTestType.getLines().add(typeLine);
		DTOHMSAbsTestLine requestLine = new DTOHMSAbsTestLine();
		requestLine.setLabTestType(save("HMSLabTestType", labTestType));
		requestLine.setMedicalDevice(new EntityReferenceData("HMSMedicalDevice", "MD1", "MD1"));
		LabRequest request = new LabRequest();
		request.setId("R1");
		request.setEntityType("HMSLabTestRequest");
		request.setPatient(save("HMSPatient", patient));
		request.lines.add(requestLine);

		ActionContext context = ActionContext.create("HMSLabTestResult", "admin", false);
		context.addEntityToCahche(request);
		ListOfGenericValues values = new ListOfGenericValues();
		HMSLabTestResultPostActions.copyDetailsFromLabTypeToLabResult(context, values, null, request);
		List<Object> lines = PostActionCalls.detailLines(values, "details");
		assertEquals(1, lines.size());
		DTOHMSLabTestResultLine line = FlatObjectUtilies.toRealObject(lines.get(0));
		assertEquals("TC1", line.getTestCase().getId());
		assertEquals("MD1", line.getMedicalDevice().getId());
		assertNotNull(line.getResultRange());
	}

	@Test
	void roomBedsFollowHaveBedsAndTypeFollowsClassification() {
		ActionContext context = ActionContext.create("HMSRoom", "admin", false);
		assertEquals(WidgetState.Enabled, ActionsRepository.executePreValidate(context, "HMSRoom", "bedsCount", null, null, List.of(true)));
		assertEquals(WidgetState.Disabled, ActionsRepository.executePreValidate(context, "HMSRoom", "bedsCount", null, null,
				java.util.Collections.singletonList(null)));
		assertTrue(post("HMSRoom", "haveBeds", null, false).findGenericValue("bedsCount") != null);
		assertTrue(post("HMSRoom", "haveBeds", null, true).getDetails().isEmpty());

		DTOHMSRoomClassification classification = new DTOHMSRoomClassification();
		classification.setCode("VIP");
		classification.setRemarks("Suite");
		ListOfGenericValues values = post("HMSRoom", "roomClassification", null, save("HMSRoomClassification", classification));
		assertEquals("Suite", values.findValue("roomType"));
		assertEquals("Suite", values.findValue("roomDegree"));
	}

	@Test
	void closingInvoiceKeepsEachPercentAndValuePairInStep() {
		BigDecimal total = new BigDecimal("2000");
		assertEquals(0, new BigDecimal("280").compareTo(post("HMSClosingInvoice", "tax1Percent", null, new BigDecimal("14"), total)
				.findValue("tax1Value")));
		assertEquals(0, new BigDecimal("25").compareTo(post("HMSClosingInvoice", "discount2Value", null, new BigDecimal("500"), total)
				.findValue("discount2Percent")));
	}

	private static FlatObject price(String price) {
		DTOHMSServicePrice block = new DTOHMSServicePrice();
		block.setPrice(new BigDecimal(price));
		return FlatObjectUtilies.createFlatObject(block);
	}

	@Test
	void aLinesMedicalPriceEditRecalculatesTheMedicalBlock() {
		// the screen sends the accommodation block first, then the medical block
		ListOfGenericValues values = post("HMSAccommodationInvoice", "details.medicalPrice.price", 0, new BigDecimal("100"),
				price("50"), price("100"));
		assertEquals(0, new BigDecimal("100").compareTo(values.findValue("details.medicalPrice.price")));
		assertEquals(0, new BigDecimal("150").compareTo(values.findValue("details.price.price")));
	}

	@Test
	void clearingAFeedingLinesItemClearsItsBom() {
		ListOfGenericValues values = post("HMSFeedingType", "details.item.item", 0, null);
		assertTrue(values.findGenericValue("details.assemblyBOM") != null);
		assertEquals(null, values.<EntityReferenceData>findValue("details.assemblyBOM"));
	}
}
