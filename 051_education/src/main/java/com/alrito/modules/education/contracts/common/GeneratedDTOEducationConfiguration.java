/*
 * Empty abstract root for the education configuration transfer object. It declares no properties,
 * so every bound property comes from subclasses.
 */
package com.alrito.modules.education.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEducationConfiguration extends Object implements Serializable {

}
