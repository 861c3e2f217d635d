package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * <b> نموذج بيانات فرعي لاجراء خطوط الدفعات الخارجية للأمر شراء.</b>
 * 
 * @see DTOExternalPaymentLine
 * @see Serializable
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContPurchOrdExternalPayLine extends DTOExternalPaymentLine
		implements Serializable {

}
