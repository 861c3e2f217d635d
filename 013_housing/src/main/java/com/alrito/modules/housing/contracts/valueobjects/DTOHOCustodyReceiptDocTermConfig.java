/*
 * Concrete JAXB root type for custody receipt term config. Its abstract generated parent holds the
 * credit2 and debit2 sides on top of DTOTermConfig.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOCustodyReceiptDocTermConfig extends GeneratedDTOHOCustodyReceiptDocTermConfig
		implements Serializable {

}
