package com.alrito.contracting.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.details.DTOContrOfferConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOContractingOffer;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.enums.ConditionType;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The contracting handlers (018) as the GUI server dispatches them, with their records saved in the back-end stand-in. */
class ContractingActionsTest {

	@BeforeAll
	static void register() {
		// the back-end holds the supply chain's settings too, with their measures factor
		DTOSupplyChainConfigurations supplyChain = new DTOSupplyChainConfigurations();
		supplyChain.setMeasuresFactor(num("2"));
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
		PostActionCalls.configure("supplychain", supplyChain);
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	private static void same(String expected, Object actual) {
		assertEquals(0, num(expected).compareTo((BigDecimal) actual), String.valueOf(actual));
	}

	private static DTOProjContractTermLine term(String id, String code, String quantity, String unitPrice) {
		DTOProjContractTermLine line = new DTOProjContractTermLine();
		line.setId(id);
		line.setTermCode(code);
		line.setQuantity(num(quantity));
		line.setUnitPrice(num(unitPrice));
		return line;
	}

	private static List<String> termCodes(Object flatLines) {
		List<String> codes = new ArrayList<>();
		for (Object line : flatLines instanceof FlatObjectList list ? list.getList() : (List<?>) flatLines)
			codes.add(((FlatObject) line).getFieldValue("termCode"));
		return codes;
	}

	@Test
	void termGridPricesItsLinesAndTheHeader() {
		assertEquals(ContractsPostActions.class, PostActionCalls.postActionClass("ProjectContract", "terms.unitPrice"));
		// 50 x 10 = 500, less 20 discount = 480, plus 14 % tax = 547.2; 300 already on the other lines
		ListOfGenericValues price = post("ProjectContract", "terms.unitPrice", 0, num("50"), num("10"), null, num("20"), null, num("14"),
				num("400"), num("300"));
		same("500", price.findValue("terms.priceBeforeDiscount"));
		same("480", price.findValue("terms.priceBeforeTaxes"));
		same("547.2", price.findValue("terms.totalPrice"));
		same("780", price.findValue("priceBeforeDiscount"));
		// without a quantity it is derived from the price before discount
		same("10", post("ProjectContract", "terms.unitPrice", 0, num("50"), null, num("500"), null, null, null, null, null)
				.findValue("terms.quantity"));

		ListOfGenericValues cost = post("ProjectContract", "terms.unitCost", 0, num("20"), num("3"), num("5"), num("100"));
		same("60", cost.findValue("terms.totalCostBeforeAdditional"));
		same("65", cost.findValue("terms.totalCost"));
		same("165", cost.findValue("totalCost"));

		ListOfGenericValues tax = post("ProjectContract", "terms.tax1Value", 0, num("140"), null, num("1000"));
		same("14", tax.findValue("terms.tax1Percent"));
		same("1140", tax.findValue("terms.totalPrice"));

		ListOfGenericValues discount = post("ProjectContract", "discountPercent", null, num("15"), num("15"), num("2000"));
		same("300", discount.findValue("discountVal"));
		same("1700", discount.findValue("totalPrice"));
		assertTrue(post("ProjectContract", "discountPercent", null, null, null, num("2000")).getDetails().isEmpty());
	}

	private static GUIActionResult convert(List<DTOProjContractTermLine> terms, EntityReferenceData project, String remarks) {
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("project", new GenericValue("project", project));
		// the screen sends a detail as its flat lines
		fields.put("terms", new GenericValue("terms", FlatObjectUtilies.processCollection(terms, "terms")));
		fields.put("conditions", new GenericValue("conditions", FlatObjectUtilies.emptyList("conditions")));
		fields.put("id", new GenericValue("id", "PC1"));
		fields.put("code", new GenericValue("code", "PC1"));
		fields.put("remarks", new GenericValue("remarks", remarks));
		fields.put("$this", new GenericValue("$this", new EntityReferenceData("ProjectContract", "PC1", "PC1")));
		return ActionsRepository.executeGUIAction(
				new GUIActionParameters("ConvertSelectedLinesToContractorContract", "admin", "ProjectContract", false, fields, null));
	}

	@Test
	void selectedProjectTermsBecomeAContractorContract() {
		DTOProjContractTermLine parent = term("T1", "1", "2", "10");
		parent.setSelected(true);
		DTOProjContractTermLine child = term("T2", "1.1", "3", "10");
		child.setParentLineID("T1");
		List<DTOProjContractTermLine> terms = new ArrayList<>(List.of(parent, child, term("T3", "2", "4", "10")));
		EntityReferenceData project = new EntityReferenceData("ContractingProject", "P1", "P1");

		FlatObject contract = convert(terms, project, "r").getNewRecord();
		// the selected line and the child of a selected line, as contractor-contract lines
		assertEquals(List.of("1", "1.1"), termCodes(contract.getFieldValue("terms")));
		assertEquals("PC1", contract.<EntityReferenceData>getFieldValue("projContract").getId());
		assertEquals("ProjectContract", contract.<EntityReferenceData>getFieldValue("source").getEntityType());
		assertEquals("P1", contract.<EntityReferenceData>getFieldValue("project").getId());

		parent.setSelected(false);
		GUIActionResult none = convert(terms, project, null);
		assertTrue(none.isMessageIsError() && none.getNewRecord() == null);
	}

	@Test
	void anOriginDocumentsTermsReplaceTheEditedRow() {
		DTOProjectContract origin = new DTOProjectContract();
		origin.setCode("PC2");
		origin.setTerms(new ArrayList<>(List.of(term("O1", "7", "1", "5"), term("O2", "8", "2", "5"))));
		EntityReferenceData ref = save("ProjectContract", origin);

		List<DTOProjContractTermLine> myTerms = new ArrayList<>(List.of(term("M1", "1", "1", "1"), term("M2", "edited", "1", "1")));
		List<?> lines = detailLines(post("ProjectContract", "terms.orginDoc", 1, ref, myTerms), "terms");
		assertEquals(List.of("1", "7", "8"), termCodes(lines));
		assertEquals(ref.getId(), ((FlatObject) lines.get(2)).<EntityReferenceData>getFieldValue("orginDoc").getId());
	}

	@Test
	void aContractUpdateSnapshotsTheContractsTermsAndConditions() {
		DTOProjectContract contract = new DTOProjectContract();
		contract.setCode("PC3");
		contract.setCustomer(new EntityReferenceData("Customer", "C1", "C1"));
		contract.setContractingDate(new Date(0));
		contract.setTerms(new ArrayList<>(List.of(term("S1", "1", "2", "3"), term("S2", "2", "4", "5"))));
		contract.setConditions(new ArrayList<>(List.of(new DTOProjContractConditionLine())));

		ListOfGenericValues values = post("ProjectContractUpdate", "projectContract", null, save("ProjectContract", contract));
		assertEquals("C1", values.<EntityReferenceData>findValue("customer").getId());
		assertEquals(new Date(0), values.findValue("contractingDate"));
		List<?> before = detailLines(values, "termsBeforeEdit");
		assertEquals(List.of("1", "2"), termCodes(before));
		FlatObject first = (FlatObject) before.get(0);
		// each snapshot line is new, and points back to the contract line it copies
		assertEquals("S1", first.getFieldValue("sourceLineId"));
		assertTrue(!"S1".equals(first.getFieldValue("id")));
		assertEquals(1, detailLines(values, "conditionsBeforeEdit").size());
	}

	@Test
	void aConditionsTypeResetsAndLocksItsDependentFields() {
		ListOfGenericValues text = post("ContractingCondition", "type", null, ConditionType.TextCondition.toString());
		same("0", text.findValue("value"));
		assertEquals("", text.findValue("valueType"));
		same("0", text.findValue("finishedPercent"));
		ActionContext context = ActionContext.create("ContractingCondition", "admin", false);
		assertEquals(WidgetState.Disabled, ActionsRepository.executePreValidate(context, "ContractingCondition", "value", null, null,
				List.of(ConditionType.TextCondition.toString())));

		String byPhase = ConditionType.RelatedToPhase.toString();
		ListOfGenericValues phase = post("ContractingCondition", "type", null, byPhase);
		assertTrue(phase.findGenericValue("phase") == null && phase.findGenericValue("value") == null);
		assertEquals(WidgetState.Enabled, ActionsRepository.executePreValidate(context, "ContractingCondition", "value", null, null, List.of(byPhase)));
		assertEquals(WidgetState.Disabled,
				ActionsRepository.executePreValidate(context, "ContractingCondition", "finishedPercent", null, null, List.of(byPhase)));
	}

	@Test
	void aFineLineTakesItsTermFromTheProjectContract() {
		DTOProjContractTermLine line = term("F1", "5", "1", "1");
		line.setStandardTerm(new EntityReferenceData("StandardTerm", "ST1", "ST1"));
		line.setRemarks("concrete");
		DTOProjectContract contract = new DTOProjectContract();
		contract.setCode("PC4");
		contract.setTerms(new ArrayList<>(List.of(term("F0", "4", "1", "1"), line)));
		EntityReferenceData ref = save("ProjectContract", contract);

		ListOfGenericValues values = post("ProjectContractFine", "fineLines.termCode", 0, "5", ref, null, null);
		assertEquals("ST1", values.<EntityReferenceData>findValue("fineLines.standardTerm").getId());
		assertEquals("concrete", values.findValue("fineLines.termRemarks"));
		assertTrue(post("ProjectContractFine", "fineLines.termCode", 0, "9", ref, null, null).getDetails().isEmpty());
	}

	@Test
	void aJobOrderTermsMeasuresMakeItsQuantitiesByTheMeasuresFactor() {
		assertEquals(ContractingJobOrderPostActions.class, PostActionCalls.postActionClass("ContractingJobOrder", "terms.height"));
		// 2 x 3 x 1.5 x 4, by the supply chain's factor 2; the length is left empty
		ListOfGenericValues values = post("ContractingJobOrder", "terms.height", 0, num("1.5"), num("1.5"), num("4"), null, num("2"),
				num("3"), null);
		same("72", values.findValue("terms.calculatedQty"));
		same("72", values.findValue("terms.totalQty"));
	}

	@Test
	void anAssayLinesUnitPriceTakesItsDiscountTaxAndTheOtherLinesSums() {
		// 50 x 10 = 500, less 10 % = 450, plus 14 % tax = 513; the other lines hold 400 before discount and 300 in total
		ListOfGenericValues price = post("ContractingAssay", "terms.unitPrice", 0, num("50"), num("10"), null, num("10"), num("10"), null,
				num("14"), num("400"), num("300"));
		same("63", price.findValue("terms.tax1Value"));
		same("513", price.findValue("terms.totalPrice"));
		same("900", price.findValue("priceBeforeDiscount"));
		// the header's 10 % discount is taken from 300 + 513
		same("731.7", price.findValue("totalPrice"));
	}

	@Test
	void anAssayLinesDiscountPercentWithDecimalsIsTakenFromItsPrice() {
		// 12.5 % of 1000 is 125; no header discount, no other lines
		ListOfGenericValues price = post("ContractingAssay", "terms.priceBeforeDiscount", 0, num("1000"), null, num("10"), null, null,
				null, num("12.5"), BigDecimal.ZERO, BigDecimal.ZERO);
		same("125", price.findValue("terms.discountValue"));
		same("875", price.findValue("terms.totalPrice"));
	}

	@Test
	void anOfferBecomesAnAssayWithLinesOfItsOwn() {
		DTOContractingOfferLine parent = new DTOContractingOfferLine();
		parent.setId("OL1");
		parent.setTermCode("1");
		DTOContractingOfferLine child = new DTOContractingOfferLine();
		child.setId("OL2");
		child.setTermCode("1.1");
		child.setParentLineID("OL1");
		DTOContrOfferConditionLine condition = new DTOContrOfferConditionLine();
		condition.setId("OC1");
		DTOContractingOffer offer = new DTOContractingOffer();
		offer.setCode("CO1");
		offer.setTerms(new ArrayList<>(List.of(parent, child)));
		offer.setConditions(new ArrayList<>(List.of(condition)));
		EntityReferenceData ref = save("ContractingOffer", offer);

		FlatObject assay = PostActionCalls.run("ContractingOffer", "convertAssay", "id", ref.getId()).getNewRecord();
		List<?> terms = ((FlatObjectList) assay.getFieldValue("terms")).getList();
		assertEquals(List.of("1", "1.1"), termCodes(terms));
		String parentId = ((FlatObject) terms.get(0)).getFieldValue("id");
		assertTrue(!"OL1".equals(parentId) && !"OL2".equals(((FlatObject) terms.get(1)).getFieldValue("id")));
		// the child stays under its parent's new line
		assertEquals(parentId, ((FlatObject) terms.get(1)).getFieldValue("parentLineID"));
		List<?> conditions = ((FlatObjectList) assay.getFieldValue("conditions")).getList();
		assertTrue(!"OC1".equals(((FlatObject) conditions.get(0)).getFieldValue("id")));
	}

	@Test
	void aLinesTotalPriceAddsItsDiscountBackForTheUnitPrice() {
		// 450 after a discount of 50 was 500 before it: 50 each for 10
		ListOfGenericValues values = post("ProjectContract", "terms.totalPrice", 0, num("450"), num("10"), null, num("50"), null, null);
		same("500", values.findValue("terms.priceBeforeDiscount"));
		same("50", values.findValue("terms.unitPrice"));
	}

	@Test
	void aTermSheetLinesEnteredCountMakesItsQuantity() {
		// count 5 of 2 x 3 is 30, whatever quantity the line had
		ListOfGenericValues values = post("TermSheet", "terms.count", 0, num("5"), num("3"), null, num("2"), null, null, null, null,
				num("5"), num("24"), null);
		same("30", values.findValue("terms.quantity"));
		assertTrue(values.findGenericValue("terms.count") == null);
	}
}
