package com.alrito.erp.gui.core.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.net.http.WebSocket;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContract;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.regex.Matcher;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.baseimporter.importerimpl.DataParserImpl;
import com.alrito.baseimporter.importerimpl.ExcelImportDataManager;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.basic.dtos.DTOLegalEntity;
import com.alrito.infra.contractsbase.common.approval.DTOApprovalReason;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.utils.TempFilesMap;
import com.alrito.modules.basic.contracts.details.DTORecordImportListLine;
import com.alrito.modules.basic.contracts.entities.DTOCarModel;
import com.alrito.modules.basic.contracts.entities.DTORecordImportList;
import com.alrito.modules.basic.contracts.entities.DTOReportDefinition;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairTemplateLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestion;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionair;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionairTemplate;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOUserNotification;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.DTOUserSettings;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.commonbasic.contracts.entities.DTOConfigEntry;
import com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.core.shared.validation.PerformPostActionParameters;
import com.alrito.erp.gui.core.shared.validation.PostActionsResult;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.stubs.erpserver.InMemoryErpServer;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;


/**
 * The web app in embedded Tomcat, its pages and remote-call services through GCFrontServlet, over the in-memory back-end
 * stand-in, which refuses every licence.
 */
class GCWebServerTest {

	private static GCWebServer server;
	private static final HttpClient client = HttpClient.newHttpClient();

