package com.alrito.erp.guiserver;

import java.util.ArrayList;
import java.util.List;

import com.alrito.common.layout.metadata.EntityTypeMetaData;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.contracts.common.dtos.ModuleDescription;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreWS;

/**
 * The GUI server's view of the installation: the modules the back-end runs (asked once and kept until
 * reset) and who this GUI server is to the back-end (its client id and the server version it expects, from
 * the settings client-id and expected-server-version).
 */
public class NamaGUIAppConfig {

	/** Who this GUI server is to the back-end. */
	public interface GuiInfoProvider {

		String getExpectedServerVersion();

		String getClientId();
	}

	private static NamaGUIAppConfig instance;
	private List<ModuleDescription> availableModules;
	private final GuiInfoProvider guiInfoProvider = new GuiInfoProvider() {
		@Override
		public String getExpectedServerVersion() {
			return GeneralSettings.getProperty("expected-server-version");
		}

		@Override
		public String getClientId() {
			return GeneralSettings.getProperty("client-id");
		}
	};

	public static synchronized NamaGUIAppConfig instance() {
		if (instance == null)
			instance = new NamaGUIAppConfig();
		return instance;
	}

	/** Forgets what was asked of the back-end. */
	public static synchronized void reset() {
		instance = null;
	}

	public GuiInfoProvider getGuiInfoProvider() {
		return guiInfoProvider;
	}

	/** The back-end's modules, asked for with the request. */
	@SuppressWarnings("unchecked")
	public synchronized ListResult<ModuleDescription> loadAvailableModules(ServiceRequest request) {
		ListResult<?> result = ServiceUtility.getServiceClient(CoreWS.class).getModules(request);
		availableModules = new ArrayList<>((List<ModuleDescription>) result.getList());
		return new ListResult<>(availableModules);
	}

	public synchronized List<ModuleDescription> getAvailableModules() {
		if (availableModules == null)
			loadAvailableModules(new ServiceRequest());
		return availableModules;
	}

	public ModuleDescription getModuleDescription(String moduleId) {
		for (ModuleDescription module : getAvailableModules())
			if (moduleId != null && moduleId.equals(module.getModuleId()))
				return module;
		return null;
	}

	/** The id of the module that holds the entity type. */
	public String getEntityModuleId(String entityType) {
		for (ModuleDescription module : getAvailableModules())
			if (module.getEntitiesMetaData() != null && module.getEntitiesMetaData().getEntityTypesMetaData() != null)
				for (EntityTypeMetaData type : module.getEntitiesMetaData().getEntityTypesMetaData())
					if (entityType != null && entityType.equals(type.getEntityType()))
						return module.getModuleId();
		return null;
	}
}
