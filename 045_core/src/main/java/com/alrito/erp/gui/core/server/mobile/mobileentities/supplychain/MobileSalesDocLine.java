/*
 * Converts one sales document line between its DTO form and a flat mobile form, on top of the
 * generic document-line mapping in the superclass. The DTO constructor reads unit price, net
 * value, both discounts, both taxes, delivery status, free-line data, lot and dates out of the
 * line's nested price and dimension objects, and turns the dates into 14-digit strings.
 * copyToDTOLine writes the same fields back into an existing DTO line. Both directions run the
 * superclass mapping first, then align the DTO id with namaId. Both also create an empty
 * specific-dimensions object on the DTO when it has none.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.constants.DateWrapper;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.modules.basic.enums.DeliveryStatus;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class MobileSalesDocLine extends MobileBasicSCDocumentLine<DTOSalesLine> {

	/**
	 * One static formatter for the year, month, day, hour, minute and second pattern with no
	 * separators, which gives 14 digits. DateTimeFormatter instances are immutable, so every call
	 * can share this one.
	 */
	public static final DateTimeFormatter yyyyMMddHHmmss = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");;

	private BigDecimal unitPrice;

	private BigDecimal discountPercent;
	private BigDecimal discountValue;
	private BigDecimal discount2Percentage;
	private BigDecimal discount2;
	private BigDecimal tax1;
	private BigDecimal tax1Percent;
	private BigDecimal tax2;
	private BigDecimal tax2Percent;

	/**
	 * Holds the DTO price's net value, not the unit price. The constructor fills it, but
	 * copyToDTOLine does not write it back.
	 */
	private BigDecimal price;
	private String deliveryStatus;

	private String lotId;
	/**
	 * The expiry and production dates are kept as 14-digit strings. A date is the empty string
	 * when the DTO value is neither a Date nor a DateWrapper.
	 */
	private String expireDate;
	private String productionDate;

	private Boolean freeLine;
	private String freeItemId;

	public MobileSalesDocLine() {

	}

	/**
	 * The superclass maps the shared fields first, and every read below comes after it. The price
	 * and its discount objects must be non-null here, because they are read before updateNulls
	 * runs.
	 */
	public MobileSalesDocLine(DTOSalesLine line) {
		super(line);
		setUnitPrice(line.getPrice().getUnitPrice());
		setDiscountValue(line.getPrice().getDiscount1().getValue());
		setDiscountPercent(line.getPrice().getDiscount1().getPercentage());
		setDiscount2(line.getPrice().getDiscount2().getValue());
		setDiscount2Percentage(line.getPrice().getDiscount2().getPercentage());
		setPrice(line.getPrice().getNetValue());
		setDeliveryStatus(line.getDelivStatus());
		// updateNulls runs only after the unit price, discounts and net value are read, so those
		// reads see the price as it arrived. The tax reads below see it after the call.
		line.getPrice().updateNulls();
		setTax1(line.getPrice().getTax1().getValue());
		setTax1Percent(line.getPrice().getTax1().getMaxNormalPercent());
		setTax2(line.getPrice().getTax2().getValue());
		setTax2Percent(line.getPrice().getTax2().getMaxNormalPercent());
		setFreeLine(line.getFreeLine());
		setFreeItemId(line.getFreeItemId());

		// An absent dimensions object is replaced on the incoming DTO itself, so building a mobile
		// line changes the DTO it came from. The lot id read below then comes from that new object
		// instead of failing on null.
		if (line.getSpecificDimensions() == null) {
			line.setSpecificDimensions(new DTOItemSpecificDimensions());
		}

		setLotId(line.getSpecificDimensions().getLotId());
		setExpireDate(convertDateToString(line.getExpiryDate()));
		setProductionDate(convertDateToString(line.getProductionDate()));

		// If the superclass already gave this line a namaId, that id is pushed onto the DTO, and
		// the next step copies the DTO id back. Either way the two ids end up equal.
		if (getNamaId() != null) {
			line.setId(getNamaId());
		}

		setNamaId(line.getId());

	}

	/**
	 * Takes an Object so callers can pass either a java.util.Date or a DateWrapper. Anything else,
	 * including null, yields the empty string. The instant is shown in the JVM's default time
	 * zone, so the same Date can print differently on servers set to different zones.
	 */
	public String convertDateToString(Object date) {
		Date d = null;
		if (date instanceof DateWrapper) {
			d = ((DateWrapper) date).toDate();
		} else if (date instanceof Date) {
			d = (Date) date;
		}
		if (d == null) {
			return "";
		}
		return yyyyMMddHHmmss.format(d.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(BigDecimal discountPercent) {
		this.discountPercent = discountPercent;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	/**
	 * Writes the mobile values into an existing DTO line after the superclass copy. updateNulls
	 * runs first, so the setters below act on the discount and tax objects the price holds after
	 * that call.
	 */
	@Override
	public void copyToDTOLine(DTOSalesLine line) {
		super.copyToDTOLine(line);
		line.getPrice().updateNulls();
		line.getPrice().setUnitPrice(unitPrice);
		line.getPrice().getDiscount1().setPercentage(discountPercent);
		line.getPrice().getDiscount1().setValue(discountValue);
		line.getPrice().getDiscount2().setPercentage(getDiscount2Percentage());
		line.getPrice().getDiscount2().setValue(getDiscount2());
		line.getPrice().getTax1().setValue(tax1);
		line.getPrice().getTax1().setMaxNormalPercent(tax1Percent);
		line.getPrice().getTax2().setValue(tax2);
		line.getPrice().getTax2().setMaxNormalPercent(tax2Percent);
		line.setDelivStatus(deliveryStatus);
		if (line.getSpecificDimensions() == null) {
			line.setSpecificDimensions(new DTOItemSpecificDimensions());
		}
		line.getSpecificDimensions().setLotId(lotId);
		// Dates are parsed back with the shared MobileBaseEntity helper, while the constructor
		// formats them with this class's own method.
		line.setExpiryDate(MobileBaseEntity.convertStringToDate(expireDate));
		line.setProductionDate(MobileBaseEntity.convertStringToDate(productionDate));
		line.setFreeLine(freeLine);
		line.setFreeItemId(getFreeItemId());
		// Overwrites the status set a few lines above. When getFirstNotEmptyObj passes over this
		// line's status, the DTO gets the NotDelivered name instead. For example, a null status
		// stores NotDelivered, and a non-empty status is stored as it is.
		line.setDelivStatus((String) ObjectChecker.getFirstNotEmptyObj(getDeliveryStatus(), DeliveryStatus.NotDelivered.name()));
		// This follows the same id rule as the constructor, but in one direction only: a null
		// namaId leaves the DTO id as the superclass copy left it.
		if (getNamaId() != null) {
			line.setId(getNamaId());
		}
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public BigDecimal getTax1() {
		return tax1;
	}

	public void setTax1(BigDecimal tax1) {
		this.tax1 = tax1;
	}

	public BigDecimal getTax2() {
		return tax2;
	}

	public void setTax2(BigDecimal tax2) {
		this.tax2 = tax2;
	}

	public BigDecimal getTax2Percent() {
		return tax2Percent;
	}

	public void setTax2Percent(BigDecimal tax2Percent) {
		this.tax2Percent = tax2Percent;
	}

	public BigDecimal getTax1Percent() {
		return tax1Percent;
	}

	public void setTax1Percent(BigDecimal tax1Percent) {
		this.tax1Percent = tax1Percent;
	}

	public String getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(String productionDate) {
		this.productionDate = productionDate;
	}

	public Boolean getFreeLine() {
		return freeLine;
	}

	public void setFreeLine(Boolean freeLine) {
		this.freeLine = freeLine;
	}

	public String getFreeItemId() {
		return freeItemId;
	}

	public void setFreeItemId(String freeItemId) {
		this.freeItemId = freeItemId;
	}

	public BigDecimal getDiscount2Percentage() {
		return discount2Percentage;
	}

	public void setDiscount2Percentage(BigDecimal discount2Percentage) {
		this.discount2Percentage = discount2Percentage;
	}

	public BigDecimal getDiscount2() {
		return discount2;
	}

	public void setDiscount2(BigDecimal discount2) {
		this.discount2 = discount2;
	}

}
