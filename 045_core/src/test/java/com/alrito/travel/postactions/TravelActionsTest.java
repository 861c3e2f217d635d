/*
 * Runs travel handlers through ActionsRepository and PostActionCalls. Tours, programs, customers,
 * cities and invoices are saved first so the handlers can load them back by reference. Most checks
 * post a field's new value with its context arguments in position and read the returned values or
 * detail lines; others go through search-context and quick-creator actions. Dates are built from
 * day numbers of one month, so handler dates and expected dates can be compared directly.
 */
package com.alrito.travel.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.fields;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseInvoiceLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesInvoiceLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourAccommodationLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourPaxDataLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourProgramAccommodationLine;
import com.alrito.modules.travel.contracts.entities.DTOTRCity;
import com.alrito.modules.travel.contracts.entities.DTOTRHotelVoucher;
import com.alrito.modules.travel.contracts.entities.DTOTRPurchaseInvoice;
import com.alrito.modules.travel.contracts.entities.DTOTRTour;
import com.alrito.modules.travel.contracts.entities.DTOTRTourProgram;

/** The travel handlers (008) as the GUI server dispatches them, with their records saved in the back-end stand-in. */
class TravelActionsTest {

	@BeforeAll
	static void register() {
		// ActionsRepository is reprocessed once, before any handler lookup in this class.
		ActionsRepository.reProcess();
	}

	private static Date date(int day) {
		// Converted with LocalDateUtils, the same day number always gives an equal Date, so
		// date(13) can be compared with a handler's result.
		return LocalDateUtils.localDateToDate(LocalDate.of(2024, 1, day));
	}

	private static DTOTRTourProgramAccommodationLine stay(int nights) {
		DTOTRTourProgramAccommodationLine line = new DTOTRTourProgramAccommodationLine();
		line.setNights(nights);
		return line;
	}

	@Test
	void tourProgramFillsTheTourAndChainsTheStaysFromTheArrivalDate() {
		assertEquals(TRTourPostActions.class, postActionClass("TRTour", "tourProgram"));
		DTOTRTourProgram program = new DTOTRTourProgram();
		program.setGroupName("Nile");
		program.setTourDays(5);
		program.setAccommodationDetails(new ArrayList<>(List.of(stay(3), stay(2))));
		EntityReferenceData ref = save("TRTourProgram", program);

		List<DTOTRTourAccommodationLine> current = new ArrayList<>(List.of(new DTOTRTourAccommodationLine(),
				new DTOTRTourAccommodationLine(), new DTOTRTourAccommodationLine()));
		// The arguments are line index 0, the program reference, the arrival date, the tour's
		// current stays and two empty lists.
		ListOfGenericValues values = post("TRTour", "tourProgram", 0, ref, date(10), current, new ArrayList<>(), new ArrayList<>());
		assertEquals("Nile", values.findValue("groupName"));
		// Departure is arrival plus the program's tour days: day 10 + 5 = day 15.
		assertEquals(date(15), values.findValue("departureDate"));
		List<FlatObject> stays = detailLines(values, "accommodationDetails");
		// The program's two stays replace the three current lines.
		assertEquals(2, stays.size());
		// The stays are chained: the first runs 3 nights from day 10 to 13, and the second starts
		// at 13 and runs 2 nights to 15.
		assertEquals(date(10), stays.get(0).getFieldValue("checkIn"));
		assertEquals(date(13), stays.get(0).getFieldValue("checkOut"));
		assertEquals(date(13), stays.get(1).getFieldValue("checkIn"));
		assertEquals(date(15), stays.get(1).getFieldValue("checkOut"));
		// Without an arrival date the handler throws instead of filling the tour.
		assertThrows(NaMaServiceExcepption.class,
				() -> post("TRTour", "tourProgram", 0, ref, null, current, new ArrayList<>(), new ArrayList<>()));
	}

	@Test
	void checkInAndCheckOutGiveTheNightsOnlyWhenBothAreThere() {
		// Nights are check-out less check-in: 13 − 10 = 3.
		assertEquals(3, (Integer) post("TRTour", "accommodationDetails.checkOut", 0, date(13), date(10), date(13))
				.findValue("accommodationDetails.nights"));
		// With no check-out the handler returns no values at all.
		assertEquals(0, post("TRTour", "accommodationDetails.checkIn", 0, date(10), date(10), null).size());
	}

