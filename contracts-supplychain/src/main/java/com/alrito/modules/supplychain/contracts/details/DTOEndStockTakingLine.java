/*
 * Records one stock-taking line: two serial number strings, generic dimensions, expiry, production
 * and retest dates, and a system stock quantity. The class only stores these values behind
 * accessor pairs for JAXB. Nothing here compares the system figure with any other quantity or
 * checks one field against another.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEndStockTakingLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Two independent string slots. Neither is checked for format, and nothing requires the two to
	 * differ.
	 */
	private String dbSecondSerialNumber;
	private String dbSerialNumber;
	private DTOGenericDimensions dimensions;
	/**
	 * The three dates are kept as given with no ordering check, so a production date later than
	 * the expiry date is accepted. Each setter also keeps the caller's mutable Date instance.
	 */
	private Date expiryDate;
	private Date productionDate;
	private Date retestDate;
	/**
	 * A BigDecimal, so scale affects equals: 5 and 5.00 are not equal under equals, but compareTo
	 * returns 0. Comparisons of this quantity should use compareTo.
	 */
	private BigDecimal systemStockQty;

	public String getDbSecondSerialNumber() {
		return dbSecondSerialNumber;
	}

	public void setDbSecondSerialNumber(String dbSecondSerialNumber) {
		this.dbSecondSerialNumber = dbSecondSerialNumber;
	}

	public String getDbSerialNumber() {
		return dbSerialNumber;
	}

	public void setDbSerialNumber(String dbSerialNumber) {
		this.dbSerialNumber = dbSerialNumber;
	}

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public Date getRetestDate() {
		return retestDate;
	}

	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
	}

	public BigDecimal getSystemStockQty() {
		return systemStockQty;
	}

	public void setSystemStockQty(BigDecimal systemStockQty) {
		this.systemStockQty = systemStockQty;
	}
}
