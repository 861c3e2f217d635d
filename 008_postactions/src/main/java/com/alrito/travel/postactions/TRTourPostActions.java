/*
 * Fills a tour form with server-side hooks that annotations bind to field edits, grid line
 * inserts, lookups, quick-create dialogs and one button. Picking a tour program copies its header
 * values into the tour and rebuilds the accommodation, service and flight grids, dating each line
 * from the arrival date the user entered. Other hooks copy the tour's pax and room counts, or its
 * leader and guide, onto grid lines, narrow hotel and restaurant lookups by country and city, and
 * prefill vouchers and purchase orders. Value hooks return a ListOfGenericValues of field ids to
 * new values, with grid columns written as grid.column.
 */
package com.alrito.travel.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.travel.contracts.TravelingUtilityWS;
import com.alrito.modules.travel.contracts.details.DTOTRTourAccommodationLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourFlightLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourProgramAccommodationLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourProgramFlightLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourProgramServiceLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourServiceLine;
import com.alrito.modules.travel.contracts.entities.DTOTRHotelVoucher;
import com.alrito.modules.travel.contracts.entities.DTOTRPurchaseOrder;
import com.alrito.modules.travel.contracts.entities.DTOTRRestaurantVoucher;
import com.alrito.modules.travel.contracts.entities.DTOTRTourProgram;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hooks on this class apply to TRTour forms unless an annotation gives its own entityTypes;
 * several also list TRTourProgram, whose form has the same grid field ids.
 */
@ActionsClass(entityTypes = "TRTour")
public class TRTourPostActions {

	/**
	 * The context fields are handed in, in the order listed, as the parameters after the context,
	 * so reordering either list breaks the mapping.
	 */
	@PostActor(value = "tourProgram", contextFields = { "arrivalDate", "accommodationDetails", "services", "flights" })
	public ListOfGenericValues postTourProgram(ActionContext context, Date arrivalDate,
			List<DTOTRTourAccommodationLine> accommodationLines, List<DTOTRTourServiceLine> serviceLines,
			List<DTOTRTourFlightLine> flights) {
		// The field value is the chosen program's reference and is resolved here into the full
		// program DTO.
		DTOTRTourProgram dtoProgram = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		// A reference that does not resolve yields no values at all, so the grids are not rebuilt.
		if (dtoProgram == null)
			return new ListOfGenericValues();
		// The check runs only after a program has resolved, so clearing the program with no
		// arrival date does not fail; with a program, every derived date needs this date.
		if (ObjectChecker.isEmptyOrNull(arrivalDate))
			throw new NaMaServiceExcepption(ResultDTO.fail("يجب إدخال تاريخ الوصول", "You must enter arrival date"));
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("tourGuide", dtoProgram.getTourGuide());
		values.addValue("tourLeader", dtoProgram.getTourLeader());
		values.addValue("tourOperator", dtoProgram.getTourOperator());
		values.addValue("status", dtoProgram.getStatus());
		values.addValue("groupName", dtoProgram.getGroupName());
		values.addValue("nationality", dtoProgram.getNationality());
		values.addValue("tpl", dtoProgram.getTpl());
		values.addValue("dbl", dtoProgram.getDbl());
		values.addValue("sgl", dtoProgram.getSgl());
		values.addValue("pax", dtoProgram.getPax());
		values.addValue("visa", dtoProgram.getVisa());
		values.addValue("arrivalAirport", dtoProgram.getArrivalAirport());
		values.addValue("arrivalFlight", dtoProgram.getArrivalFlight());
		values.addValue("departureAirport", dtoProgram.getDepartureAirport());
		values.addValue("departureFlight", dtoProgram.getDepartureFlight());
		// Departure is the arrival date moved forward by the program's tour days, so 7 tour days
		// from arrival date A gives A+7.
		values.addValue("departureDate", LocalDateUtils.dateAfterNDays(arrivalDate, dtoProgram.getTourDays()));
		// Each of the three calls puts a whole rebuilt grid into values under its field id, with
		// one line per program line, so program lines decide the row count.
		createAndUpdateAccommodationDetails(arrivalDate, accommodationLines, dtoProgram, values);
		createAndUpdateServices(serviceLines, dtoProgram, values, arrivalDate);
		createAndUpdateFlights(flights, dtoProgram, values, arrivalDate);
		return values;
	}