	@BeforeAll
	static void start() throws Exception {
		ServiceUtility.setBackend(new InMemoryErpServer());
		server = new GCWebServer(0);
		// the administrator that the tests log in as
		saveUser("admin", "pass", "\"settings\":{\"actualClassName\":\"" + DTOUserSettings.class.getName() + "\",\"valuesMap\":{}}");
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	private static HttpResponse<String> send(String path, String json) throws Exception {
		return send(client, path, json);
	}

	private static HttpResponse<String> send(HttpClient client, String path, String json) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getPort() + path));
		if (json != null)
			request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
		return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	/** Saves a record over /rpc as the browser client does, its fields given as JSON members; answers the saved record. */
	private static String saveOverRpc(String entityType, Class<?> dtoClass, String fields) throws Exception {
		HttpResponse<String> saved = send("/rpc/entity/saveDraft", "[{\"entityType\":\"" + entityType
				+ "\",\"data\":{\"actualClassName\":\"" + dtoClass.getName() + "\",\"valuesMap\":{" + fields + "}}}]");
		assertEquals(200, saved.statusCode(), saved.body());
		return saved.body();
	}

	/** Saves a user over /rpc with its login id and password and the given settings members. */
	private static String saveUser(String loginId, String password, String settings) throws Exception {
		return saveOverRpc("User", DTOUser.class, "\"code\":\"" + loginId + "\",\"loginId\":\"" + loginId
				+ "\",\"password\":\"" + ServerStringUtils.hash(password) + "\"," + settings);
	}

	private static String login(HttpClient client, String loginId, String password) throws Exception {
		return send(client, "/rpc/login/login", "[\"" + loginId + "\",\"" + password + "\",false,null,null]").body();
	}

	@Test
	void serverAnswersWithItsPagesAndMonitoringToALoggedInUser() throws Exception {
		HttpResponse<String> page = send("/view-users.html", null);
		assertEquals(200, page.statusCode());
		assertTrue(page.body().contains("<html"), page.body());
		assertEquals(404, send("/rpc/nosuch/call", "[]").statusCode());
		HttpResponse<String> anonymous = send("/monitoring", null);
		assertTrue(anonymous.body().contains("Your are not logged in"), anonymous.statusCode() + anonymous.body());
		HttpClient admin = loggedIn("admin", "pass");
		HttpResponse<String> monitoring = send(admin, "/monitoring", null);
		assertEquals(200, monitoring.statusCode());
		assertTrue(monitoring.body().contains("<html"), monitoring.body());
	}

	@Test
	void userSavedOverRpcIsFoundByIdWithItsSettings() throws Exception {
		String id = savedId(saveUser("clerk", "secret", "\"settings.userLevel\":\"clerks\""));
		String found = send("/rpc/entity/findByID", "[{\"entityType\":\"User\",\"id\":\"" + id + "\"}]").body();
		assertTrue(found.contains("\"loginId\":\"clerk\"") && found.contains("\"userLevel\":\"clerks\""), found);
	}

	@Test
	void usersSavedOverRpcLogInWithTheirPasswordUnlessTheirLevelHasNoLicensedCount() throws Exception {
		assertTrue(!login(client, "admin", "bad").contains("\"loggedIn\":true"));
		HttpResponse<String> admin = send("/rpc/login/login", "[\"admin\",\"pass\",false,null,null]");
		assertEquals(200, admin.statusCode(), admin.body());
		assertTrue(admin.body().contains("\"loggedIn\":true"), admin.body());
		// settings as a plain JSON object: no level, so no licensed count limits the user
		saveUser("walker", "pw", "\"settings\":{\"maxLoginSessions\":3}");
		assertTrue(login(client, "walker", "pw").contains("\"loggedIn\":true"));
		// a level by its dotted field id, which the licence gives no count
		saveUser("keeper", "pw", "\"settings.userLevel\":\"clerks\"");
		String unlicensed = login(client, "keeper", "pw");
		assertTrue(unlicensed.contains("Max Users Reached for level clerks"), unlicensed);
	}

	@Test
	void adminApiListsTheLoggedInUsersAndTheCachesOnlyToAnAdmin() throws Exception {
		assertTrue(send("/admin-api?op=users", null).body().contains("Only an administrator"));
		HttpClient admin = loggedIn("admin", "pass");
		String users = send(admin, "/admin-api?op=users", null).body();
		assertTrue(users.contains("\"ok\":true") && users.contains("\"loginId\":\"admin\""), users);
		String caches = send(admin, "/admin-api?op=caches", null).body();
		assertTrue(caches.contains("\"id\":\"User\",\"size\":"), caches);
		assertTrue(send(admin, "/admin-api?op=nosuch", null).body().contains("Unknown operation 'nosuch'"));
	}

	/** FreeItemGroup's policy: the price is kept and enabled under policy One, else zeroed and disabled. */
	@Test
	void fieldPostActionZeroesAndDisablesThePriceUnlessThePolicyIsOne() {
		PostActionsResult many = postGroupPolicy("All");
		assertEquals(0, BigDecimal.ZERO.compareTo(many.getPostActionResult().findValue("standardPrice")));
		assertEquals(WidgetState.Disabled, many.getFieldStateList().getStates().get(0).getState());
		PostActionsResult one = postGroupPolicy("One");
		assertNull(one.getPostActionResult().<Object>findValue("standardPrice"));
		assertEquals(WidgetState.Enabled, one.getFieldStateList().getStates().get(0).getState());
	}

	private static PostActionsResult postGroupPolicy(String policy) {
		HashMap<String, GenericValue> context = new HashMap<>();
		context.put("groupPolicy", new GenericValue("groupPolicy", policy));
		context.put("standardPrice", new GenericValue("standardPrice", new BigDecimal("5")));
		return new GCFieldManipulationUtility().gcPerformPostAction(new ServiceRequest(),
				new PerformPostActionParameters("FreeItemGroup", null, false, new GenericValue("groupPolicy", policy),
						null, context, null, null).fieldsToPrevalidate(List.of("standardPrice")));
	}

	@Test
	void mobileAppLogsInWithItsSettingsAndRefusesAnUnlicensedApp() throws Exception {
		// the apps module's configuration: one mobile screen, saved offline, whose details are copied from another document
		saveOverRpc("ConfigEntry", DTOConfigEntry.class, "\"code\":\"apps\",\"propertyName\":\"apps\",\"value\":{\"actualClassName\":\""
				+ DTOAPPSConfiguration.class.getName() + "\",\"valuesMap\":{\"docOrFileConfigList\":[{\"mobileEntityType\":\"SalesOrder\","
				+ "\"allowSaveOffline\":true,\"copyDetailsFromDoc\":true}]}}");
		HttpResponse<String> login = send("/mobile?operation=mobileLogin&user=admin&pass=pass", null);
		String info = login.body();
		assertTrue(info.contains("\"loggedIn\":true"), login.headers() + info);
		// a wrong password ends in the back-end's refusal, which the app shows from the error header
		HttpResponse<String> wrong = send("/mobile?operation=mobileLogin&user=admin&pass=bad", null);
		assertTrue(wrong.headers().firstValue("nama-error-message").orElse("").contains("Wrong+user+name+or+password"), wrong.headers().toString());
		// the screen's flags from the back-end's mobile settings
		assertTrue(info.contains("\"offlineEntities\":[\"SalesOrder\"]"));
		assertTrue(info.contains("\"copyDetailsEntities\":[\"SalesOrder\"],\"editableEntities\":[]"));
		String unlicensed = send("/mobile?operation=testlogin&user=admin&pass=pass&appN=ess", null).body();
		assertTrue(unlicensed.contains("does not have licence"), unlicensed);
	}

	@Test
	void integratorRequestsAreAnsweredByTheBackEnd() throws Exception {
		String read = send("/integrator?integrator=User&mode=read&loginId=admin", null).body();
		assertTrue(read.startsWith("[{\"id\":") && read.contains("\"code\":\"admin\""), read);
		assertTrue(!read.contains("keeper"), read);
		assertEquals(400, send("/integrator?integrator=NoSuchType&mode=read", null).statusCode());
		String write = send("/integrator?integrator=DeliveryCar&code=W1&code=W2&name1=Widget&n1=3", null).body();
		assertTrue(write.contains("window.close();"), write);
		send("/integrator?integrator=DeliveryCar&code=W1&name1=Gadget", null);
		String written = send("/integrator?integrator=DeliveryCar&mode=read&n1=3", null).body();
		assertTrue(written.contains("\"code\":\"W1\",\"name1\":\"Gadget\"") && written.contains("\"code\":\"W2\",\"name1\":\"Widget\""), written);
		assertEquals(400, send("/integrator?integrator=DeliveryCar&code=W3&n1=many", null).statusCode());
	}

	/** Sheets of :-record: sections uploaded and run through the import action over /rpc, as a screen's import button runs them. */
	@Test
	void recordSheetsUploadedOverRpcImportThroughTheImportAction() throws Exception {
		HttpClient admin = loggedIn("admin", "pass");
		BlockingQueue<String> messages = openWebSocket(admin);
		ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
		try (XSSFWorkbook workbook = new XSSFWorkbook()) {
			XSSFSheet sheet = workbook.createSheet();
			String[][] rows = { { ":-record:CarModel", "code", "name1", "n1" }, { "", "M3", "Van", "7" } };
			for (int r = 0; r < rows.length; r++) {
				XSSFRow row = sheet.createRow(r);
				for (int c = 0; c < rows[r].length; c++)
					row.createCell(c).setCellValue(rows[r][c]);
			}
			workbook.write(xlsx);
		}
		JsonNode none = importFile(admin, messages, null);
		assertTrue(none.path("messageIsError").asBoolean(), none.toString());
		Map<String, byte[]> files = Map.of("models.csv", ":-record:CarModel,code,name1,n1\n,M1,Sedan,4\n,M2,Coupe,2\n".getBytes(StandardCharsets.UTF_8),
				"models.xlsx", xlsx.toByteArray());
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			String fileId = file.getKey().replace('.', '-');
			String uploaded = send(admin, "/rpc/core/uploadFileByDataURL", "[\"" + file.getKey() + "\",\"" + fileId
					+ "\",\"data:application/octet-stream;base64," + Base64.getEncoder().encodeToString(file.getValue()) + "\"]").body();
			assertTrue(uploaded.contains(fileId), uploaded);
			// the file question's value as the screen sends it for a file just uploaded
			JsonNode imported = importFile(admin, messages, "{\"fileId\":\"" + fileId + "\",\"fileName\":\"" + file.getKey() + "\",\"updated\":true}");
			assertFalse(imported.path("messageIsError").asBoolean(), imported.toString());
		}
		EntityService<DTOCarModel, Object> models = ServiceUtility.getServiceClient("CarModel");
		List<DTOCarModel> stored = models.listPageMatching(new ListPageMatchingRequest("CarModel", null)).getList();
		assertTrue(stored.stream().map(DTOCarModel::getCode).toList().containsAll(List.of("M1", "M2", "M3")));
		assertEquals(0, new BigDecimal("7").compareTo(stored.stream().filter(m -> m.getCode().equals("M3")).findFirst().get().getN1()));
	}

	/** The import action over /rpc on the file question's JSON value, with the other questions' defaults; answers its finished result. */
	private static JsonNode importFile(HttpClient client, BlockingQueue<String> messages, String file) throws Exception {
		return finished(messages, send(client, "/rpc/field/performAction", "[{},{\"actionId\":\"importRecords\",\"entityType\":\"CarModel\","
				+ "\"userId\":\"admin\",\"barCodeOn\":false,\"contextFields\":{" + answers(Map.of("file", String.valueOf(file), "add", "true",
				"update", "true", "ignoreUnfoundRefs", "false", "continueOnErrors", "true", "trimExtraSpaces", "true", "saveAsDraft", "false",
				"useUserDimensions", "false", "addToCurrentLines", "false")) + "}}]").body());
	}

	/**
	 * The export button of the list screen, run over /rpc by an administrator with the screen's default answers: the
	 * finished file reaches the user's open WebSocket with its download link, and it holds the screen's fields.
	 */
	@Test
	void exportOfAllRecordsReachesTheUsersWebSocketWithItsLinkAndHoldsTheScreensFields() throws Exception {
		saveOverRpc("CarModel", DTOCarModel.class, "\"code\":\"E1\",\"name1\":\"Estate\"");
		HttpClient admin = loggedIn("admin", "pass");
		for (String format : List.of("EXCEL", "JSON", "XML")) {
			JsonNode exported = exportAll(admin, "CarModel", format, "exportOnlyVisibleFields");
			if (format.equals("EXCEL"))
				assertTrue(exportedExcelCodes(exported).contains("E1"), format);
			else {
				String text = Files.readString(exportedFile(exported).toPath());
				assertTrue(text.contains(format.equals("JSON") ? "\"name1\":\"Estate\"" : "Estate"), format + text);
			}
		}
	}

	@Test
	void jsonExportOfARecordWhoseLineHasNoFileHoldsTheLine() throws Exception {
		DTORecordImportListLine line = new DTORecordImportListLine();
		line.setRemarks("no sample yet");
		DTORecordImportList list = new DTORecordImportList();
		list.setCode("RIL1");
		list.getLines().add(line);
		PostActionCalls.save("RecordImportList", list);
		String text = Files.readString(exportedFile(exportAll(loggedIn("admin", "pass"), "RecordImportList", "JSON", "exportAllFields")).toPath());
		assertTrue(text.contains("\"remarks\":\"no sample yet\""), text);
	}

	/** The file of a finished export, by the file id of its download link. */
	private static File exportedFile(JsonNode exported) {
		assertFalse(exported.path("messageIsError").asBoolean(), exported.toString());
		Matcher fileId = Pattern.compile("fileId=([^&;=]+)").matcher(exported.path("url").asText());
		assertTrue(fileId.find(), exported.toString());
		return TempFilesMap.get(fileId.group(1)).toFile(fileId.group(1));
	}

	/** The codes of the records in a finished Excel export. */
	private static List<String> exportedExcelCodes(JsonNode exported) throws Exception {
		try (FileInputStream in = new FileInputStream(exportedFile(exported))) {
			return new DataParserImpl(true).parse(ExcelImportDataManager.reader(exported.path("urlTitle").asText(), in), null).getRecords().stream()
					.map(r -> r.code()).toList();
		}
	}

	/** The id of the record that a save answered. */
	private static String savedId(String saved) throws Exception {
		return NamaJSON.instance().readTree(saved).path("data").path("valuesMap").path("id").asText();
	}

	/** The screen's answers to an action's questions, by field id, each a JSON value. */
	private static String answers(Map<String, String> values) {
		return values.entrySet().stream().map(a -> "\"" + a.getKey() + "\":{\"fieldId\":\"" + a.getKey() + "\",\"value\":" + a.getValue() + "}")
				.collect(Collectors.joining(","));
	}

	/** The WebSocket that the client's screen opens with its login session; answers the messages that the server sends on it. */
	private static BlockingQueue<String> openWebSocket(HttpClient client) {
		BlockingQueue<String> messages = new LinkedBlockingQueue<>();
		client.newWebSocketBuilder().buildAsync(URI.create("ws://127.0.0.1:" + server.getPort() + "/websocket/erp"), new WebSocket.Listener() {
			private StringBuilder text = new StringBuilder();

			@Override
			public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
				text.append(data);
				if (last) {
					messages.add(text.toString());
					text = new StringBuilder();
				}
				webSocket.request(1);
				return null;
			}
		}).join();
		return messages;
	}

	/** The finished result of the action that answered the pending one, as the user's WebSocket receives it. */
	private static JsonNode finished(BlockingQueue<String> messages, String pending) throws Exception {
		Matcher id = Pattern.compile("\"pendingResponseId\":\"([^\"]+)\"").matcher(pending);
		assertTrue(id.find(), pending);
		for (String message; (message = messages.poll(20, TimeUnit.SECONDS)) != null;)
			for (JsonNode result : NamaJSON.instance().readTree(message).path("properties").path("results"))
				if (result.path("pendingResponseId").asText().equals(id.group(1)) && !result.path("processing").asBoolean())
					return result;
		throw new AssertionError("No finished result for " + pending);
	}

	private static EntityReferenceData saveWarehouse(String code, boolean inApprovalCycle) {
		DTOWarehouse warehouse = new DTOWarehouse();
		warehouse.setCode(code);
		warehouse.setName1(code);
		warehouse.setInAprrovalCycle(inApprovalCycle);
		return PostActionCalls.save("Warehouse", warehouse);
	}

	@Test
	void translationsScriptCarriesTheDictionaryAndNamaTheCompanyAndCustomer() throws Exception {
		String arabic = send("/translations.js?lang=Arabic", null).body();
		assertEquals("var arDictoinary = \n{};\n", arabic);
		// the first company saved is the one named, whichever are saved after it
		for (String name : List.of("Tarwa Trading", "Second Co", "Third Co", "Fourth Co", "Fifth Co", "Sixth Co", "Seventh Co", "Eighth Co"))
			saveOverRpc("LegalEntity", DTOLegalEntity.class, "\"code\":\"" + name.replace(' ', '-') + "\",\"name1\":\"" + name + "\"");
		HttpResponse<String> nama = send("/translations.js?lang=Nama", null);
		assertEquals(200, nama.statusCode(), nama.body());
		assertTrue(nama.body().contains("window.companyName='Tarwa Trading';window.customer='customer';"), nama.body());
	}

	@Test
	void locationPickerWithoutAMapsKeyShowsItsErrorPageOrGoesToTheMapAndWithOneThePicker() throws Exception {
		HttpResponse<String> page = send("/locpicker", null);
		assertEquals(200, page.statusCode(), page.body());
		assertTrue(page.body().contains("No maps key is configured"), page.body());
		HttpResponse<String> place = send("/locpicker?q=Riyadh", null);
		assertEquals(302, place.statusCode());
		assertEquals("https://maps.google.com/?q=Riyadh", place.headers().firstValue("Location").orElse(""));
		// the basic module's configuration, saved as its screen saves it, brings the key to the picker
		saveOverRpc("ConfigEntry", DTOConfigEntry.class, "\"code\":\"basic\",\"propertyName\":\"basic\",\"value\":{\"actualClassName\":\""
				+ DTOGlobalConfig.class.getName() + "\",\"valuesMap\":{\"info\":{\"googleMapsApiKey\":\"KEY-1\"}}}");
		String picker = send("/locpicker", null).body();
		assertTrue(picker.contains("data-maps-key=\"KEY-1\""), picker);
	}

	@Test
	void approvalLinkIsRefusedUnlessItsRecordIsSavedAndInItsCycle() throws Exception {
		String unsaved = send("/approval?t=Warehouse&i=nosuch&d=Approve", null).body();
		assertTrue(unsaved.contains("Action Failed") && unsaved.contains("No Warehouse has the id nosuch"), unsaved);
		String id = saveWarehouse("W-APP", true).getId();
		String comment = send("/approval?t=Warehouse&i=" + id + "&o=W-APP&d=Approve", null).body();
		// the comment page, whose form sends the decision again with the comment
		assertTrue(comment.contains("<input type=\"hidden\" name=\"i\" value=\"" + id + "\">"), comment);
		assertFalse(comment.contains("Approval Sent"), comment);
		// the form's fields with a comment, as the browser submits them
		String form = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">").matcher(comment).results()
				.map(field -> field.group(1) + "=" + field.group(2)).collect(Collectors.joining("&"));
		String sent = send("/approval?" + form + "&m=ok", null).body();
		assertTrue(sent.contains("Approval Sent"), sent);
		String again = send("/approval?t=Warehouse&i=" + id + "&d=Approve&commentIncluded=true", null).body();
		assertTrue(again.contains("Action Failed") && again.contains("W-APP awaits no approval"), again);
	}

	@Test
	void approvalReasonSavedOverRpcShowsOnTheCommentPage() throws Exception {
		String reason = savedId(saveOverRpc("ApprovalReason", DTOApprovalReason.class,
				"\"code\":\"LATE\",\"name1\":\"Arrived late\",\"usedWithApproving\":true"));
		String id = saveWarehouse("W-REASON", true).getId();
		String comment = send("/approval?t=Warehouse&i=" + id + "&o=W-REASON&d=Approve&r=LATE", null).body();
		assertTrue(comment.contains("<option value = '" + reason + "'  selected='true' >LATE-Arrived late</option>"), comment);
	}

	/**
	 * The bell: a user's counts follow the notifications and approvals saved, read and decided, its top-5 lists show them and
	 * the user's WebSocket is told of each change. Records that other tests leave in their cycle wait too, hence the base.
	 */
	@Test
	void theBellsCountsAndListsFollowTheSavedReadAndDecidedNotificationsAndApprovals() throws Exception {
		String boss = savedId(saveUser("boss", "pw", "\"settings\":{\"maxLoginSessions\":3}"));
		HttpClient user = loggedIn("boss", "pw");
		BlockingQueue<String> messages = openWebSocket(user);
		String request = "[{\"userId\":\"" + boss + "\",\"employeeId\":\"" + boss + "\"}]";
		String[] first = count(user, request).split(",");
		long waiting = Long.parseLong(first[0]);
		assertEquals("0", first[1]);
		for (String subject : List.of("Stock low at North", "Invoice INV-9 posted"))
			send(user, "/rpc/entity/saveDraft", "[{\"entityType\":\"UserNotification\",\"data\":{\"actualClassName\":\"" + DTOUserNotification.class.getName()
					+ "\",\"valuesMap\":{\"subject\":\"" + subject + "\",\"owner\":{\"entityType\":\"User\",\"id\":\"" + boss + "\"}}}}]");
		assertEquals(waiting + ",2", count(user, request));
		String order = savedId(saveOverRpc("SalesOrder", DTOSalesOrder.class, "\"code\":\"SO-BELL\",\"inAprrovalCycle\":true"));
		assertEquals((waiting + 1) + ",2", count(user, request));
		for (String call : List.of("listTop5UnreadNotifications", "listTop5UnreadNotificationsWithExtraContent")) {
			String listed = bell(user, call, request).toString();
			assertTrue(listed.contains("Stock low at North") && listed.contains("Invoice INV-9 posted"), listed);
		}
		String approvals = bell(user, "listTop5UnreadApprovals", request).toString();
		assertTrue(approvals.contains("SO-BELL"), approvals);
		Set<String> told = new HashSet<>();
		for (String message; !told.containsAll(List.of("notificationChange", "approvalChange")) && (message = messages.poll(20, TimeUnit.SECONDS)) != null;)
			told.add(NamaJSON.instance().readTree(message).path("id").asText());
		assertTrue(told.containsAll(List.of("notificationChange", "approvalChange")), told.toString());
		bell(user, "markAsReadTop5Notification", request);
		assertEquals((waiting + 1) + ",0", count(user, request));
		String rejected = send("/approval?t=SalesOrder&i=" + order + "&o=SO-BELL&d=Reject&commentIncluded=true&m=no", null).body();
		assertTrue(rejected.contains("Approval Sent"), rejected);
		assertEquals(waiting + ",0", count(user, request));
	}

	/** The answer of the bell's call of /rpc/core, asked by the user's screen. */
	private static JsonNode bell(HttpClient user, String call, String request) throws Exception {
		HttpResponse<String> answer = send(user, "/rpc/core/" + call, request);
		assertEquals(200, answer.statusCode(), answer.body());
		return NamaJSON.instance().readTree(answer.body());
	}

	/** The bell's waiting approvals and unread notifications, as "approvals,notifications". */
	private static String count(HttpClient user, String request) throws Exception {
		JsonNode count = bell(user, "countApprovalsAndNotifications", request).path("data");
		return count.path("x").asLong() + "," + count.path("y").asLong();
	}

	@Test
	void logLineWrittenByTheServerShowsInTheLogViewerAndTheLogsDownload() throws Exception {
		String operation = "noSuchOperation" + System.nanoTime();
		send("/mobile?operation=" + operation, null);
		String line = "can not find handler for operation " + operation;
		HttpClient admin = loggedIn("admin", "pass");
		assertTrue(send(admin, "/test?viewlog=alrito", null).body().contains("<pre id=\"log\">"));
		String shown = send(admin, "/test?viewlog=alrito&ajax=true", null).body();
		assertTrue(shown.contains(line), shown);
		byte[] zip = admin.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getPort() + "/test?downloadAppLogs=1")).build(),
				HttpResponse.BodyHandlers.ofByteArray()).body();
		String zipped = "";
		try (ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry entry; (entry = entries.getNextEntry()) != null;)
				if (entry.getName().equals("alrito.log"))
					zipped = new String(entries.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(zipped.contains(line), zipped);
	}

	@Test
	void reportRunShowsTheStandInsRefusal() throws Exception {
		HttpResponse<String> report = send("/report?reportId=R1", null);
		// the page speaks the current language, Arabic
		assertTrue(report.body().contains("لا يوجد محرك تقارير في الخادم البديل"), report.body());
	}

	@Test
	void reportImageInTheTempFolderComesWithItsFileName() throws Exception {
		Files.writeString(new File(GeneralSettings.getTempFolder(), "rpt-chart.png").toPath(), "chart");
		HttpResponse<String> image = send("/rptimages?src=rpt-chart.png", null);
		assertEquals("chart", image.body());
		assertEquals("; filename*=UTF-8''rpt-chart.png", image.headers().firstValue("Content-Disposition").orElse(""));
	}

	@Test
	void questionnaireShowsItsSavedTemplateAndRefusesAnUnsavedOne() throws Exception {
		DTOCRMQuestion question = new DTOCRMQuestion();
		question.setCode("Q-SVC");
		question.setQuestionTitleHTML("<h2>How was the service?</h2>");
		question.setQuestionAnswersHTML("<input name='a1'>");
		DTOCRMQuestionairTemplateLine line = new DTOCRMQuestionairTemplateLine();
		line.setQuestion(PostActionCalls.save("CRMQuestion", question));
		DTOCRMQuestionairTemplate template = new DTOCRMQuestionairTemplate();
		template.setCode("T-SVC");
		template.setCustomerWelcomeHeaderHTML("<h1>Welcome</h1>");
		template.setCustomerWelcomeFooterHTML("<p>Thanks</p>");
		template.setLines(List.of(line));
		DTOCRMQuestionair questionnaire = new DTOCRMQuestionair();
		questionnaire.setCode("QN-1");
		questionnaire.setTemplate(PostActionCalls.save("CRMQuestionairTemplate", template));
		String id = PostActionCalls.save("CRMQuestionair", questionnaire).getId();
		String page = send("/questionnaire?qid=" + id, null).body();
		assertTrue(page.contains("<h1>Welcome</h1><h2>How was the service?</h2><input name='a1'><p>Thanks</p>"), page);
		String unsaved = send("/questionnaire?qid=nosuch", null).body();
		assertTrue(unsaved.contains("An error occurred"), unsaved);
	}

	@Test
	void remoteServicesAnswerTheSavedRecordsOrAFailure() throws Exception {
		String id = saveWarehouse("W-RPC", false).getId();
		String found = send("/rpc/simpleEntity/findByID", "[{\"entityType\":\"Warehouse\",\"id\":\"" + id + "\"}]").body();
		assertTrue(found.contains("W-RPC"), found);
		String missing = send("/rpc/simpleEntity/findByID", "[{\"entityType\":\"Warehouse\",\"id\":\"nosuch\"}]").body();
		assertTrue(missing.contains("Record not found"), missing);
		String listed = send("/rpc/simpleEntity/listPageMatching", "[{\"entityType\":\"Warehouse\"}]").body();
		assertTrue(listed.contains("W-RPC"), listed);
		String report = send("/rpc/reporting/getReportMetadata", "[{\"entityType\":\"ReportDefinition\",\"id\":\"R9\"}]").body();
		assertTrue(report.contains("No report has the id R9"), report);
		DTOReportDefinition definition = new DTOReportDefinition();
		definition.setCode("R-SALES");
		String reportId = PostActionCalls.save("ReportDefinition", definition).getId();
		String metadata = send("/rpc/reporting/getReportMetadata", "[{\"entityType\":\"ReportDefinition\",\"id\":\"" + reportId + "\"}]").body();
		assertTrue(metadata.contains("\"metadata\":{") && metadata.contains("\"failed\":false"), metadata);
		String content = send("/rpc/reporting/fetchServerCreatedObject", "[{\"entityType\":\"ReportDefinition\",\"id\":\"" + reportId + "\"}]").body();
		assertTrue(content.contains("has no report or chart engine"), content);
		String charts = send("/rpc/charts/fetchChartsMetadata", "[{\"data\":\"D1\"}]").body();
		assertTrue(charts.contains("has no report or chart engine"), charts);
		String dimensions = send("/rpc/utility/getDimensionsOf", "[{}]").body();
		assertTrue(dimensions.contains("The request names no record"), dimensions);
	}

	@Test
	void mobileListsTheSavedWarehouses() throws Exception {
		saveWarehouse("W-MOB", false);
		HttpResponse<String> list = send("/mobile?operation=listWarehouses", null);
		assertEquals(200, list.statusCode(), list.body());
		assertTrue(list.body().contains("W-MOB"), list.body());
	}

	/** The project term codes suggested on a contractor contract update are those of the contract's project, over /rpc; none for an unsaved one. */
	@Test
	void suggestionOverRpcWithAContractorContractInItsContextAnswersItsProjectsTermCodes() throws Exception {
		String project = savedId(saveOverRpc("ProjectContract", DTOProjectContract.class,
				"\"code\":\"PC-1\",\"terms\":[{\"termCode\":\"T-100\"},{\"termCode\":\"T-200\"}]"));
		String contract = savedId(saveOverRpc("ContractorContract", DTOContractorContract.class,
				"\"code\":\"CC-1\",\"projContract\":{\"entityType\":\"ProjectContract\",\"id\":\"" + project + "\"}"));
		String suggestions = suggestProjectTermCodes(contract);
		assertTrue(suggestions.contains("T-100") && suggestions.contains("T-200"), suggestions);
		// a contractor contract that isn't saved gives no suggestion, instead of a fault
		assertEquals("{\"suggestions\":[]}", suggestProjectTermCodes("nosuch"));
	}

	private static String suggestProjectTermCodes(String contractorContractId) throws Exception {
		return send("/rpc/field/gcSuggest", "[{\"entityType\":\"ContractorContractUpdate\",\"userId\":\"admin\",\"barCodeOn\":false,"
				+ "\"contextFields\":{" + answers(Map.of("contractorContract", "{\"entityType\":\"ContractorContract\",\"id\":\"" + contractorContractId
				+ "\",\"code\":\"CC-1\"}")) + "}},\"\",\"terms.projTermCode\",null,null]").body();
	}

	/** A client logged in as the user, its session kept in a cookie. */
	private static HttpClient loggedIn(String loginId, String password) throws Exception {
		HttpClient user = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		String answer = login(user, loginId, password);
		assertTrue(answer.contains("\"loggedIn\":true"), answer);
		return user;
	}

	/**
	 * The export button of a list screen, run over /rpc by the client with the screen's default answers and the given
	 * choice of fields; its finished result as the client's WebSocket receives it.
	 */
	private static JsonNode exportAll(HttpClient user, String entityType, String format, String exportedFields) throws Exception {
		BlockingQueue<String> messages = openWebSocket(user);
		return finished(messages, send(user, "/rpc/field/performAction", "[{},{\"actionId\":\"exportAll\",\"entityType\":\"" + entityType
				+ "\",\"barCodeOn\":false,\"contextFields\":{" + answers(Map.of("exportedFields", "\"" + exportedFields + "\"", "includeIdField", "false",
				"exportDetailsInSeperateSheets", "true", "exportingType", "\"" + format + "\"", "ignoreAttachments", "false", "includeLinesIds", "true",
				"exportDraftVersion", "false")) + "}}]").body());
	}

	@Test
	void aUserWhoIsNotAdminIsRefusedTheAdminApiAndTheJsonExport() throws Exception {
		saveUser("clerk1", "pw", "\"settings\":{\"maxLoginSessions\":3}");
		HttpClient clerk = loggedIn("clerk1", "pw");
		for (String op : List.of("users", "caches"))
			assertTrue(send(clerk, "/admin-api?op=" + op, null).body().contains("Only an administrator"), op);
		JsonNode json = exportAll(clerk, "Warehouse", "JSON", "exportAllFields");
		assertTrue(json.path("messageIsError").asBoolean() && json.path("messages").toString().contains("You are not admin"), json.toString());
	}

	@Test
	void aRecordSavedWithoutItsClassNameTakesItsEntityTypesClassOrIsRefused() throws Exception {
		HttpResponse<String> saved = send("/rpc/entity/saveDraft", "[{\"entityType\":\"Warehouse\",\"data\":{\"code\":\"W-NC\",\"name1\":\"North\"}}]");
		assertEquals(200, saved.statusCode(), saved.body());
		EntityService<DTOWarehouse, Object> warehouses = ServiceUtility.getServiceClient("Warehouse");
		assertTrue(warehouses.listPageMatching(new ListPageMatchingRequest("Warehouse", null)).getList().stream()
				.anyMatch(w -> "W-NC".equals(w.getCode()) && "North".equals(w.getName1())));
		// its lines and references take their types too: the contract's project suggests its term codes
		String project = savedId(send("/rpc/entity/saveDraft", "[{\"entityType\":\"ProjectContract\",\"data\":{\"code\":\"PC-NC\","
				+ "\"terms\":[{\"termCode\":\"T-NC\"}]}}]").body());
		String contract = savedId(send("/rpc/entity/saveDraft", "[{\"entityType\":\"ContractorContract\",\"data\":{\"code\":\"CC-NC\","
				+ "\"projContract\":{\"entityType\":\"ProjectContract\",\"id\":\"" + project + "\"}}}]").body());
		assertTrue(suggestProjectTermCodes(contract).contains("T-NC"), contract);
		String refused = send("/rpc/entity/saveDraft", "[{\"entityType\":\"NoSuchType\",\"data\":{\"code\":\"X\"}}]").body();
		assertTrue(refused.contains("the entity type NoSuchType has none"), refused);
	}

	@Test
	void aChangedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
		String id = savedId(saveUser("mover", "old", "\"settings\":{\"maxLoginSessions\":3}"));
		HttpClient admin = loggedIn("admin", "pass");
		String changed = send(admin, "/rpc/field/performAction", "[{},{\"actionId\":\"setNewPassword\",\"entityType\":\"User\",\"barCodeOn\":false,"
				+ "\"contextFields\":{\"id\":{\"fieldId\":\"id\",\"value\":\"" + id + "\"},\"newPassword\":{\"fieldId\":\"newPassword\","
				+ "\"value\":\"new\"},\"confirmNewPassword\":{\"fieldId\":\"confirmNewPassword\",\"value\":\"new\"}}}]").body();
		assertFalse(changed.contains("\"failed\":true"), changed);
		assertTrue(login(client, "mover", "new").contains("\"loggedIn\":true"));
		assertFalse(login(client, "mover", "old").contains("\"loggedIn\":true"));
	}

	@Test
	void aQueueTicketIsOpenUntilItsServiceProviderClosesIt() throws Exception {
		String ticket = send("/mobile?operation=createTicket&queue=Q1&branchId=B1", null).body().replace("\"", "");
		assertEquals("false", send("/mobile?operation=isTicketClosed&ticketId=" + ticket, null).body());
		String next = send("/mobile?operation=nextTicket&userId=U1&engNumber=1&branchId=B1", null).body();
		assertTrue(next.contains(ticket), next);
		assertEquals("false", send("/mobile?operation=isTicketClosed&ticketId=" + ticket, null).body());
		send("/mobile?operation=closeTicket&userId=U1&engNumber=1&branchId=B1", null);
		assertEquals("true", send("/mobile?operation=isTicketClosed&ticketId=" + ticket, null).body());
	}
}
