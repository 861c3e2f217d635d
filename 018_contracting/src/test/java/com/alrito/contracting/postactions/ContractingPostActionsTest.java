package com.alrito.contracting.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.enums.ConditionType;

/** The contracting handlers as the server calls them, with their records saved in the back-end stand-in. */
class ContractingPostActionsTest {

	@SuppressWarnings("unchecked")
	private static EntityReferenceData save(String entityType, Object dto) {
		EntityService<Object, EntityReferenceData> ws = ServiceUtility.getServiceClient(entityType);
		Object saved = ws.saveAndCommit(new SaveDraftRequest<>(dto)).getData();
		return new EntityReferenceData(entityType, ((com.alrito.contracts.common.dtos.BaseEntityDTO) saved).getId());
	}

	private static ActionContext context(String entityType, String fieldId, Object value) {
		ActionContext context = ActionContext.create(entityType, "admin", false);
		context.setFieldId(fieldId);
		context.setFieldValue(value);
		return context;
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
		ContractsPostActions actions = new ContractsPostActions();
		// 50 x 10 = 500, less 20 discount = 480, plus 14 % tax = 547.2; 300 already on the other lines
		ListOfGenericValues price = actions.postLineUnitPrice(context("ProjectContract", "terms.unitPrice", num("50")),
				num("10"), null, num("20"), null, num("14"), num("400"), num("300"));
		same("500", price.findValue("terms.priceBeforeDiscount"));
		same("480", price.findValue("terms.priceBeforeTaxes"));
		same("547.2", price.findValue("terms.totalPrice"));
		same("780", price.findValue("priceBeforeDiscount"));
		// without a quantity it is derived from the price before discount
		ListOfGenericValues qty = actions.postLineUnitPrice(context("ProjectContract", "terms.unitPrice", num("50")),
				null, num("500"), null, null, null, null, null);
		same("10", qty.findValue("terms.quantity"));

		ListOfGenericValues cost = ContractsPostActions.postLineUnitCost(context("ContractingAssay", "terms.quantity", num("3")),
				num("20"), num("5"), num("100"));
		same("60", cost.findValue("terms.totalCostBeforeAdditional"));
		same("65", cost.findValue("terms.totalCost"));
		same("165", cost.findValue("totalCost"));

		ListOfGenericValues tax = ContractsPostActions.postTaxPercentAndValue(context("ProjectContract", "terms.tax1Value", num("140")),
				null, num("1000"));
		same("14", tax.findValue("terms.tax1Percent"));
		same("1140", tax.findValue("terms.totalPrice"));

		ListOfGenericValues discount = actions.postValuefromPercentage(context("ProjectContract", "discountPercent", num("15")),
				num("15"), num("2000"));
		same("300", discount.findValue("discountVal"));
		same("1700", discount.findValue("totalPrice"));
		assertTrue(actions.postValuefromPercentage(context("ProjectContract", "discountPercent", null), null, num("2000"))
				.getDetails().isEmpty());
	}

	@Test
	void selectedProjectTermsBecomeAContractorContract() {
		DTOProjContractTermLine parent = term("T1", "1", "2", "10");
		parent.setSelected(true);
		DTOProjContractTermLine child = term("T2", "1.1", "3", "10");
		child.setParentLineID("T1");
		DTOProjContractTermLine other = term("T3", "2", "4", "10");
		List<DTOProjContractTermLine> terms = new ArrayList<>(List.of(parent, child, other));
		EntityReferenceData project = new EntityReferenceData("ContractingProject", "P1", "P1");
		EntityReferenceData self = new EntityReferenceData("ProjectContract", "PC1", "PC1");
		ContractsPostActions actions = new ContractsPostActions();

		GUIActionResult result = actions.convertSelectedLinesToContractorContract(context("ProjectContract", null, null),
				null, null, project, terms, new ArrayList<DTOProjContractConditionLine>(), "PC1", "PC1", null, "r",
				num("70"), null, null, self);
		FlatObject contract = result.getNewRecord();
		// the selected line and the child of a selected line, as contractor-contract lines
		assertEquals(List.of("1", "1.1"), termCodes(contract.getFieldValue("terms")));
		assertEquals("PC1", contract.<EntityReferenceData>getFieldValue("projContract").getId());
		assertEquals("ProjectContract", contract.<EntityReferenceData>getFieldValue("source").getEntityType());
		assertEquals("P1", contract.<EntityReferenceData>getFieldValue("project").getId());

		parent.setSelected(false);
		GUIActionResult none = actions.convertSelectedLinesToContractorContract(context("ProjectContract", null, null),
				null, null, project, terms, new ArrayList<>(), "PC1", "PC1", null, null, null, null, null, self);
		assertTrue(none.isMessageIsError() && none.getNewRecord() == null);
	}

