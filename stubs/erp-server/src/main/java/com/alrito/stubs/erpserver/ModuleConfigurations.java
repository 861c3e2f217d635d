// Stand-in for the ERP back-end's module configurations (ModuleWS.readConfiguration, not in the project): each module's
// configuration as a back-end keeps it, in the ConfigEntry records saved in InMemoryErpServer.
package com.alrito.stubs.erpserver;

import java.util.Map;

import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.modules.commonbasic.contracts.entities.DTOConfigEntry;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * A module's configuration is the value of the saved ConfigEntry whose property name is the module. A module with none
 * answers a new configuration of its class with its info part empty, as on a new installation; a module whose
 * configuration class the program doesn't hold answers nothing.
 */
final class ModuleConfigurations {

	/** The configuration class of each module, as the program reads it. */
	private static final Map<String, String> CLASSES = Map.ofEntries(
			Map.entry("basic", "com.alrito.contracts.common.dtos.config.DTOGlobalConfig"),
			Map.entry("apps", "com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration"),
			Map.entry("supplychain", "com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations"),
			Map.entry("accounting", "com.alrito.modules.accounting.contracts.common.DTOAccountingConfigurations"),
			Map.entry("humanresource", "com.alrito.modules.humanresource.contracts.common.DTOHRConfiguration"),
			Map.entry("manufacturing", "com.alrito.modules.manufacturing.contracts.common.DTOManufacturingConfiguration"),
			Map.entry("contracting", "com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration"),
			Map.entry("srvcenter", "com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration"),
			Map.entry("mc", "com.alrito.modules.mc.contracts.common.DTOMCConfiguration"),
			Map.entry("joborder", "com.alrito.modules.joborder.contracts.common.DTOJobOrderConfiguration"),
			Map.entry("frm", "com.alrito.modules.frm.contracts.common.DTOFRMConfiguration"),
			Map.entry("realestate", "com.alrito.modules.realestate.contracts.common.DTORealEstateConfiguration"),
			Map.entry("ecpa", "com.alrito.modules.ecpa.contracts.common.DTOECPAConfiguration"),
			Map.entry("crm", "com.alrito.modules.crm.contracts.common.DTOCRMConfiguration"));

	private final InMemoryErpServer server;

	ModuleConfigurations(InMemoryErpServer server) {
		this.server = server;
	}

	GetResult<Object> read(String module) {
		for (Object record : server.records("ConfigEntry"))
			if (record instanceof DTOConfigEntry entry && module != null && module.equals(entry.getPropertyName()))
				// a value saved from a screen may still be in flat form
				return new GetResult<>(FlatObjectUtilies.cloneObject(FlatObjectUtilies.toRealObject(entry.getValue())));
		return new GetResult<>(newConfiguration(CLASSES.get(module)));
	}

	private static Object newConfiguration(String className) {
		if (className == null)
			return null;
		Object config;
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			config = ReflectionUtils.constructObject(Class.forName(className, true,
					loader != null ? loader : ModuleConfigurations.class.getClassLoader()));
		} catch (ClassNotFoundException e) {
			return null;
		}
		try {
			Class<?> info = config.getClass().getMethod("getInfo").getReturnType();
			ReflectionUtils.setProperty(config, "info", ReflectionUtils.constructObject(info));
		} catch (NoSuchMethodException e) {
			// a configuration without an info part
		}
		return config;
	}
}
