package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Abstract, property-bound JAXB type. Renaming a getter or setter renames or drops that XML
 * element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"included-type"})
public abstract  class GeneratedDTOZoneLine extends DTOAbsApplicationFormLine implements Serializable {
	
	// Null until set. Compare with compareTo, since equals treats 2.5 and 2.50 as different.
	private BigDecimal height;
	
	private BigDecimal price;
	
	// Stored exactly as passed, with no trimming, validation or empty-to-null conversion.
	private String finishingCode;
	
	private String galaya;
	
	private String type;
	
	public BigDecimal getHeight() { 
		return height;
	}

	public BigDecimal getPrice() { 
		return price;
	}

	public String getFinishingCode() { 
		return finishingCode;
	}

	public String getGalaya() { 
		return galaya;
	}

	public String getType() { 
		return type;
	}

	/**
	 * @param finishingCode the finishingCode to set
	 */
	public void setFinishingCode(String finishingCode) {
		this.finishingCode = finishingCode;
	}

	/**
	 * @param galaya the galaya to set
	 */
	public void setGalaya(String galaya) {
		this.galaya = galaya;
	}

	/**
	 * 
	 * @param height the height to set
	 */
	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	/**
	 * 
	 * @param price the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * 
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
		
}
