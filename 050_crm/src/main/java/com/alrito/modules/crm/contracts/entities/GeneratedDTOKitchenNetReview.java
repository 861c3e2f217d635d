/*
 * Holds a numeric rating, free-text content and two entity references, customer and relatedTo, on
 * top of MasterFileDTO. All four fields stay null until set. JAXB accesses them through the
 * getter/setter pairs, and Java serialization through the fields.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetReview extends MasterFileDTO implements Serializable {
	/**
	 * No range or scale check is applied to rating. BigDecimal.equals is scale-sensitive, so 4.0
	 * and 4.00 are unequal; compare ratings with compareTo instead.
	 */
	private BigDecimal rating;
	private EntityReferenceData customer;
	private EntityReferenceData relatedTo;
	private String content;

	public BigDecimal getRating() {
		return this.rating;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getRelatedTo() {
		return this.relatedTo;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setRating(BigDecimal rating) {
		this.rating = rating;
	}

	public void setRelatedTo(EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}



}
