/*
 * Describes one source line of a complaint with a date, a product reference, a source reference
 * and five free-text descriptions numbered six to ten. All eight properties are private and
 * reached through getter/setter pairs that JAXB maps under property access. Setters assign
 * directly, so null or empty text is kept exactly as given. The abstract class has no logic beyond
 * these accessors.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMComplianSourceLine extends DTODetailLineWithAdditional implements Serializable {

	public GeneratedDTOCRMComplianSourceLine() {
		super();
	}

	/**
	 * The getter returns this Date instance directly and the setter stores the caller's object, so
	 * both sides share one mutable date.
	 */
	private Date date;
	private EntityReferenceData product;
	private EntityReferenceData source;
	/**
	 * The five description fields are independent strings; none is derived from another or checked
	 * for length or content.
	 */
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;

	public Date getDate() {
		return date;
	}

	public EntityReferenceData getProduct() {
		return product;
	}
	public EntityReferenceData getSource() {
		return source;
	}
	public String getDescription10() {
		return description10;
	}
	public String getDescription6() {
		return description6;
	}
	public String getDescription7() {
		return description7;
	}
	public String getDescription8() {
		return description8;
	}
	public String getDescription9() {
		return description9;
	}
	public void setDate(Date date) {		
		this.date = date;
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
	public void setProduct(EntityReferenceData product) {		
		this.product = product;
	}
	public void setSource(EntityReferenceData source) {		
		this.source = source;
	}

}
