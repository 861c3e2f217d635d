package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 *
 * <b>نموذج بيانات فرعي لاجراء تكلفة بنود الموظفون والمعدات. </b>
 * 
 * @see DTOAbsContEmpEquipmentCostDocLine
 * @see Serializable
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContEmpEquipTermCostLine extends DTOAbsContEmpEquipmentCostDocLine
        implements Serializable {

}
