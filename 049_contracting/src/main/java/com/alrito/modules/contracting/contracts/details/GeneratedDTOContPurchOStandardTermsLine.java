package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesStandardTermsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * 
 * <b>نموذج بيانات فرعي لاجراء نوع معين من الخطوط في الأمر شراء. </b>
 * 
 * @see DTOAbsSalesStandardTermsLine
 * @see Serializable
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContPurchOStandardTermsLine extends DTOAbsSalesStandardTermsLine
        implements Serializable {

}
