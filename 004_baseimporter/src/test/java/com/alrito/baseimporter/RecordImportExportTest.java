package com.alrito.baseimporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipFile;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alrito.baseimporter.importer.BaseRecordImporter;
import com.alrito.baseimporter.importerimpl.CSVImportDataManager;
import com.alrito.baseimporter.importerimpl.DataParserImpl;
import com.alrito.baseimporter.importerimpl.ExcelImportDataManager;
import com.alrito.baseimporter.importerimpl.ExportHelper;
import com.alrito.baseimporter.importerimpl.RecordExporter;
import com.alrito.common.Pair;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DataSet;
import com.alrito.common.utils.importer.parser.ImportDataManager;
import com.alrito.common.utils.importer.parser.RecordImportHelper;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Records with a detail read from a workbook or a CSV file, saved through the back-end, and exported back. */
class RecordImportExportTest {

	public static class DTOTestOrderLine {
		private String item;
		private BigDecimal qty;

		public String getItem() { return item; }
		public void setItem(String item) { this.item = item; }
		public BigDecimal getQty() { return qty; }
		public void setQty(BigDecimal qty) { this.qty = qty; }
	}

	public static class DTOTestOrder extends MasterFileDTO {
		private static final long serialVersionUID = 1L;
		private BigDecimal amount;
		private List<DTOTestOrderLine> lines = new ArrayList<>();

		public BigDecimal getAmount() { return amount; }
		public void setAmount(BigDecimal amount) { this.amount = amount; }
		public List<DTOTestOrderLine> getLines() { return lines; }
		public void setLines(List<DTOTestOrderLine> lines) { this.lines = lines; }
	}

	/** Persists through the back-end, as the GUI server's importer does; adds and updates, continues on errors. */
	static class BackEndHelper implements RecordImportHelper<String>, ExportHelper {

		private static EntityService<DTOTestOrder, Object> ws() {
			return ServiceUtility.getServiceClient("TestOrder");
		}

		@Override public Object findByID(String entityType, String id) { return ws().findByID(new FindByIDRequest<>(entityType, id)).getData(); }
		@Override public Object findByBusinessCode(String entityType, String code) { return ws().findByBusinessCode(new FindByBusinessCodeRequest(entityType, code)).getData(); }
		@Override public Object findRefByBusinessCode(String entityType, String code) { return null; }
		@Override public Object createNew(String entityType) { return new DTOTestOrder(); }
		@Override public String saveDraft(FlatObject object) { return saveAndCommit(object); }
		@Override public String saveAndCommit(FlatObject object) {
			DTOTestOrder order = FlatObjectUtilies.toRealObject(object);
			return ws().saveAndCommit(new SaveDraftRequest<>(order)).getData().getId();
		}
		@Override public NaMaMetaData getEntityMetada(String entityType) { return metadata(); }
		@Override public Object getFile(Pair<File, String> file) { return null; }
		@Override public Pair<File, String> findUploadedFile(String uploadId) { return null; }
		@Override public ZipFile getAttachments() { return null; }
		@Override public String evaluateValue(String value) { return value; }
		@Override public boolean isAdd() { return true; }
		@Override public boolean isUpdate() { return true; }
		@Override public boolean isAddToCurrentLines() { return false; }
		@Override public boolean isIgnoreUnfoundRefs() { return false; }
		@Override public boolean isContinueOnErrors() { return true; }
		@Override public boolean isSaveAsDraft() { return false; }
		@Override public boolean shouldReceiveException(Exception e) { return false; }
		@Override public Set<String> checkWriteAccess(DataRecord record, FlatObject target, boolean isNewObject) { return Set.of(); }
		@Override public void fieldsLeftUnchanged(DataRecord record, Set<String> fieldIds) { }
		@Override public String success() { return "ok"; }
		@Override public String failure(List<NaMaError> errors) { return "failed " + errors.size(); }
		@Override public String finish(String result) { return result; }
		@Override public String finish(List<NaMaError> errors) { return "stopped"; }
		@Override public String addAttachment(DTOFileAttachmentInfo info) { return null; }
		@Override public boolean isMaster(String entityType) { return true; }
		@Override public boolean shouldAddReferenceName() { return false; }
	}

	public static class DTOTestCustomer extends MasterFileDTO {
		private static final long serialVersionUID = 1L;
	}

