package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * 
 * نموذج بيانات للاجراءات الخاصة بجدول دفعات الموظف .
 * 
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContEmpEquipSchedulePayLine extends DTOPaymentScheduleLine
        implements Serializable {

}
