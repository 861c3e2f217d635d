/*
 * XML root binding for a rental asset class line, accessed by property; its data shape is defined
 * only by the generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentalAssetClassLine extends GeneratedDTORentalAssetClassLine implements Serializable {

}
