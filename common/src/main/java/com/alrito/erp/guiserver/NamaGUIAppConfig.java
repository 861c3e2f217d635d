package com.alrito.erp.guiserver;

import com.alrito.contracts.common.dtos.ModuleDescription;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import java.util.List;

public class NamaGUIAppConfig {
    private List<ModuleDescription> availableModules;
    private Object guiInfoProvider;

    public List<ModuleDescription> getAvailableModules() {
        return availableModules;
    }

    public Object getGuiInfoProvider() {
        return guiInfoProvider;
    }

    public static void reset() {
    }

    public static NamaGUIAppConfig instance() {
        return null;
    }

    public Object getModuleDescription(String arg0) {
        return null;
    }

    public String getEntityModuleId(String arg0) {
        return null;
    }

    public void loadAvailableModules(ServiceRequest arg0) {
    }
}
