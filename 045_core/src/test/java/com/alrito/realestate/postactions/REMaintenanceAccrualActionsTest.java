package com.alrito.realestate.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.details.DTOREMaintenanceAccrualLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentInstalmentLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesLine;
import com.alrito.modules.realestate.contracts.entities.DTOREBlock;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDoc;
import com.alrito.modules.realestate.contracts.entities.DTORETempReservation;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;
import com.alrito.modules.realestate.contracts.valueobjects.DTOREUnitModelInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;
import com.alrito.specialserialization.FlatObjectUtilies;

/** The real-estate handlers (021) as the GUI server dispatches them, with the units saved in the back-end stand-in. */
class REMaintenanceAccrualActionsTest {

	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
	}

	private static void assertNumber(String expected, Object actual) {
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual), () -> expected + " <> " + actual);
	}

	@Test
	void aChosenUnitBringsItsAreaBuyerAndValueUnderTheBasis() {
		assertEquals(REMaintenanceAccrualPostActions.class, PostActionCalls.postActionClass("REMaintenanceAccrual", "details.estate"));
		DTOREUnitModelInfo info = new DTOREUnitModelInfo();
		info.setUnitArea(new BigDecimal("80"));
		DTORERentalUnit unit = new DTORERentalUnit();
		unit.setCode("U-1");
		unit.setUnitInfo(info);
		unit.setBuyer(new EntityReferenceData("Customer", "c-1", "C1"));
		EntityService<DTORERentalUnit, EntityReferenceData> ws = ServiceUtility.getServiceClient("RERentalUnit");
		EntityReferenceData unitRef = new EntityReferenceData("RERentalUnit", ws.saveAndCommit(new SaveDraftRequest<>(unit)).getData().getId(), "U-1");

		ListOfGenericValues byDifference = post("REMaintenanceAccrual", "details.estate", 0, unitRef, "DebitMaintenanceDifference",
				new BigDecimal("50"), new BigDecimal("2.5"));
		assertNumber("80", byDifference.findValue("details.unitArea"));
		assertEquals("c-1", ((EntityReferenceData) byDifference.findValue("details.buyerOrTenant")).getId());
		assertNumber("200", byDifference.findValue("details.unitMaintenanceValue"));
		assertNumber("200", byDifference.findValue("details.remainingMaintenanceValue"));

		assertNumber("4000", post("REMaintenanceAccrual", "details.estate", 0, unitRef, "YearMaintenance", new BigDecimal("50"),
				new BigDecimal("2.5")).findValue("details.unitMaintenanceValue"));
		assertNull(post("REMaintenanceAccrual", "details.estate", 0, unitRef, "YearMaintenance", null, new BigDecimal("2.5"))
				.findValue("details.unitMaintenanceValue"));
	}

	@Test
	void aNewBasisRevaluesTheLinesLessWhatWasPaid() {
		DTOREMaintenanceAccrualLine line = new DTOREMaintenanceAccrualLine();
		line.setUnitArea(new BigDecimal("100"));
		line.setTotalPaid(new BigDecimal("1200"));
		ListOfGenericValues values = post("REMaintenanceAccrual", "accrualBasis", null, "YearMaintenance", new BigDecimal("50"),
				new BigDecimal("2.5"), List.of(line));
		List<FlatObject> lines = detailLines(values, "details");
		assertNumber("5000", lines.get(0).getFieldValue("unitMaintenanceValue"));
		assertNumber("3800", lines.get(0).getFieldValue("remainingMaintenanceValue"));
	}

	@Test
	void installmentsSplitWhatIsLeftAfterTheDownPayment() {
		DTORESalesDocPrice price = new DTORESalesDocPrice();
		price.setPrice(new BigDecimal("120000"));
		price.setDownPayment(new BigDecimal("20000"));
		DTOInstallmentInfo info = new DTOInstallmentInfo();
		info.setNumberofInstallments(4);
		GUIActionResult result = PostActionCalls.run("RESalesDoc", "SInstallments", "valueDate", new Date(0), "price",
				FlatObjectUtilies.createFlatObject(price), "installmentInfo", FlatObjectUtilies.createFlatObject(info), "details",
				FlatObjectUtilies.emptyList("details"));
		assertFalse(result.failed());
		List<FlatObject> lines = detailLines(result.getUpdateList(), "details");
		assertEquals(5, lines.size());
		assertNumber("20000", lines.get(0).getFieldValue("amount"));
		for (FlatObject line : lines.subList(1, 5))
			assertNumber("25000", line.getFieldValue("amount"));
	}

	@Test
	void aTaxPercentageWhoseTaxHasMoreDecimalsThanTheCurrencyRoundsTheNetValue() {
		ListOfGenericValues values = post("RECollectDoc", "details.tax1.maxNormalPercent", 0, new BigDecimal("15"), new BigDecimal("10.01"), null,
				null, null, null);
		assertNumber("1.502", values.findValue("details.tax1.value"));
		assertNumber("11.512", values.findValue("details.netValue"));
	}

	@Test
	void rentThatIncludesTheCommissionIsLessEveryExpenseOfItsPeriod() {
		DTODocumentTerm term = new DTODocumentTerm();
		term.setCode("RENT-TERM");
		FlatObject config = new FlatObject();
		config.setFieldValue("rentValueIncludeCommission", Boolean.TRUE);
		term.setTermConfig(config);
		DTORentContractValues values = new DTORentContractValues();
		values.setRentValuePerYear(new DTOMoney(new BigDecimal("12000"), null));
		List<DTORERentContractExpensesLine> expenses = new ArrayList<>();
		for (String value : new String[] { "100", "200" }) {
			DTORERentContractExpensesLine expense = new DTORERentContractExpensesLine();
			expense.setType("Fees");
			expense.setPaidEvery("Yearly");
			expense.setExpenseValue(new BigDecimal(value));
			expenses.add(expense);
		}
		GUIActionResult result = PostActionCalls.run("RERentContract", "CreateRents", "term", PostActionCalls.save("DocumentTerm", term),
				"type", "Yearly", "values", FlatObjectUtilies.createFlatObject(values), "yearlyAddedType", "Fixed", "fromDate",
				new GregorianCalendar(2024, 0, 1).getTime(), "toDate", new GregorianCalendar(2024, 11, 31).getTime(), "period.uom", "Year",
				"period.value", BigDecimal.ONE, "discounts", FlatObjectUtilies.emptyList("discounts"), "increases",
				FlatObjectUtilies.emptyList("increases"), "expenses", FlatObjectUtilies.processCollection(expenses, "expenses"));
		assertFalse(result.failed());
		List<FlatObject> lines = detailLines(result.getUpdateList(), "details");
		assertEquals(List.of("Fees", "Fees", "Installment"), lines.stream().map(l -> l.getFieldValue("type")).toList());
		assertNumber("11700", lines.get(2).getFieldValue("amount"));
	}

	@Test
	void aPercentageOfTheYearsRentPaidQuarterlyOverMonthlyRentsIsAQuarterOfThatPercentage() {
		DTORentContractValues values = new DTORentContractValues();
		values.setRentValuePerYear(new DTOMoney(new BigDecimal("12000"), null));
		DTORERentContractExpensesLine expense = new DTORERentContractExpensesLine();
		expense.setType("Fees");
		expense.setPaidEvery("Quarterly");
		expense.setExpenseValueType("Percentage");
		expense.setPercentBasis("TheSameYearRent");
		expense.setExpensePercentage(new BigDecimal("10"));
		GUIActionResult result = PostActionCalls.run("RERentContract", "CreateRents", "type", "Monthly", "values",
				FlatObjectUtilies.createFlatObject(values), "yearlyAddedType", "Fixed", "fromDate", new GregorianCalendar(2024, 0, 1).getTime(),
				"toDate", new GregorianCalendar(2024, 11, 31).getTime(), "period.uom", "Year", "period.value", BigDecimal.ONE, "discounts",
				FlatObjectUtilies.emptyList("discounts"), "increases", FlatObjectUtilies.emptyList("increases"), "expenses",
				FlatObjectUtilies.processCollection(List.of(expense), "expenses"));
		assertFalse(result.failed());
		List<FlatObject> lines = detailLines(result.getUpdateList(), "details");
		List<FlatObject> fees = lines.stream().filter(l -> "Fees".equals(l.getFieldValue("type"))).toList();
		// 10% of the year's rent of 12000 is 1200, and a quarter of it is due each quarter
		assertEquals(4, fees.size());
		for (FlatObject fee : fees)
			assertNumber("300", fee.getFieldValue("amount"));
	}

	@Test
	void rentTotalsWorkBeforeTheTypeIsChosenAndOverLinesWithoutADiscount() {
		assertEquals(0, post("RERentContract", "values.rentValuePerPeriod", null, new BigDecimal("1000"), (Object) null).size());
		DTORERentInstalmentLine rent = new DTORERentInstalmentLine();
		rent.setType("Installment");
		rent.setAmount(new BigDecimal("1000"));
		rent.setDiscountValue(new BigDecimal("100"));
		DTORERentInstalmentLine water = new DTORERentInstalmentLine();
		water.setType("WaterCost");
		water.setNetValue(new BigDecimal("50"));
		ListOfGenericValues values = post("RERentContract", "details.discountValue", 0, new BigDecimal("100"), List.of(rent, water));
		assertNumber("900", values.findValue("values.totalRentValue"));
		assertNumber("950", values.findValue("values.totalContractValue"));
		assertNumber("100", values.findValue("totalDiscount"));
	}

	@Test
	void aBankPortfolioOfSelectedInstallmentsTotalsTheirRemainingValues() {
		List<DTORESalesLine> lines = new ArrayList<>();
		for (String remaining : new String[] { "5000", "3000", "7000" }) {
			DTORESalesLine line = new DTORESalesLine();
			line.setSelectedLine(!remaining.equals("7000"));
			line.setFinancialPaper(new EntityReferenceData("FinancialPaper", "p-" + remaining, remaining));
			line.setRemainingValue(new BigDecimal(remaining));
			lines.add(line);
		}
		GUIActionResult result = PostActionCalls.run("RESalesDoc", "createBankPortfolioForSelectedInstallments", "price.price",
				new BigDecimal("120000"), "id", "s-1", "code", "S-1", "details", FlatObjectUtilies.processCollection(lines, "details"));
		assertNumber("8000", result.getNewRecord().getFieldValue("total"));
	}

	@Test
	void aTemporaryReservationOfABlockGivesAReservationAtTheBlocksPrice() {
		EntityReferenceData square = new EntityReferenceData("RESquare", "sq-1", "SQ1");
		DTOREBlock block = new DTOREBlock();
		block.setCode("B-1");
		block.setPrice(new DTOMoney(new BigDecimal("250000"), null));
		block.setSite(new DTOSiteDimensions());
		block.getSite().setSquare(square);
		EntityReferenceData blockRef = PostActionCalls.save("REBlock", block);
		GUIActionResult result = PostActionCalls.run("RETempReservation", "createReservationDoc", "id", "t-1", "code", "T-1", "block",
				blockRef);
		DTOREReservationDoc reservation = FlatObjectUtilies.toRealObject(result.getNewRecord());
		assertNumber("250000", reservation.getPrice().getPrice());
		assertEquals("sq-1", reservation.getSquare().getId());

		DTORETempReservation temporary = new DTORETempReservation();
		temporary.setCode("T-1");
		temporary.setBlock(blockRef);
		EntityReferenceData temporaryRef = PostActionCalls.save("RETempReservation", temporary);
		assertNumber("250000", post("REReservationDoc", "tempReservation", null, temporaryRef, temporaryRef).findValue("price"));
	}
}
