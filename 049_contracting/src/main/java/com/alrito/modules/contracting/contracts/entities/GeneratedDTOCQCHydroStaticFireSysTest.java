/*
 * Records the result sheet of a hydrostatic fire-system test as a flat JAXB bean extending
 * DocumentFileDTO: two engineer references and twenty-eight text fields covering location, pipe
 * and fitting conformity, joints, hydrants, control values, and the hydrostatic test and leakage
 * readings. Each getter returns its field and each setter overwrites it, with no parsing, range
 * check or cross-field rule. Because even the measured figures are strings, a value such as "1.5"
 * or "" is stored exactly as entered, and any arithmetic or comparison must happen in the caller.
 * The XML element names follow the accessor names under property access.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

// this is generated class
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCQCHydroStaticFireSysTest extends DocumentFileDTO implements Serializable {
   /**
    * The two engineer fields are entity references, the only non-string properties in the class.
    */
   private EntityReferenceData qualityContEngineer;
   private EntityReferenceData siteEngineer;
   /**
    * Leakage figures come in allowable and measured pairs, each split into an Hour and a Litter
    * part; nothing here compares amountOfLeakage values against allowableLeakage values, so any
    * pass or fail decision lies outside this class.
    */
   private String allowableLeakageHour;
   private String allowableLeakageLitter;
   private String amountOfLeakageHour;
   private String amountOfLeakageLitter;
   private String area;
   private String building;
   private String consultant;
   /**
    * controlValuesOpen and controlValuesIfNo are independent strings, and the IfNo text is kept
    * whatever controlValuesOpen holds.
    */
   private String controlValuesIfNo;
   private String controlValuesOpen;
   private String drawingNo;
   /**
    * fittingConforms has two companions, IfNo and Text; as with the joints and pipe groups,
    * setting one never clears or checks the others, so stale companion text survives a changed
    * answer.
    */
   private String fittingConforms;
   private String fittingConformsIfNo;
   private String fittingConformsText;
   /**
    * hydrantsNumberInstalled is text, so a count like 3 arrives as "3" and must be parsed by
    * whoever needs a number.
    */
   private String hydrantsNumberInstalled;
   private String hydrantsOperate;
   private String hydrantsTypeAndMake;
   /**
    * jointsCovered sits apart from the jointsNeeded group and is not tied to it by any code here.
    */
   private String jointsCovered;
   private String jointsNeeded;
   private String jointsNeededIfNo;
   private String jointsNeededText;
   private String owner;
   /**
    * pipeConforms has only a Text companion, not an IfNo one, unlike the fitting and joint groups.
    */
   private String pipeConforms;
   private String pipeConformsText;
   private String pipeTypeAndClass;
   /**
    * The test reading is split into a Bar part and an Hour part stored separately, so a complete
    * reading needs both setters called.
    */
   private String pipingHydrostaticTestBar;
   private String pipingHydrostaticTestHour;
   private String specificationNo;
   private String typeJoint;

    public EntityReferenceData getQualityContEngineer() {
        return qualityContEngineer;
    }

    public EntityReferenceData getSiteEngineer() {
        return siteEngineer;
    }

    public String getAllowableLeakageHour() {
        return allowableLeakageHour;
    }

    public String getAllowableLeakageLitter() {
        return allowableLeakageLitter;
    }

    public String getAmountOfLeakageHour() {
        return amountOfLeakageHour;
    }

    public String getAmountOfLeakageLitter() {
        return amountOfLeakageLitter;
    }

    public String getArea() {
        return area;
    }

    public String getBuilding() {
        return building;
    }

    public String getConsultant() {
        return consultant;
    }

    public String getControlValuesIfNo() {
        return controlValuesIfNo;
    }

    public String getControlValuesOpen() {
        return controlValuesOpen;
    }

    public String getDrawingNo() {
        return drawingNo;
    }

    public String getFittingConforms() {
        return fittingConforms;
    }

    public String getFittingConformsIfNo() {
        return fittingConformsIfNo;
    }

    public String getFittingConformsText() {
        return fittingConformsText;
    }

    public String getHydrantsNumberInstalled() {
        return hydrantsNumberInstalled;
    }

    public String getHydrantsOperate() {
        return hydrantsOperate;
    }

    public String getHydrantsTypeAndMake() {
        return hydrantsTypeAndMake;
    }

    public String getJointsCovered() {
        return jointsCovered;
    }

    public String getJointsNeeded() {
        return jointsNeeded;
    }

    public String getJointsNeededIfNo() {
        return jointsNeededIfNo;
    }

    public String getJointsNeededText() {
        return jointsNeededText;
    }

    public String getOwner() {
        return owner;
    }

    public String getPipeConforms() {
        return pipeConforms;
    }

    public String getPipeConformsText() {
        return pipeConformsText;
    }

    public String getPipeTypeAndClass() {
        return pipeTypeAndClass;
    }

    public String getPipingHydrostaticTestBar() {
        return pipingHydrostaticTestBar;
    }

    public String getPipingHydrostaticTestHour() {
        return pipingHydrostaticTestHour;
    }

    public String getSpecificationNo() {
        return specificationNo;
    }

    public String getTypeJoint() {
        return typeJoint;
    }

    /**
     * Setters follow alphabetical order, not field order; each simply replaces the previous value,
     * so calling one twice keeps only the last string.
     */
    public void setAllowableLeakageHour(String allowableLeakageHour) {
        this.allowableLeakageHour = allowableLeakageHour;
    }

    public void setAllowableLeakageLitter(String allowableLeakageLitter) {
        this.allowableLeakageLitter = allowableLeakageLitter;
    }

    public void setAmountOfLeakageHour(String amountOfLeakageHour) {
        this.amountOfLeakageHour = amountOfLeakageHour;
    }

    public void setAmountOfLeakageLitter(String amountOfLeakageLitter) {
        this.amountOfLeakageLitter = amountOfLeakageLitter;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public void setControlValuesIfNo(String controlValuesIfNo) {
        this.controlValuesIfNo = controlValuesIfNo;
    }

    public void setControlValuesOpen(String controlValuesOpen) {
        this.controlValuesOpen = controlValuesOpen;
    }

    public void setDrawingNo(String drawingNo) {
        this.drawingNo = drawingNo;
    }

    public void setFittingConforms(String fittingConforms) {
        this.fittingConforms = fittingConforms;
    }

    public void setFittingConformsIfNo(String fittingConformsIfNo) {
        this.fittingConformsIfNo = fittingConformsIfNo;
    }

    public void setFittingConformsText(String fittingConformsText) {
        this.fittingConformsText = fittingConformsText;
    }

    public void setHydrantsNumberInstalled(String hydrantsNumberInstalled) {
        this.hydrantsNumberInstalled = hydrantsNumberInstalled;
    }

    public void setHydrantsOperate(String hydrantsOperate) {
        this.hydrantsOperate = hydrantsOperate;
    }

    public void setHydrantsTypeAndMake(String hydrantsTypeAndMake) {
        this.hydrantsTypeAndMake = hydrantsTypeAndMake;
    }

    public void setJointsCovered(String jointsCovered) {
        this.jointsCovered = jointsCovered;
    }

    public void setJointsNeeded(String jointsNeeded) {
        this.jointsNeeded = jointsNeeded;
    }

    public void setJointsNeededIfNo(String jointsNeededIfNo) {
        this.jointsNeededIfNo = jointsNeededIfNo;
    }

    public void setJointsNeededText(String jointsNeededText) {
        this.jointsNeededText = jointsNeededText;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPipeConforms(String pipeConforms) {
        this.pipeConforms = pipeConforms;
    }

    public void setPipeConformsText(String pipeConformsText) {
        this.pipeConformsText = pipeConformsText;
    }

    public void setPipeTypeAndClass(String pipeTypeAndClass) {
        this.pipeTypeAndClass = pipeTypeAndClass;
    }

    /**
     * Passing null here, or to any setter, clears the property, and JAXB leaves a null property
     * out of the marshalled XML.
     */
    public void setPipingHydrostaticTestBar(String pipingHydrostaticTestBar) {
        this.pipingHydrostaticTestBar = pipingHydrostaticTestBar;
    }

    public void setPipingHydrostaticTestHour(String pipingHydrostaticTestHour) {
        this.pipingHydrostaticTestHour = pipingHydrostaticTestHour;
    }

    /**
     * Engineer references are set like the strings: the given EntityReferenceData object is
     * stored, not copied.
     */
    public void setQualityContEngineer(EntityReferenceData qualityContEngineer) {
        this.qualityContEngineer = qualityContEngineer;
    }

    public void setSiteEngineer(EntityReferenceData siteEngineer) {
        this.siteEngineer = siteEngineer;
    }

    public void setSpecificationNo(String specificationNo) {
        this.specificationNo = specificationNo;
    }

    public void setTypeJoint(String typeJoint) {
        this.typeJoint = typeJoint;
    }
}
