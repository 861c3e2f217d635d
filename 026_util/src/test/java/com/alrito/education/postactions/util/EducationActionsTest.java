package com.alrito.education.postactions.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.education.contracts.details.DTOEDCourseLine;
import com.alrito.modules.education.contracts.entities.DTOEDCourse;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The education handlers with their course definitions kept by the back-end stand-in. */
class EducationActionsTest {

	@BeforeAll
	static void backend() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	@Test
	void choosingACourseDefinitionFillsTheMarksBalanceLines() {
		DTOEDCourse course = new DTOEDCourse();
		course.setCode("C1");
		course.setTotalUpMark(num("150"));
		for (String[] marks : new String[][] { { "M1", "100", "50" }, { "M2", "50", "25" } }) {
			DTOEDCourseLine line = new DTOEDCourseLine();
			line.setEdCourse(marks[0]);
			line.setUpMark(num(marks[1]));
			line.setDownMark(num(marks[2]));
			course.getCourses().add(line);
		}
		EntityService<DTOEDCourse, Object> ws = ServiceUtility.getServiceClient("EDCourse");
		String id = ws.saveAndCommit(new SaveDraftRequest<>(course)).getData().getId();

		ActionContext context = ActionContext.create("EDMarksBalance", "admin", false, "edCourseDef", null,
				new EntityReferenceData("EDCourse", id, "C1"), new java.util.HashMap<>());
		ListOfGenericValues values = new EDMarksBalancePostActions().postMBalance(context);

		List<?> lines = values.findValue("balances");
		assertEquals(2, lines.size());
		assertEquals(List.of("M1", "M2"), lines.stream().map(l -> ((com.alrito.common.flatobjects.FlatObject) l).getFieldValue("edCourse")).toList());
		assertEquals(0, num("150").compareTo(values.findValue("totalUpMark")));
	}

	@Test
	void leaveDatesGiveThePeriodInDaysOrHours() {
		EDLeavePermissionPostActions actions = new EDLeavePermissionPostActions();
		ActionContext context = ActionContext.create("EDLeavePermission", "admin", false);
		Date from = new Date(126, 0, 5), to = new Date(126, 0, 7);

		ListOfGenericValues days = actions.postTimeAction(context, from, to);
		assertEquals(0, num("3").compareTo(days.findValue("leavePeriod.value")));
		assertEquals("Day", days.findValue("leavePeriod.uom"));

		ListOfGenericValues hours = actions.postTimeAction(context, new Date(126, 0, 5, 9, 0), new Date(126, 0, 5, 11, 30));
		assertEquals(0, num("2.5").compareTo(hours.findValue("leavePeriod.value")));
		assertEquals("Hour", hours.findValue("leavePeriod.uom"));

		assertTrue(actions.postTimeAction(context, from, null).getDetails().isEmpty());
	}

	@Test
	void studentMarksAddUpToATotalAndAPercentage() {
		ActionContext context = ActionContext.create("EDMarksBalance", "admin", false, "balances.studentMark", 0, num("10"), new java.util.HashMap<>());
		ListOfGenericValues values = new EDMarksBalancePostActions().sumStudentMarks(context, num("70"), num("160"));
		assertEquals(0, num("80").compareTo(values.findValue("totalStudentMark")));
		assertEquals(0, num("50").compareTo(values.findValue("totalStudentMarkPrcentage")));
	}
}
