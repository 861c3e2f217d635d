/*
 * Carries a large set of optional values, bound to XML through JAXB and also Java-serializable,
 * with no behaviour of its own beyond storing and returning them. Each field is a nullable
 * reference type that changes only through its public setter, apart from attachmentLines, which
 * starts as an empty list. Each getter hands that same reference back unchanged. No method
 * computes, checks or links one value to another, so any mix of values can be represented and no
 * call order is required. Because references are stored as given, Date, list and reference objects
 * stay shared with whoever passed them in.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSubItemAttachmentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Makes the class usable as a JAXB root element, so a subclass instance can be marshalled as a
 * whole XML document. The element name is derived from the class name unless a subclass or binding
 * overrides it.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOSubItem extends MasterFileDTO implements Serializable {

    /**
     * BigDecimal values are stored exactly as passed, with no rounding and no fixed scale. A value
     * keeps whatever scale the caller or the XML text gave it, so 12 and 12.0 stay distinct
     * objects.
     */
    private BigDecimal literCapacity;
    private BigDecimal mileage;
    private BigDecimal payLoad;
    /**
     * The four tax percentages are independent slots. Nothing here adds them up, limits them to
     * 0–100 or requires any of them to be set, so null, negative or very large values all pass
     * through untouched.
     */
    private BigDecimal tax1Percentage;
    private BigDecimal tax2Percentage;
    private BigDecimal tax3Percentage;
    private BigDecimal tax4Percentage;
    private Boolean b1;
    private Boolean b10;
    private Boolean b2;
    private Boolean b3;
    private Boolean b4;
    private Boolean b5;
    private Boolean b6;
    private Boolean b7;
    private Boolean b8;
    private Boolean b9;
    /**
     * These flags are Boolean wrappers with no initial value, so each has three states: true,
     * false and null. Null means the setter was never called or JAXB found no element. Unboxing
     * one directly, as in if (dto.getCustomsPaid()), throws NullPointerException when it is null,
     * so Boolean.TRUE.equals(...) is the form that treats null as false.
     */
    private Boolean customsPaid;
    private Boolean hasCatalog;
    private Boolean hasMats;
    private Boolean hasSpareKey;
    private Boolean hasToolkit;
    private Boolean hasWarranty;
    private Boolean manufacturable;
    /**
     * pdiPerformed, pdiDate and pdiBy are three separate fields with no coupling. Setting
     * pdiPerformed to true does not fill the date or the reference, and clearing it does not clear
     * them.
     */
    private Boolean pdiPerformed;
    private Boolean preventSales;
    private Boolean purchasable;
    private Boolean replaceable;
    private Boolean returnable;
    private Boolean scratchesExist;
    private Boolean sellable;
    private Boolean trafficLtrStamping;
    /**
     * Five fixed attachment slots exist alongside the attachmentLines list. This class does not
     * move data between the two forms or keep them consistent.
     */
    private DTOLargeData attachment1;
    private DTOLargeData attachment2;
    private DTOLargeData attachment3;
    private DTOLargeData attachment4;
    private DTOLargeData attachment5;
    /**
     * Two periods are held side by side. No check relates extendedWarrantyPeriod to warrantyPeriod
     * or to the hasWarranty flag, so an extended period can be present while hasWarranty is false
     * or null.
     */
    private DTOTimePeriod extendedWarrantyPeriod;
    private DTOTimePeriod warrantyPeriod;
    /**
     * java.util.Date is mutable, and these fields keep the exact instance the setter received. A
     * later setTime on that instance, by the caller or by anyone who got it from a getter, changes
     * this DTO's value too.
     */
    private Date certificateOfIssuingDate;
    private Date customsPaidDate;
    private Date customsReleaseDate;
    private Date deliveryDate;
    private Date oemTrafficLtrReceiving;
    private Date pdiDate;
    private Date purchaseInvoiceDate;
    private Date trafficLtrStampingDate;
    /**
     * Each reference field is null when nothing is linked. A non-null value is the same object the
     * setter received, so assigning one object to two fields, such as salesMan and
     * allocatedToSalesMan, makes a change through either field visible in both.
     */
    private EntityReferenceData accessoriesProvider;
    private EntityReferenceData allocatedToBranch;
    private EntityReferenceData allocatedToCustomer;
    private EntityReferenceData allocatedToDepartment;
    private EntityReferenceData allocatedToSalesMan;
    private EntityReferenceData allocatedToWarehouse;
    private EntityReferenceData brand;
    private EntityReferenceData canceledByDoc;
    private EntityReferenceData carrier;
    private EntityReferenceData category1;
    private EntityReferenceData category2;
    private EntityReferenceData category3;
    private EntityReferenceData category4;
    private EntityReferenceData category5;
    private EntityReferenceData deliverToRelated;
    private EntityReferenceData deliveredToCustomer;
    private EntityReferenceData extendedWrntyProvd;
    private EntityReferenceData invItem;
    private EntityReferenceData itemClass10;
    private EntityReferenceData itemClass1;
    private EntityReferenceData itemClass2;
    private EntityReferenceData itemClass3;
    private EntityReferenceData itemClass4;
    private EntityReferenceData itemClass5;
    private EntityReferenceData itemClass6;
    private EntityReferenceData itemClass7;
    private EntityReferenceData itemClass8;
    private EntityReferenceData itemClass9;
    private EntityReferenceData location;
    private EntityReferenceData originalEquipManufSupplier;
    private EntityReferenceData pdiBy;
    private EntityReferenceData priceClassifier1;
    private EntityReferenceData priceClassifier2;
    private EntityReferenceData priceClassifier3;
    private EntityReferenceData priceClassifier4;
    private EntityReferenceData priceClassifier5;
    private EntityReferenceData purchaseInvoice;
    private EntityReferenceData purchaseOrder;
    private EntityReferenceData ref10;
    private EntityReferenceData ref6;
    private EntityReferenceData ref7;
    private EntityReferenceData ref8;
    private EntityReferenceData ref9;
    private EntityReferenceData salesInvoice;
    private EntityReferenceData salesMan;
    private EntityReferenceData salesOrder;
    private EntityReferenceData salesQuotation;
    private EntityReferenceData salesQuotationReq;
    private EntityReferenceData section;
    private EntityReferenceData stockReceipt;
    private EntityReferenceData trafficLetter;
    private EntityReferenceData trafficLetterReq;
    private EntityReferenceData warehouse;
    /**
     * An Integer rather than int, so an unset count reads back as null rather than 0. Any int is
     * accepted, including zero and negatives.
     */
    private Integer numberOfPassengers;
    /**
     * Initialised so that a freshly built instance returns an empty list rather than null. The
     * getter lets callers add lines directly, and setAttachmentLines can replace the list or make
     * it null again.
     */
    private List<DTOSubItemAttachmentLine> attachmentLines = new ArrayList<>();
    /**
     * Strings are stored verbatim, with no trimming, case folding or length check. Null and the
     * empty string remain distinct values.
     */
    private String accessoriesPackage;
    private String bodyType;
    private String certificateOfDataNumber;
    private String certificateOfGovernorate;
    private String chassisNumber;
    private String condition;
    private String customsListNumber;
    private String customsReleaseNumber;
    private String deliveryStatus;
    private String engineNumber;
    private String gearBox;
    private String generalRemarks;
    private String keyNumber;
    private String mainStatus;
    private String model;
    private String oemTrafficLtrLocation;
    private String oemTrafficLtrNum;
    private String plateNumber;
    private String registeredCustomer;
    private String scratchesRemarks;
    private String slotNumber;
    /**
     * status, mainStatus and deliveryStatus are free text rather than an enum. Code that branches
     * on them must match the stored text exactly, including case and surrounding spaces.
     */
    private String status;
    private String text1;
    private String text10;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;
    private String text8;
    private String text9;
    private String vesselName;

    /**
     * Each getter returns its field directly, with no copy and no default. An unset value
     * therefore comes back as null, and a mutable value comes back as the very instance held here.
     */
    public BigDecimal getLiterCapacity() {
        return literCapacity;
    }

    public BigDecimal getMileage() {
        return mileage;
    }

    public BigDecimal getPayLoad() {
        return payLoad;
    }

    /**
     * Comparing two tax percentages with equals also compares scale: new
     * BigDecimal("15").equals(new BigDecimal("15.00")) is false. compareTo returns 0 for the same
     * pair, so use compareTo when only the numeric value matters.
     */
    public BigDecimal getTax1Percentage() {
        return tax1Percentage;
    }

    public BigDecimal getTax2Percentage() {
        return tax2Percentage;
    }

    public BigDecimal getTax3Percentage() {
        return tax3Percentage;
    }

    public BigDecimal getTax4Percentage() {
        return tax4Percentage;
    }

    public Boolean getB1() {
        return b1;
    }

    public Boolean getB10() {
        return b10;
    }

    public Boolean getB2() {
        return b2;
    }

    public Boolean getB3() {
        return b3;
    }

    public Boolean getB4() {
        return b4;
    }

    public Boolean getB5() {
        return b5;
    }

    public Boolean getB6() {
        return b6;
    }

    public Boolean getB7() {
        return b7;
    }

    public Boolean getB8() {
        return b8;
    }

    public Boolean getB9() {
        return b9;
    }

    /**
     * Boolean getters use the get prefix rather than is. JAXB's property names, such as
     * customsPaid here, are taken from these get methods.
     */
    public Boolean getCustomsPaid() {
        return customsPaid;
    }

    public Boolean getHasCatalog() {
        return hasCatalog;
    }

    public Boolean getHasMats() {
        return hasMats;
    }

    public Boolean getHasSpareKey() {
        return hasSpareKey;
    }

    public Boolean getHasToolkit() {
        return hasToolkit;
    }

    public Boolean getHasWarranty() {
        return hasWarranty;
    }

    public Boolean getManufacturable() {
        return manufacturable;
    }

    public Boolean getPdiPerformed() {
        return pdiPerformed;
    }

    public Boolean getPreventSales() {
        return preventSales;
    }

    public Boolean getPurchasable() {
        return purchasable;
    }

    public Boolean getReplaceable() {
        return replaceable;
    }

    public Boolean getReturnable() {
        return returnable;
    }

    public Boolean getScratchesExist() {
        return scratchesExist;
    }

    public Boolean getSellable() {
        return sellable;
    }

    public Boolean getTrafficLtrStamping() {
        return trafficLtrStamping;
    }

    /**
     * Returns the stored attachment object itself. Changes made through the returned reference are
     * seen by every later call and by marshalling.
     */
    public DTOLargeData getAttachment1() {
        return attachment1;
    }

    public DTOLargeData getAttachment2() {
        return attachment2;
    }

    public DTOLargeData getAttachment3() {
        return attachment3;
    }

    public DTOLargeData getAttachment4() {
        return attachment4;
    }

    public DTOLargeData getAttachment5() {
        return attachment5;
    }

    public DTOTimePeriod getExtendedWarrantyPeriod() {
        return extendedWarrantyPeriod;
    }

    public DTOTimePeriod getWarrantyPeriod() {
        return warrantyPeriod;
    }

    /**
     * Hands out the stored Date instance. Calling setTime on the result, for example to move it by
     * one day, alters this DTO's certificateOfIssuingDate without any setter being called.
     */
    public Date getCertificateOfIssuingDate() {
        return certificateOfIssuingDate;
    }

    public Date getCustomsPaidDate() {
        return customsPaidDate;
    }

    public Date getCustomsReleaseDate() {
        return customsReleaseDate;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public Date getOemTrafficLtrReceiving() {
        return oemTrafficLtrReceiving;
    }

    public Date getPdiDate() {
        return pdiDate;
    }

    public Date getPurchaseInvoiceDate() {
        return purchaseInvoiceDate;
    }

    public Date getTrafficLtrStampingDate() {
        return trafficLtrStampingDate;
    }

    /**
     * Reference getters return null for an absent link. Callers must check for null before reading
     * from the result.
     */
    public EntityReferenceData getAccessoriesProvider() {
        return accessoriesProvider;
    }

    public EntityReferenceData getAllocatedToBranch() {
        return allocatedToBranch;
    }

    public EntityReferenceData getAllocatedToCustomer() {
        return allocatedToCustomer;
    }

    public EntityReferenceData getAllocatedToDepartment() {
        return allocatedToDepartment;
    }

    public EntityReferenceData getAllocatedToSalesMan() {
        return allocatedToSalesMan;
    }

    public EntityReferenceData getAllocatedToWarehouse() {
        return allocatedToWarehouse;
    }

    public EntityReferenceData getBrand() {
        return brand;
    }

    public EntityReferenceData getCanceledByDoc() {
        return canceledByDoc;
    }

    public EntityReferenceData getCarrier() {
        return carrier;
    }

    public EntityReferenceData getCategory1() {
        return category1;
    }

    public EntityReferenceData getCategory2() {
        return category2;
    }

    public EntityReferenceData getCategory3() {
        return category3;
    }

    public EntityReferenceData getCategory4() {
        return category4;
    }

    public EntityReferenceData getCategory5() {
        return category5;
    }

    public EntityReferenceData getDeliverToRelated() {
        return deliverToRelated;
    }

    public EntityReferenceData getDeliveredToCustomer() {
        return deliveredToCustomer;
    }

    public EntityReferenceData getExtendedWrntyProvd() {
        return extendedWrntyProvd;
    }

    public EntityReferenceData getInvItem() {
        return invItem;
    }

    public EntityReferenceData getItemClass1() {
        return itemClass1;
    }

    /**
     * JAXB maps this method to a property named itemClass10, a distinct name from itemClass1 even
     * though the strings begin the same way.
     */
    public EntityReferenceData getItemClass10() {
        return itemClass10;
    }

    public EntityReferenceData getItemClass2() {
        return itemClass2;
    }

    public EntityReferenceData getItemClass3() {
        return itemClass3;
    }

    public EntityReferenceData getItemClass4() {
        return itemClass4;
    }

    public EntityReferenceData getItemClass5() {
        return itemClass5;
    }

    public EntityReferenceData getItemClass6() {
        return itemClass6;
    }

    public EntityReferenceData getItemClass7() {
        return itemClass7;
    }

    public EntityReferenceData getItemClass8() {
        return itemClass8;
    }

    public EntityReferenceData getItemClass9() {
        return itemClass9;
    }

    public EntityReferenceData getLocation() {
        return location;
    }

    public EntityReferenceData getOriginalEquipManufSupplier() {
        return originalEquipManufSupplier;
    }

    public EntityReferenceData getPdiBy() {
        return pdiBy;
    }

    public EntityReferenceData getPriceClassifier1() {
        return priceClassifier1;
    }

    public EntityReferenceData getPriceClassifier2() {
        return priceClassifier2;
    }

    public EntityReferenceData getPriceClassifier3() {
        return priceClassifier3;
    }

    public EntityReferenceData getPriceClassifier4() {
        return priceClassifier4;
    }

    public EntityReferenceData getPriceClassifier5() {
        return priceClassifier5;
    }

    public EntityReferenceData getPurchaseInvoice() {
        return purchaseInvoice;
    }

    public EntityReferenceData getPurchaseOrder() {
        return purchaseOrder;
    }

    public EntityReferenceData getRef10() {
        return ref10;
    }

    public EntityReferenceData getRef6() {
        return ref6;
    }

    public EntityReferenceData getRef7() {
        return ref7;
    }

    public EntityReferenceData getRef8() {
        return ref8;
    }

    public EntityReferenceData getRef9() {
        return ref9;
    }

    public EntityReferenceData getSalesInvoice() {
        return salesInvoice;
    }

    public EntityReferenceData getSalesMan() {
        return salesMan;
    }

    public EntityReferenceData getSalesOrder() {
        return salesOrder;
    }

    public EntityReferenceData getSalesQuotation() {
        return salesQuotation;
    }

    public EntityReferenceData getSalesQuotationReq() {
        return salesQuotationReq;
    }

    public EntityReferenceData getSection() {
        return section;
    }

    public EntityReferenceData getStockReceipt() {
        return stockReceipt;
    }

    public EntityReferenceData getTrafficLetter() {
        return trafficLetter;
    }

    public EntityReferenceData getTrafficLetterReq() {
        return trafficLetterReq;
    }

    public EntityReferenceData getWarehouse() {
        return warehouse;
    }

    /**
     * Returns the boxed count. Assigning the result to an int throws NullPointerException when no
     * count was set.
     */
    public Integer getNumberOfPassengers() {
        return numberOfPassengers;
    }

    /**
     * Returns the live list, not a copy. getAttachmentLines().add(line) therefore changes this DTO
     * directly. The result is never null unless setAttachmentLines(null) was called earlier.
     */
    public List<DTOSubItemAttachmentLine> getAttachmentLines() {
        return attachmentLines;
    }

    public String getAccessoriesPackage() {
        return accessoriesPackage;
    }

    public String getBodyType() {
        return bodyType;
    }

    public String getCertificateOfDataNumber() {
        return certificateOfDataNumber;
    }

    public String getCertificateOfGovernorate() {
        return certificateOfGovernorate;
    }

    /**
     * Like every String getter here, this returns the text exactly as set, or null if it was never
     * set.
     */
    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getCondition() {
        return condition;
    }

    public String getCustomsListNumber() {
        return customsListNumber;
    }

    public String getCustomsReleaseNumber() {
        return customsReleaseNumber;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getGearBox() {
        return gearBox;
    }

    public String getGeneralRemarks() {
        return generalRemarks;
    }

    public String getKeyNumber() {
        return keyNumber;
    }

    public String getMainStatus() {
        return mainStatus;
    }

    public String getModel() {
        return model;
    }

    public String getOemTrafficLtrLocation() {
        return oemTrafficLtrLocation;
    }

    public String getOemTrafficLtrNum() {
        return oemTrafficLtrNum;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRegisteredCustomer() {
        return registeredCustomer;
    }

    public String getScratchesRemarks() {
        return scratchesRemarks;
    }

    public String getSlotNumber() {
        return slotNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getText1() {
        return text1;
    }

    public String getText10() {
        return text10;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public String getText5() {
        return text5;
    }

    public String getText6() {
        return text6;
    }

    public String getText7() {
        return text7;
    }

    public String getText8() {
        return text8;
    }

    public String getText9() {
        return text9;
    }

    public String getVesselName() {
        return vesselName;
    }

    /**
     * Setters only assign. None rejects null, checks ranges or formats, or updates any related
     * field, so the order in which callers set fields has no effect on the result.
     */
    public void setAccessoriesPackage(String accessoriesPackage) {
        this.accessoriesPackage = accessoriesPackage;
    }

    public void setAccessoriesProvider(EntityReferenceData accessoriesProvider) {
        this.accessoriesProvider = accessoriesProvider;
    }

    public void setAllocatedToBranch(EntityReferenceData allocatedToBranch) {
        this.allocatedToBranch = allocatedToBranch;
    }

    public void setAllocatedToCustomer(EntityReferenceData allocatedToCustomer) {
        this.allocatedToCustomer = allocatedToCustomer;
    }

    public void setAllocatedToDepartment(EntityReferenceData allocatedToDepartment) {
        this.allocatedToDepartment = allocatedToDepartment;
    }

    public void setAllocatedToSalesMan(EntityReferenceData allocatedToSalesMan) {
        this.allocatedToSalesMan = allocatedToSalesMan;
    }

    public void setAllocatedToWarehouse(EntityReferenceData allocatedToWarehouse) {
        this.allocatedToWarehouse = allocatedToWarehouse;
    }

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

    /**
     * Stores the caller's list itself, so later changes to that list show up here and the reverse.
     * Passing null removes the empty-list default, and later getAttachmentLines callers receive
     * null.
     */
    public void setAttachmentLines(List<DTOSubItemAttachmentLine> attachmentLines) {
        this.attachmentLines = attachmentLines;
    }

    public void setB1(Boolean b1) {
        this.b1 = b1;
    }

    public void setB10(Boolean b10) {
        this.b10 = b10;
    }

    public void setB2(Boolean b2) {
        this.b2 = b2;
    }

    public void setB3(Boolean b3) {
        this.b3 = b3;
    }

    public void setB4(Boolean b4) {
        this.b4 = b4;
    }

    public void setB5(Boolean b5) {
        this.b5 = b5;
    }

    public void setB6(Boolean b6) {
        this.b6 = b6;
    }

    public void setB7(Boolean b7) {
        this.b7 = b7;
    }

    public void setB8(Boolean b8) {
        this.b8 = b8;
    }

    public void setB9(Boolean b9) {
        this.b9 = b9;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setBrand(EntityReferenceData brand) {
        this.brand = brand;
    }

    public void setCanceledByDoc(EntityReferenceData canceledByDoc) {
        this.canceledByDoc = canceledByDoc;
    }

    public void setCarrier(EntityReferenceData carrier) {
        this.carrier = carrier;
    }

    public void setCategory1(EntityReferenceData category1) {
        this.category1 = category1;
    }

    public void setCategory2(EntityReferenceData category2) {
        this.category2 = category2;
    }

    public void setCategory3(EntityReferenceData category3) {
        this.category3 = category3;
    }

    public void setCategory4(EntityReferenceData category4) {
        this.category4 = category4;
    }

    public void setCategory5(EntityReferenceData category5) {
        this.category5 = category5;
    }

    public void setCertificateOfDataNumber(String certificateOfDataNumber) {
        this.certificateOfDataNumber = certificateOfDataNumber;
    }

    public void setCertificateOfGovernorate(String certificateOfGovernorate) {
        this.certificateOfGovernorate = certificateOfGovernorate;
    }

    /**
     * Keeps the caller's Date instance. Copying it first, as in new Date(d.getTime()), is what
     * stops later changes by the caller from reaching this DTO.
     */
    public void setCertificateOfIssuingDate(Date certificateOfIssuingDate) {
        this.certificateOfIssuingDate = certificateOfIssuingDate;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCustomsListNumber(String customsListNumber) {
        this.customsListNumber = customsListNumber;
    }

    /**
     * Sets only the flag. customsPaidDate, customsListNumber and the release fields stay as they
     * were, so true with no date, or false with a date, are both possible.
     */
    public void setCustomsPaid(Boolean customsPaid) {
        this.customsPaid = customsPaid;
    }

    public void setCustomsPaidDate(Date customsPaidDate) {
        this.customsPaidDate = customsPaidDate;
    }

    public void setCustomsReleaseDate(Date customsReleaseDate) {
        this.customsReleaseDate = customsReleaseDate;
    }

    public void setCustomsReleaseNumber(String customsReleaseNumber) {
        this.customsReleaseNumber = customsReleaseNumber;
    }

    public void setDeliverToRelated(EntityReferenceData deliverToRelated) {
        this.deliverToRelated = deliverToRelated;
    }

    public void setDeliveredToCustomer(EntityReferenceData deliveredToCustomer) {
        this.deliveredToCustomer = deliveredToCustomer;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setExtendedWarrantyPeriod(DTOTimePeriod extendedWarrantyPeriod) {
        this.extendedWarrantyPeriod = extendedWarrantyPeriod;
    }

    public void setExtendedWrntyProvd(EntityReferenceData extendedWrntyProvd) {
        this.extendedWrntyProvd = extendedWrntyProvd;
    }

    public void setGearBox(String gearBox) {
        this.gearBox = gearBox;
    }

    public void setGeneralRemarks(String generalRemarks) {
        this.generalRemarks = generalRemarks;
    }

    public void setHasCatalog(Boolean hasCatalog) {
        this.hasCatalog = hasCatalog;
    }

    public void setHasMats(Boolean hasMats) {
        this.hasMats = hasMats;
    }

    public void setHasSpareKey(Boolean hasSpareKey) {
        this.hasSpareKey = hasSpareKey;
    }

    public void setHasToolkit(Boolean hasToolkit) {
        this.hasToolkit = hasToolkit;
    }

    public void setHasWarranty(Boolean hasWarranty) {
        this.hasWarranty = hasWarranty;
    }

    public void setInvItem(EntityReferenceData invItem) {
        this.invItem = invItem;
    }

    public void setItemClass1(EntityReferenceData itemClass1) {
        this.itemClass1 = itemClass1;
    }

    public void setItemClass10(EntityReferenceData itemClass10) {
        this.itemClass10 = itemClass10;
    }

    public void setItemClass2(EntityReferenceData itemClass2) {
        this.itemClass2 = itemClass2;
    }

    public void setItemClass3(EntityReferenceData itemClass3) {
        this.itemClass3 = itemClass3;
    }

    public void setItemClass4(EntityReferenceData itemClass4) {
        this.itemClass4 = itemClass4;
    }

    public void setItemClass5(EntityReferenceData itemClass5) {
        this.itemClass5 = itemClass5;
    }

    public void setItemClass6(EntityReferenceData itemClass6) {
        this.itemClass6 = itemClass6;
    }

    public void setItemClass7(EntityReferenceData itemClass7) {
        this.itemClass7 = itemClass7;
    }

    public void setItemClass8(EntityReferenceData itemClass8) {
        this.itemClass8 = itemClass8;
    }

    public void setItemClass9(EntityReferenceData itemClass9) {
        this.itemClass9 = itemClass9;
    }

    public void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }

    public void setLiterCapacity(BigDecimal literCapacity) {
        this.literCapacity = literCapacity;
    }

    public void setLocation(EntityReferenceData location) {
        this.location = location;
    }

    public void setMainStatus(String mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setManufacturable(Boolean manufacturable) {
        this.manufacturable = manufacturable;
    }

    public void setMileage(BigDecimal mileage) {
        this.mileage = mileage;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Accepts any Integer without a bound. For example, setNumberOfPassengers(-3) stores -3, and
     * null clears the value back to unset.
     */
    public void setNumberOfPassengers(Integer numberOfPassengers) {
        this.numberOfPassengers = numberOfPassengers;
    }

    public void setOemTrafficLtrLocation(String oemTrafficLtrLocation) {
        this.oemTrafficLtrLocation = oemTrafficLtrLocation;
    }

    public void setOemTrafficLtrNum(String oemTrafficLtrNum) {
        this.oemTrafficLtrNum = oemTrafficLtrNum;
    }

    public void setOemTrafficLtrReceiving(Date oemTrafficLtrReceiving) {
        this.oemTrafficLtrReceiving = oemTrafficLtrReceiving;
    }

    public void setOriginalEquipManufSupplier(EntityReferenceData originalEquipManufSupplier) {
        this.originalEquipManufSupplier = originalEquipManufSupplier;
    }

    public void setPayLoad(BigDecimal payLoad) {
        this.payLoad = payLoad;
    }

    public void setPdiBy(EntityReferenceData pdiBy) {
        this.pdiBy = pdiBy;
    }

    public void setPdiDate(Date pdiDate) {
        this.pdiDate = pdiDate;
    }

    /**
     * Independent of pdiDate and pdiBy. Marking the inspection as not performed leaves any date or
     * reference already stored in place.
     */
    public void setPdiPerformed(Boolean pdiPerformed) {
        this.pdiPerformed = pdiPerformed;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * Changes only preventSales. sellable keeps its own value, so preventSales true and sellable
     * true can coexist, and readers decide how the pair is interpreted.
     */
    public void setPreventSales(Boolean preventSales) {
        this.preventSales = preventSales;
    }

    public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
        this.priceClassifier1 = priceClassifier1;
    }

    public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
        this.priceClassifier2 = priceClassifier2;
    }

    public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
        this.priceClassifier3 = priceClassifier3;
    }

    public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
        this.priceClassifier4 = priceClassifier4;
    }

    public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
        this.priceClassifier5 = priceClassifier5;
    }

    public void setPurchasable(Boolean purchasable) {
        this.purchasable = purchasable;
    }

    public void setPurchaseInvoice(EntityReferenceData purchaseInvoice) {
        this.purchaseInvoice = purchaseInvoice;
    }

    public void setPurchaseInvoiceDate(Date purchaseInvoiceDate) {
        this.purchaseInvoiceDate = purchaseInvoiceDate;
    }

    public void setPurchaseOrder(EntityReferenceData purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public void setRef10(EntityReferenceData ref10) {
        this.ref10 = ref10;
    }

    public void setRef6(EntityReferenceData ref6) {
        this.ref6 = ref6;
    }

    public void setRef7(EntityReferenceData ref7) {
        this.ref7 = ref7;
    }

    public void setRef8(EntityReferenceData ref8) {
        this.ref8 = ref8;
    }

    public void setRef9(EntityReferenceData ref9) {
        this.ref9 = ref9;
    }

    public void setRegisteredCustomer(String registeredCustomer) {
        this.registeredCustomer = registeredCustomer;
    }

    public void setReplaceable(Boolean replaceable) {
        this.replaceable = replaceable;
    }

    public void setReturnable(Boolean returnable) {
        this.returnable = returnable;
    }

    public void setSalesInvoice(EntityReferenceData salesInvoice) {
        this.salesInvoice = salesInvoice;
    }

    public void setSalesMan(EntityReferenceData salesMan) {
        this.salesMan = salesMan;
    }

    public void setSalesOrder(EntityReferenceData salesOrder) {
        this.salesOrder = salesOrder;
    }

    public void setSalesQuotation(EntityReferenceData salesQuotation) {
        this.salesQuotation = salesQuotation;
    }

    public void setSalesQuotationReq(EntityReferenceData salesQuotationReq) {
        this.salesQuotationReq = salesQuotationReq;
    }

    public void setScratchesExist(Boolean scratchesExist) {
        this.scratchesExist = scratchesExist;
    }

    public void setScratchesRemarks(String scratchesRemarks) {
        this.scratchesRemarks = scratchesRemarks;
    }

    public void setSection(EntityReferenceData section) {
        this.section = section;
    }

    public void setSellable(Boolean sellable) {
        this.sellable = sellable;
    }

    public void setSlotNumber(String slotNumber) {
        this.slotNumber = slotNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStockReceipt(EntityReferenceData stockReceipt) {
        this.stockReceipt = stockReceipt;
    }

    /**
     * Stores the BigDecimal as given, keeping its scale. Setting new BigDecimal("7.5") and later
     * reading getTax1Percentage() yields 7.5 with scale 1, not 7.50.
     */
    public void setTax1Percentage(BigDecimal tax1Percentage) {
        this.tax1Percentage = tax1Percentage;
    }

    public void setTax2Percentage(BigDecimal tax2Percentage) {
        this.tax2Percentage = tax2Percentage;
    }

    public void setTax3Percentage(BigDecimal tax3Percentage) {
        this.tax3Percentage = tax3Percentage;
    }

    public void setTax4Percentage(BigDecimal tax4Percentage) {
        this.tax4Percentage = tax4Percentage;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText10(String text10) {
        this.text10 = text10;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    public void setText8(String text8) {
        this.text8 = text8;
    }

    public void setText9(String text9) {
        this.text9 = text9;
    }

    public void setTrafficLetter(EntityReferenceData trafficLetter) {
        this.trafficLetter = trafficLetter;
    }

    public void setTrafficLetterReq(EntityReferenceData trafficLetterReq) {
        this.trafficLetterReq = trafficLetterReq;
    }

    /**
     * Only the flag changes. trafficLtrStampingDate is set separately through its own setter and
     * is neither filled nor cleared here.
     */
    public void setTrafficLtrStamping(Boolean trafficLtrStamping) {
        this.trafficLtrStamping = trafficLtrStamping;
    }

    public void setTrafficLtrStampingDate(Date trafficLtrStampingDate) {
        this.trafficLtrStampingDate = trafficLtrStampingDate;
    }

    /**
     * Plain text with no validation, like the other String setters. Null clears the value.
     */
    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public void setWarehouse(EntityReferenceData warehouse) {
        this.warehouse = warehouse;
    }

    /**
     * Stores the period object by reference. No relation to extendedWarrantyPeriod or hasWarranty
     * is enforced.
     */
    public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
        this.warrantyPeriod = warrantyPeriod;
    }
}
