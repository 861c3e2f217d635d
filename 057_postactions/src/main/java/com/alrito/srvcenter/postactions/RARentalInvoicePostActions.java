/*
 * Fills and recalculates rental fields on rental requests and invoices as the user edits them.
 * Choosing an asset fills its unit price and default duration. A change to price or duration
 * refills the total rental value, and changes to start or end keep start, end and duration
 * consistent. Each handler returns only the fields it changed. The configured pricing method is
 * read on each call and picks whether days or hours drive the figures; any value other than by-day
 * takes the hour path.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsRentalAssetLine;
import com.alrito.modules.srvcenter.contracts.entities.DTORentalAsset;
import com.alrito.modules.srvcenter.contracts.entities.DTORentalAssetClassification;
import com.alrito.modules.srvcenter.enums.PricingMethod;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "RARentalRequest", "RARentalInvoice" })
public class RARentalInvoicePostActions {

	// Fills price and duration for the chosen asset. Price lines come from the asset, or from its
	// classification when the asset has none. The first line that is valid on the context's value
	// date and whose set classifiers match wins. With no matching line only the duration is
	// written, and a missing or zero default duration becomes one.
	@PostActor(value = "rentalAsset", contextFields = { "priceClassifier1", "priceClassifier2", "priceClassifier3",
			"priceClassifier4", "priceClassifier5" })
	public ListOfGenericValues postRentalAsset(ActionContext context, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTORentalAsset asset = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (asset == null)
			return values;
		List<? extends DTOAbsRentalAssetLine> details = asset.getDetails();
		// Fall back to the classification's price lines when the asset has none
		if (ObjectChecker.isEmptyOrNull(details)) {
			DTORentalAssetClassification assetClassification = ActionContextUtils.getReference(context,
					asset.getRentalAssetClassification());
			if (assetClassification != null) {
				details = assetClassification.getDetails();
			}
		}
		// findFirst makes list order decide between several matching lines, so the earliest listed
		// line wins.
		DTOAbsRentalAssetLine line = details.stream()
				.filter(l -> isLineMatched(l, context, priceClassifier1, priceClassifier2, priceClassifier3,
						priceClassifier4, priceClassifier5))
				.findFirst().orElse(null);
		// Rental pricing method (by hours or days) comes from the app settings
		String pricingMethod=fetchPricingMethodFromConfiguration();
		if(ObjectChecker.areEqual(pricingMethod,PricingMethod.ByDay)) {
			if (line != null)
				values.addValue("dayPrice", line.getDayPrice());
			if (ObjectChecker.isNotEmptyOrZero(asset.getDefaultNumOfDays()))
				values.addValue("numOfDays", asset.getDefaultNumOfDays());
			else
				values.addValue("numOfDays", BigDecimal.ONE);
		}
		else {
			if (line != null)
				values.addValue("hourPrice", line.getHourPrice());
			if (ObjectChecker.isNotEmptyOrZero(asset.getDefaultNumOfHours()))
				values.addValue("numOfHours", asset.getDefaultNumOfHours());
			else
				values.addValue("numOfHours", BigDecimal.ONE);
		}
		return values;
	}
	// Rental pricing method (by hours or days) from the app settings
		public static String fetchPricingMethodFromConfiguration() {
			DTOSrvCenterConfiguration configuration = ActionContextUtils.fetchModuleConfig("srvcenter",
					DTOSrvCenterConfiguration.class);
			return configuration.getPricingMethod();
		}
	// A line is usable when the value date falls within its optional from and to dates, both
	// inclusive, and every classifier it sets equals the one passed in. A null classifier on the
	// line matches anything, so a line with only classifier 2 set fits any form whose classifier 2
	// equals it.
	private boolean isLineMatched(DTOAbsRentalAssetLine line, ActionContext context,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5) {
		if (line.getFromDate() != null && line.getFromDate().after(context.getValueDate())) {
			return false;
		}
		if (line.getToDate() != null && line.getToDate().before(context.getValueDate())) {
			return false;
		}
		if (line.getPriceClassifier1() != null
				&& ObjectChecker.areNotEqual(line.getPriceClassifier1(), priceClassifier1))
			return false;
		if (line.getPriceClassifier2() != null
				&& ObjectChecker.areNotEqual(line.getPriceClassifier2(), priceClassifier2))
			return false;
		if (line.getPriceClassifier3() != null
				&& ObjectChecker.areNotEqual(line.getPriceClassifier3(), priceClassifier3))
			return false;
		if (line.getPriceClassifier4() != null
				&& ObjectChecker.areNotEqual(line.getPriceClassifier4(), priceClassifier4))
			return false;
		if (line.getPriceClassifier5() != null
				&& ObjectChecker.areNotEqual(line.getPriceClassifier5(), priceClassifier5))
			return false;
		return true;
	}

	// The total is quantity times unit price, the same product the duration handlers below write.
	@PostActor(value = "hourPrice", contextFields = { "numOfHours","hourPrice" })
	public ListOfGenericValues postHourPrice(ActionContext context, BigDecimal numbOfHours, BigDecimal hourPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalRentalValue", NaMaMath.multiply(numbOfHours, hourPrice));
		return values;
	}

	@PostActor(value = "dayPrice", contextFields = { "numOfDays","dayPrice" })
	public ListOfGenericValues postDayPrice(ActionContext context, BigDecimal numbOfDays, BigDecimal dayPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalRentalValue", NaMaMath.multiply(numbOfDays, dayPrice));
		return values;
	}

	@PostActor(value = "numOfHours", contextFields = { "numOfHours", "hourPrice","fromDate", "fromTime" ,"numOfDays"})
	public ListOfGenericValues postNumbOfHours(ActionContext context, BigDecimal numbOfHours, BigDecimal hourPrice,
			Date fromDate,Date fromTime,BigDecimal numOfDays) {
		// Writes the total, then moves the end. The day count is passed along too, but the hour
		// branch of calcToDateAndToTime reads only the hours.
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalRentalValue", NaMaMath.multiply(numbOfHours, hourPrice));
		calcToDateAndToTime(fromDate, fromTime, numbOfHours,values,numOfDays);
		return values;
	}

	@PostActor(value = "numOfDays", contextFields = { "numOfDays", "dayPrice","fromDate", "fromTime"})
	public ListOfGenericValues postNumbOfDays(ActionContext context, BigDecimal numbOfDays, BigDecimal dayPrice,Date fromDate,Date fromTime) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalRentalValue", NaMaMath.multiply(numbOfDays, dayPrice));
		// Days are passed both as the generic duration and as the day count, because the by-day
		// branch of calcToDateAndToTime reads only the last argument.
		calcToDateAndToTime(fromDate, fromTime, numbOfDays,values,numbOfDays);
		return values;
	}

	// The reverse of the start handlers: changing the end recomputes the duration instead of
	// moving the end.
	@PostActors(value = { @PostActor(value = "toTime", contextFields = { "fromDate", "fromTime","toDate", "toTime"}), 
			@PostActor(value = "toDate", contextFields = { "fromDate", "fromTime","toDate", "toTime"}) })
	public ListOfGenericValues postToDateToTime(ActionContext context, Date fromDate, Date fromTime, Date toDate,
			Date toTime) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Rental pricing method (by hours or days) comes from the app settings
		String pricingMethod=fetchPricingMethodFromConfiguration();
		if(ObjectChecker.areEqual(pricingMethod,PricingMethod.ByDay)) {
			if (fromDate != null && toDate != null) {
				// Counts whole calendar days between the dates and ignores times; equal dates give
				// zero, which is still written.
				long numOfDays = ChronoUnit.DAYS.between(LocalDateUtils.dateToLocalDate(fromDate), LocalDateUtils.dateToLocalDate(toDate));
				values.addValue("numOfDays", NaMaMath.toBigDecimal(numOfDays));
			}
		}else {
			long netTime = calcNetTime(fromDate, toDate, fromTime, toTime);
			// Converts milliseconds to hours at three decimals, so 5,400,000 ms gives 1.500. A
			// zero result, which calcNetTime also returns when any field is missing, writes
			// nothing.
			BigDecimal numOfHours = NaMaMath.divide(BigDecimal.valueOf(netTime), BigDecimal.valueOf(3600000), 3);
			if (ObjectChecker.isNotEmptyOrZero(numOfHours))
				values.addValue("numOfHours", NaMaMath.toBigDecimal(numOfHours));	
		}
		
		return values;
	}

	// Each time field is read as milliseconds past the epoch and added to its date's millis to
	// form an instant. The result is end minus start in milliseconds: negative when the end comes
	// first, and zero when any of the four values is missing.
	public static long calcNetTime(Date fromDate, Date toDate, Date fromTime, Date toTime) {
		long netTime = 0l;
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, fromTime, toTime)) {
			Date from = new Date(fromDate.getTime() + fromTime.getTime());
			Date to = new Date(toDate.getTime() + toTime.getTime());
			netTime = to.getTime() - from.getTime();
		}
		return netTime;
	}
	// Changing the start keeps the duration and moves the end.
	@PostActors(value = { @PostActor(value = "fromDate", contextFields = { "fromDate", "fromTime", "numOfHours","numOfDays" }),
			@PostActor(value = "fromTime", contextFields = { "fromDate", "fromTime", "numOfHours","numOfDays" }) })
	public ListOfGenericValues postFromDateFromTime(ActionContext context,Date fromDate, Date fromTime
			, BigDecimal numOfHours,BigDecimal numOfDays) {
		ListOfGenericValues values = new ListOfGenericValues();
		calcToDateAndToTime(fromDate, fromTime, numOfHours,values,numOfDays);
		return values;
	}
	
	public void calcToDateAndToTime(Date fromDate, Date fromTime, BigDecimal numOfHoursOrDays,ListOfGenericValues values,BigDecimal numOfDays) {
		// A null day count becomes zero, so the by-day branch then keeps the end on the start
		// date.
		numOfDays=ObjectChecker.toZeroIfNull(numOfDays);
		if (ObjectChecker.isEmptyOrNull(fromDate)) return;
		// A missing start time counts as a zero offset, the start of the start date.
		if (fromTime == null)
			fromTime = new Date(0);
		// Rental pricing method (by hours or days) comes from the app settings
		String pricingMethod=fetchPricingMethodFromConfiguration();
		if(ObjectChecker.areEqual(pricingMethod,PricingMethod.ByDay)) {
			// longValue drops any fraction, so 2.5 days moves the end by 2.
			LocalDate toDate = LocalDateUtils.dateToLocalDate(fromDate).plusDays(numOfDays.longValue());
			values.addValue("toDate",LocalDateUtils.localDateToDate(toDate));
		}else {
			Date fromDateTime = new Date(fromDate.getTime() + fromTime.getTime());
			LocalDateTime localFromDateTime = LocalDateUtils.dateToLocalDateTime(fromDateTime);
			// Hours become whole seconds, and longValue truncates them, so 1.0005 hours is 3601.8
			// seconds and moves the end by 3601.
			LocalDateTime toDateTime = localFromDateTime.plusSeconds(
					NaMaMath.multiply(numOfHoursOrDays, BigDecimal.valueOf(3600)).longValue());
			values.addValue("toDate",LocalDateUtils.localDateToDate(toDateTime.toLocalDate()));
			// The end time is stored as the offset from the start of its own day, the same form
			// calcNetTime adds back to a date. A 22:00 start plus 3 hours gives the next date and
			// 01:00.
			values.addValue("toTime", 
					new Date(LocalDateUtils.localDateTimeToDateTime(toDateTime).getTime() - LocalDateUtils.localDateToDate(toDateTime.toLocalDate()).getTime()));
		}
	}
}
