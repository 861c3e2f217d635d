package com.alrito.erp.gui.core.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.basic.dtos.DTOLegalEntity;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.core.shared.validation.PerformPostActionParameters;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOReportDefinition;
import com.alrito.modules.commonbasic.contracts.entities.DTOConfigEntry;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairTemplateLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestion;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionair;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionairTemplate;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The pages and remote-call services of the web tier, through GCFrontServlet over the back-end stand-in alone. */
class GCFrontServletPagesTest {

	private static GCWebServer server;
	private static final HttpClient client = HttpClient.newHttpClient();

	@BeforeAll
	static void start() throws Exception {
		ServiceUtility.setBackend(new InMemoryErpServer());
		server = new GCWebServer(0);
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
		// the configurations read from this back-end stay out of the next one's tests
		ActionContextUtils.evictConfigCache();
	}

	private static HttpResponse<String> send(String path, String json) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getPort() + path));
		if (json != null)
			request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
		return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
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
		DTOLegalEntity company = new DTOLegalEntity();
		company.setCode("LE1");
		company.setName1("Tarwa Trading");
		PostActionCalls.save("LegalEntity", company);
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
		send("/rpc/entity/saveDraft", "[{\"entityType\":\"ConfigEntry\",\"data\":{\"actualClassName\":\"" + DTOConfigEntry.class.getName()
				+ "\",\"valuesMap\":{\"code\":\"basic\",\"propertyName\":\"basic\",\"value\":{\"actualClassName\":\"" + DTOGlobalConfig.class.getName()
				+ "\",\"valuesMap\":{\"info\":{\"googleMapsApiKey\":\"KEY-1\"}}}}}}]");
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
	void reportRunShowsTheStandInsRefusal() throws Exception {
		HttpResponse<String> report = send("/report?reportId=R1", null);
		// the page speaks the current language, Arabic
		assertTrue(report.body().contains("لا يوجد محرك تقارير في الخادم البديل"), report.body());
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

	/**
	 * A contractor contract that isn't saved gives the project term codes no suggestion, instead of a fault; called as the
	 * front servlet's field service runs it, since a reference keeps no type in a JSON argument.
	 */
	@Test
	void suggestionOnAReferenceToAnUnsavedRecordIsEmpty() {
		HashMap<String, GenericValue> screen = PostActionCalls.fields("contractorContract",
				new EntityReferenceData("ContractorContract", "nosuch", "CC-1"));
		PerformPostActionParameters parameters = new PerformPostActionParameters("ContractorContractUpdate", "admin", false,
				new GenericValue("terms.projTermCode", ""), null, screen, null, null);
		SuggestionList suggestions = new GCFieldManipulationUtility().gcSuggest(parameters, "", "terms.projTermCode", null, null);
		assertTrue(suggestions.getSuggestions().isEmpty());
	}
}
