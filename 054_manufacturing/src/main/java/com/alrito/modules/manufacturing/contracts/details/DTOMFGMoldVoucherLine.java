/*
 * Adds nothing to the generated mold voucher line beyond declaring it a JAXB root element, bound
 * through properties, and serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMFGMoldVoucherLine extends GeneratedDTOMFGMoldVoucherLine
		implements java.io.Serializable {

}
