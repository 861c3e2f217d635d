package com.alrito.travel.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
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

/** The travel handlers as the server calls them, with their records saved in the back-end stand-in. */
class TravelPostActionsTest {

	@SuppressWarnings("unchecked")
	private static <T> EntityReferenceData save(String entityType, T dto) {
		EntityService<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		Object saved = ws.saveAndCommit(new SaveDraftRequest<>(dto)).getData();
		return new EntityReferenceData(entityType, ((com.alrito.contracts.common.dtos.BaseEntityDTO) saved).getId());
	}

	private static ActionContext context(String entityType, Object fieldValue) {
		ActionContext context = ActionContext.create(entityType, "admin", false);
		context.setFieldValue(fieldValue);
		return context;
	}

	private static Date date(int day) {
		return LocalDateUtils.localDateToDate(LocalDate.of(2024, 1, day));
	}

	private static List<Object> lines(ListOfGenericValues values, String grid) {
		return values.findValue(grid);
	}

	private static DTOTRTourProgramAccommodationLine stay(int nights) {
		DTOTRTourProgramAccommodationLine line = new DTOTRTourProgramAccommodationLine();
		line.setNights(nights);
		return line;
	}

	@Test
	void tourProgramFillsTheTourAndChainsTheStaysFromTheArrivalDate() {
		DTOTRTourProgram program = new DTOTRTourProgram();
		program.setGroupName("Nile");
		program.setTourDays(5);
		program.setAccommodationDetails(new ArrayList<>(List.of(stay(3), stay(2))));
		EntityReferenceData ref = save("TRTourProgram", program);

		List<DTOTRTourAccommodationLine> current = new ArrayList<>(List.of(new DTOTRTourAccommodationLine(),
				new DTOTRTourAccommodationLine(), new DTOTRTourAccommodationLine()));
		ListOfGenericValues values = new TRTourPostActions().postTourProgram(context("TRTour", ref), date(10), current,
				new ArrayList<>(), new ArrayList<>());

		assertEquals("Nile", values.findValue("groupName"));
		assertEquals(date(15), values.findValue("departureDate"));
		List<Object> stays = lines(values, "accommodationDetails");
		assertEquals(2, stays.size());
		FlatObject first = (FlatObject) stays.get(0), second = (FlatObject) stays.get(1);
		assertEquals(date(10), first.getFieldValue("checkIn"));
		assertEquals(date(13), first.getFieldValue("checkOut"));
		assertEquals(date(13), second.getFieldValue("checkIn"));
		assertEquals(date(15), second.getFieldValue("checkOut"));

		assertThrows(NaMaServiceExcepption.class, () -> new TRTourPostActions()
				.postTourProgram(context("TRTour", ref), null, current, new ArrayList<>(), new ArrayList<>()));
	}

	@Test
	void checkInAndCheckOutGiveTheNightsOnlyWhenBothAreThere() {
		TRTourPostActions actions = new TRTourPostActions();
		assertEquals(3, (Integer) actions.postCheckIn(context("TRTour", null), date(10), date(13))
				.findValue("accommodationDetails.nights"));
		assertEquals(0, actions.postCheckIn(context("TRTour", null), date(10), null).size());
	}

	@Test
	void agentSetsCareOfToTheCustomersSalesman() {
		DTOCustomer customer = new DTOCustomer();
		EntityReferenceData salesman = new EntityReferenceData("SalesMan", "S1", "S1");
		customer.setSalesMan(salesman);
		EntityReferenceData ref = save("Customer", customer);
		assertEquals(salesman, new TRTourPostActions().postAgent(context("TRTour", ref)).findValue("careOf"));
		assertEquals(0, new TRTourPostActions().postAgent(context("TRTour", null)).size());
	}

	@Test
	void cityFillsItsCountryAndCountryNarrowsTheCities() {
		DTOTRCity city = new DTOTRCity();
		EntityReferenceData egypt = new EntityReferenceData("TRCountry", "EG", "EG");
		city.setCountry(egypt);
		EntityReferenceData ref = save("TRCity", city);
		assertEquals(egypt, TRCommonFilesPostAction.postCity(context("TRTourGuide", ref)).findValue("country"));
		assertTrue(TRCommonFilesPostAction.filterCity(context("TRTourGuide", null), egypt).toString().contains("EG"));
	}

	@Test
	void paxCheckInTakesTheTourPaxLinesLinkedToTheirSource() {
		DTOTRTour tour = new DTOTRTour();
		DTOTRTourPaxDataLine pax = new DTOTRTourPaxDataLine();
		pax.setId("P1");
		pax.setPaxName("Sara");
		tour.setPaxData(new ArrayList<>(List.of(pax)));
		EntityReferenceData ref = save("TRTour", tour);

		List<Object> lines = lines(new TRPaxCheckInPostActions().postTour(context("TRPaxCheckIn", ref)), "paxData");
		assertEquals(1, lines.size());
		assertEquals("Sara", ((FlatObject) lines.get(0)).getFieldValue("paxName"));
		assertEquals("P1", ((FlatObject) lines.get(0)).getFieldValue("sourceLineId"));
		assertTrue(lines(new TRPaxCheckInPostActions().postTour(context("TRPaxCheckIn", null)), "paxData").isEmpty());
	}

	@Test
	void hotelVoucherIsLinkedToTheTourOnlyWhenTheTourWasCommitted() {
		TRTourPostActions actions = new TRTourPostActions();
		EntityReferenceData agent = new EntityReferenceData("Customer", "C1", "C1");
		ActionContext context = context("TRTour", null);
		context.setCreatedObject(new DTOTRHotelVoucher());
		DTOTRHotelVoucher linked = (DTOTRHotelVoucher) actions.quickCreateHotelVoucher(context, agent, 4, 0, 2, 0, null,
				date(10), date(13), true, "T1", "TOUR-1");
		assertEquals("T1", linked.getTour().getId());
		assertEquals(agent, linked.getGuest());

		context.setCreatedObject(new DTOTRHotelVoucher());
		assertNull(((DTOTRHotelVoucher) actions.quickCreateHotelVoucher(context, agent, 4, 0, 2, 0, null, date(10),
				date(13), false, null, null)).getTour());
	}

	@Test
	void fromDocCopiesTheLinesIntoTheScreensOwnLineClass() {
		new DTOClassCalculator().doSetup();
		DTOTRPurchaseInvoice purchase = new DTOTRPurchaseInvoice();
		DTOTRPurchaseInvoiceLine line = new DTOTRPurchaseInvoiceLine();
		line.setQuantity(BigDecimal.valueOf(3));
		line.setRemarks("bus");
		purchase.setDetails(new ArrayList<>(List.of(line)));
		EntityReferenceData ref = save("TRPurchaseInvoice", purchase);

		List<Object> copied = lines(new TRInvoicePostAction().postFromDoc(context("TRSalesInvoice", ref),
				new ArrayList<DTOTRSalesInvoiceLine>()), "details");
		assertEquals(1, copied.size());
		assertEquals("bus", ((FlatObject) copied.get(0)).getFieldValue("remarks"));
		assertEquals(DTOTRSalesInvoiceLine.class.getName(), ((FlatObject) copied.get(0)).getActualClassName());
	}
}
