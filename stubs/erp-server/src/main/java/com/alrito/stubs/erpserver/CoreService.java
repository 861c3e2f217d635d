// Stand-in for the ERP back-end's core service calls that the web tier's pages read (CoreWS, not in the project):
// the client's dictionary, the company and customer names, the branding and the GUI's custom parts, from what
// InMemoryErpServer holds and the installation's settings.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;

import com.alrito.common.StringPair;
import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.CustomGUIComponentsMetadata;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.translation.MessageTranslatorFromFile;
import com.alrito.contracts.NamaBranding;
import com.alrito.contracts.basic.dtos.DTOLegalEntity;
import com.alrito.contracts.common.dtos.TranslationsReult;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;

/**
 * The dictionary of a language is the translation files text/cmn-ar.properties and text/cmn-en.properties on the
 * class path (Arabic's, else English's), as JSON. The company is the first saved LegalEntity, named in the
 * request's language; the customer is the setting customer-name. The branding is the settings branding,
 * application-name-ar and application-name-en. The custom GUI parts carry the Google Maps key of the basic
 * module's configuration. Other calls go back to InMemoryErpServer's answers.
 */
final class CoreService {

	private final InMemoryErpServer server;

	CoreService(InMemoryErpServer server) {
		this.server = server;
	}

	/** The answer to the call, or null when this class doesn't answer it. */
	Object call(Method method, Object[] args) {
		return switch (method.getName()) {
		case "getTranslations" -> new TranslationsReult(dictionary(((ServiceRequest) args[0]).getLang()));
		case "getCompanyAndCustomerName" -> new GetResult<>(new StringPair(companyName(((ServiceRequest) args[0]).getLang()),
				GeneralSettings.getCustomerName()));
		case "getBranding" -> new GetResult<>(new NamaBranding(GeneralSettings.getProperty("branding"),
				GeneralSettings.getProperty("application-name-ar"), GeneralSettings.getProperty("application-name-en")));
		case "getCustomGUIComponentsMetadata" -> new GetResult<>(customGUIParts());
		default -> null;
		};
	}

	/** The translation files' texts of the language as a JSON object. */
	private static String dictionary(Language language) {
		MessageTranslatorFromFile files = MessageTranslatorFromFile.fromClassPathFiles("text/cmn-ar.properties",
				"text/cmn-en.properties", 0L);
		if (GenericValue.assistant == null)
			throw InMemoryErpServer.fault("لا يوجد كاتب JSON", "No JSON writer is set up");
		return GenericValue.assistant.toJSON(language == Language.Arabic ? files.getArabicMap() : files.getEnglishMap());
	}

	/** The first saved legal entity's name in the language, else its other name; null when none is saved. */
	private String companyName(Language language) {
		for (Object record : server.records("LegalEntity")) {
			DTOLegalEntity company = (DTOLegalEntity) record;
			String first = language == Language.English ? company.getName2() : company.getName1();
			String other = language == Language.English ? company.getName1() : company.getName2();
			return first == null || first.isBlank() ? other : first;
		}
		return null;
	}

	private CustomGUIComponentsMetadata customGUIParts() {
		CustomGUIComponentsMetadata parts = new CustomGUIComponentsMetadata();
		if (new ModuleConfigurations(server).read("basic").getData() instanceof DTOGlobalConfig basic && basic.getInfo() != null)
			parts.setGoogleMapsApiKey(basic.getInfo().getGoogleMapsApiKey());
		return parts;
	}
}
