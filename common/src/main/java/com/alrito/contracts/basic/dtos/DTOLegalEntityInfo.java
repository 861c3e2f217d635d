package com.alrito.contracts.basic.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

/** A legal entity's info group: the config group it takes its settings from. */
public class DTOLegalEntityInfo {
    private EntityReferenceData configGroup;

    public EntityReferenceData getConfigGroup() {
        return configGroup;
    }

    public void setConfigGroup(EntityReferenceData configGroup) {
        this.configGroup = configGroup;
    }
}
