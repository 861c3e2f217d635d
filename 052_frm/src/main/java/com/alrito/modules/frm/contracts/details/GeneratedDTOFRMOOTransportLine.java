/*
 * Abstract transport-line DTO that adds customer in/out and gate in/out date and time values, plus
 * container number, driver name, driver phone and genset text, to DTOFRMAbsOperationLine. Each
 * value is a private field read and written through its own getter and setter, with no checks and
 * no logic linking fields.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * With PROPERTY access, JAXB binds these values through the getter/setter pairs rather than the
 * fields, so a value needs both methods to round-trip. Suppressing the serial warning leaves the
 * serialVersionUID computed, and that computed value changes whenever fields are added or removed.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMOOTransportLine extends DTOFRMAbsOperationLine implements Serializable{

	/**
	 * Date and time are kept as two separate java.util.Date values. Nothing here merges them, so
	 * callers read the date part from one field and the time part from the other.
	 */
	private Date customerInDate;

	private Date customerInTime;

	private Date customerOutDate;

	private Date customerOutTime;

	private Date gateInDate;

	private Date gateInTime;

	private Date gateOutDate;

	private Date gateOutTime;

	private String containerNumber;

	private String driverName;

	private String driverPhone;

	private String genset;



    public Date getCustomerInDate() {
        return customerInDate;
    }

    public Date getCustomerInTime() {
        return customerInTime;
    }

    public Date getCustomerOutDate() {
        return customerOutDate;
    }

    public Date getCustomerOutTime() {
        return customerOutTime;
    }

    public Date getGateInDate() {
        return gateInDate;
    }

    public Date getGateInTime() {
        return gateInTime;
    }

    public Date getGateOutDate() {
        return gateOutDate;
    }

    public Date getGateOutTime() {
        return gateOutTime;
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getGenset() {
        return genset;
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }

    /**
     * Setters store the caller's Date reference without copying it, so later changes to that Date
     * object show up in this line. Null is accepted and simply clears the value.
     */
    public void setCustomerInDate(Date customerInDate) {
        this.customerInDate = customerInDate;
    }

    public void setCustomerInTime(Date customerInTime) {
        this.customerInTime = customerInTime;
    }

    public void setCustomerOutDate(Date customerOutDate) {
        this.customerOutDate = customerOutDate;
    }

    public void setCustomerOutTime(Date customerOutTime) {
        this.customerOutTime = customerOutTime;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setGateInDate(Date gateInDate) {
        this.gateInDate = gateInDate;
    }

    public void setGateInTime(Date gateInTime) {
        this.gateInTime = gateInTime;
    }

    public void setGateOutDate(Date gateOutDate) {
        this.gateOutDate = gateOutDate;
    }

    public void setGateOutTime(Date gateOutTime) {
        this.gateOutTime = gateOutTime;
    }

    public void setGenset(String genset) {
        this.genset = genset;
    }

}
