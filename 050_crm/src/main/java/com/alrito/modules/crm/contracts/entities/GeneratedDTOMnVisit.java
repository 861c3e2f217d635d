/*
 * Holds the data of a visit for JAXB XML binding and Java serialization, extending
 * DTOMnAbsDocument with scheduling dates, odometer readings, recall-request flags and text, links
 * to related records and four lists of detail lines. Each field is private and reached through a
 * getter and setter pair, which JAXB uses because the access type is PROPERTY. Values pass through
 * unchanged: no setter validates, converts or derives anything, and nothing ties one field to
 * another, so consistency between dates, readings or flags rests with the code that fills the
 * object.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnVisitAdditionalSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnVisitMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnVisitOrders;
import com.alrito.modules.crm.contracts.details.DTOMnVisitPreviewDiscussionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnVisit extends DTOMnAbsDocument implements Serializable {

    /**
     * Stored independently of currentOdometer and lastOdometer: this class never computes it from
     * them, so setting either reading leaves it unchanged; BigDecimal keeps the scale it is given,
     * so 100 and 100.0 are unequal under equals but equal under compareTo.
     */
    private BigDecimal currentOdoVSLastOdoMeter;
    private BigDecimal currentOdometer;
    private BigDecimal lastOdometer;
    /**
     * Boxed Booleans have three states, null when never set plus true and false; testing one
     * directly in an if unboxes it and throws NullPointerException on null.
     */
    private Boolean instantMachineRecallRequest;
    private Boolean machineRecallRequest;
    /**
     * java.util.Date is mutable and the getters and setters pass the same instance through, so a
     * caller that changes a Date after setting it changes this visit too.
     */
    private Date actualVisitDate;
    private Date currentOdometerDate;
    private Date fromDate;
    /**
     * fromTime and toTime are Date values too, so each carries a full instant; nothing here strips
     * the date part or checks that the start precedes the end.
     */
    private Date fromTime;
    private Date lastOdometerDate;
    private Date plannedVisitDate;
    private Date toDate;
    private Date toTime;
    /**
     * Links to other records are EntityReferenceData values; each stays null until set and no
     * check here requires any of them.
     */
    private EntityReferenceData mnNotice;
    private EntityReferenceData mnOrder;
    private EntityReferenceData relatedTo;
    private EntityReferenceData visitStatus;
    /**
     * The four detail lists start empty, so getters on a new instance return a list that can be
     * appended to directly.
     */
    private List<DTOMnVisitAdditionalSparePart> additionalSpareParts = new ArrayList<DTOMnVisitAdditionalSparePart>();
    private List<DTOMnVisitMaintenanceGroupLine> maintenanceGroups = new ArrayList<DTOMnVisitMaintenanceGroupLine>();
    private List<DTOMnVisitOrders> orders = new ArrayList<DTOMnVisitOrders>();
    private List<DTOMnVisitPreviewDiscussionLine> discussionLines = new ArrayList<DTOMnVisitPreviewDiscussionLine>();
    /**
     * Free-text fields with no length or content checks; no setter trims or normalises them.
     */
    private String description10;
    private String description11;
    private String description12;
    private String description13;
    private String description14;
    private String description15;
    private String description6;
    private String description7;
    private String description8;
    private String description9;
    /**
     * Recall request text and type are plain strings; the class neither requires them when
     * machineRecallRequest is true nor clears them when it is false.
     */
    private String machineRecallRequestRemarks;
    private String machineRecallRequestType;

    public BigDecimal getCurrentOdoVSLastOdoMeter() {
        return this.currentOdoVSLastOdoMeter;
    }

    public BigDecimal getCurrentOdometer() {
        return this.currentOdometer;
    }

    public BigDecimal getLastOdometer() {
        return this.lastOdometer;
    }

    /**
     * Uses the get prefix, which is the JavaBeans form for a Boolean wrapper, so JAXB treats it as
     * a property paired with setInstantMachineRecallRequest.
     */
    public Boolean getInstantMachineRecallRequest() {
        return instantMachineRecallRequest;
    }

    public Boolean getMachineRecallRequest() {
        return machineRecallRequest;
    }

    public Date getActualVisitDate() {
        return this.actualVisitDate;
    }

    public Date getCurrentOdometerDate() {
        return this.currentOdometerDate;
    }

    public Date getFromDate() {
        return this.fromDate;
    }

    public Date getFromTime() {
        return this.fromTime;
    }

    public Date getLastOdometerDate() {
        return this.lastOdometerDate;
    }

    public Date getPlannedVisitDate() {
        return this.plannedVisitDate;
    }

    public Date getToDate() {
        return this.toDate;
    }

    public Date getToTime() {
        return this.toTime;
    }

    public EntityReferenceData getMnNotice() {
        return this.mnNotice;
    }

    public EntityReferenceData getMnOrder() {
        return this.mnOrder;
    }

    public EntityReferenceData getRelatedTo() {
        return this.relatedTo;
    }

    public EntityReferenceData getVisitStatus() {
        return this.visitStatus;
    }

    /**
     * Returns the live list; changes made through it alter this visit, and it is null only if
     * setAdditionalSpareParts was given null.
     */
    public List<DTOMnVisitAdditionalSparePart> getAdditionalSpareParts() {
        return this.additionalSpareParts;
    }

    public List<DTOMnVisitMaintenanceGroupLine> getMaintenanceGroups() {
        return this.maintenanceGroups;
    }

    public List<DTOMnVisitOrders> getOrders() {
        return this.orders;
    }

    public List<DTOMnVisitPreviewDiscussionLine> getDiscussionLines() {
        return this.discussionLines;
    }

    public String getDescription10() {
        return this.description10;
    }

    public String getDescription11() {
        return this.description11;
    }

    public String getDescription12() {
        return this.description12;
    }

    public String getDescription13() {
        return this.description13;
    }

    public String getDescription14() {
        return this.description14;
    }

    public String getDescription15() {
        return this.description15;
    }

    public String getDescription6() {
        return this.description6;
    }

    public String getDescription7() {
        return this.description7;
    }

    public String getDescription8() {
        return this.description8;
    }

    public String getDescription9() {
        return this.description9;
    }

    public String getMachineRecallRequestRemarks() {
        return this.machineRecallRequestRemarks;
    }

    public String getMachineRecallRequestType() {
        return this.machineRecallRequestType;
    }

    public void setActualVisitDate(Date actualVisitDate) {
        this.actualVisitDate = actualVisitDate;
    }

    /**
     * Keeps the caller's list reference without copying, so the caller and this visit share one
     * list afterwards.
     */
    public void setAdditionalSpareParts(List<DTOMnVisitAdditionalSparePart> additionalSpareParts) {
        this.additionalSpareParts = additionalSpareParts;
    }

    public void setCurrentOdoVSLastOdoMeter(BigDecimal currentOdoVSLastOdoMeter) {
        this.currentOdoVSLastOdoMeter = currentOdoVSLastOdoMeter;
    }

    public void setCurrentOdometer(BigDecimal currentOdometer) {
        this.currentOdometer = currentOdometer;
    }

    public void setCurrentOdometerDate(Date currentOdometerDate) {
        this.currentOdometerDate = currentOdometerDate;
    }

    public void setDescription10(String description10) {
        this.description10 = description10;
    }

    public void setDescription11(String description11) {
        this.description11 = description11;
    }

    public void setDescription12(String description12) {
        this.description12 = description12;
    }

    public void setDescription13(String description13) {
        this.description13 = description13;
    }

    public void setDescription14(String description14) {
        this.description14 = description14;
    }

    public void setDescription15(String description15) {
        this.description15 = description15;
    }

    public void setDescription6(String description6) {
        this.description6 = description6;
    }

    public void setDescription7(String description7) {
        this.description7 = description7;
    }

    public void setDescription8(String description8) {
        this.description8 = description8;
    }

    public void setDescription9(String description9) {
        this.description9 = description9;
    }

    public void setDiscussionLines(List<DTOMnVisitPreviewDiscussionLine> discussionLines) {
        this.discussionLines = discussionLines;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromTime(Date fromTime) {
        this.fromTime = fromTime;
    }

    /**
     * Independent of setMachineRecallRequest; as far as this class is concerned, the two flags can
     * be true, false or null in any combination.
     */
    public void setInstantMachineRecallRequest(Boolean instantMachineRecallRequest) {
        this.instantMachineRecallRequest = instantMachineRecallRequest;
    }

    public void setLastOdometer(BigDecimal lastOdometer) {
        this.lastOdometer = lastOdometer;
    }

    public void setLastOdometerDate(Date lastOdometerDate) {
        this.lastOdometerDate = lastOdometerDate;
    }

    public void setMachineRecallRequest(Boolean machineRecallRequest) {
        this.machineRecallRequest = machineRecallRequest;
    }

    public void setMachineRecallRequestRemarks(String machineRecallRequestRemarks) {
        this.machineRecallRequestRemarks = machineRecallRequestRemarks;
    }

    public void setMachineRecallRequestType(String machineRecallRequestType) {
        this.machineRecallRequestType = machineRecallRequestType;
    }

    public void setMaintenanceGroups(List<DTOMnVisitMaintenanceGroupLine> maintenanceGroups) {
        this.maintenanceGroups = maintenanceGroups;
    }

    public void setMnNotice(EntityReferenceData mnNotice) {
        this.mnNotice = mnNotice;
    }

    public void setMnOrder(EntityReferenceData mnOrder) {
        this.mnOrder = mnOrder;
    }

    public void setOrders(List<DTOMnVisitOrders> orders) {
        this.orders = orders;
    }

    /**
     * No ordering against actualVisitDate is enforced; either may be set alone or left null.
     */
    public void setPlannedVisitDate(Date plannedVisitDate) {
        this.plannedVisitDate = plannedVisitDate;
    }

    public void setRelatedTo(EntityReferenceData relatedTo) {
        this.relatedTo = relatedTo;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setToTime(Date toTime) {
        this.toTime = toTime;
    }

    public void setVisitStatus(EntityReferenceData visitStatus) {
        this.visitStatus = visitStatus;
    }
}
