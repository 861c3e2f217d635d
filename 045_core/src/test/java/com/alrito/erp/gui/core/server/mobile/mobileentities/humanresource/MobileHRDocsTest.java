package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.modules.humanresource.contracts.entities.DTOAbsWorkStarting;
import com.alrito.modules.humanresource.contracts.entities.DTOMissionDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOResidenceRenewReq;

/** HR documents as the mobile apps read them and send them back. */
class MobileHRDocsTest {

	@Test
	void aDocumentReadAndSentBackUnchangedKeepsItsHoursAndVacationType() {
		DTOMissionDocument mission = new DTOMissionDocument();
		mission.setFromHour(MobileBaseEntity.convertStringToTime("08:30"));
		mission.setToHour(MobileBaseEntity.convertStringToTime("16:00"));
		new MobileMissionDoc(mission).copyTo(mission);
		assertEquals("08:30", MobileBaseEntity.convertTimeToString(mission.getFromHour(), null));
		assertEquals("16:00", MobileBaseEntity.convertTimeToString(mission.getToHour(), null));
		DTOMissionDocument daysOnly = new DTOMissionDocument();
		daysOnly.setFromDate(MobileBaseEntity.convertStringToDate("2026-03-01"));
		new MobileMissionDoc(daysOnly).copyTo(daysOnly);
		assertNull(daysOnly.getFromHour());

		DTOAbsWorkStarting starting = new DTOAbsWorkStarting();
		starting.setVacationType(EntityReferenceData.id("VacationType", "v1"));
		new MobileWorkStartingDocument(starting).copyTo(starting);
		assertEquals("v1", starting.getVacationType().getId());
	}

	@Test
	void readingAResidenceRenewalLeavesTheEntityAsItWas() {
		DTOResidenceRenewReq request = new DTOResidenceRenewReq();
		EntityReferenceData book = new EntityReferenceData("DocumentBook", "b1", "B1");
		book.setName1("Residence book");
		request.setBook(book);
		request.setEmployee(EntityReferenceData.id("Employee", "e1"));
		MobileResidenceRenewReq mobile = new MobileResidenceRenewReq(request);
		assertEquals("Residence book", request.getBook().getName1());
		assertEquals("b1", mobile.getBook().getNamaId());
		assertEquals("e1", mobile.getEmployeeId());
	}
}
