package com.alrito.hr.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.entities.DTOLeavePermissionReq;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** A leave permission takes its dates from the saved leave request, and its period from the dates, as the server runs it. */
class LeavePermissionPostActionsTest {

	private static final EntityReferenceData EMPLOYEE = new EntityReferenceData("Employee", "E1", "EMP-1");

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
	}

	private static Date at(int day, int hour) {
		return Date.from(LocalDateTime.of(2026, 3, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant());
	}

	@Test
	void handlersAreRegistered() {
		assertEquals(LeavePermissionPostActions.class, postActionClass("LeavePermission", "fromDoc"));
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void leaveRequestDatesAreCopied() {
		DTOLeavePermissionReq request = new DTOLeavePermissionReq();
		request.setCode("LPR-1");
		request.setEmployee(EMPLOYEE);
		request.setFromDate(at(2, 0));
		request.setToDate(at(4, 0));
		EntityService service = ServiceUtility.getServiceClient("LeavePermissionReq");
		DTOLeavePermissionReq saved = (DTOLeavePermissionReq) service.saveDraft(new SaveDraftRequest(request)).getData();

		ListOfGenericValues copied = post("LeavePermission", "fromDoc", null, new EntityReferenceData("LeavePermissionReq", saved.getId(), "LPR-1"));
		assertEquals(at(2, 0), copied.findValue("fromDate"));
		assertEquals(at(4, 0), copied.findValue("toDate"));
		assertEquals(EMPLOYEE.getId(), ((EntityReferenceData) copied.findValue("employee")).getId());
	}

	@Test
	void aLeaveRequestOffersLeaveReasons() {
		String criteria = ActionsRepository.executeSearchContextAction(ActionContext.create("LeavePermissionReq", "admin", false),
				"LeavePermissionReq", "reason", null, null, new HashMap<>(), null).toTextual();
		assertTrue(criteria.contains("Leave"), criteria);
	}

	@Test
	void leaveDatesGiveThePeriodInDaysOrHours() {
		// whole days count both ends; a leave within hours is counted in hours
		ListOfGenericValues days = post("LeavePermission", "toDate", null, at(4, 0), at(2, 0), at(4, 0), null, null, null);
		assertEquals(0, new BigDecimal("3").compareTo(days.findValue("leavePeriod.value")));
		assertEquals("Day", days.findValue("leavePeriod.uom"));
		ListOfGenericValues hours = post("LeavePermission", "fromDate", null, at(2, 9), at(2, 9), at(2, 13), null, null, null);
		assertEquals(0, new BigDecimal("4").compareTo(hours.findValue("leavePeriod.value")));
		assertEquals("Hour", hours.findValue("leavePeriod.uom"));
	}

	@Test
	void aLoansLastInstallmentFallsItsCountLessOneMonthsAfterTheFirst() {
		assertEquals(LoanRequestPostActions.class, postActionClass("HRLoanRequest", "paymentStartDate"));
		// six monthly installments from 31 March: the last on the last day of August
		ListOfGenericValues values = post("HRLoanRequest", "paymentStartDate", null, at(31, 0), 6, "Monthly");
		assertEquals(Date.from(LocalDateTime.of(2026, 8, 31, 0, 0).atZone(ZoneId.systemDefault()).toInstant()),
				values.findValue("paymentEndDate"));
	}
}
