package com.alrito.erp.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.baseimporter.importerimpl.DataParserImpl;
import com.alrito.baseimporter.importerimpl.ExcelImportDataManager;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IServiceRequest;
import com.alrito.common.flatobjects.JSONAndDTOProvider;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.metadata.CustomGUIComponentsMetadata;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.common.utils.importer.data.DataSet;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericGUIActions;
import com.alrito.erp.gui.server.ReflectivelyProvidedServices;
import com.alrito.erp.gui.server.ReflectivelyProvidedServicesUtil;
import com.alrito.erp.gui.server.UserFieldFilterUtil;
import com.alrito.erp.gui.utils.TempFilesMap;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOUserFieldFilterLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOUserFieldFilter;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.specialserialization.GenericValueAssistantImpl;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The action library as the GUI server runs it: money helpers on a document, and a generic export action. */
class GuiActionsTest {

	public static class DTOTestItem extends MasterFileDTO {
		private static final long serialVersionUID = 1L;
		private BigDecimal price;

		public BigDecimal getPrice() { return price; }
		public void setPrice(BigDecimal price) { this.price = price; }
	}

	public static class TestLine implements IDTOInvoiceLine {
		private DTOInvoiceLineMoney price = new DTOInvoiceLineMoney();
		private BigDecimal qty;
		private Boolean freeLine;

		TestLine(String unitPrice, String qty, String discount1Percent, boolean freeLine) {
			price.updateNulls();
			price.setUnitPrice(new BigDecimal(unitPrice));
			price.getDiscount1().setPercentage(new BigDecimal(discount1Percent));
			this.qty = new BigDecimal(qty);
			this.freeLine = freeLine;
		}

		@Override public String calcMasterRowId() { return null; }
		@Override public DTOInvoiceLineMoney getPrice() { return price; }
		@Override public Boolean isFreeLine() { return freeLine; }
		@Override public void setPrice(DTOInvoiceLineMoney price) { this.price = price; }
		@Override public void setPrimQtyUom(EntityReferenceData uom) { }
		@Override public BigDecimal unitQuantity() { return qty; }
		@Override public void updateQtyVal(BigDecimal qty) { this.qty = qty; }
	}

	/** The GUI server's services that the library finds by scanning (metadata and screen preferences). */
	public static class TestHostServices implements ReflectivelyProvidedServices {
		@Override public NaMaMetaData getEntityMetada(String type) {
			NaMaMetaData metadata = new NaMaMetaData();
			for (String id : List.of("code", "name1")) {
				FieldMetaData field = new FieldMetaData(id);
				field.setFieldType(FieldType.Text);
				metadata.getFieldsMetaData().add(field);
			}
			FieldMetaData price = new FieldMetaData("price");
			price.setFieldType(FieldType.Decimal);
			metadata.getFieldsMetaData().add(price);
			return metadata;
		}

		@Override public UIPreferences fetchPreferences(FetchPreferencesRequest e) {
			UIPreferences preferences = new UIPreferences();
			preferences.setMetaData(getEntityMetada(null));
			preferences.setEditLayout(new EditScreenLayout());
			return preferences;
		}

		@Override public CustomGUIComponentsMetadata getCustomGUIComponentsMetadata() { return new CustomGUIComponentsMetadata(); }
	}

