/*
 * Carries what a user asks to export: the exported entity type, the ids of the chosen records and
 * a reference to an export menu, each a plain property on top of ServiceRequest.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public class UserExportRequest extends ServiceRequest {
    private String exportedEntityType;
    private List<String> ids;
    private EntityReferenceData exportMenu;

    public String getExportedEntityType() {
        return exportedEntityType;
    }

    public void setExportedEntityType(String exportedEntityType) {
        this.exportedEntityType = exportedEntityType;
    }

    public List<String> getIds() {
        return ids;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through here.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public EntityReferenceData getExportMenu() {
        return exportMenu;
    }

    public void setExportMenu(EntityReferenceData exportMenu) {
        this.exportMenu = exportMenu;
    }
}
