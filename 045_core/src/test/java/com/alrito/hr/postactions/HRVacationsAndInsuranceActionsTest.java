package com.alrito.hr.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.details.DTOTrainingPlanSkillLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 034: human-resources documents that collect employees into their lines, and plans built from lines, as the server runs them. */
class HRVacationsAndInsuranceActionsTest {

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
	}

	/** An employee at work: the back-end keeps the state, which the record can't be given. */
	public static class WorkingEmployee extends DTOEmployee {
		@Override
		public String getEmployeeState() {
			return EmployeeState.Working.name();
		}
	}

	private static EntityReferenceData employee(String code, String name, EntityReferenceData department) {
		DTOEmployee employee = new WorkingEmployee();
		employee.setCode(code);
		employee.setName1(name);
		employee.setName2(name);
		employee.setDepartment(department);
		return save("Employee", employee);
	}

	private static String employeeId(FlatObject line) {
		return ((EntityReferenceData) line.getFieldValue("employee")).getId();
	}

	@Test
	void vacationTransferCollectsOnlyTheEmployeesOfTheAskedDepartments() {
		EntityReferenceData sales = new EntityReferenceData("Department", "D1", "D-SALES");
		EntityReferenceData stores = new EntityReferenceData("Department", "D2", "D-STORES");
		EntityReferenceData salma = employee("VT-1", "Salma", sales);
		EntityReferenceData omar = employee("VT-2", "Omar", stores);

		// the session works in the stores department; the user asks for the sales department
		List<FlatObject> lines = detailLines(run("VacationTransferDocument", "collectEmployees", "department", stores,
				"fromEmployee", salma, "toEmployee", omar, "fromDepartment", sales, "toDepartment", sales).getUpdateList(), "details");
		assertEquals(List.of(salma.getId()), lines.stream().map(HRVacationsAndInsuranceActionsTest::employeeId).toList());
	}

	@Test
	void vacationPlanLinesNameTheirEmployeeAsHimself() {
		EntityReferenceData huda = employee("VP-1", "Huda", null);

		List<FlatObject> lines = detailLines(run("VacationPlanDocument", "collectEmployees", "fromEmployee", huda, "toEmployee", huda)
				.getUpdateList(), "details");
		assertEquals(1, lines.size());
		assertEquals("Huda", lines.get(0).getFieldValue("name"));
		assertEquals("Himself", lines.get(0).getFieldValue("relationType"));
	}

	@Test
	void insuranceOfferRequestKeepsTheEmployeesOwnLineWhenAttendantsAreNotAsked() {
		EntityReferenceData rana = employee("HI-1", "Rana", null);
		DTOEmpCollectionRange range = new DTOEmpCollectionRange();
		range.setFromEmployee(rana);
		range.setToEmployee(rana);

		// the add-attendants flag was never set on the new request
		List<FlatObject> lines = detailLines(run("HealthInsuranceOfferRequest", "collectEmployees", "empRange",
				FlatObjectUtilies.createFlatObject(range)).getUpdateList(), "details");
		assertEquals(1, lines.size());
		assertEquals(rana.getId(), employeeId(lines.get(0)));
		assertEquals("Himself", lines.get(0).getFieldValue("relationType"));
	}

	@Test
	void trainingPlanLeavesOutASkillThatNoCourseTeaches() {
		DTOTrainingPlanSkillLine welding = new DTOTrainingPlanSkillLine();
		welding.setEmployee(employee("TP-1", "Sami", null));
		welding.setSkill(new EntityReferenceData("Skill", "S1", "WELDING"));
		welding.setExpectedSkillLevel(new EntityReferenceData("SkillLevel", "L3", "ADVANCED"));

		GUIActionResult result = run("TrainingPlan", "collectCourses", "skillLines", List.of(welding));
		assertFalse(result.failed());
		assertTrue(detailLines(result.getUpdateList(), "details").isEmpty());
	}
}
