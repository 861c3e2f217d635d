/*
 * Holds the flat set of values for one detail line so they can be passed around, written with Java
 * serialization and bound to XML by JAXB. Each private field is reached only through its public
 * getter and setter, and under property access JAXB reads and writes those pairs. No method
 * checks, converts or derives anything. Each setter stores the given reference, null included, and
 * each getter returns it unchanged. Values inherited from DTODetailLineWithAdditional travel
 * alongside these but are not touched here.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Property access makes JAXB bind each public getter/setter pair rather than the fields, so a new
 * field needs both methods to reach the XML, and the element name follows the getter name. The
 * class is abstract, so JAXB can only create a concrete subclass when unmarshalling.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvAbstractLine extends DTODetailLineWithAdditional implements Serializable {
	/**
	 * References to other records are kept as EntityReferenceData values. Nothing in this class
	 * resolves or checks them, so a null or stale reference is stored as given.
	 */
	private EntityReferenceData building;
	private EntityReferenceData floor;
	private EntityReferenceData room;
	private EntityReferenceData taskTemplate;
	private EntityReferenceData maintenanceGroup;
	/**
	 * A boxed Boolean gives the flag three states: null when never set, true or false. Callers
	 * that unbox it must handle null first.
	 */
	private Boolean selected;
	private EntityReferenceData classification1;
	private EntityReferenceData classification2;
	private EntityReferenceData classification3;
	private EntityReferenceData classification4;
	private EntityReferenceData classification5;
	/**
	 * Counts and amounts are BigDecimal, so null means no value was given. Nothing here rounds the
	 * value or limits its scale or sign.
	 */
	private BigDecimal numberOfVisits;
	private EntityReferenceData questionnaire;
	/**
	 * The b, ref, text, n and date groups are plain slots of their types with no rule tying one to
	 * another. b1 to b3 follow the same null-or-value rule as selected.
	 */
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private String text1;
	private String text2;
	private String text3;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	/**
	 * Date is mutable and the setters and getters pass the stored reference straight through, so
	 * the caller and this line share one object.
	 */
	private Date date1;
	private Date date2;
	/**
	 * Dimensions are held as one DTOGenericDimensions object, and only setDimensions replaces it.
	 */
	private DTOGenericDimensions dimensions;

	private EntityReferenceData damage;
	private String description1;
	private String description2;
	private String description3;
	private String description4;
	private String description5;
	/**
	 * The seven visitNTemplate references and the visitType1 to visitType7 strings are independent
	 * fields. No code here pairs a template with a type or requires them to be filled in order.
	 */
	private EntityReferenceData visit1Template;
	private String visitType1;
	private String visitType2;
	private String visitType3;
	private String visitType4;
	private String visitType5;
	private String visitType6;
	private String visitType7;
	private String visitType;
	private EntityReferenceData visit2Template;
	private EntityReferenceData visit4Template;
	private EntityReferenceData visit3Template;
	private EntityReferenceData visit5Template;
	private EntityReferenceData visit6Template;
	private EntityReferenceData visit7Template;
	/**
	 * The two odometer dates are not compared or ordered here, so a current date earlier than the
	 * last one is stored as given.
	 */
	private Date currentOdometerDate;
	private Date lastOdometerDate;
	/**
	 * This value is stored as given, not computed. setCurrentOdometer and setLastOdometer do not
	 * update it, so after either reading changes it keeps its old number until its own setter is
	 * called. For example, with current 1500 and last 1000 it still holds whatever was last passed
	 * in, not necessarily 500.
	 */
	private BigDecimal currentOdoVSLastOdoMeter;
	private BigDecimal maintenancePeriod;

	private String serialNumber;
	private EntityReferenceData call;
	private EntityReferenceData ownerDoc;
	private EntityReferenceData originDoc;
	/**
	 * Warranty data is held as two nested objects, a DTOLegalDoc and a DTOTimePeriod. Nothing here
	 * checks that the period matches the document.
	 */
	private DTOLegalDoc warrantyDoc;
	private DTOTimePeriod warrantyPeriod;
	private EntityReferenceData technician;
	private Date plannedVisitDate;
	private String remarks;
	/**
	 * The price totals are not summed from any lines here. Each holds whatever the caller last
	 * set, and nothing keeps totalPriceOfServices, totalPriceOfSpareParts and
	 * totalPriceOfRetSpareParts in step.
	 */
	private BigDecimal totalPriceOfSpareParts;
	private BigDecimal totalPriceOfServices;

	/**
	 * lastOdometer and currentOdometer are independent BigDecimals, and no check keeps the current
	 * reading at or above the last.
	 */
	private BigDecimal lastOdometer;
	private BigDecimal currentOdometer;
	/**
	 * Two kinds of status coexist: status is a reference to another record, while executionStatus
	 * is free text. Setting one leaves the other unchanged.
	 */
	private EntityReferenceData status;
	private BigDecimal totalPriceOfRetSpareParts;
	private String executionStatus;

	/**
	 * Returns the stored difference as last set, even if the odometer readings have changed since.
	 */
	public BigDecimal getCurrentOdoVSLastOdoMeter() {
		return currentOdoVSLastOdoMeter;
	}

	public BigDecimal getCurrentOdometer() {
		return currentOdometer;
	}

	public BigDecimal getLastOdometer() {
		return lastOdometer;
	}

	public BigDecimal getMaintenancePeriod() {
		return maintenancePeriod;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public BigDecimal getN3() {
		return n3;
	}
	public BigDecimal getN4() {
		return n4;
	}
	public BigDecimal getN5() {
		return n5;
	}

	/**
	 * Returns null, not zero, when no count was set.
	 */
	public BigDecimal getNumberOfVisits() {
		return numberOfVisits;
	}

	public BigDecimal getTotalPriceOfRetSpareParts() {
		return totalPriceOfRetSpareParts;
	}

	public BigDecimal getTotalPriceOfServices() {
		return totalPriceOfServices;
	}

	public BigDecimal getTotalPriceOfSpareParts() {
		return totalPriceOfSpareParts;
	}

	/**
	 * Returns the boxed value, so an unset flag comes back as null, not false.
	 */
	public Boolean getB1() {
		return b1;
	}

	public Boolean getB2() {
		return b2;
	}

	public Boolean getB3() {
		return b3;
	}

	public Boolean getSelected() {
		return selected;
	}

	/**
	 * Returns the held object itself, so changes made through it show up in this line.
	 */
	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public DTOLegalDoc getWarrantyDoc() {
		return warrantyDoc;
	}

	public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public Date getCurrentOdometerDate() {
		return currentOdometerDate;
	}

	public Date getDate1() {
		return date1;
	}

	public Date getDate2() {
		return date2;
	}

	public Date getLastOdometerDate() {
		return lastOdometerDate;
	}

	public Date getPlannedVisitDate() {
		return plannedVisitDate;
	}

	/**
	 * Reference getters return the stored EntityReferenceData as is, with null meaning no link was
	 * set.
	 */
	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getCall() {
		return call;
	}

	public EntityReferenceData getClassification1() {
		return classification1;
	}

	public EntityReferenceData getClassification2() {
		return classification2;
	}

	public EntityReferenceData getClassification3() {
		return classification3;
	}
	public EntityReferenceData getClassification4() {
		return classification4;
	}
	public EntityReferenceData getClassification5() {
		return classification5;
	}

	public EntityReferenceData getDamage() {
		return damage;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getMaintenanceGroup() {
		return maintenanceGroup;
	}

	public EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public EntityReferenceData getOwnerDoc() {
		return ownerDoc;
	}

	public EntityReferenceData getQuestionnaire() {
		return questionnaire;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public EntityReferenceData getRoom() {
		return room;
	}

	public EntityReferenceData getStatus() {
		return status;
	}

	public EntityReferenceData getTaskTemplate() {
		return taskTemplate;
	}

	public EntityReferenceData getTechnician() {
		return technician;
	}

	public EntityReferenceData getVisit1Template() {
		return visit1Template;
	}

	public EntityReferenceData getVisit2Template() {
		return visit2Template;
	}

	public EntityReferenceData getVisit3Template() {
		return visit3Template;
	}
	public EntityReferenceData getVisit4Template() {
		return visit4Template;
	}

	public EntityReferenceData getVisit5Template() {
		return visit5Template;
	}
	public EntityReferenceData getVisit6Template() {
		return visit6Template;
	}
	public EntityReferenceData getVisit7Template() {
		return visit7Template;
	}

	/**
	 * Text getters return the stored string unchanged. No trimming is done, so an empty string and
	 * null stay distinct.
	 */
	public String getDescription1() {
		return description1;
	}

	public String getDescription2() {
		return description2;
	}

	public String getDescription3() {
		return description3;
	}

	public String getDescription4() {
		return description4;
	}

	public String getDescription5() {
		return description5;
	}

	/**
	 * Returns the free-text execution status, which is unrelated to the reference returned by
	 * getStatus.
	 */
	public String getExecutionStatus() {
		return executionStatus;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public String getVisitType() {
		return visitType;
	}

	public String getVisitType1() {
		return visitType1;
	}

	public String getVisitType2() {
		return visitType2;
	}
	public String getVisitType3() {
		return visitType3;
	}
	public String getVisitType4() {
		return visitType4;
	}
	public String getVisitType5() {
		return visitType5;
	}
	public String getVisitType6() {
		return visitType6;
	}
	public String getVisitType7() {
		return visitType7;
	}

	/**
	 * Setters assign without validation or copying. Passing null clears the value, and calling a
	 * setter twice keeps only the last value.
	 */
	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public void setB2(Boolean b2) {
		this.b2 = b2;
	}

	public void setB3(Boolean b3) {
		this.b3 = b3;
	}

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setCall(EntityReferenceData call) {
		this.call = call;
	}

	public void setClassification1(EntityReferenceData classification1) {
		this.classification1 = classification1;
	}

	public void setClassification2(EntityReferenceData classification2) {
		this.classification2 = classification2;
	}
	public void setClassification3(EntityReferenceData classification3) {
		this.classification3 = classification3;
	}
	public void setClassification4(EntityReferenceData classification4) {
		this.classification4 = classification4;
	}
	public void setClassification5(EntityReferenceData classification5) {
		this.classification5 = classification5;
	}

	/**
	 * Overwrites only the stored difference and leaves currentOdometer and lastOdometer untouched.
	 */
	public void setCurrentOdoVSLastOdoMeter(BigDecimal currentOdoVSLastOdoMeter) {
		this.currentOdoVSLastOdoMeter = currentOdoVSLastOdoMeter;
	}

	public void setCurrentOdometer(BigDecimal currentOdometer) {
		this.currentOdometer = currentOdometer;
	}

	public void setCurrentOdometerDate(Date currentOdometerDate) {
		this.currentOdometerDate = currentOdometerDate;
	}

	public void setDamage(EntityReferenceData damage) {
		this.damage = damage;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

	/**
	 * Replaces the whole dimensions object, so passing null drops all dimension values at once.
	 */
	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public void setExecutionStatus(String executionStatus) {
		this.executionStatus = executionStatus;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setLastOdometer(BigDecimal lastOdometer) {
		this.lastOdometer = lastOdometer;
	}

	public void setLastOdometerDate(Date lastOdometerDate) {
		this.lastOdometerDate = lastOdometerDate;
	}

	public void setMaintenanceGroup(EntityReferenceData maintenanceGroup) {
		this.maintenanceGroup = maintenanceGroup;
	}

	public void setMaintenancePeriod(BigDecimal maintenancePeriod) {
		this.maintenancePeriod = maintenancePeriod;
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
	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}
	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	/**
	 * Accepts any BigDecimal, including zero, negative or fractional counts, since no check is
	 * made.
	 */
	public void setNumberOfVisits(BigDecimal numberOfVisits) {
		this.numberOfVisits = numberOfVisits;
	}

	public void setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public void setOwnerDoc(EntityReferenceData ownerDoc) {
		this.ownerDoc = ownerDoc;
	}

	public void setPlannedVisitDate(Date plannedVisitDate) {
		this.plannedVisitDate = plannedVisitDate;
	}

	public void setQuestionnaire(EntityReferenceData questionnaire) {
		this.questionnaire = questionnaire;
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

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRoom(EntityReferenceData room) {
		this.room = room;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setStatus(EntityReferenceData status) {
		this.status = status;
	}

	public void setTaskTemplate(EntityReferenceData taskTemplate) {
		this.taskTemplate = taskTemplate;
	}

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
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

	/**
	 * Sets the returned-spare-parts total on its own; the other two totals are not adjusted.
	 */
	public void setTotalPriceOfRetSpareParts(BigDecimal totalPriceOfRetSpareParts) {
		this.totalPriceOfRetSpareParts = totalPriceOfRetSpareParts;
	}

	public void setTotalPriceOfServices(BigDecimal totalPriceOfServices) {
		this.totalPriceOfServices = totalPriceOfServices;
	}

	public void setTotalPriceOfSpareParts(BigDecimal totalPriceOfSpareParts) {
		this.totalPriceOfSpareParts = totalPriceOfSpareParts;
	}

	/**
	 * Each visit template setter writes only its own slot, so setting the fourth before the second
	 * leaves the second null.
	 */
	public void setVisit1Template(EntityReferenceData visit1Template) {
		this.visit1Template = visit1Template;
	}

	public void setVisit2Template(EntityReferenceData visit2Template) {
		this.visit2Template = visit2Template;
	}
	public void setVisit3Template(EntityReferenceData visit3Template) {
		this.visit3Template = visit3Template;
	}
	public void setVisit4Template(EntityReferenceData visit4Template) {
		this.visit4Template = visit4Template;
	}


	public void setVisit5Template(EntityReferenceData visit5Template) {
		this.visit5Template = visit5Template;
	}
	public void setVisit6Template(EntityReferenceData visit6Template) {
		this.visit6Template = visit6Template;
	}
	public void setVisit7Template(EntityReferenceData visit7Template) {
		this.visit7Template = visit7Template;
	}

	/**
	 * Writes only visitType, not any of the numbered visitType fields.
	 */
	public void setVisitType(String visitType) {
		this.visitType = visitType;
	}

	public void setVisitType1(String visitType1) {
		this.visitType1 = visitType1;
	}

	public void setVisitType2(String visitType2) {
		this.visitType2 = visitType2;
	}
	public void setVisitType3(String visitType3) {
		this.visitType3 = visitType3;
	}
	public void setVisitType4(String visitType4) {
		this.visitType4 = visitType4;
	}
	public void setVisitType5(String visitType5) {
		this.visitType5 = visitType5;
	}
	public void setVisitType6(String visitType6) {
		this.visitType6 = visitType6;
	}
	public void setVisitType7(String visitType7) {
		this.visitType7 = visitType7;
	}

	/**
	 * Replacing the warranty document does not clear or adjust warrantyPeriod.
	 */
	public void setWarrantyDoc(DTOLegalDoc warrantyDoc) {
		this.warrantyDoc = warrantyDoc;
	}

	/**
	 * Stores the period object itself. Nothing here compares it with plannedVisitDate or any other
	 * date.
	 */
	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}

}