	/** The same, with customers too: an order's ref1 names a customer by code, and a customer has no lines. */
	static class WithCustomersHelper extends BackEndHelper {

		private static EntityService<MasterFileDTO, EntityReferenceData> client(String entityType) {
			return ServiceUtility.getServiceClient(entityType);
		}

		@Override public Object findRefByBusinessCode(String entityType, String code) {
			EntityReferenceData ref = client(entityType).findRefByBusinessCode(new ByCodeRequest(entityType, code)).getData();
			if (ref == null) throw new NaMaServiceExcepption("No " + entityType + " " + code);
			return ref;
		}
		@Override public Object createNew(String entityType) { return entityType.equals("TestCustomer") ? new DTOTestCustomer() : new DTOTestOrder(); }
		@Override public String saveAndCommit(FlatObject object) {
			MasterFileDTO record = FlatObjectUtilies.toRealObject(object);
			return client(record.getEntityType()).saveAndCommit(new SaveDraftRequest<>(record)).getData().getId();
		}
		@Override public NaMaMetaData getEntityMetada(String entityType) {
			NaMaMetaData metadata = new NaMaMetaData();
			if (entityType.equals("TestCustomer")) {
				metadata.getFieldsMetaData().add(field("id", FieldType.ID));
				metadata.getFieldsMetaData().add(field("code", FieldType.Text));
				metadata.getFieldsMetaData().add(field("name1", FieldType.Text));
				return metadata;
			}
			metadata = metadata();
			FieldMetaData customer = field("ref1", FieldType.Reference);
			customer.setReferencedEntityType("TestCustomer");
			metadata.getFieldsMetaData().add(customer);
			return metadata;
		}
	}

	private static final BackEndHelper helper = new BackEndHelper();

	@TempDir
	Path dir;

	@BeforeAll
	static void pointAtTheStandIn() {
		System.setProperty("nama.backend.class", InMemoryErpServer.class.getName());
		ServiceUtility.setBackend(null);
	}

	static NaMaMetaData metadata() {
		NaMaMetaData metadata = new NaMaMetaData();
		metadata.getFieldsMetaData().add(field("id", FieldType.ID));
		metadata.getFieldsMetaData().add(field("code", FieldType.Text));
		metadata.getFieldsMetaData().add(field("name1", FieldType.Text));
		metadata.getFieldsMetaData().add(field("amount", FieldType.Decimal));
		FieldMetaData lines = field("lines", FieldType.Detail);
		lines.setDetail(true);
		lines.setDetailClassName(DTOTestOrderLine.class.getName());
		metadata.getFieldsMetaData().add(lines);
		metadata.getFieldsMetaData().add(field("lines.item", FieldType.Text));
		metadata.getFieldsMetaData().add(field("lines.qty", FieldType.Decimal));
		return metadata;
	}

	private static FieldMetaData field(String id, FieldType type) {
		FieldMetaData field = new FieldMetaData(id);
		field.setFieldType(type);
		return field;
	}

	private static String importFrom(ImportDataManager input) {
		DataSet dataSet = new DataParserImpl(true).parse(input, helper);
		String result = new BaseRecordImporter<String>().importRecords(dataSet, helper, null);
		input.finish();
		return result;
	}

	private static DTOTestOrder stored(String code) {
		return (DTOTestOrder) helper.findByBusinessCode("TestOrder", code);
	}

	private static void row(XSSFSheet sheet, String... cells) {
		XSSFRow row = sheet.createRow(sheet.getPhysicalNumberOfRows());
		for (int i = 0; i < cells.length; i++)
			row.createCell(i).setCellValue(cells[i]);
	}

	@Test
	void workbookWithDetailIsSavedMarkedAndExportedBack() throws Exception {
		File file = dir.resolve("orders.xlsx").toFile();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			XSSFSheet sheet = workbook.createSheet("orders");
			row(sheet, "//", "Code", "Name", "Amount");
			row(sheet, ":-record:TestOrder", "code", "name1", "amount");
			row(sheet, "", "W1", "First order", "12.50");
			row(sheet, ":-detail:lines", "lines.item", "lines.qty");
			row(sheet, "", "Pen", "2");
			row(sheet, "", "Ink", "3");
			row(sheet, ":-enddetail");
			row(sheet, "", "W2", "Second order", "7");
			workbook.write(out);
		}

