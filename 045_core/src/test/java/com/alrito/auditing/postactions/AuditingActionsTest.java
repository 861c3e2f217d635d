/*
 * Drives the auditing screens' field and action handlers through the shared test helpers and
 * checks what they return. The areas covered are materiality amounts, relative weights and sample
 * sizes, moving between a file's documents, adjustment lines rebuilt from a trial balance, and a
 * work program's cycle data. Handlers are registered once before all tests. Where a handler looks
 * a record up, the test first stores it with save, which returns the reference then handed to post
 * or run. post returns the changed values as a ListOfGenericValues and run returns a
 * GUIActionResult.
 */
package com.alrito.auditing.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.auditing.contracts.details.DTOAUAuditingFileLine;
import com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListLine;
import com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingFile;
import com.alrito.modules.auditing.contracts.entities.DTOAURelativeWeightsList;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;

/** The auditing handlers (002) as the GUI server dispatches them, with their records saved in the back-end stand-in. */
class AuditingActionsTest {

	/**
	 * Re-processes the actions repository once for the class, before any test dispatches a field
	 * or action through it.
	 */
	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
	}

	/**
	 * Parses the decimal from its string form so the digits are exact; a null string would throw,
	 * which is why weight maps null itself.
	 */
	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	/**
	 * Compares with compareTo rather than equals, so 10000 and 10000.00 match. The cast throws if
	 * the handler returned another type, and a null actual throws instead of failing the
	 * assertion. The message is built only on failure.
	 */
	private static void assertNumber(String expected, Object actual) {
		assertEquals(0, num(expected).compareTo((BigDecimal) actual), () -> expected + " <> " + actual);
	}

	/**
	 * Walks the materiality screen from its file down to the trivial amount. Picking the file
	 * copies its customer and period, picking an account takes that account's adjusted balance
	 * from the saved trial balance, and each rate feeds its result into the next.
	 */
	@Test
	void materialityFollowsTheFileItsTrialBalanceAndTheRates() {
		// Checks the dispatch first, so a wrong mapping fails here rather than as a missing value
		// further down.
		assertEquals(AUMaterialityPostActions.class, postActionClass("AUMateriality", "auditingFile"));
		DTOAUAuditingFile file = new DTOAUAuditingFile();
		file.setCode("F1");
		file.setAuditingSPeriod(new Date(0));
		file.setCustomer(new EntityReferenceData("Customer", "C1", "C1"));
		// The saved file's reference is what both the trial balance and every later post point to.
		EntityReferenceData fileRef = save("AUAuditingFile", file);
		EntityReferenceData account = new EntityReferenceData("AUAccount", "A1", "A1");
		// A second account with only a plain balance, listed first, so the lookup must choose the
		// line by account rather than take the first one.
		DTOAUTrialBalanceLine other = new DTOAUTrialBalanceLine();
		other.setAccount(new EntityReferenceData("AUAccount", "A2", "A2"));
		other.setBalance(num("5"));
		DTOAUTrialBalanceLine line = new DTOAUTrialBalanceLine();
		line.setAccount(account);
		// Only the adjusted balance is set on A1, and it is 200000 that comes back as the
		// materiality value.
		line.setBalanceAfterAdjustments(num("200000"));
		DTOAUTrialBalance balance = new DTOAUTrialBalance();
		balance.setAuditingFile(fileRef);
		balance.setTBalanceLines(new ArrayList<>(List.of(other, line)));
		save("AUTrialBalance", balance);

		ListOfGenericValues fromFile = post("AUMateriality", "auditingFile", 0, fileRef);
		assertEquals("C1", fromFile.<EntityReferenceData>findValue("customer").getId());
		assertEquals(new Date(0), fromFile.findValue("auditingSPeriod"));
		// The account is passed with the file reference, so A1's line is found among that file's
		// trial balance lines and A2's 5 is ignored.
		assertNumber("200000", post("AUMateriality", "account", 0, account, fileRef, account).findValue("materialitys.value"));

		// materiality = value x rate / 100, performance = materiality x pm %, trivial = performance x ct %
		BigDecimal materiality = post("AUMateriality", "materialitys.value", 0, num("200000"), num("5"), num("200000"))
				.findValue("materialitys.materiality");
		// 200000 x 5 / 100 = 10000.
		assertNumber("10000", materiality);
		// The computed materiality goes back in as the base, so the chain is covered: 10000 x 75 /
		// 100 = 7500.
		BigDecimal performance = post("AUMateriality", "materialitys.pmValue", 0, num("75"), materiality, num("75"))
				.findValue("materialitys.performanceMateriality");
		assertNumber("7500", performance);
		// 7500 x 5 / 100 = 375.
		assertNumber("375", post("AUMateriality", "materialitys.ctValue", 0, num("5"), performance, num("5"))
				.findValue("materialitys.cleryTrivial"));
		// With a null value there is nothing to compute, and no detail values are returned at all,
		// not zeros.
		assertTrue(post("AUMateriality", "materialitys.value", 0, null, num("5"), null).getDetails().isEmpty());
	}

	/**
	 * Builds a weights line with any of the three inputs left null, which num alone would reject.
	 */
	private static DTOAURelativeWeightsListLine weight(String naturalDanger, String controlRisk, String auditingRisk) {
		DTOAURelativeWeightsListLine line = new DTOAURelativeWeightsListLine();
		line.setNaturalDanger(naturalDanger == null ? null : num(naturalDanger));
		line.setControlRisk(controlRisk == null ? null : num(controlRisk));
		line.setAuditingRisk(auditingRisk == null ? null : num(auditingRisk));
		return line;
	}

	/**
	 * Weights are derived across the whole grid, so one edit rewrites every line, and a deletion
	 * does the same for the lines that remain.
	 */
	@Test
	void relativeWeightsAreRecomputedOverAllLinesOnEditAndDelete() {
		DTOAURelativeWeightsListLine first = weight("100", "80", "20");
		DTOAURelativeWeightsListLine second = weight("100", "100", "50");
		DTOAURelativeWeightsListLine clamped = weight("50", "40", "30");
		DTOAURelativeWeightsListLine empty = weight(null, null, null);
		List<DTOAURelativeWeightsListLine> lines = new ArrayList<>(List.of(first, second, clamped, empty));

		// The handler changes the line objects in place, which is why the checks below read first,
		// second and clamped directly rather than the returned values.
		ListOfGenericValues values = post("AURelativeWeightsList", "weights.naturalDanger", 0, null, lines);
		// travesties 80 and 100; discovery risk 100 - 20*100/80 = 75 and 100 - 50 = 50; the third is clamped to 0
		assertNumber("75", first.getDiscoveryRisk());
		assertNumber("50", second.getDiscoveryRisk());
		assertNumber("0", clamped.getDiscoveryRisk());
		// The total is the sum of the discovery risks, 75 + 50 + 0; the empty line adds nothing.
		assertNumber("125", values.findValue("totalDiscoveryRisk"));
		// Each relative weight is the line's share of the total in percent: 75 / 125 = 60 and 50 /
		// 125 = 40.
		assertNumber("60", first.getRelativeWeight());
		assertNumber("40", second.getRelativeWeight());
		// A 60 % share gives a sample size of 35, a 40 % share gives 25, and the clamped line with
		// no share gets 0.
		assertNumber("35", first.getSampleSize());
		assertNumber("25", second.getSampleSize());
		assertNumber("0", clamped.getSampleSize());
		// A line without inputs is skipped and left null rather than set to 0.
		assertEquals(null, empty.getDiscoveryRisk());

		// deleting a line recomputes the weights of those left
		ListOfGenericValues afterDelete = ActionsRepository.executeGridAction(ActionContext.create("AURelativeWeightsList",
				"admin", false), "AURelativeWeightsList", "weights", 1, List.of(new ArrayList<>(List.of(first))));
		// With only first left, the total is its 75 alone and its weight becomes 75 / 75 = 100.
		assertNumber("75", afterDelete.findValue("totalDiscoveryRisk"));
		assertNumber("100", first.getRelativeWeight());
	}

	/**
	 * Sets a created document only when an id is given, so a step without a document can sit
	 * between two that have one.
	 */
	private static DTOAUAuditingFileLine step(String entityType, String id) {
		DTOAUAuditingFileLine line = new DTOAUAuditingFileLine();
		if (id != null)
			line.setCreatedDocument(new EntityReferenceData(entityType, id, id));
		return line;
	}

	/**
	 * Navigation follows the file's lines in order and passes over a line with no created
	 * document: from P0 the next step reaches P1 although an empty line lies between them.
	 */
	@Test
	void stepsMoveBetweenTheDocumentsOfOneAuditingFile() {
		DTOAUAuditingFile file = new DTOAUAuditingFile();
		file.setCode("F2");
		file.setFiles(new ArrayList<>(List.of(step("AUP0Procedure", "P0"), step(null, null), step("AUP1Procedure", "P1"))));
		EntityReferenceData fileRef = save("AUAuditingFile", file);

		// The trailing arguments are name and value pairs; here they give the file reference and
		// the current document's id.
		GUIActionResult next = run("AUP0Procedure", "nextStep", "auditingFile", fileRef, "id", "P0");
		// The internal URL must name both the target's entity type and its id; the URL itself is
		// the failure message.
		assertTrue(next.getInternalURL().contains("AUP1Procedure") && next.getInternalURL().contains("P1"), next.getInternalURL());
		GUIActionResult previous = run("AUP1Procedure", "previousStep", "auditingFile", fileRef, "id", "P1");
		assertTrue(previous.getInternalURL().contains("AUP0Procedure") && previous.getInternalURL().contains("P0"),
				previous.getInternalURL());
		// nothing before the first document, and no file at all
		GUIActionResult first = run("AUP0Procedure", "previousStep", "auditingFile", fileRef, "id", "P0");
		// At the first document there is nothing earlier, so the result carries an error message
		// and no URL.
		assertTrue(first.isMessageIsError() && first.getInternalURL() == null);
		// Without the auditingFile pair there is no file to search, and the answer is again an
		// error with no URL.
		GUIActionResult noFile = run("AUP0Procedure", "previousStep", "id", "P0");
		assertTrue(noFile.isMessageIsError() && noFile.getInternalURL() == null);
	}

	/**
	 * Each line's employee id is derived from its account, E-A2 for A2, so a test can tell which
	 * line a value came from.
	 */
	private static DTOAUTrialBalanceLine balanceLine(String account, String cycle, String balance) {
		DTOAUTrialBalanceLine line = new DTOAUTrialBalanceLine();
		line.setAccount(new EntityReferenceData("AUAccount", account, account));
		line.setAuCycle(new EntityReferenceData("AUCycle", cycle, cycle));
		line.setEmployee(new EntityReferenceData("Employee", "E-" + account, "E-" + account));
		line.setBalance(num(balance));
		return line;
	}

	/**
	 * Picking a trial balance copies its lines and customer into the adjustments screen, and each
	 * debit or credit adjustment moves the balance after adjustments.
	 */
	@Test
	void adjustmentsAreRebuiltFromTheTrialBalance() {
		DTOAUTrialBalance balance = new DTOAUTrialBalance();
		balance.setAuditingFile(new EntityReferenceData("AUAuditingFile", "F3", "F3"));
		balance.setCustomer(new EntityReferenceData("Customer", "C3", "C3"));
		balance.setTBalanceLines(new ArrayList<>(List.of(balanceLine("A1", "CY1", "1000"), balanceLine("A2", "CY2", "40"))));
		EntityReferenceData balanceRef = save("AUTrialBalance", balance);

		// Only the reference is posted, so the lines must be read back from the saved balance.
		ListOfGenericValues values = post("AUAdjustments", "trialBalance", 0, balanceRef);
		List<FlatObject> lines = detailLines(values, "lines");
		assertEquals(2, lines.size());
		// assertEquals on BigDecimal also compares scale, so this checks that the balance passes
		// through unchanged.
		assertEquals(num("1000"), lines.get(0).getFieldValue("balance"));
		assertEquals("C3", values.<EntityReferenceData>findValue("customer").getId());
		// A debit adds to the balance: 1000 + 250 = 1250.
		assertNumber("1250", post("AUAdjustments", "lines.debitAdjustments", 0, num("250"), num("1000"), num("250"))
				.findValue("lines.balanceAfterAdjustments"));
		// A credit takes from it: 1000 - 250 = 750.
		assertNumber("750", post("AUAdjustments", "lines.creditAdjustments", 0, num("250"), num("1000"), num("250"))
				.findValue("lines.balanceAfterAdjustments"));
		// A cleared trial balance field returns no detail values.
		assertTrue(post("AUAdjustments", "trialBalance", 0, null).getDetails().isEmpty());
	}

	/**
	 * For the chosen cycle, the work program takes the sample size saved on the file's relative
	 * weights, and the account and employee of the trial balance line in that cycle.
	 */
	@Test
	void workProgramTakesSampleSizeAccountAndEmployeeOfItsCycle() {
		EntityReferenceData fileRef = new EntityReferenceData("AUAuditingFile", "F4", "F4");
		DTOAURelativeWeightsListLine weight = weight("100", "80", "20");
		// This is the only weight line, in cycle CY2, and its sample size is set directly, so 35
		// can only come from the saved record.
		weight.setAuCycle(new EntityReferenceData("AUCycle", "CY2", "CY2"));
		weight.setSampleSize(num("35"));
		DTOAURelativeWeightsList weights = new DTOAURelativeWeightsList();
		weights.setAuditingFile(fileRef);
		weights.setWeights(new ArrayList<>(List.of(weight)));
		save("AURelativeWeightsList", weights);
		DTOAUTrialBalance balance = new DTOAUTrialBalance();
		balance.setAuditingFile(fileRef);
		// Two lines in different cycles; CY2 must select A2 and its employee E-A2, not the first
		// line.
		balance.setTBalanceLines(new ArrayList<>(List.of(balanceLine("A1", "CY1", "1"), balanceLine("A2", "CY2", "2"))));
		save("AUTrialBalance", balance);

		EntityReferenceData cycle = new EntityReferenceData("AUCycle", "CY2", "CY2");
		ListOfGenericValues values = post("AUWorkProgram", "cycle", 0, cycle, cycle, fileRef);
		assertEquals(num("35"), values.findValue("sampleSize"));
		assertEquals("A2", values.<EntityReferenceData>findValue("account").getId());
		assertEquals("E-A2", values.<EntityReferenceData>findValue("employee").getId());

		EntityReferenceData other = new EntityReferenceData("AUCycle", "CY9", "CY9");
		// A cycle that neither record has gives a zero sample size and no account value at all.
		ListOfGenericValues none = post("AUWorkProgram", "auditingFile", 0, fileRef, other, fileRef);
		assertEquals(BigDecimal.ZERO, none.findValue("sampleSize"));
		assertEquals(null, none.findGenericValue("account"));
	}
}