	@Test
	void agentSetsCareOfToTheCustomersSalesman() {
		DTOCustomer customer = new DTOCustomer();
		EntityReferenceData salesman = new EntityReferenceData("SalesMan", "S1", "S1");
		customer.setSalesMan(salesman);
		// The saved customer's salesman becomes careOf.
		assertEquals(salesman, post("TRTour", "agent", 0, save("Customer", customer)).findValue("careOf"));
		// A null agent sets nothing.
		assertEquals(0, post("TRTour", "agent", 0, null).size());
	}

	@Test
	void cityFillsItsCountryAndCountryNarrowsTheCities() {
		DTOTRCity city = new DTOTRCity();
		EntityReferenceData egypt = new EntityReferenceData("TRCountry", "EG", "EG");
		city.setCountry(egypt);
		// Picking a saved city fills its country.
		assertEquals(egypt, post("TRTourGuide", "city", 0, save("TRCity", city)).findValue("country"));
		// The country in the context narrows the city search, and the country code appears in its
		// result.
		assertTrue(ActionsRepository.executeSearchContextAction(ActionContext.create("TRTourGuide", "admin", false),
				"TRTourGuide", "city", null, null, fields("country", egypt), null).toString().contains("EG"));
	}

	@Test
	void paxCheckInTakesTheTourPaxLinesLinkedToTheirSource() {
		DTOTRTour tour = new DTOTRTour();
		DTOTRTourPaxDataLine pax = new DTOTRTourPaxDataLine();
		pax.setId("P1");
		pax.setPaxName("Sara");
		tour.setPaxData(new ArrayList<>(List.of(pax)));

		// Each pax line of the saved tour is copied with its name, and the tour line's id is
		// recorded as sourceLineId.
		List<FlatObject> lines = detailLines(post("TRPaxCheckIn", "tour", 0, save("TRTour", tour)), "paxData");
		assertEquals(1, lines.size());
		assertEquals("Sara", lines.get(0).getFieldValue("paxName"));
		assertEquals("P1", lines.get(0).getFieldValue("sourceLineId"));
		// A null tour gives an empty line list.
		assertTrue(detailLines(post("TRPaxCheckIn", "tour", 0, null), "paxData").isEmpty());
	}

	private static DTOTRHotelVoucher hotelVoucher(Boolean committedBefore, String id) {
		EntityReferenceData agent = new EntityReferenceData("Customer", "C1", "C1");
		// Builds a voucher through the quick creator of a stay's hotel voucher field, from the
		// tour's agent, id, code and commit flag and the stay's pax, double rooms and check-in.
		return (DTOTRHotelVoucher) ActionsRepository.executeQuickCreatorAction(ActionContext.create("TRTour", "admin", false),
				"TRTour", "accommodationDetails.hotelVoucher", 0, null, fields("agent", agent, "accommodationDetails.pax", 4,
						"accommodationDetails.dbl", 2, "accommodationDetails.checkIn", date(10), "commitedBefore",
						committedBefore, "id", id, "code", "TOUR-1"),
				null, new DTOTRHotelVoucher());
	}

	@Test
	void hotelVoucherIsLinkedToTheTourOnlyWhenTheTourWasCommitted() {
		DTOTRHotelVoucher linked = hotelVoucher(true, "T1");
		// Committed: the voucher points to the tour id, takes the agent as guest, and copies the
		// pax and check-in.
		assertEquals("T1", linked.getTour().getId());
		assertEquals("C1", linked.getGuest().getId());
		assertEquals(4, linked.getPax());
		assertEquals(date(10), linked.getCheckIn());
		// Uncommitted and with no id, no tour is linked.
		assertNull(hotelVoucher(false, null).getTour());
	}

	@Test
	void fromDocCopiesTheLinesIntoTheScreensOwnLineClass() {
		DTOTRPurchaseInvoice purchase = new DTOTRPurchaseInvoice();
		DTOTRPurchaseInvoiceLine line = new DTOTRPurchaseInvoiceLine();
		line.setQuantity(BigDecimal.valueOf(3));
		line.setRemarks("bus");
		purchase.setDetails(new ArrayList<>(List.of(line)));

		// The purchase invoice's lines are copied into the sales invoice; the empty list passed in
		// is typed with the screen's own line class.
		List<FlatObject> copied = detailLines(post("TRSalesInvoice", "fromDoc", 0, save("TRPurchaseInvoice", purchase),
				new ArrayList<DTOTRSalesInvoiceLine>()), "details");
		assertEquals(1, copied.size());
		assertEquals("bus", copied.get(0).getFieldValue("remarks"));
		// The copy is a DTOTRSalesInvoiceLine, not the purchase line class it came from.
		assertEquals(DTOTRSalesInvoiceLine.class.getName(), copied.get(0).getActualClassName());
	}
}
