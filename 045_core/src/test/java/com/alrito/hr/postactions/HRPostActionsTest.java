package com.alrito.hr.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.entities.DTOCar;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInsuranceInfo;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOAggrResidenceRenewReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggrRewardPenaltieLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggrUpdateEmpInfoLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationDocLine;
import com.alrito.modules.humanresource.contracts.details.DTOHRLoanDocLine;
import com.alrito.modules.humanresource.contracts.details.DTOOfferVacationUpdateLine;
import com.alrito.modules.humanresource.contracts.details.DTOTimeAttendanceLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAggrRewardAndPenaltieDoc;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOCollectEmpPerformanceMeasureResult;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceLinesReq;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoResponse;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeInfoVO;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Human-resources handlers as the server runs them: collected lines, vacations, insurance values, loans and salary totals. */
class HRPostActionsTest {

	/** The remote HR utility's answers by method, from the request's data; other calls go to the stand-in. */
	private static final Map<String, Function<Object, Object>> hr = new HashMap<>();

	@BeforeAll
	static void register() {
		InMemoryErpServer server = new InMemoryErpServer();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> service == HRUtilityWS.class && hr.containsKey(method.getName())
				? hr.get(method.getName()).apply(((SendRequest<?>) args[0]).getData())
				: server.call(module, service, type, dto, method, args));
		ActionsRepository.reProcess();
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	private static Date day(int day) {
		return Date.from(LocalDate.of(2026, 3, day).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	private static void assertNum(String expected, Object actual) {
		assertEquals(0, num(expected).compareTo((BigDecimal) actual), expected + " <> " + actual);
	}

	@Test
	void collectedEmployeeInfoGoesOnlyToItsOwnEmployee() {
		// the service knows the first employee only
		hr.put("findEmployeeInfo", request -> {
			if (!"E1".equals(((DTOEmployeeHRInfoRequest) request).getEmployee().getId()))
				return new GetResult<>();
			DTOOfferVacationUpdateLine vacation = new DTOOfferVacationUpdateLine();
			vacation.setVacationType(new EntityReferenceData("VacationType", "V1", "ANNUAL"));
			DTOEmployeeInfoVO info = new DTOEmployeeInfoVO();
			info.setJobTitle("Driver");
			info.getVacationLines().add(vacation);
			DTOEmployeeHRInfoResponse response = new DTOEmployeeHRInfoResponse();
			response.setEmployeeInfo(info);
			return new GetResult<>(response);
		});
		DTOAggrUpdateEmpInfoLine first = new DTOAggrUpdateEmpInfoLine();
		first.setEmployee(new EntityReferenceData("Employee", "E1", "EMP-1"));
		DTOAggrUpdateEmpInfoLine second = new DTOAggrUpdateEmpInfoLine();
		second.setEmployee(new EntityReferenceData("Employee", "E2", "EMP-2"));
		GUIActionResult result = run("AggrUpdateEmpInfo", "CollectData", "employeeInfo",
				FlatObjectUtilies.processCollection(List.of(first, second), "employeeInfo"));
		List<FlatObject> infoLines = detailLines(result.getUpdateList(), "employeeInfo");
		assertEquals(1, infoLines.size());
		assertEquals("Driver", infoLines.get(0).getFieldValue("jobTitle"));
		assertEquals(1, detailLines(result.getUpdateList(), "vacationLines").size());
	}

	@Test
	void aggregatedVacationLinesFollowEachOther() {
		DTOAggregatedVacationDocLine first = new DTOAggregatedVacationDocLine();
		first.setVacationPeriod(num("4"));
		DTOAggregatedVacationDocLine second = new DTOAggregatedVacationDocLine();
		second.setVacationPeriod(num("6"));
		ListOfGenericValues values = post("AggregatedVacationDocument", "vacationPeriod", null, num("10"), day(2), null, num("10"),
				List.of(first, second), null);
		List<FlatObject> lines = detailLines(values, "details");
		assertEquals(day(2), lines.get(0).getFieldValue("startDate"));
		assertEquals(day(6), lines.get(0).getFieldValue("returnDate"));
		assertEquals(day(6), lines.get(1).getFieldValue("startDate"));
		assertEquals(day(12), lines.get(1).getFieldValue("returnDate"));
	}

	@Test
	void carInsuranceValuesFollowTheLine() {
		DTOCar car = new DTOCar();
		car.setCode("CAR1");
		car.setPrice(num("100000"));
		car.setInsuranceInfo(new DTOInsuranceInfo());
		car.getInsuranceInfo().setCarInsuranceValue(num("80000"));
		ListOfGenericValues line = post("CarInsuranceOfferReq", "details.car", 0, save("Car", car), null, num("500"));
		assertNum("80000", line.findValue("details.estimatedPrice"));
		assertNum("80500", line.findValue("totalEstimatedPrice"));

		// 1% of 50000 is raised to the minimum 1200, and 15% tax is taken on 1200
		ListOfGenericValues raised = post("CarInsuranceRemovingDoc", "details.insurancePercent", 0, num("1"), num("50000"), num("15"),
				num("1200"), num("100"));
		assertNum("1200", raised.findValue("details.insuranceValue"));
		assertNum("180", raised.findValue("details.taxValue"));
		assertNum("280", raised.findValue("tax"));
	}

	@Test
	void aRescheduledInstallmentKeepsItsRemainingValue() {
		DTOHRLoanDocLine installment = new DTOHRLoanDocLine();
		installment.setCode("001");
		installment.setOriginalValue(num("1000"));
		installment.setRemainingValue(num("400"));
		DTOHRLoanDocument loan = new DTOHRLoanDocument();
		loan.setCode("LOAN1");
		loan.getInstallmentsLines().add(installment);
		ListOfGenericValues values = post("HRLoanInstallReschedule", "toScheduleLines.code", 0, "001", save("HRLoanDocument", loan));
		assertNum("400", values.findValue("toScheduleLines.originalValue"));
		assertNum("400", values.findValue("toScheduleLines.value"));
	}

	@Test
	void collectingEmployeesFillsTheAskedGrids() {
		hr.put("collectEmployeePerformanceMeasure", request -> {
			DTOCollectEmpPerformanceMeasureResult collected = new DTOCollectEmpPerformanceMeasureResult();
			collected.setManualLines(List.of());
			collected.setCalculatedLines(List.of());
			return new GetResult<>(collected);
		});
		DTOHRPeriod period = new DTOHRPeriod();
		period.setCode("2026-03");
		GUIActionResult result = run("PerformanceMeasure", "collectEmployees", "hrPeriod", save("HRPeriod", period),
				"collectInManual", true, "collectInBasic", false, "collectInSystem", false);
		assertNotNull(result.getUpdateList().findGenericValue("manualDetails"));
		assertNull(result.getUpdateList().findGenericValue("calculatedDetails"));
	}

	@Test
	void aFailedRecalculationKeepsTheRewardLines() {
		hr.put("recalculateAggrRewardAndPenaltieValues", request -> {
			ListResult<DTOAggrRewardPenaltieLine> failed = new ListResult<>(List.of());
			failed.setResult(ResultDTO.fail("no rules"));
			return failed;
		});
		GUIActionResult result = run("AggrRewardAndPenaltieDoc", "recalculateRewardValues", "_WHOLE_ENTITY__",
				FlatObjectUtilies.createFlatObject(new DTOAggrRewardAndPenaltieDoc()));
		assertTrue(result.isMessageIsError());
		assertNull(result.getUpdateList().findGenericValue("details"));
	}

	@Test
	void netSalaryTakesRewardsPenaltiesAndInstallments() {
		// additions 1000 + rewards 200; deductions 300 + penalties 50 + installments 100
		ListOfGenericValues totals = post("SalaryDocument", "salaryDocumentLines.deduction", 0, num("300"), num("200"), num("50"),
				num("1000"), num("300"), num("0"), num("100"));
		assertNum("1200", totals.findValue("totalAdditions"));
		assertNum("450", totals.findValue("totalDeductions"));
		assertNum("750", totals.findValue("netSalary"));
	}

	@Test
	void dailySalaryDatesKeepOtherAdditionsAndDeductionsInTheNet() {
		// 3 days of 100, overtime 50, other additions 20; deductions 30 and other deductions 10
		ListOfGenericValues values = post("DailySalary", "details.toDate", 0, day(3), day(1), day(3), num("100"), num("50"), num("30"),
				num("20"), num("10"));
		assertNum("300", values.findValue("details.dailyWageTotal"));
		assertNum("330", values.findValue("details.netValue"));
		// a from date picked while the to date is still empty changes nothing yet
		assertNull(post("DailySalary", "details.fromDate", 0, day(1), day(1), null, num("100"), null, null, null, null)
				.findValue("details.daysCount"));
	}

	/** An employee of the north work place: the back-end keeps the place, which the record can't be given. */
	public static class NorthEmployee extends DTOEmployee {
		static final EntityReferenceData NORTH = new EntityReferenceData("EmpWorkPlace", "W1", "WP-NORTH");

		@Override
		public Object getEmpWorkPlace() {
			return NORTH;
		}
	}

	@Test
	void attendanceCollectsTheEmployeesOfTheAskedWorkPlaces() {
		hr.put("readEmployeeTimeAttendanceLines", request -> new ListResult<>(((DTOEmpAttendanceLinesReq) request).getLines().stream()
				.map(asked -> {
					DTOTimeAttendanceLine line = new DTOTimeAttendanceLine();
					line.setEmployee(asked.getEmployee());
					return line;
				}).toList()));
		DTOEmployee nora = new NorthEmployee();
		nora.setCode("TA-1");
		DTOEmployee sami = new DTOEmployee();
		sami.setCode("TA-2");
		EntityReferenceData noraRef = save("Employee", nora);
		save("Employee", sami);

		List<FlatObject> lines = detailLines(run("TimeAttendance", "manualAddingEmployees", "attendanceLines", new ArrayList<>(),
				"fromDate", day(1), "toDate", day(2), "attending", true, "leaving", true, "fromEmpWorkPlace", NorthEmployee.NORTH, "toEmpWorkPlace", NorthEmployee.NORTH)
				.getUpdateList(), "attendanceLines");
		assertEquals(List.of(noraRef.getId()), lines.stream().map(line -> ((EntityReferenceData) line.getFieldValue("employee")).getId()).toList());
	}

	@Test
	void residenceRenewUpdateReportsEveryFailedLine() {
		DTOAggrResidenceRenewReqLine unpaid = new DTOAggrResidenceRenewReqLine();
		unpaid.setIsPaid(false);
		DTOAggrResidenceRenewReqLine undated = new DTOAggrResidenceRenewReqLine();
		undated.setIsPaid(true);
		undated.setIsRenewed(true);
		GUIActionResult result = run("AggrResidenceRenewReq", "updateEmployeesResidenceAndWorkLicenceInfo", "details", List.of(unpaid, undated));
		assertTrue(result.failed());
		assertEquals(2, result.getMessages().size());
	}
}
