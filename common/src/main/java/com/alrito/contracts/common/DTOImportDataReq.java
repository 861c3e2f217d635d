/*
 * Request for a data import. It carries a date range, a legal entity, a machine name, the
 * ignoreUnfoundEmpsInTimeAttend flag, and a large-data id or the data itself.
 */
package com.alrito.contracts.common;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public class DTOImportDataReq {
    /**
     * Nothing ties fromDate to toDate: either may be null, or they may be out of order.
     */
    private Date fromDate;
    private Date toDate;
    private EntityReferenceData legalEntity;
    private String machineName;
    /**
     * A Boolean, so unset (null) stays distinct from false, and readers must handle all three
     * values.
     */
    private Boolean ignoreUnfoundEmpsInTimeAttend;
    private String largeDataId;
    /**
     * Typed Object, so any payload type fits; readers must check its type before use.
     */
    private Object data;

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public EntityReferenceData getLegalEntity() {
        return legalEntity;
    }

    public void setLegalEntity(EntityReferenceData legalEntity) {
        this.legalEntity = legalEntity;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public Boolean getIgnoreUnfoundEmpsInTimeAttend() {
        return ignoreUnfoundEmpsInTimeAttend;
    }

    public void setIgnoreUnfoundEmpsInTimeAttend(Boolean ignoreUnfoundEmpsInTimeAttend) {
        this.ignoreUnfoundEmpsInTimeAttend = ignoreUnfoundEmpsInTimeAttend;
    }

    public String getLargeDataId() {
        return largeDataId;
    }

    public void setLargeDataId(String largeDataId) {
        this.largeDataId = largeDataId;
    }

    public Object getData() {
        return data;
    }
}
