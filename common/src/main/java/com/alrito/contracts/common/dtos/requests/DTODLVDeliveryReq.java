/*
 * Holds paired from/to bounds for a range query over cars, employees, dates, areas and area
 * groups. Each bound is a nullable EntityReferenceData reference or Date. It has no logic beyond
 * getters and setters, so the class enforces no ordering between a pair's bounds and leaves every
 * unset bound null.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public class DTODLVDeliveryReq extends ServiceRequest {
    /**
     * Car bounds; fromCar and toCar form one pair, and either may be set without the other.
     */
    private EntityReferenceData fromCar;
    private EntityReferenceData toCar;
    private EntityReferenceData fromEmployee;
    private EntityReferenceData toEmployee;
    /**
     * Date bounds; setters keep the caller's Date object itself, so mutating that Date later
     * changes the value this request holds.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * Area bounds, one pair like the car and employee pairs above.
     */
    private EntityReferenceData fromArea;
    private EntityReferenceData toArea;
    /**
     * Area group bounds, the last from/to pair.
     */
    private EntityReferenceData fromAreaGroup;
    private EntityReferenceData toAreaGroup;

    public EntityReferenceData getFromCar() {
        return fromCar;
    }

    public void setFromCar(EntityReferenceData fromCar) {
        this.fromCar = fromCar;
    }

    public EntityReferenceData getToCar() {
        return toCar;
    }

    public void setToCar(EntityReferenceData toCar) {
        this.toCar = toCar;
    }

    public EntityReferenceData getFromEmployee() {
        return fromEmployee;
    }

    public void setFromEmployee(EntityReferenceData fromEmployee) {
        this.fromEmployee = fromEmployee;
    }

    public EntityReferenceData getToEmployee() {
        return toEmployee;
    }

    public void setToEmployee(EntityReferenceData toEmployee) {
        this.toEmployee = toEmployee;
    }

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

    public EntityReferenceData getFromArea() {
        return fromArea;
    }

    public void setFromArea(EntityReferenceData fromArea) {
        this.fromArea = fromArea;
    }

    public EntityReferenceData getToArea() {
        return toArea;
    }

    public void setToArea(EntityReferenceData toArea) {
        this.toArea = toArea;
    }

    public EntityReferenceData getFromAreaGroup() {
        return fromAreaGroup;
    }

    public void setFromAreaGroup(EntityReferenceData fromAreaGroup) {
        this.fromAreaGroup = fromAreaGroup;
    }

    public EntityReferenceData getToAreaGroup() {
        return toAreaGroup;
    }

    public void setToAreaGroup(EntityReferenceData toAreaGroup) {
        this.toAreaGroup = toAreaGroup;
    }
}
