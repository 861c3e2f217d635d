/*
 * Describes a storage location master record: BigDecimal capacity, size and priority figures,
 * references to its section, class and type, and free-text dimension and status strings. JAXB
 * binds each value through its accessor pair. None of the setters check a value or compute one
 * value from another, so related figures stay consistent only if the caller sets them that way.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMLocation extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
    /**
     * capacity, consumedCapacity and remainingCapacity are stored independently, and setting one
     * never updates the others. For example, a capacity of 100 with consumedCapacity 30 does not
     * by itself yield remainingCapacity 70: that field holds whatever value was last set, or null.
     */
    private java.math.BigDecimal capacity;
    private java.math.BigDecimal length;
    private java.math.BigDecimal width;
    private java.math.BigDecimal height;
    /**
     * Priority has no range or scale rule here, so zero, negative or fractional values pass
     * through unchanged.
     */
    private java.math.BigDecimal priority;
    private java.math.BigDecimal consumedCapacity;
    private java.math.BigDecimal remainingCapacity;
    private com.alrito.common.flatobjects.EntityReferenceData locationSection;
    private com.alrito.common.flatobjects.EntityReferenceData locationClass;
    private com.alrito.common.flatobjects.EntityReferenceData type;
    /**
     * A text field separate from length, width and height. It is not built from those numbers and
     * can disagree with them.
     */
    private String locationDimensions;
    /**
     * Status is kept as a plain String, and no allowed values are checked.
     */
    private String locationStatus;

    public java.math.BigDecimal getCapacity() {
        return this.capacity;
    }

    public java.math.BigDecimal getLength() {
        return this.length;
    }

    public java.math.BigDecimal getWidth() {
        return this.width;
    }

    public java.math.BigDecimal getHeight() {
        return this.height;
    }

    public java.math.BigDecimal getPriority() {
        return this.priority;
    }

    public java.math.BigDecimal getConsumedCapacity() {
        return this.consumedCapacity;
    }

    public java.math.BigDecimal getRemainingCapacity() {
        return this.remainingCapacity;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getLocationSection() {
        return this.locationSection;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getLocationClass() {
        return this.locationClass;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getType() {
        return this.type;
    }

    public String getLocationDimensions() {
        return this.locationDimensions;
    }

    public String getLocationStatus() {
        return this.locationStatus;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's instance here cannot be changed later
     * through that instance.
     */
    public void setCapacity(java.math.BigDecimal capacity) {
        this.capacity = capacity;
    }

    public void setConsumedCapacity(java.math.BigDecimal consumedCapacity) {
        this.consumedCapacity = consumedCapacity;
    }

    public void setHeight(java.math.BigDecimal height) {
        this.height = height;
    }

    public void setLength(java.math.BigDecimal length) {
        this.length = length;
    }

    public void setLocationClass(com.alrito.common.flatobjects.EntityReferenceData locationClass) {
        this.locationClass = locationClass;
    }

    public void setLocationDimensions(String locationDimensions) {
        this.locationDimensions = locationDimensions;
    }

    public void setLocationSection(com.alrito.common.flatobjects.EntityReferenceData locationSection) {
        this.locationSection = locationSection;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public void setPriority(java.math.BigDecimal priority) {
        this.priority = priority;
    }

    public void setRemainingCapacity(java.math.BigDecimal remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }

    public void setType(com.alrito.common.flatobjects.EntityReferenceData type) {
        this.type = type;
    }

    public void setWidth(java.math.BigDecimal width) {
        this.width = width;
    }
}
