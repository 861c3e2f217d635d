/*
 * Request to find an inventory item by a code. It carries the document entity type, the customer
 * or supplier, the warehouse and legal entity, a value date and a requester type. It can be built
 * in one step by createRequest, or field by field through the setters that JAXB uses.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class FindInvItemByCodeRequest implements Serializable {

	private String code;
	private String entityType;
	private EntityReferenceData customerOrSupplier;
	private EntityReferenceData warehouse;
	private EntityReferenceData legalEntity;
	private Date valueDate;
	private String requesterType;

	/** A look-up of the code for a document of the entity type, as the given customer or supplier, warehouse, legal entity and date see it. */
	public static FindInvItemByCodeRequest createRequest(String code, String entityType, EntityReferenceData customerOrSupplier,
			EntityReferenceData warehouse, EntityReferenceData legalEntity, Date valueDate, String requesterType) {
		// The factory assigns the fields directly instead of calling the setters, so any logic
		// later added to a setter does not run for requests built here.
		FindInvItemByCodeRequest request = new FindInvItemByCodeRequest();
		request.code = code;
		request.entityType = entityType;
		// Three EntityReferenceData parameters come in a row, so swapping customerOrSupplier,
		// warehouse and legalEntity at a call site still compiles. The same holds for the string
		// pair code and entityType, and for requesterType.
		request.customerOrSupplier = customerOrSupplier;
		request.warehouse = warehouse;
		request.legalEntity = legalEntity;
		request.valueDate = valueDate;
		request.requesterType = requesterType;
		return request;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public EntityReferenceData getCustomerOrSupplier() {
		return customerOrSupplier;
	}

	public void setCustomerOrSupplier(EntityReferenceData customerOrSupplier) {
		this.customerOrSupplier = customerOrSupplier;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public String getRequesterType() {
		return requesterType;
	}

	public void setRequesterType(String requesterType) {
		this.requesterType = requesterType;
	}
}