	/**
	 * Check-in dates are chained: the first line checks in on the arrival date and each later line
	 * checks in on the previous line's check-out. For program lines of 3 and 2 nights with arrival
	 * A, the rows run A to A+3 and A+3 to A+5.
	 */
	private void createAndUpdateAccommodationDetails(Date arrivalDate,
			List<DTOTRTourAccommodationLine> accommodationLines, DTOTRTourProgram dtoProgram,
			ListOfGenericValues values) {
		List<DTOTRTourAccommodationLine> accommodationDetails = new ArrayList<>();
		Date currentDate = arrivalDate;
		// Lines come from a creator built over the lines already on the form, with
		// DTOTRTourAccommodationLine::new as its fallback supplier; every value set below
		// overwrites whatever that line held.
		ObjectCreator<DTOTRTourAccommodationLine> creator = CollectionsUtility
				.getFirstOrCreateNewCreator(accommodationLines, DTOTRTourAccommodationLine::new);
		for (DTOTRTourProgramAccommodationLine detail : dtoProgram.getAccommodationDetails()) {
			DTOTRTourAccommodationLine newLine = creator.create();
			newLine.setCountry(detail.getCountry());
			newLine.setCity(detail.getCity());
			newLine.setHotel(detail.getHotel());
			newLine.setHotelVoucher(detail.getHotelVoucher());
			newLine.setSituation(detail.getSituation());
			newLine.setMeals(detail.getMeals());
			newLine.setPax(detail.getPax());
			newLine.setDbl(detail.getDbl());
			newLine.setSgl(detail.getSgl());
			newLine.setTpl(detail.getTpl());
			newLine.setCheckIn(currentDate);
			newLine.setNights(detail.getNights());
			newLine.setCheckOut(LocalDateUtils.dateAfterNDays(currentDate, detail.getNights()));
			accommodationDetails.add(newLine);
			// the next stay starts on this line's check-out date
			currentDate = newLine.getCheckOut();
		}
		// The list is flattened under its grid field id before it is returned, so the form
		// receives it as grid data and not as raw DTOs.
		values.addValue("accommodationDetails",
				FlatObjectUtilies.processCollection(accommodationDetails, "accommodationDetails"));
	}

	/**
	 * Services take no chained dates; each gets its date only from its own day number.
	 */
	private void createAndUpdateServices(List<DTOTRTourServiceLine> serviceLines, DTOTRTourProgram dtoProgram,
			ListOfGenericValues values, Date arrivalDate) {
		ObjectCreator<DTOTRTourServiceLine> serviceLineCreator = CollectionsUtility
				.getFirstOrCreateNewCreator(serviceLines, DTOTRTourServiceLine::new);
		List<DTOTRTourServiceLine> newServices = new ArrayList<>();
		for (DTOTRTourProgramServiceLine line : dtoProgram.getServices()) {
			DTOTRTourServiceLine newLine = serviceLineCreator.create();
			newLine.setCountry(line.getCountry());
			newLine.setCity(line.getCity());
			newLine.setService(line.getService());
			newLine.setPax(line.getPax());
			newLine.setDescription(line.getDescription());
			newLine.setRepresentative(line.getRepresentative());
			newLine.setTourGuide(line.getTourGuide());
			newLine.setTourLeader(line.getTourLeader());
			newLine.setSupplier(line.getSupplier());
			newLine.setRestaurant(line.getRestaurant());
			newLine.setRestaurantVoucher(line.getRestaurantVoucher());
			// day 1 is the arrival date
			if (ObjectChecker.isNotEmptyOrZero(line.getDayNo()))
				newLine.setDate(DateFieldUtils.addDaysToDate(line.getDayNo() - 1, arrivalDate));
			newServices.add(newLine);
		}
		values.addValue("services", FlatObjectUtilies.processCollection(newServices, "services"));
	}

	/**
	 * Built the same way as services, with the same day-number rule for each flight's date.
	 */
	private void createAndUpdateFlights(List<DTOTRTourFlightLine> flights, DTOTRTourProgram dtoProgram,
			ListOfGenericValues values, Date arrivalDate) {
		ObjectCreator<DTOTRTourFlightLine> flightLineCreator = CollectionsUtility
				.getFirstOrCreateNewCreator(flights, DTOTRTourFlightLine::new);
		List<DTOTRTourFlightLine> newFlights = new ArrayList<>();
		for (DTOTRTourProgramFlightLine line : dtoProgram.getFlights()) {
			DTOTRTourFlightLine newLine = flightLineCreator.create();
			newLine.setFlight(line.getFlight());
			newLine.setRoute(line.getRoute());
			newLine.setReference(line.getReference());
			newLine.setSupplier(line.getSupplier());
			newLine.setSituation(line.getSituation());
			newLine.setTimeLimit(line.getTimeLimit());
			newLine.setPax(line.getPax());
			if (ObjectChecker.isNotEmptyOrZero(line.getDayNo()))
				newLine.setDate(DateFieldUtils.addDaysToDate(line.getDayNo() - 1, arrivalDate));
			newLine.setRemarks(line.getRemarks());
			newFlights.add(newLine);
		}
		values.addValue("flights", FlatObjectUtilies.processCollection(newFlights, "flights"));
	}

