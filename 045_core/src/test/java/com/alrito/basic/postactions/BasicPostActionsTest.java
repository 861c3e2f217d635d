package com.alrito.basic.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.metadata.FieldInformation;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTOHasFieldId;
import com.alrito.modules.basic.contracts.details.DTOImportedFilesLine;
import com.alrito.modules.basic.contracts.entities.DTOCarModel;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 042's criteria, report-definition and screen-modifier handlers as the GUI server runs them, on flat screen values. */
class BasicPostActionsTest {

	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
	}

	@Test
	void criteriaWithTwoConditionsBecomeTheirText() {
		FlatObject criteria = FlatObjectUtilies.createFlatObject(
				DTOCriteriaBuilder.create().field("code").equal("A").and().field("amount").greaterThan("5").build());
		GUIActionResult result = run("CriteriaDefinition", "convertToTextual", "criteria", criteria);
		assertFalse(result.failed());
		assertEquals("code = 'A' and amount > '5'", result.getUpdateList().findValue("textualCriteria"));
	}

	@Test
	void reportModulesAreSuggestedFromTheTypedText() {
		List<String> ids = suggestions("ReportDefinition", "moduleName", null, "supply");
		assertEquals(List.of("supplychain", "supplychain-inventory"), ids);
	}

	@Test
	void theFieldSelectorsAnswerAddsTheChosenFieldsToTheDetailThatOpenedIt() {
		DTOHasFieldId code = new DTOHasFieldId();
		code.setFieldId("code");
		GUIActionResult opened = run("ScreenModifier", "selectFields_displayColumns", "forType", "SalesInvoice", "displayColumns",
				FlatObjectUtilies.processCollection(List.of(code), "displayColumns"));
		String pendingId = opened.getPendingResponseId();
		assertTrue(opened.getUrl().contains(pendingId));

		assertFalse(run("SalesInvoice", "applySelectedFields", "pendingResponseId", pendingId, "selectedFields", List.of("name1", "code"))
				.failed());
		List<FlatObject> lines = detailLines(ActionContextUtils.getPendingGUIActionResults().get(pendingId).getUpdateList(),
				"displayColumns");
		assertEquals(List.of("code", "name1"), lines.stream().map(l -> l.getFieldValue("fieldId")).toList());
		// the answer is taken once
		assertThrows(NaMaServiceExcepption.class,
				() -> run("SalesInvoice", "applySelectedFields", "pendingResponseId", pendingId, "selectedFields", List.of("name2")));
	}

	@Test
	void aRegionWhoseNamesAreEmptyFillsTheAddressWithItsCode() {
		EntityReferenceData region = new EntityReferenceData("Region", "R1", "R1");
		region.set("Country", "EG(,)");
		region.set("City", "C1(,Cairo)");
		ListOfGenericValues values = post("Customer", "contactInfo.address.region", null, region, false, false);
		assertEquals("EG", values.findValue("contactInfo.address.country"));
		assertEquals("Cairo", values.findValue("contactInfo.address.city"));
	}

	/** A field's post action, its context fields lined up by name as the server lines them up. */
	private static ListOfGenericValues postByName(String entityType, String fieldId, Object value, Map<String, Object> byName) {
		FieldInformation info = ActionsRepository.getFieldActionsFor(entityType, fieldId).getFieldInformation();
		return post(entityType, fieldId, 0, value, info.getPostActionContextFields().stream().map(byName::get).toArray());
	}

	@Test
	void aRateWithoutItsEquivalentBuyRateTakesItFromTheEquivalentSellRate() {
		Map<String, Object> line = new HashMap<>();
		line.put("lines.buy", new BigDecimal("4"));
		line.put("lines.equivalentSellRate", new BigDecimal("0.25"));
		ListOfGenericValues values = postByName("ExchangeRate", "lines.sell", new BigDecimal("4"), line);
		assertEquals(new BigDecimal("0.25"), values.findValue("lines.equivalentBuyRate"));
	}

	@Test
	void aUserChangesThePasswordWithoutPickingAnImage() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		DTOUser user = new DTOUser();
		user.setCode("clerk");
		user.setLoginId("clerk");
		String id = save("User", user).getId();
		assertFalse(run("User", "chaneCurrentUserPassword", "id", id, "newPassword", "s3cret", "confirmNewPassword", "s3cret").failed());
		EntityService<DTOUser, Object> users = ServiceUtility.getServiceClient("User");
		assertEquals(ServerStringUtils.hash("s3cret"), users.findByID(new FindByIDRequest("User", id)).getData().getPassword());
	}

	@Test
	void aBackwardStepUpToAnEndDateIsRefusedInsteadOfRecurringForever() {
		Date start = new Date();
		Date end = new Date(start.getTime() + Duration.ofDays(90).toMillis());
		GUIActionResult result = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> run("RecuringDocument",
				"recurDocumentsForPeriod", "id", "R1", "startDate", start, "endDate", end, "everyPeriodValue", -1, "everyPeriodUom", "Month"));
		assertTrue(result.failed());
	}

	/** A file line of the files export menu, its file just uploaded as a screen uploads it. */
	private static DTOImportedFilesLine uploadedLine(String name, String content) {
		String fileId = "menu-" + System.nanoTime();
		TempFilesUtils.prepareTempUploadedFile(fileId, name, content.length(), false,
				file -> Files.writeString(file.toPath(), content, StandardCharsets.UTF_8));
		DTOFileAttachmentInfo info = new DTOFileAttachmentInfo();
		info.setFileId(fileId);
		info.setFileName(name);
		info.setUpdated(true);
		DTOImportedFilesLine line = new DTOImportedFilesLine();
		line.setFile(new DTOLargeData(info));
		line.setAttachment(new DTOLargeData());
		return line;
	}

	@Test
	void eachFileOfTheFilesExportMenuIsImportedInItsOwnFormat() throws Exception {
		ServiceUtility.setBackend(new InMemoryErpServer());
		List<DTOImportedFilesLine> files = List.of(uploadedLine("old.xls", "not supported"),
				uploadedLine("a.csv", ":-record:CarModel,code,name1\n,C1,Sedan\n"),
				uploadedLine("b.json", "{\"CarModel\":[{\"code\":\"J1\",\"name1\":\"Jeep\"}]}"),
				uploadedLine("c.json", "{\"CarModel\":[{\"code\":\"J2\",\"name1\":\"Van\"}]}"));
		GUIActionResult pending = run("FilesExportMenu", "importRecordsFromFilesExportMenu", "code", "M", "addRecord", true,
				"updateRecord", true, "ignoreUnfoundRefs", true, "continueOnErrors", true, "trimExtraSpaces", true, "saveAsDraft", false,
				"useUserDimensions", false, "exportFormattedJson", false, "addToCurrentLines", false, "importedFilesLines",
				FlatObjectUtilies.processCollection(files, "importedFilesLines"));
		GUIActionResult done = null;
		for (int i = 0; i < 200 && (done == null || done.isProcessing()); i++) {
			Thread.sleep(50);
			done = ActionContextUtils.getPendingGUIActionResults().get(pending.getPendingResponseId());
		}
		// the unsupported file is reported, and the files after it are still imported, each as what it is
		assertTrue(done.failed());
		EntityService<DTOCarModel, Object> models = ServiceUtility.getServiceClient("CarModel");
		List<String> codes = new ArrayList<>(models.listPageMatching(new ListPageMatchingRequest("CarModel", null)).getList().stream()
				.map(DTOCarModel::getCode).toList());
		codes.sort(null);
		assertEquals(List.of("C1", "J1", "J2"), codes);
	}
}
