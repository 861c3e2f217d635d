/*
 * Holds three values, ticketBranch, ticketCode and ticketEntryId, in a serializable JAXB value
 * object with pass-through accessors. It extends no base DTO, so these three properties are all it
 * carries.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOQueueTicketsFields
		implements Serializable {

    private EntityReferenceData ticketBranch;
    /**
     * Both strings are stored as given: null and the empty string stay distinct, and nothing here
     * trims them or checks their format.
     */
    private String ticketCode;
    private String ticketEntryId;
	public GeneratedDTOQueueTicketsFields() {
	}

 	public EntityReferenceData getTicketBranch() {
		return this.ticketBranch;
	}

 	public String getTicketCode() {
		return this.ticketCode;
	}

 	public String getTicketEntryId() {
		return this.ticketEntryId;
	}

	public void setTicketBranch(EntityReferenceData ticketBranch) {
		 this.ticketBranch = ticketBranch;
	}

	public void setTicketCode(String ticketCode) {
		 this.ticketCode = ticketCode;
	}

	public void setTicketEntryId(String ticketEntryId) {
		 this.ticketEntryId = ticketEntryId;
	}

}
