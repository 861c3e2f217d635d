/*
 * Abstract trucking-line DTO that extends DTOFRMAbsOperationLine with a print-selection flag, a
 * trucking address, a value date and free-text timing. Each value is stored as passed through a
 * plain getter and setter.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTOAddress;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMOOTruckingLine extends DTOFRMAbsOperationLine implements Serializable{

	/**
	 * This is a boxed Boolean, so it stays null until it is set. Callers that unbox
	 * getSelectForPrint() into a boolean get a NullPointerException on a fresh line.
	 */
	private Boolean selectForPrint;

	private DTOAddress truckingAddress;

	private Date valueDate;

	private String timing;



    public Boolean getSelectForPrint() {
        return selectForPrint;
    }

    public DTOAddress getTruckingAddress() {
        return truckingAddress;
    }

    public Date getValueDate() {
        return valueDate;
    }

    public String getTiming() {
        return timing;
    }

    public void setSelectForPrint(Boolean selectForPrint) {
        this.selectForPrint = selectForPrint;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setTruckingAddress(DTOAddress truckingAddress) {
        this.truckingAddress = truckingAddress;
    }

    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

}
