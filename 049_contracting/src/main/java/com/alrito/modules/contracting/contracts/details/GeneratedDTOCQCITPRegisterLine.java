/*
 * Holds one ITP register entry on top of the base detail line: two dates, a reference to an ITP,
 * and text for approval, client approval, description, revision, status and type. Getters and
 * setters only store and return values, with no check on any of them, and every value starts as
 * null. With property access, JAXB binds each getter/setter pair and names the XML element after
 * the getter.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCITPRegisterLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * date and statusDate keep the Date object passed to the setter, and the getter returns that
     * same object, so a later change to it, for example through setTime, also changes this line.
     */
    private Date date;
    private Date statusDate;
    private EntityReferenceData itp;
    private String approved;
    private String approvedForClient;
    private String description;
    private String revision;
    private String status;
    private String type;

    public Date getDate() {
        return this.date;
    }

    public Date getStatusDate() {
        return this.statusDate;
    }

    public EntityReferenceData getItp() {
        return this.itp;
    }

    public String getApproved() {
        return this.approved;
    }

    public String getApprovedForClient() {
        return this.approvedForClient;
    }

    public String getDescription() {
        return this.description;
    }

    public String getRevision() {
        return this.revision;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    /**
     * The final parameters only stop reassignment inside the setter; the value is stored as given,
     * with no validation.
     */
    public void setApproved(final String approved) {
        this.approved = approved;
    }

    public void setApprovedForClient(final String approvedForClient) {
        this.approvedForClient = approvedForClient;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setItp(final EntityReferenceData itp) {
        this.itp = itp;
    }

    public void setRevision(final String revision) {
        this.revision = revision;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setStatusDate(final Date statusDate) {
        this.statusDate = statusDate;
    }

    public void setType(final String type) {
        this.type = type;
    }

}
