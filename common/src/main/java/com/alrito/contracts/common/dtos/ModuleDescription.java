/*
 * Pairs a module id with that module's entity metadata; it has no setters or constructor
 * arguments, so both getters start out returning null.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.layout.metadata.ModuleEntitiesMetaData;

public class ModuleDescription {
    private ModuleEntitiesMetaData entitiesMetaData;
    private String moduleId;

    public ModuleEntitiesMetaData getEntitiesMetaData() {
        return entitiesMetaData;
    }

    public String getModuleId() {
        return moduleId;
    }
}
