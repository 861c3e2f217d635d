/*
 * Describes a procedure record on top of the inherited master-file fields: its date, status,
 * project, task, customer and employee links, five attachment slots, four remarks and five
 * numbered groups of number, reference and description. It is a JAXB-bindable bean in which every
 * property is a private field behind a plain getter and setter, so nothing is derived, validated
 * or kept consistent across slots. All fields start null, and the accessor pairs, not the fields,
 * define the bound XML properties.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProcedure extends MasterFileDTO implements Serializable  {

    /**
     * Slots are numbered 6 through 10 and line up by suffix with ref6–ref10 and
     * description6–description10. The class itself does not link them, so a number, reference and
     * description with the same suffix are set independently.
     */
    private BigDecimal n10;
    private BigDecimal n6;
    private BigDecimal n7;
    private BigDecimal n8;
    private BigDecimal n9;
    /**
     * Five independent attachment holders: filling attachment3 does not require attachment1 or
     * attachment2, and each may be null.
     */
    private DTOLargeData attachment1;
    private DTOLargeData attachment2;
    private DTOLargeData attachment3;
    private DTOLargeData attachment4;
    private DTOLargeData attachment5;
    /**
     * java.util.Date is mutable and stored by reference, so changing the object passed to
     * setProcedureDate after the call also changes this record.
     */
    private Date procedureDate;
    private EntityReferenceData cpaProject;
    private EntityReferenceData cpaTask;
    private EntityReferenceData customer;
    private EntityReferenceData employee;
    /**
     * Each ref slot holds its own EntityReferenceData by reference and may be null.
     */
    private EntityReferenceData ref10;
    private EntityReferenceData ref6;
    private EntityReferenceData ref7;
    private EntityReferenceData ref8;
    private EntityReferenceData ref9;
    private String description10;
    private String description6;
    private String description7;
    private String description8;
    private String description9;
    private String procedureStatus;
    /**
     * Four separate remark strings with no combined length or ordering rule.
     */
    private String remarks1;
    private String remarks2;
    private String remarks3;
    private String remarks4;

    /**
     * JAXB needs this no-argument constructor; it leaves all thirty fields null.
     */
    public GeneratedDTOCPAProcedure() {
    }

    public BigDecimal getN10() {
        return this.n10;
    }

    public BigDecimal getN6() {
        return this.n6;
    }

    public BigDecimal getN7() {
        return this.n7;
    }

    public BigDecimal getN8() {
        return this.n8;
    }

    public BigDecimal getN9() {
        return this.n9;
    }

    public DTOLargeData getAttachment1() {
        return this.attachment1;
    }

    public DTOLargeData getAttachment2() {
        return this.attachment2;
    }

    public DTOLargeData getAttachment3() {
        return this.attachment3;
    }

    public DTOLargeData getAttachment4() {
        return this.attachment4;
    }

    public DTOLargeData getAttachment5() {
        return this.attachment5;
    }

    /**
     * Returns the same Date instance held in the field, so a caller that mutates it edits this
     * record.
     */
    public Date getProcedureDate() {
        return this.procedureDate;
    }

    public EntityReferenceData getCpaProject() {
        return this.cpaProject;
    }

    public EntityReferenceData getCpaTask() {
        return this.cpaTask;
    }

    public EntityReferenceData getCustomer() {
        return this.customer;
    }

    public EntityReferenceData getEmployee() {
        return this.employee;
    }

    public EntityReferenceData getRef10() {
        return this.ref10;
    }

    public EntityReferenceData getRef6() {
        return this.ref6;
    }

    public EntityReferenceData getRef7() {
        return this.ref7;
    }

    public EntityReferenceData getRef8() {
        return this.ref8;
    }

    public EntityReferenceData getRef9() {
        return this.ref9;
    }

    public String getDescription10() {
        return this.description10;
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

    public String getProcedureStatus() {
        return this.procedureStatus;
    }

    public String getRemarks1() {
        return this.remarks1;
    }

    public String getRemarks2() {
        return this.remarks2;
    }

    public String getRemarks3() {
        return this.remarks3;
    }

    public String getRemarks4() {
        return this.remarks4;
    }

    /**
     * Setters replace the slot's reference outright; passing null removes the attachment from that
     * slot without shifting the others.
     */
    public void setAttachment1(DTOLargeData attachment1) {
        this.attachment1 = attachment1;
    }

    public void setAttachment2(DTOLargeData attachment2) {
        this.attachment2 = attachment2;
    }

    public void setAttachment3(DTOLargeData attachment3) {
        this.attachment3 = attachment3;
    }

    public void setAttachment4(DTOLargeData attachment4) {
        this.attachment4 = attachment4;
    }

    public void setAttachment5(DTOLargeData attachment5) {
        this.attachment5 = attachment5;
    }

    public void setCpaProject(EntityReferenceData cpaProject) {
        this.cpaProject = cpaProject;
    }

    public void setCpaTask(EntityReferenceData cpaTask) {
        this.cpaTask = cpaTask;
    }

    public void setCustomer(EntityReferenceData customer) {
        this.customer = customer;
    }

    public void setDescription10(String description10) {
        this.description10 = description10;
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

    public void setEmployee(EntityReferenceData employee) {
        this.employee = employee;
    }

    public void setN10(BigDecimal n10) {
        this.n10 = n10;
    }

    public void setN6(BigDecimal n6) {
        this.n6 = n6;
    }

    public void setN7(BigDecimal n7) {
        this.n7 = n7;
    }

    public void setN8(BigDecimal n8) {
        this.n8 = n8;
    }

    public void setN9(BigDecimal n9) {
        this.n9 = n9;
    }

    public void setProcedureDate(Date procedureDate) {
        this.procedureDate = procedureDate;
    }

    /**
     * Any string is stored, empty or null included, so status values and transitions are not
     * enforced by this class.
     */
    public void setProcedureStatus(String procedureStatus) {
        this.procedureStatus = procedureStatus;
    }

    /**
     * Setting ref10 does not touch n10 or description10, so clearing a numbered group fully takes
     * all three setters.
     */
    public void setRef10(EntityReferenceData ref10) {
        this.ref10 = ref10;
    }

    public void setRef6(EntityReferenceData ref6) {
        this.ref6 = ref6;
    }

    public void setRef7(EntityReferenceData ref7) {
        this.ref7 = ref7;
    }

    public void setRef8(EntityReferenceData ref8) {
        this.ref8 = ref8;
    }

    public void setRef9(EntityReferenceData ref9) {
        this.ref9 = ref9;
    }

    /**
     * Remark slots are independent; setRemarks2 does not require remarks1 to be set.
     */
    public void setRemarks1(String remarks1) {
        this.remarks1 = remarks1;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public void setRemarks3(String remarks3) {
        this.remarks3 = remarks3;
    }

    public void setRemarks4(String remarks4) {
        this.remarks4 = remarks4;
    }

}
