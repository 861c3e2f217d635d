/*
 * Holds a saved search as a master-file record: a criteria object, the type it is for, and whether
 * it is used in lists.
 */
package com.alrito.infra.contractsbase.common.approval;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.contracts.common.dtos.MasterFileDTO;

public class DTOCriteriaDefinition extends MasterFileDTO {
    private DTOCriteria criteria;
    private String forType;
    /**
     * A primitive boolean, so it reads back false when never set.
     */
    private boolean useInList;

    public DTOCriteria getCriteria() {
        return criteria;
    }

    public void setCriteria(DTOCriteria criteria) {
        this.criteria = criteria;
    }

    public String getForType() {
        return forType;
    }

    public void setForType(String forType) {
        this.forType = forType;
    }

    public boolean getUseInList() {
        return useInList;
    }

    public void setUseInList(boolean useInList) {
        this.useInList = useInList;
    }

    /**
     * Goes through getCriteria rather than the field, so a subclass that overrides getCriteria
     * changes this result too.
     */
    public DTOCriteria fetchCriteria() {
        return getCriteria();
    }
}