	@BeforeAll
	static void startAsTheGuiServerDoes() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		GenericValue.assistant = new GenericValueAssistantImpl(new JSONAndDTOProvider() {
			@Override public Class getDTOClassFor(String entityType) { return DTOTestItem.class; }
			@Override public Object readJSON(String jsonData, Class klass) { return null; }
			@Override public Object readJSONFromFile(String fileName, Class klass) { return null; }
			@Override public String toJSON(Object o) { return null; }
			@Override public Object readListJSON(String jsonData, Class listElementsClass) { return null; }
			@Override public void writeAsJSONToFile(Object o, File file) { }
			@Override public void writeAsPrettyJSONToFile(Object o, File file) { }
			@Override public void setCurrentLoginInfoFromRequest(IServiceRequest request) { }
			@Override public void cleanupCurrentLoginInfo() { }
		});
		new ReflectivelyProvidedServicesUtil().doSetup();
	}

	@Test
	void linePricesMakeTheDocumentTotals() {
		List<Object> lines = new ArrayList<>(List.of(new TestLine("12.5", "4", "10", false), new TestLine("20", "1", "0", false),
				new TestLine("30", "2", "0", true)));
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		ListOfGenericValues values = DTOMoneyUtils.applyLinePricesInMoney(null, new ListOfGenericValues(), lines, money, false,
				true, false, ActionContext.create("TestInvoice", "admin", false), null);

		TestLine first = (TestLine) lines.get(0);
		assertEquals(0, new BigDecimal("50").compareTo(first.getPrice().getPrice()));
		assertEquals(0, new BigDecimal("45").compareTo(first.getPrice().getNetValue()));
		// the free line adds neither to the total nor to the net value
		assertEquals(0, new BigDecimal("70").compareTo(money.getTotal()));
		assertEquals(0, new BigDecimal("65").compareTo(money.getNetValue()));
		assertEquals(0, new BigDecimal("65").compareTo(money.getHeaderDiscount().getAfterValue()));
		assertEquals(0, new BigDecimal("65").compareTo(money.getRemaining()));
		assertNotNull(values.getDetails().stream().filter(v -> v.getFieldId().equals("details")).findFirst().orElse(null));
	}

	@Test
	void aChangePercentKeepsTheDecimalsOfThePercentageScale() {
		// 400 against 300 is a third more: 33.33 with the default two decimals
		assertEquals(new BigDecimal("33.33"), BudgetsCommonPostActionsUtil.calcChangePercent(new BigDecimal("400"), new BigDecimal("300")));
	}

	@Test
	void exportSelectedWritesTheChosenRecordsToAWorkbook() throws Exception {
		EntityService<DTOTestItem, Object> ws = ServiceUtility.getServiceClient("TestItem");
		List<String> ids = new ArrayList<>();
		for (String code : List.of("A1", "A2", "A3")) {
			DTOTestItem item = new DTOTestItem();
			item.setCode(code);
			item.setName1("Item " + code);
			item.setPrice(new BigDecimal("9.5"));
			ids.add(ws.saveAndCommit(new SaveDraftRequest<>(item)).getData().getId());
		}

		GenericGUIActions actions = new GenericGUIActions();
		ActionContext context = ActionContext.create("TestItem", "admin", false);
		assertTrue(actions.exportSelected(context, List.of(), null, null, false, false, "EXCEL", true, false, null, false).failed());
		GUIActionResult pending = actions.exportSelected(context, List.of(ids.get(2), ids.get(0), ids.get(2)),
				"exportAllFields", null, false, false, "EXCEL", true, false, null, false);
		GUIActionResult done = null;
		for (int i = 0; i < 200 && (done == null || done.isProcessing()); i++) {
			Thread.sleep(50);
			done = ActionContextUtils.getPendingGUIActionResults().get(pending.getPendingResponseId());
		}
		assertFalse(done.failed(), String.valueOf(done.getUrl()));
		Matcher fileId = Pattern.compile("fileId=([^&;=]+)").matcher(done.getUrl());
		assertTrue(fileId.find(), done.getUrl());
		File file = TempFilesMap.get(fileId.group(1)).toFile(fileId.group(1));

		DataSet exported;
		try (FileInputStream in = new FileInputStream(file)) {
			exported = new DataParserImpl(true).parse(ExcelImportDataManager.reader(done.getUrlTitle(), in), null);
		}
		assertEquals(List.of("A3", "A1"), exported.getRecords().stream().map(r -> r.code()).toList());
		assertEquals("Item A1", exported.getRecords().get(1).fetchFieldValue("name1"));
	}

	@Test
	void aFieldFilterMatchesAContextValueWithAQuote() {
		DTOUserFieldFilterLine line = new DTOUserFieldFilterLine();
		line.setFieldId("customer");
		line.setDynamicFilter("name1 = '${name1}'");
		DTOUserFieldFilter filter = new DTOUserFieldFilter();
		filter.setCode("F1");
		filter.getLines().add(line);
		EntityService<DTOUserFieldFilter, Object> ws = ServiceUtility.getServiceClient("UserFieldFilter");
		String filterId = ws.saveAndCommit(new SaveDraftRequest<>(filter)).getData().getId();
		HashMap<String, GenericValue> contextFields = new HashMap<>();
		contextFields.put("name1", new GenericValue("name1", "O'Brien"));

		List<DTOCriteria> criteria = UserFieldFilterUtil.calcUserDefinedCriteria("TestItem", "customer", new HashMap<>(),
				filterId, null, contextFields, null);
		assertEquals(1, criteria.size());
		assertEquals(List.of("O'Brien"), criteria.get(0).getExpressions().get(0).getValues());
		assertEquals(1, criteria.get(0).getExpressions().size());
	}

	@Test
	void aFieldFilterLineWhoseCriteriaDefinitionIsGoneIsSkipped() {
		DTOUserFieldFilterLine line = new DTOUserFieldFilterLine();
		line.setFieldId("customer");
		line.setCriteria(EntityReferenceData.id("CriteriaDefinition", "no-such-definition"));
		DTOUserFieldFilter filter = new DTOUserFieldFilter();
		filter.setCode("F2");
		filter.getLines().add(line);
		EntityService<DTOUserFieldFilter, Object> ws = ServiceUtility.getServiceClient("UserFieldFilter");
		String filterId = ws.saveAndCommit(new SaveDraftRequest<>(filter)).getData().getId();

		assertNull(UserFieldFilterUtil.getFieldCriteria(filterId, "customer", null));
	}
}
