package com.alrito.ecpa.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.fields;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.accounting.contracts.details.DTOPaymentDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.enums.DimensionSourceType;
import com.alrito.modules.ecpa.contracts.CPAUtilityWS;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjDisciplineLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjMilestoneLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAReqExpenseLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetLine;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATask;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Project stage costs picked from a saved payment voucher, and the merged term-configuration handlers, as the server runs them. */
class EcpaPostActionsTest {

	@BeforeAll
	static void register() {
		InMemoryErpServer server = new InMemoryErpServer();
		// the remote ecpa utility refuses to generate projects and milestones
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> service == CPAUtilityWS.class
				&& method.getName().startsWith("generate") ? new ServiceResponse(ResultDTO.fail("Refused"))
						: server.call(module, service, type, dto, method, args));
		ActionsRepository.reProcess();
	}

	@Test
	void handlersAreRegistered() {
		assertEquals(GeneratedTermPostActions.class, postActionClass("DocumentTerm", "termConfig.credit1.ref1Source.type"));
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void stageOtherCostsComeFromThePaymentVoucher() {
		EntityReferenceData supplier = new EntityReferenceData("Supplier", "S1", "SUP-1");
		DTOPaymentVoucher voucher = new DTOPaymentVoucher();
		voucher.setCode("PV-7");
		Date valueDate = new Date(1_700_000_000_000L);
		voucher.setValueDate(valueDate);
		DTOPaymentDetailLine line = new DTOPaymentDetailLine();
		line.setSubsidiary(supplier);
		voucher.getLines().add(new DTOPaymentDetailLine());
		voucher.getLines().add(line);
		DTOTransactionMoney amount = new DTOTransactionMoney();
		amount.setValue(new DTOMoney(new BigDecimal("250.00"), null));
		voucher.setAmount(amount);
		EntityService service = ServiceUtility.getServiceClient("PaymentVoucher");
		DTOPaymentVoucher saved = (DTOPaymentVoucher) service.saveDraft(new SaveDraftRequest(voucher)).getData();

		ListOfGenericValues values = post("CPAProjectStage", "otherCosts.paymentVoucher", null,
				new EntityReferenceData("PaymentVoucher", saved.getId(), "PV-7"));

		// no related subsidiary on the voucher: the first line that names one gives the supplier
		assertEquals(supplier.getId(), ((EntityReferenceData) values.findValue("otherCosts.supplier")).getId());
		assertEquals(valueDate, values.findValue("otherCosts.date"));
		assertEquals(0, new BigDecimal("250").compareTo(values.findValue("otherCosts.total")));
	}

	private static List<String> cleared(DimensionSourceType type) {
		return post("DocumentTerm", "termConfig.credit1.ref1Source.type", null, type).getDetails().stream()
				.map(GenericValue::getFieldId).toList();
	}

	@Test
	void sourceTypeClearsTheFieldsThatNoLongerApply() {
		// a specific reference keeps its value but drops the reference type
		assertEquals(List.of("termConfig.credit1.ref1Source.entityType"), cleared(DimensionSourceType.SPECIFIC));
		// a reference source keeps the reference type but clears the chosen reference
		assertEquals(List.of("termConfig.credit1.ref1"), cleared(DimensionSourceType.REFERENCE));
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void collectingExpensesByEmployeeKeepsTheLinesWithoutOne() {
		DTOSubsidiaryOwner accounts = new DTOSubsidiaryOwner();
		accounts.setCurrency(new EntityReferenceData("Currency", "C1", "USD"));
		DTOCPAProject project = new DTOCPAProject();
		project.setCode("PRJ-1");
		project.setSubsidiaryAccounts(accounts);
		EntityReferenceData projectRef = save("CPAProject", project);
		DTOEmployee employee = new DTOEmployee();
		employee.setCode("E2");
		EntityReferenceData employeeRef = save("Employee", employee);
		EntityService expenses = ServiceUtility.getServiceClient("CPAReqExpenseLine");
		for (EntityReferenceData spender : new EntityReferenceData[] { employeeRef, null }) {
			DTOCPAReqExpenseLine expense = new DTOCPAReqExpenseLine();
			expense.setCpaProject(projectRef);
			expense.setEmployee(spender);
			expense.setValue(new BigDecimal(spender == null ? "50" : "100"));
			expense.setDraftDocument(false);
			expenses.saveAndCommit(new SaveDraftRequest(expense));
		}

		GUIActionResult result = run("CPAProjectInvoice", "collectExpenses", "fromProject", projectRef, "collectOn", "OnProject",
				"collectOnEmployee", true, "customer", new EntityReferenceData("Customer", "CU1", "CU-1"));
		assertFalse(result.isMessageIsError());
		List<FlatObject> lines = detailLines(result.getUpdateList(), "details");
		assertEquals(2, lines.size());
		assertEquals(0, new BigDecimal("150").compareTo(result.getUpdateList().findValue("totalActualValue")));
	}

	@Test
	void aRefusedGenerationIsReportedAsAFailure() {
		Date start = new Date(1_700_000_000_000L);
		assertTrue(run("CPAProject", "repeateProjMiles", "id", "P1", "startDate", start).isMessageIsError());
		assertTrue(run("CPAProject", "repeatCurrProject", "id", "P1", "startDate", start).isMessageIsError());
	}

	@Test
	void headerDiscountValueComesOffTheNetValue() {
		// 50 off 1000, where the percentage still shows the earlier 10
		ListOfGenericValues values = post("CPASalesQuotation", "money.headerDiscount.value", null, new BigDecimal("50"),
				new BigDecimal("1000"), new BigDecimal("10"), new BigDecimal("50"));
		assertEquals(0, new BigDecimal("5").compareTo(values.findValue("money.headerDiscount.percentage")));
		assertEquals(0, new BigDecimal("950").compareTo(values.findValue("money.netValue")));
	}

	@Test
	void anEmployeeChosenTwiceIsOneExecuterAndAClearedRateLeavesThePlannedCost() {
		DTOEmployee employee = new DTOEmployee();
		employee.setCode("E1");
		EntityReferenceData employeeRef = save("Employee", employee);
		DTOCPATask task = new DTOCPATask();
		task.setCode("TASK-1");
		EntityReferenceData taskRef = save("CPATask", task);

		assertFalse(run("CPATask", "addExecuters", "listViewSelectedIds", List.of(taskRef.getId()), "employee1", employeeRef, "employee3",
				employeeRef).isMessageIsError());
		EntityService<DTOCPATask, Object> tasks = ServiceUtility.getServiceClient("CPATask");
		assertEquals(1, tasks.findByID(new FindByIDRequest("CPATask", taskRef.getId())).getData().getExecuters().size());

		// a rate cleared on a line of 8 hours: the header keeps only the other lines' 1000
		ListOfGenericValues cleared = post("CPATask", "executers.empRate", 0, null, new BigDecimal("8"), new BigDecimal("1000"));
		assertEquals(0, BigDecimal.ZERO.compareTo(cleared.findValue("executers.plannedCost")));
		assertEquals(0, new BigDecimal("1000").compareTo(cleared.findValue("plannedCost")));
	}

	@Test
	void anExpenseLineOffersTheMilestonesOfTheProject() {
		DTOCPAProject project = new DTOCPAProject();
		project.setCode("PRJ-3");
		project.setDisciplines(List.of(new DTOCPAProjDisciplineLine(new EntityReferenceData("CPADiscipline", "DISC-1", "D1"))));
		project.setMilestones(List.of(new DTOCPAProjMilestoneLine(new EntityReferenceData("CPAProjectMileStone", "MILE-1", "M1"))));
		String criteria = ActionsRepository.executeSearchContextAction(ActionContext.create("CPAProjExpenseDoc", "admin", false),
				"CPAProjExpenseDoc", "details.mileStone", 0, null, fields("cpaProject", save("CPAProject", project)), null).toTextual();
		assertTrue(criteria.contains("MILE-1"), criteria);
		assertFalse(criteria.contains("DISC-1"), criteria);
	}

	@Test
	void aTimeSheetLineRunningPastMidnightCountsItsEndDate() {
		// 22:00 on one day to 02:00 on the next is four hours, for the line and the sheet total
		Date day = new Date(1_700_006_400_000L);
		Date nextDay = new Date(day.getTime() + 86_400_000L);
		DTOCPATimeSheetLine line = new DTOCPATimeSheetLine();
		line.setFromDate(day);
		line.setToDate(nextDay);
		line.setFromTime(new Date(22 * 3_600_000L));
		line.setToTime(new Date(2 * 3_600_000L));
		ListOfGenericValues values = post("CPATimeSheet", "details.toDate", 0, nextDay, day, line.getFromTime(), line.getToTime(),
				List.of(line), nextDay);
		assertEquals(new Date(4 * 3_600_000L), values.findValue("details.netTime"));
		assertEquals(new Date(4 * 3_600_000L), values.findValue("totalTime"));
	}

	@Test
	void stoppingAStoppedLineDoesNotCountItsTimeAgain() {
		Date day = new Date(1_700_000_000_000L);
		DTOCPATimeSheetLine line = new DTOCPATimeSheetLine();
		line.setFromDate(day);
		line.setToDate(day);
		line.setFromTime(day);
		line.setToTime(new Date(day.getTime() + 3_600_000));
		line.setNetTime(new Date(3_600_000));

		GUIActionResult result = run("CPATimeSheet", "stop", "details", List.of(line), "totalTime", new Date(3_600_000));
		assertTrue(result.isMessageIsError());
		assertNull(result.getUpdateList().findValue("totalTime"));
	}
}
