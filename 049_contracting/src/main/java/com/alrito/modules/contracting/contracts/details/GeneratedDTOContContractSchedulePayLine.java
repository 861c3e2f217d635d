package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * 
 * <b>نموذج بيانات فرعي للخطوط الخاصة بجدول دفعات للعقد. </b>
 * 
 * @see DTOAbsContrPaymentScheduleLine
 * @see Serializable
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContContractSchedulePayLine extends DTOAbsContrPaymentScheduleLine
        implements Serializable {

}
