package com.alrito.education.postactions.util;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.education.contracts.details.DTOEDCourseLine;
import com.alrito.modules.education.contracts.details.DTOEDInvoicePaymentLine;
import com.alrito.modules.education.contracts.entities.DTOEDCourse;
import com.alrito.stubs.erpserver.InMemoryErpServer;

import jakarta.xml.bind.JAXB;

/** The education handlers as the server runs them, with their course definitions kept by the back-end stand-in. */
class EducationActionsTest {

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	@Test
	void handlersAreRegistered() {
		assertEquals(EDMarksBalancePostActions.class, postActionClass("EDMarksBalance", "edCourseDef"));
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

		ListOfGenericValues values = post("EDMarksBalance", "edCourseDef", null, new EntityReferenceData("EDCourse", id, "C1"));

		List<?> lines = detailLines(values, "balances");
		assertEquals(List.of("M1", "M2"), lines.stream().map(l -> ((FlatObject) l).getFieldValue("edCourse")).toList());
		assertEquals(0, num("150").compareTo(values.findValue("totalUpMark")));
	}

	@Test
	void leaveDatesGiveThePeriodInDaysOrHours() {
		Date from = new Date(126, 0, 5), to = new Date(126, 0, 7);
		ListOfGenericValues days = post("EDLeavePermission", "toDate", null, to, from, to);
		assertEquals(0, num("3").compareTo(days.findValue("leavePeriod.value")));
		assertEquals("Day", days.findValue("leavePeriod.uom"));

		Date nine = new Date(126, 0, 5, 9, 0), halfPastEleven = new Date(126, 0, 5, 11, 30);
		ListOfGenericValues hours = post("EDLeavePermission", "fromDate", null, nine, nine, halfPastEleven);
		assertEquals(0, num("2.5").compareTo(hours.findValue("leavePeriod.value")));
		assertEquals("Hour", hours.findValue("leavePeriod.uom"));

		assertTrue(post("EDLeavePermission", "fromDate", null, from, from, null).getDetails().isEmpty());
	}

	@Test
	void studentMarksAddUpToATotalAndAPercentage() {
		// the sums of the lines' student marks and up marks follow the context fields
		ListOfGenericValues values = post("EDMarksBalance", "balances.studentMark", 0, num("10"), num("70"), num("160"));
		assertEquals(0, num("80").compareTo(values.findValue("totalStudentMark")));
		assertEquals(0, num("50").compareTo(values.findValue("totalStudentMarkPrcentage")));
	}

	@Test
	void anInvoicePaymentLineReadsFromItsXml() {
		DTOEDInvoicePaymentLine line = JAXB.unmarshal(new StringReader(
				"<dtoedInvoicePaymentLine><paymentValue>250.50</paymentValue><issuer>Bank</issuer></dtoedInvoicePaymentLine>"),
				DTOEDInvoicePaymentLine.class);
		assertEquals(0, num("250.50").compareTo(line.getPaymentValue()));
		assertEquals("Bank", line.getIssuer());
	}
}
