package com.alrito.auditing.postactions;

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
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.details.DTOAUAuditingFileLine;
import com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListLine;
import com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingFile;
import com.alrito.modules.auditing.contracts.entities.DTOAURelativeWeightsList;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The auditing handlers as the GUI server calls them, with their records saved in the back-end stand-in. */
class AuditingPostActionsTest {

	@BeforeAll
	static void pointAtTheStandIn() {
		System.setProperty("nama.backend.class", InMemoryErpServer.class.getName());
		ServiceUtility.setBackend(null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T save(String entityType, T record) {
		EntityService<T, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		return ws.saveAndCommit(new SaveDraftRequest<>(record)).getData();
	}

	private static ActionContext context(String fieldId, Object value) {
		ActionContext context = ActionContext.create("AUMateriality", "admin", false);
		context.setFieldId(fieldId);
		context.setFieldValue(value);
		return context;
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	@Test
	void materialityFollowsTheFileItsTrialBalanceAndTheRates() {
		DTOAUAuditingFile file = new DTOAUAuditingFile();
		file.setCode("F1");
		file.setAuditingSPeriod(new Date(0));
		file.setCustomer(new EntityReferenceData("Customer", "C1", "C1"));
		file = save("AUAuditingFile", file);
		EntityReferenceData fileRef = new EntityReferenceData("AUAuditingFile", file.getId(), "F1");
		EntityReferenceData account = new EntityReferenceData("AUAccount", "A1", "A1");

		DTOAUTrialBalanceLine other = new DTOAUTrialBalanceLine();
		other.setAccount(new EntityReferenceData("AUAccount", "A2", "A2"));
		other.setBalance(num("5"));
		DTOAUTrialBalanceLine line = new DTOAUTrialBalanceLine();
		line.setAccount(account);
		line.setBalance(num("150000"));
		line.setBalanceAfterAdjustments(num("200000"));
		DTOAUTrialBalance balance = new DTOAUTrialBalance();
		balance.setAuditingFile(fileRef);
		balance.setTBalanceLines(new ArrayList<>(List.of(other, line)));
		save("AUTrialBalance", balance);

		AUMaterialityPostActions actions = new AUMaterialityPostActions();
		ListOfGenericValues fromFile = actions.postMaterialityCustomer(context("auditingFile", fileRef));
		assertEquals("C1", fromFile.<EntityReferenceData>findValue("customer").getId());
		assertEquals(new Date(0), fromFile.findValue("auditingSPeriod"));

		ListOfGenericValues fromAccount = actions.postAccount(context("account", account), fileRef, account);
		assertEquals(num("200000"), fromAccount.findValue("materialitys.value"));

		BigDecimal materiality = actions.posMateriality(context("materialitys.value", num("200000")), num("200000"), num("5"))
				.findValue("materialitys.materiality");
		assertEquals(0, num("10000").compareTo(materiality));
		BigDecimal performance = actions.postPMValue(context("materialitys.pmValue", num("75")), materiality, num("75"))
				.findValue("materialitys.performanceMateriality");
		assertEquals(0, num("7500").compareTo(performance));
		BigDecimal trivial = actions.postCTValue(context("materialitys.ctValue", num("5")), performance, num("5"))
				.findValue("materialitys.cleryTrivial");
		assertEquals(0, num("375").compareTo(trivial));
		assertTrue(actions.posMateriality(context("materialitys.value", null), null, num("5")).getDetails().isEmpty());
	}

	private static DTOAURelativeWeightsListLine weight(String naturalDanger, String controlRisk, String auditingRisk) {
		DTOAURelativeWeightsListLine line = new DTOAURelativeWeightsListLine();
		line.setNaturalDanger(naturalDanger == null ? null : num(naturalDanger));
		line.setControlRisk(controlRisk == null ? null : num(controlRisk));
		line.setAuditingRisk(auditingRisk == null ? null : num(auditingRisk));
		return line;
	}

	@Test
	void relativeWeightsAreRecomputedOverAllLines() {
		DTOAURelativeWeightsListLine first = weight("100", "80", "20");
		DTOAURelativeWeightsListLine second = weight("100", "100", "50");
		DTOAURelativeWeightsListLine clamped = weight("50", "40", "30");
		DTOAURelativeWeightsListLine empty = weight(null, null, null);
		List<DTOAURelativeWeightsListLine> lines = new ArrayList<>(List.of(first, second, clamped, empty));

		ListOfGenericValues values = new AURelativeWeightsPostActions().calculateEverything(context("weights.naturalDanger", null), lines);

		// travesties 80 and 100; discovery risk 100 - 20*100/80 = 75 and 100 - 50 = 50; the third is clamped to 0
		assertEquals(0, num("75").compareTo(first.getDiscoveryRisk()));
		assertEquals(0, num("50").compareTo(second.getDiscoveryRisk()));
		assertEquals(0, BigDecimal.ZERO.compareTo(clamped.getDiscoveryRisk()));
		assertEquals(0, num("125").compareTo(values.findValue("totalDiscoveryRisk")));
		assertEquals(0, num("60").compareTo(first.getRelativeWeight()));
		assertEquals(0, num("40").compareTo(second.getRelativeWeight()));
		assertEquals(0, num("35").compareTo(first.getSampleSize()));
		assertEquals(0, num("25").compareTo(second.getSampleSize()));
		assertEquals(0, BigDecimal.ZERO.compareTo(clamped.getSampleSize()));
		assertEquals(null, empty.getDiscoveryRisk());
		assertTrue(values.findGenericValue("weights") != null);
	}

	private static DTOAUAuditingFileLine step(String entityType, String id) {
		DTOAUAuditingFileLine line = new DTOAUAuditingFileLine();
		if (id != null)
			line.setCreatedDocument(new EntityReferenceData(entityType, id, id));
		return line;
	}

	@Test
	void stepsMoveBetweenTheDocumentsOfOneAuditingFile() {
		DTOAUAuditingFile file = new DTOAUAuditingFile();
		file.setCode("F2");
		file.setFiles(new ArrayList<>(List.of(step("AUP0Procedure", "P0"), step(null, null), step("AUP1Procedure", "P1"))));
		file = save("AUAuditingFile", file);
		EntityReferenceData fileRef = new EntityReferenceData("AUAuditingFile", file.getId(), "F2");
		AUCommonPostAction actions = new AUCommonPostAction();

		GUIActionResult next = actions.nextStep(context("nextStep", null), fileRef, "P0", null);
		assertTrue(next.getInternalURL().contains("AUP1Procedure") && next.getInternalURL().contains("P1"), next.getInternalURL());
		GUIActionResult previous = actions.previousStep(context("previousStep", null), fileRef, "P1");
		assertTrue(previous.getInternalURL().contains("AUP0Procedure") && previous.getInternalURL().contains("P0"), previous.getInternalURL());
		// nothing before the first document, and no file at all
		GUIActionResult first = actions.previousStep(context("previousStep", null), fileRef, "P0");
		assertTrue(first.isMessageIsError() && first.getInternalURL() == null);
		GUIActionResult noFile = actions.previousStep(context("previousStep", null), null, "P0");
		assertTrue(noFile.isMessageIsError() && noFile.getInternalURL() == null);
	}

	private static DTOAUTrialBalanceLine balanceLine(String account, String cycle, String balance) {
		DTOAUTrialBalanceLine line = new DTOAUTrialBalanceLine();
		line.setAccount(new EntityReferenceData("AUAccount", account, account));
		line.setAuCycle(new EntityReferenceData("AUCycle", cycle, cycle));
		line.setEmployee(new EntityReferenceData("Employee", "E-" + account, "E-" + account));
		line.setBalance(num(balance));
		return line;
	}

	@Test
	void adjustmentsAreRebuiltFromTheTrialBalance() {
		EntityReferenceData fileRef = new EntityReferenceData("AUAuditingFile", "F3", "F3");
		DTOAUTrialBalance balance = new DTOAUTrialBalance();
		balance.setAuditingFile(fileRef);
		balance.setCustomer(new EntityReferenceData("Customer", "C3", "C3"));
		balance.setTBalanceLines(new ArrayList<>(List.of(balanceLine("A1", "CY1", "1000"), balanceLine("A2", "CY2", "40"))));
		balance = save("AUTrialBalance", balance);

		AUAdjustmentsPostActions actions = new AUAdjustmentsPostActions();
		ListOfGenericValues values = actions.adjustPost(context("trialBalance", new EntityReferenceData("AUTrialBalance", balance.getId(), null)));
		List<FlatObject> lines = values.findValue("lines");
		assertEquals(2, lines.size());
		assertEquals(num("1000"), lines.get(0).getFieldValue("balance"));
		assertEquals("C3", values.<EntityReferenceData>findValue("customer").getId());
		assertEquals(num("1250"), actions.postDebitAdjust(context("lines.debitAdjustments", null), num("1000"), num("250"))
				.findValue("lines.balanceAfterAdjustments"));
		assertEquals(num("750"), actions.postCreditAdjust(context("lines.creditAdjustments", null), num("1000"), num("250"))
				.findValue("lines.balanceAfterAdjustments"));
		assertTrue(actions.adjustPost(context("trialBalance", null)).getDetails().isEmpty());
	}

	@Test
	void workProgramTakesSampleSizeAccountAndEmployeeOfItsCycle() {
		EntityReferenceData fileRef = new EntityReferenceData("AUAuditingFile", "F4", "F4");
		DTOAURelativeWeightsListLine weight = weight("100", "80", "20");
		weight.setAuCycle(new EntityReferenceData("AUCycle", "CY2", "CY2"));
		weight.setSampleSize(num("35"));
		DTOAURelativeWeightsList weights = new DTOAURelativeWeightsList();
		weights.setAuditingFile(fileRef);
		weights.setWeights(new ArrayList<>(List.of(weight)));
		save("AURelativeWeightsList", weights);
		DTOAUTrialBalance balance = new DTOAUTrialBalance();
		balance.setAuditingFile(fileRef);
		balance.setTBalanceLines(new ArrayList<>(List.of(balanceLine("A1", "CY1", "1"), balanceLine("A2", "CY2", "2"))));
		save("AUTrialBalance", balance);

		AUWorkProgramPostActions actions = new AUWorkProgramPostActions();
		EntityReferenceData cycle = new EntityReferenceData("AUCycle", "CY2", "CY2");
		ListOfGenericValues values = actions.postCycle(context("cycle", cycle), cycle, fileRef);
		assertEquals(num("35"), values.findValue("sampleSize"));
		assertEquals("A2", values.<EntityReferenceData>findValue("account").getId());
		assertEquals("E-A2", values.<EntityReferenceData>findValue("employee").getId());

		EntityReferenceData other = new EntityReferenceData("AUCycle", "CY9", "CY9");
		ListOfGenericValues none = actions.postCycle(context("cycle", other), other, fileRef);
		assertEquals(BigDecimal.ZERO, none.findValue("sampleSize"));
		assertEquals(null, none.findGenericValue("account"));
	}
}
