package com.alrito.erp.guiserver;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.contracts.common.services.base.EntityService;

public class ServiceUtility {
    private Object publicAnalysisSetId;
    private Object publicSectorId;
    private Object publicDeptId;

    public Object getPublicAnalysisSetId() {
        return publicAnalysisSetId;
    }

    public Object getPublicSectorId() {
        return publicSectorId;
    }

    public Object getPublicDeptId() {
        return publicDeptId;
    }

    public static CoreUtilitiesWS getServiceClient(Class<CoreUtilitiesWS> arg0) {
        return null;
    }

    public static ModuleWS getModuleServiceClient(String arg0) {
        return null;
    }

    public static EntityService<BaseEntityDTO, EntityReferenceData> getServiceClientWrapper(String arg0) {
        return null;
    }

    public static BasicUtilityWS getUtilityServiceClient(Class<CoreUtilitiesWS> arg0) {
        return null;
    }

    public static Object createTask(String arg0) {
        return null;
    }

    public static BasicUtilityWS getUtilityServiceClient(Class<BasicUtilityWS> arg0, String arg1) {
        return null;
    }

    public static Object getEntityServiceClass(boolean arg0) {
        return null;
    }
}
