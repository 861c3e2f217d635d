package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsAggFiringLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {

	public com.alrito.modules.humanresource.contracts.details.DTOAbsAggFiringLine copyFrom(java.lang.Object source) {
		if (source == null)
			return this;
		try {
			for (java.beans.PropertyDescriptor to : java.beans.Introspector.getBeanInfo(getClass()).getPropertyDescriptors())
				if (to.getWriteMethod() != null && !to.getName().equals("id"))
					for (java.beans.PropertyDescriptor from : java.beans.Introspector.getBeanInfo(source.getClass()).getPropertyDescriptors())
						if (from.getName().equals(to.getName()) && from.getReadMethod() != null
								&& to.getPropertyType().isAssignableFrom(from.getPropertyType()))
							to.getWriteMethod().invoke(this, from.getReadMethod().invoke(source));
		} catch (ReflectiveOperationException | java.beans.IntrospectionException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}
}
