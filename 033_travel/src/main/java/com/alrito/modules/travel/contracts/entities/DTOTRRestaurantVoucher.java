/*
 * Concrete, serializable restaurant voucher data object that adds nothing to its generated base
 * and is bound to XML through property accessors.
 */
package com.alrito.modules.travel.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTRRestaurantVoucher extends GeneratedDTOTRRestaurantVoucher implements Serializable {

}