		assertEquals("ok", importFrom(ExcelImportDataManager.reader(file.getPath())));

		DTOTestOrder first = stored("W1");
		assertEquals("First order", first.getName1());
		assertEquals(0, new BigDecimal("12.50").compareTo(first.getAmount()));
		assertEquals(List.of("Pen", "Ink"), first.getLines().stream().map(DTOTestOrderLine::getItem).toList());
		assertEquals(0, new BigDecimal("3").compareTo(first.getLines().get(1).getQty()));
		assertTrue(stored("W2").getLines().isEmpty());
		try (XSSFWorkbook marked = new XSSFWorkbook(file)) {
			assertEquals("inserted", marked.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
			assertEquals("inserted", marked.getSheetAt(0).getRow(4).getCell(0).getStringCellValue());
		}

		File export = dir.resolve("export.csv").toFile();
		Files.writeString(export.toPath(), "");
		RecordExporter<String> exporter = new RecordExporter<>("TestOrder", metadata(), List.of(), false, false, false, helper,
				true, false, null, null, null);
		DataSet exported = exporter.createDataSet(List.of(FlatObjectUtilies.createFlatObject(first)).iterator());
		assertTrue(exporter.exportDataSet(exported, new CSVImportDataManager(export.getPath())).isSucceded());

		DataSet readBack = new DataParserImpl(true).parse(new CSVImportDataManager(export.getPath()), helper);
		DataRecord record = readBack.getRecords().get(0);
		assertEquals("W1", record.code());
		assertEquals("First order", record.fetchFieldValue("name1"));
		assertEquals("Ink", record.getDetails().get(0).getRows().get(1).getColumns().get(0).getValue());
	}

	@Test
	void csvRecordWithBadValueFailsAloneAndIsMarked() throws Exception {
		File file = dir.resolve("orders.csv").toFile();
		Files.writeString(file.toPath(), String.join("\n",
				":-record:TestOrder,code,name1,amount",
				",C1,Csv order,5",
				":-detail:lines,lines.item,lines.qty",
				",Cup,4",
				":-enddetail",
				",C2,Bad amount,five"));

		assertEquals("failed 1", importFrom(new CSVImportDataManager(file.getPath())));

		DTOTestOrder saved = stored("C1");
		assertEquals("Cup", saved.getLines().get(0).getItem());
		assertNull(stored("C2"));
		List<String> marked = Files.readAllLines(file.toPath());
		assertTrue(marked.get(1).startsWith("inserted,"), marked.get(1));
		assertTrue(marked.get(5).startsWith("erorr,C2,") && marked.get(5).contains("Field: amount"), marked.get(5));
	}

	@Test
	void orderReferencingACustomerFurtherDownKeepsItsLines() throws Exception {
		File file = dir.resolve("orders-customers.csv").toFile();
		Files.writeString(file.toPath(), String.join("\n",
				":-record:TestOrder,code,ref1,name1",
				",R1,K1,Order of a new customer",
				":-detail:lines,lines.item,lines.qty",
				",Pad,6",
				":-enddetail",
				":-record:TestCustomer,code,name1",
				",K1,Kim"));
		WithCustomersHelper customers = new WithCustomersHelper();

		DataSet dataSet = new DataParserImpl(true).parse(new CSVImportDataManager(file.getPath()), customers);
		assertEquals("ok", new BaseRecordImporter<String>().importRecords(dataSet, customers, null));

		DTOTestOrder order = stored("R1");
		assertEquals("K1", order.getRef1().getCode());
		assertEquals(List.of("Pad"), order.getLines().stream().map(DTOTestOrderLine::getItem).toList());
	}

	@Test
	void detailRowsJoinTheirRecordAlthoughAnotherSectionLacksTheJoinField() throws Exception {
		File file = dir.resolve("joined.csv").toFile();
		Files.writeString(file.toPath(), String.join("\n",
				":-record:TestCustomer,name1",
				",Kim",
				":-record:TestOrder,code",
				",J1",
				":-detail:lines,#code,lines.item",
				",J1,Pen"));

		DataSet dataSet = new DataParserImpl(true).parse(new CSVImportDataManager(file.getPath()), helper);
		assertEquals("Pen", dataSet.getRecords().get(1).getDetails().get(0).getRows().get(0).getColumns().get(0).getValue());
	}
}
