/*
 * Holds the data of one mail item line (weight, numeric, date, and text slots, up to five
 * attachments, several entity references, and identifying strings) on top of the inherited
 * DTODetailLineWithAdditional data. Every accessor reads or writes its field directly, without
 * checks or conversions, so no value depends on another and all fields start as null. The class is
 * abstract, so only concrete subclasses are created and bound by JAXB through the getter and
 * setter pairs.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public abstract class GeneratedDTOAbstractIPSMailItemLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The weight is stored as given, with no unit conversion, scale, or sign check, and stays null
	 * until it is set.
	 */
	private BigDecimal mailItemWeightIPS;

	public BigDecimal getMailItemWeightIPS() {
		return mailItemWeightIPS;
	}

	/**
	 * n1, n2, and n3 are independent BigDecimal slots; none of the setters relates them to the
	 * weight or to each other.
	 */
	private BigDecimal n1;

	public BigDecimal getN1() {
		return n1;
	}

	private BigDecimal n2;

	public BigDecimal getN2() {
		return n2;
	}

	private BigDecimal n3;

	public BigDecimal getN3() {
		return n3;
	}

	/**
	 * The five attachment fields are independent, and each setter stores the DTOLargeData
	 * reference it receives. Setting attachment3 does not require attachment1 or attachment2 to be
	 * set.
	 */
	private DTOLargeData attachment1;

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	private DTOLargeData attachment2;

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	private DTOLargeData attachment3;

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	private DTOLargeData attachment4;

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	private DTOLargeData attachment5;

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	/**
	 * The three Date fields hold mutable objects that the getters return as they are, so editing a
	 * returned Date changes the stored value.
	 */
	private Date date1;

	public Date getDate1() {
		return date1;
	}

	private Date date2;

	public Date getDate2() {
		return date2;
	}

	private Date date3;

	public Date getDate3() {
		return date3;
	}

	/**
	 * The reference fields that follow each hold a full EntityReferenceData, and nothing here
	 * checks that they point to compatible records.
	 */
	private EntityReferenceData location;

	public EntityReferenceData getLocation() {
		return location;
	}

	private EntityReferenceData mailCategory;

	public EntityReferenceData getMailCategory() {
		return mailCategory;
	}

	private EntityReferenceData mailClass;

	public EntityReferenceData getMailClass() {
		return mailClass;
	}

	/**
	 * Despite its name, this field holds a whole EntityReferenceData, like mailClass, not a bare
	 * identifier.
	 */
	private EntityReferenceData mailSubclassId;

	public EntityReferenceData getMailSubclassId() {
		return mailSubclassId;
	}

	private EntityReferenceData originCountry;

	public EntityReferenceData getOriginCountry() {
		return originCountry;
	}

	private EntityReferenceData ref1;

	public EntityReferenceData getRef1() {
		return ref1;
	}

	private EntityReferenceData ref2;

	public EntityReferenceData getRef2() {
		return ref2;
	}

	private EntityReferenceData ref3;

	public EntityReferenceData getRef3() {
		return ref3;
	}

	/**
	 * description and mailItemDescription are separate fields; setting one leaves the other
	 * unchanged.
	 */
	private String description;

	public String getDescription() {
		return description;
	}

	/**
	 * hsCode and revisedHSCode are stored independently, so setting revisedHSCode does not replace
	 * or clear hsCode, and readers must choose which one to use.
	 */
	private String hsCode;

	public String getHsCode() {
		return hsCode;
	}

	private String mailItemDescription;

	public String getMailItemDescription() {
		return mailItemDescription;
	}

	/**
	 * The identifier is a free String; no format, length, or uniqueness check is applied here.
	 */
	private String mailItemId;

	public String getMailItemId() {
		return mailItemId;
	}

	private String receiverName;

	public String getReceiverName() {
		return receiverName;
	}

	private String revisedHSCode;

	public String getRevisedHSCode() {
		return revisedHSCode;
	}

	private String text1;

	public String getText1() {
		return text1;
	}

	private String text2;

	public String getText2() {
		return text2;
	}

	private String text3;

	public String getText3() {
		return text3;
	}

	/**
	 * Each setter pairs by name with a getter above; JAXB's property access binds a value only
	 * through such a pair, so any rename must change both sides.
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

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public void setDate3(Date date3) {
		this.date3 = date3;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHsCode(String hsCode) {
		this.hsCode = hsCode;
	}

	public void setLocation(EntityReferenceData location) {
		this.location = location;
	}

	public void setMailCategory(EntityReferenceData mailCategory) {
		this.mailCategory = mailCategory;
	}

	public void setMailClass(EntityReferenceData mailClass) {
		this.mailClass = mailClass;
	}

	public void setMailItemDescription(String mailItemDescription) {
		this.mailItemDescription = mailItemDescription;
	}

	public void setMailItemId(String mailItemId) {
		this.mailItemId = mailItemId;
	}

	public void setMailItemWeightIPS(BigDecimal mailItemWeightIPS) {
		this.mailItemWeightIPS = mailItemWeightIPS;
	}

	/**
	 * Stores the given reference without looking it up or checking it against mailClass.
	 */
	public void setMailSubclassId(EntityReferenceData mailSubclassId) {
		this.mailSubclassId = mailSubclassId;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public void setOriginCountry(EntityReferenceData originCountry) {
		this.originCountry = originCountry;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	/**
	 * Writing the revised code leaves hsCode as it was, so both values can be present at once.
	 */
	public void setRevisedHSCode(String revisedHSCode) {
		this.revisedHSCode = revisedHSCode;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

}
