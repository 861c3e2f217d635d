/*
 * Describes a reprocess request for an inventory item revision from a start date, narrowed by a
 * dimensions object, with a processed flag and a searchIndex string. It extends the inherited
 * local entity fields. Plain setters hold every value as given.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
@SuppressWarnings("unused")
public abstract class GeneratedDTOSWQuentityReprocessReq extends com.alrito.contracts.common.dtos.DTOLocalEntity implements Serializable {	
	
	/**
	 * A Boolean wrapper, so it has three states: null until set, then true or false. Callers that
	 * unbox it must handle null. Because it is not primitive, the getter uses the get prefix, and
	 * the bound property name from getIsProcessed is isProcessed.
	 */
	private Boolean isProcessed;	
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;	
	/**
	 * Date is mutable, and the getter returns this same instance, so edits made through it change
	 * the stored request.
	 */
	private Date fromDate;	
	private String invItemId;	
	private String revisionId;
	private String searchIndex;
		

	

	public Boolean getIsProcessed() {
		return isProcessed;
	}
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}
	public Date getFromDate() {
		return fromDate;
	}
	public String getInvItemId() {
		return invItemId;
	}
	public String getRevisionId() {
		return revisionId;
	}

	public String getSearchIndex() {
		return searchIndex;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	public void setInvItemId(String invItemId) {
		this.invItemId = invItemId;
	}

	public void setIsProcessed(Boolean isProcessed) {
		this.isProcessed = isProcessed;
	}
	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}


	public void setSearchIndex(String searchIndex) {
		this.searchIndex = searchIndex;
	}





	
}