	@Test
	void anOriginDocumentsTermsReplaceTheEditedRow() {
		DTOProjectContract origin = new DTOProjectContract();
		origin.setCode("PC2");
		origin.setTerms(new ArrayList<>(List.of(term("O1", "7", "1", "5"), term("O2", "8", "2", "5"))));
		EntityReferenceData ref = save("ProjectContract", origin);

		List<DTOAbsContrTermLine> myTerms = new ArrayList<>(List.of(term("M1", "1", "1", "1"), term("M2", "edited", "1", "1")));
		ActionContext context = context("ProjectContract", "terms.orginDoc", ref);
		context.setObjectIndex(1);
		ListOfGenericValues values = new ContractsPostActions().postOriginDoc(context, myTerms);
		List<?> lines = values.findValue("terms");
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
		EntityReferenceData ref = save("ProjectContract", contract);
		new DTOClassCalculator().doSetup();

		ListOfGenericValues values = new ProjectContractUpdatePostActions()
				.postProjectContract(context("ProjectContractUpdate", "projectContract", ref));
		assertEquals("C1", values.<EntityReferenceData>findValue("customer").getId());
		assertEquals(new Date(0), values.findValue("contractingDate"));
		List<?> before = values.findValue("termsBeforeEdit");
		assertEquals(List.of("1", "2"), termCodes(before));
		FlatObject first = (FlatObject) before.get(0);
		// each snapshot line is new, and points back to the contract line it copies
		assertEquals("S1", first.getFieldValue("sourceLineId"));
		assertTrue(!"S1".equals(first.getFieldValue("id")));
		assertEquals(1, values.<List<?>>findValue("conditionsBeforeEdit").size());
	}

	@Test
	void aConditionsTypeResetsAndLocksItsDependentFields() {
		ContractingConditionPostActions actions = new ContractingConditionPostActions();
		ListOfGenericValues text = actions.postType(context("ContractingCondition", "type", ConditionType.TextCondition.toString()));
		same("0", text.findValue("value"));
		assertEquals("", text.findValue("valueType"));
		same("0", text.findValue("finishedPercent"));
		assertEquals(WidgetState.Disabled, actions.prevalidateDownPay(null, ConditionType.TextCondition.toString()));

		String byPhase = ConditionType.RelatedToPhase.toString();
		ListOfGenericValues phase = actions.postType(context("ContractingCondition", "type", byPhase));
		assertTrue(phase.findGenericValue("phase") == null && phase.findGenericValue("value") == null);
		assertEquals(WidgetState.Enabled, actions.prevalidateDownPay(null, byPhase));
		assertEquals(WidgetState.Disabled, actions.prevalidatePercent(null, byPhase));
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

		ListOfGenericValues values = ContractingFinePostActions.postFineTermCode(
				context("ProjectContractFine", "fineLines.termCode", "5"), ref, null, null);
		assertEquals("ST1", values.<EntityReferenceData>findValue("fineLines.standardTerm").getId());
		assertEquals("concrete", values.findValue("fineLines.termRemarks"));
		assertTrue(ContractingFinePostActions.postFineTermCode(context("ProjectContractFine", "fineLines.termCode", "9"), ref, null, null)
				.getDetails().isEmpty());
	}
}