	/**
	 * When a line is added to the accommodation grid, the tour's current pax and room counts go
	 * onto the new line so they need not be typed again.
	 */
	@GridActor(fieldId = "accommodationDetails", actions = GridAction.InsertLine, contextFields = { "pax", "tpl", "dbl",
			"sgl" }, entityTypes = { "TRTour", "TRTourProgram" })
	public ListOfGenericValues insertAccommodationLine(ActionContext context, Integer pax, Integer tpl, Integer dbl,
			Integer sgl) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("accommodationDetails.pax", pax);
		values.addValue("accommodationDetails.tpl", tpl);
		values.addValue("accommodationDetails.dbl", dbl);
		values.addValue("accommodationDetails.sgl", sgl);
		return values;
	}

	/**
	 * A new service line starts with the tour's pax, leader and guide.
	 */
	@GridActor(fieldId = "services", actions = GridAction.InsertLine, contextFields = { "pax", "tourLeader",
			"tourGuide" }, entityTypes = { "TRTour", "TRTourProgram" })
	public ListOfGenericValues insertServiceLine(ActionContext context, Integer pax, EntityReferenceData leader,
			EntityReferenceData guide) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("services.pax", pax);
		values.addValue("services.tourLeader", leader);
		values.addValue("services.tourGuide", guide);
		return values;
	}

	/**
	 * Choosing a hotel on a line writes the header counts onto that line again, overwriting any
	 * counts edited there.
	 */
	@PostActor(value = "accommodationDetails.hotel", contextFields = { "pax", "tpl", "dbl", "sgl" }, entityTypes = {
			"TRTour", "TRTourProgram" })
	public ListOfGenericValues postHotel(ActionContext context, Integer pax, Integer tpl, Integer dbl, Integer sgl) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("accommodationDetails.pax", pax);
		values.addValue("accommodationDetails.tpl", tpl);
		values.addValue("accommodationDetails.dbl", dbl);
		values.addValue("accommodationDetails.sgl", sgl);
		return values;
	}

	/**
	 * Choosing a service on a line writes the header pax, leader and guide onto that line again.
	 */
	@PostActor(value = "services.service", contextFields = { "pax", "tourLeader", "tourGuide" }, entityTypes = { "TRTour", "TRTourProgram" })
	public ListOfGenericValues postService(ActionContext context, Integer pax, EntityReferenceData leader,
			EntityReferenceData guide) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("services.pax", pax);
		values.addValue("services.tourLeader", leader);
		values.addValue("services.tourGuide", guide);
		return values;
	}

	/**
	 * The hotel lookup on a line is narrowed to the line's country and city, whichever of them are
	 * filled in.
	 */
	@SearcherContext(fieldId = "accommodationDetails.hotel", contextFields = { "accommodationDetails.country",
			"accommodationDetails.city" }, entityTypes = {
					"TRTour", "TRTourProgram" })
	public DTOCriteria filterHotel(ActionContext context, EntityReferenceData country, EntityReferenceData city) {
		// The builder starts from a dummy expression so each filter that is present can be joined
		// with and(); with both empty only that starting expression is built.
		DTOExpressionBuilder criteriaBuilder = DTOCriteriaBuilder.create().dummy();
		criteriaBuilder = addToCriteriaIfNeededAndReturnCriteria(criteriaBuilder, country, "country");
		criteriaBuilder = addToCriteriaIfNeededAndReturnCriteria(criteriaBuilder, city, "city");
		return criteriaBuilder.build();
	}

	@PostActor("agent")
	public ListOfGenericValues postAgent(ActionContext context) {
		// Choosing an agent copies that customer's salesman into the careOf field; an agent that
		// does not resolve changes nothing.
		DTOCustomer customer = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (customer == null)
			return new ListOfGenericValues();
		return new ListOfGenericValues().addValue("careOf", customer.getSalesMan());
	}

	@PostActors({
			@PostActor(value = "accommodationDetails.checkIn", contextFields = { "accommodationDetails.checkIn",
					"accommodationDetails.checkOut" }),
			@PostActor(value = "accommodationDetails.checkOut", contextFields = { "accommodationDetails.checkIn",
					"accommodationDetails.checkOut" }) })
	public ListOfGenericValues postCheckIn(ActionContext context, Date checkIn, Date checkOut) {
		// Editing either end of a stay recomputes nights, and only once both dates are present.
		if (ObjectChecker.isAnyEmptyOrNull(checkIn, checkOut))
			return new ListOfGenericValues();
		// Nights count the days from check-in to check-out, so A to A+4 gives 4; the long result
		// is cast to int for the field.
		return new ListOfGenericValues()
				.addValue("accommodationDetails.nights", (int) LocalDateUtils.daysBetween(checkIn, checkOut));
	}

	@QuickCreator(fieldId = "accommodationDetails.hotelVoucher", contextFields = { "agent", "accommodationDetails.pax",
			"accommodationDetails.tpl", "accommodationDetails.dbl", "accommodationDetails.sgl",
			"accommodationDetails.hotel", "accommodationDetails.checkIn", "accommodationDetails.checkOut",
			"commitedBefore", "id", "code" }, entityTypes = { "TRTour", "TRTourProgram" })
	public Object quickCreateHotelVoucher(ActionContext context, EntityReferenceData agent, Integer pax, Integer tpl,
			Integer dbl, Integer sgl, EntityReferenceData hotel, Date checkIn, Date checkOut, Boolean committedBefore,
			String id, String code) {
		// The framework hands over the new voucher object; this method only fills it from the
		// current accommodation line and the tour's agent.
		DTOTRHotelVoucher voucher = context.getCreatedObject();
		voucher.setGuest(agent);
		voucher.setPax(pax);
		voucher.setTpl(tpl);
		voucher.setDbl(dbl);
		voucher.setSgl(sgl);
		voucher.setHotel(hotel);
		voucher.setCheckIn(checkIn);
		voucher.setCheckOut(checkOut);
		// The context field is spelled commitedBefore but arrives as committedBefore. Only when it
		// is true does the voucher get linked to this tour by entity type, id and code, since only
		// then does the tour have them.
		if (ObjectChecker.isTrue(committedBefore))
			voucher.setTour(new EntityReferenceData(context.getEntityType(), id, code));
		return voucher;
	}

	@QuickCreator(fieldId = "services.restaurantVoucher", contextFields = { "agent", "services.pax",
			"services.restaurant", "services.date" })
	public Object quickCreateRestaurantVoucher(ActionContext context, EntityReferenceData agent, Integer pax,
			EntityReferenceData restaurant, Date date) {
		// A restaurant voucher takes its guest from the tour's agent and its meal date from the
		// service line's date.
		DTOTRRestaurantVoucher voucher = context.getCreatedObject();
		voucher.setGuest(agent);
		voucher.setPax(pax);
		voucher.setRestaurant(restaurant);
		voucher.setMealDate(date);
		return voucher;
	}

	@QuickCreator(fieldId = "services.servicePurchaseOrder", contextFields = "services.supplier")
	public Object quickCreateTRPurchaseOrder(ActionContext context, EntityReferenceData supplier) {
		// Only the supplier of the current service line is carried over to the new order.
		DTOTRPurchaseOrder voucher = context.getCreatedObject();
		voucher.setSupplier(supplier);
		return voucher;
	}

	@SearcherContext(fieldId = "services.restaurant", contextFields = { "services.country",
			"services.city" }, entityTypes = {
					"TRTour", "TRTourProgram" })
	public DTOCriteria filterRestaurant(ActionContext context, EntityReferenceData country, EntityReferenceData city) {
		DTOExpressionBuilder criteriaBuilder = DTOCriteriaBuilder.create().dummy();
		criteriaBuilder = addToCriteriaIfNeededAndReturnCriteria(criteriaBuilder, country, "country");
		criteriaBuilder = addToCriteriaIfNeededAndReturnCriteria(criteriaBuilder, city, "city");
		return criteriaBuilder.build();
	}

	private DTOExpressionBuilder addToCriteriaIfNeededAndReturnCriteria(DTOExpressionBuilder criteriaBuilder,
			EntityReferenceData entity, String fieldId) {
		// An empty or null reference adds no condition, so the builder is passed on unchanged.
		if (ObjectChecker.isEmptyOrNull(entity))
			return criteriaBuilder;
		// Matches by the referenced record's id.
		return criteriaBuilder.and().field(fieldId).equal(entity.getId());
	}

	/**
	 * mustBeSaved makes the form save first, so id names a stored tour when the travel service is
	 * called.
	 */
	@GUIAction(id = "createTrPurchaseOrders", mustBeSaved = true, contextFields = "id")
	private GUIActionResult createTrPurchaseOrders(ActionContext context, String id) {
		TravelingUtilityWS ws = ServiceUtility.getUtilityServiceClient(TravelingUtilityWS.class, "travel");
		// The travel utility service builds the purchase orders on the server from the tour named
		// by entity type and id.
		ws.createTRPurchaseOrders(new SendRequest(new ByIdRequest(context.getEntityType(), id)));
		// The form reloads afterwards so that the orders the service created show up.
		return new GUIActionResult().refresh();
	}

}
