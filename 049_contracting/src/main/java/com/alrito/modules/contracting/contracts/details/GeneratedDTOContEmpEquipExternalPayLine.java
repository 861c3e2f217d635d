package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * 
 * <b>نموذج بيانات فرعي لاجراء خطوط الدفعات الخارجية في مصروفات الموظف. </b>
 * 
 * @see DTOAbsMiscExternalPaymentLine
 * @see Serializable
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContEmpEquipExternalPayLine extends DTOAbsMiscExternalPaymentLine
        implements Serializable {

}
