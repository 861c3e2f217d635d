package com.alrito.contracts.common.dtos;

import com.alrito.common.layout.metadata.ModuleEntitiesMetaData;

public class ModuleDescription {
    private ModuleEntitiesMetaData entitiesMetaData;

    public ModuleEntitiesMetaData getEntitiesMetaData() {
        return entitiesMetaData;
    }
}
