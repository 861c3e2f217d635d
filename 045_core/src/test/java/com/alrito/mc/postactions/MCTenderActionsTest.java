package com.alrito.mc.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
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
import com.alrito.modules.mc.contracts.details.DTOMCServiceConsumedLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderConsumedItemLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderEquipmentLine;
import com.alrito.modules.mc.contracts.entities.DTOMCServiceDistribution;
import com.alrito.modules.mc.contracts.entities.DTOMCTender;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The maintenance-contract tender's pricing handlers as the server runs them. */
class MCTenderActionsTest {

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
		assertEquals(MCServicesDistPostActions.class, postActionClass("MCServiceDistribution", "consumedLines.count"));
	}

	@Test
	void consumedLinePriceTimesQuantityGivesItsTotal() {
		ListOfGenericValues values = post("MCTender", "consumedItemLines.qty", 0, num("4"), num("12.5"), num("4"));
		assertEquals(0, num("50").compareTo(values.findValue("consumedItemLines.totalPrice")));
		ListOfGenericValues noQty = post("MCTender", "consumedItemLines.price", 0, num("12.5"), num("12.5"), null);
		assertEquals(0, BigDecimal.ZERO.compareTo(noQty.findValue("consumedItemLines.totalPrice")));
	}

	@Test
	void equipmentPercentDiscountsOrRaisesEveryLine() {
		DTOMCTenderEquipmentLine line = new DTOMCTenderEquipmentLine();
		line.setMonthlyTotal(num("200"));
		line.setContractTotal(num("2400"));

		ListOfGenericValues discounted = post("MCTender", "values.equipmentUpdatePercent", null, num("10"), "discount", List.of(line));
		FlatObject flat = (FlatObject) detailLines(discounted, "equipmentLines").get(0);
		assertEquals(0, num("180").compareTo(flat.getFieldValue_BigDecimal("totalAfterUpdate")));
		assertEquals(0, num("2160").compareTo(flat.getFieldValue_BigDecimal("totalContractAfterUpdate")));

		ListOfGenericValues raised = post("MCTender", "equipmentUpdateType", null, "increase", num("10"), List.of(line));
		flat = (FlatObject) detailLines(raised, "equipmentLines").get(0);
		assertEquals(0, num("220").compareTo(flat.getFieldValue_BigDecimal("totalAfterUpdate")));
		assertTrue(post("MCTender", "values.equipmentUpdatePercent", null, null, "discount", List.of(line)).getDetails().isEmpty());
	}

	private static DTOMCServiceConsumedLine consumed(String description, String count) {
		DTOMCServiceConsumedLine line = new DTOMCServiceConsumedLine();
		line.setDescription(description);
		line.setCount(num(count));
		return line;
	}

	@Test
	void distributingConsumedItemsLeavesWhatTheTenderHasLeft() {
		DTOMCTenderConsumedItemLine oil = new DTOMCTenderConsumedItemLine();
		oil.setName("Oil");
		oil.setQty(num("10"));
		oil.setPrice(num("5"));
		DTOMCTender tender = new DTOMCTender();
		tender.setCode("T1");
		tender.getConsumedItemLines().add(oil);
		EntityService<DTOMCTender, Object> tenders = ServiceUtility.getServiceClient("MCTender");
		String tenderId = tenders.saveAndCommit(new SaveDraftRequest<>(tender)).getData().getId();
		EntityReferenceData tenderRef = new EntityReferenceData("MCTender", tenderId, "T1");

		DTOMCServiceDistribution earlier = new DTOMCServiceDistribution();
		earlier.setMcTender(tenderRef);
		earlier.setCommitedBefore(true);
		earlier.getConsumedLines().add(consumed("Oil", "3"));
		EntityService<DTOMCServiceDistribution, Object> distributions = ServiceUtility.getServiceClient("MCServiceDistribution");
		distributions.saveAndCommit(new SaveDraftRequest<>(earlier));

		// the second line of the current distribution asks for 4 of the 10; 3 went earlier and 2 on the first line
		List<DTOMCServiceConsumedLine> lines = List.of(consumed("Oil", "2"), consumed("Oil", "4"));
		ListOfGenericValues values = post("MCServiceDistribution", "consumedLines.count", 1, num("4"), null, "Oil", tenderRef,
				num("4"), "CURRENT", lines, FlatObjectUtilies.createFlatObject(lines.get(1)));

		assertEquals(0, num("10").compareTo(values.findValue("consumedLines.availableInTender")));
		assertEquals(0, num("1").compareTo(values.findValue("consumedLines.remaining")));
		assertEquals(0, num("5").compareTo(values.findValue("consumedLines.cost")));
		assertEquals(0, num("20").compareTo(values.findValue("consumedLines.total")));
	}

	private static BigDecimal remainingOfFilters(EntityReferenceData tender, String distributionId, String count) {
		List<DTOMCServiceConsumedLine> lines = List.of(consumed("Filter", count));
		return post("MCServiceDistribution", "consumedLines.count", 0, num(count), null, "Filter", tender, num(count), distributionId,
				lines, FlatObjectUtilies.createFlatObject(lines.get(0))).findValue("consumedLines.remaining");
	}

	@Test
	void eachDistributionLeavesOutOnlyItsOwnSavedLines() {
		DTOMCTenderConsumedItemLine filters = new DTOMCTenderConsumedItemLine();
		filters.setName("Filter");
		filters.setQty(num("10"));
		filters.setPrice(num("2"));
		DTOMCTender tender = new DTOMCTender();
		tender.setCode("T2");
		tender.getConsumedItemLines().add(filters);
		EntityService<DTOMCTender, Object> tenders = ServiceUtility.getServiceClient("MCTender");
		EntityReferenceData tenderRef = new EntityReferenceData("MCTender",
				tenders.saveAndCommit(new SaveDraftRequest<>(tender)).getData().getId(), "T2");
		EntityService<DTOMCServiceDistribution, Object> distributions = ServiceUtility.getServiceClient("MCServiceDistribution");
		String[] ids = new String[2];
		for (int i = 0; i < 2; i++) {
			DTOMCServiceDistribution distribution = new DTOMCServiceDistribution();
			distribution.setMcTender(tenderRef);
			distribution.setCommitedBefore(true);
			distribution.getConsumedLines().add(consumed("Filter", i == 0 ? "3" : "4"));
			ids[i] = distributions.saveAndCommit(new SaveDraftRequest<>(distribution)).getData().getId();
		}

		// each saved distribution edited in turn: the tender's 10 less the other one's lines and its own
		assertEquals(0, num("3").compareTo(remainingOfFilters(tenderRef, ids[0], "3")));
		assertEquals(0, num("3").compareTo(remainingOfFilters(tenderRef, ids[1], "4")));
	}

	@Test
	void wholeContractAndSalaryTotalsCountTheMonthsOnce() {
		// a whole-contract price of 1200 for two pieces over 12 months, 10 % off: 2400 for the contract, 200 a month
		ListOfGenericValues equipment = post("MCTender", "equipmentLines.singularPrice", 0, num("1200"), num("2"), num("12"), num("10"),
				"discount");
		assertEquals(0, num("2400").compareTo(equipment.findValue("equipmentLines.contractTotal")));
		assertEquals(0, num("180").compareTo(equipment.findValue("equipmentLines.totalAfterUpdate")));
		assertEquals(0, num("2160").compareTo(equipment.findValue("equipmentLines.totalContractAfterUpdate")));

		// one worker at a fixed 1000 and a cost of 500 a month for six months, no update
		ListOfGenericValues labor = post("MCTender", "laborLines.fixedSalary", 0, num("1000"), null, num("1000"), num("500"), num("6"),
				num("1"), null, null, null);
		assertEquals(0, num("9000").compareTo(labor.findValue("laborLines.totalSalary")));
		assertEquals(0, num("9000").compareTo(labor.findValue("laborLines.totalAfterUpdate")));
		assertEquals(0, num("1500").compareTo(labor.findValue("laborLines.totalPerMonthAfterUpdate")));
	}
}
