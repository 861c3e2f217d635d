package com.microsoft.schemas.office.office;

import com.microsoft.schemas.vml.STExt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes these fields directly, so the getters and setters are
 * bypassed during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CT_IdMap", namespace = "urn:schemas-microsoft-com:office:office")
public class CTIdMap {

    /**
     * If the attribute is absent, data stays null.
     */
    @XmlAttribute
    protected String data;
    /**
     * The ext attribute is bound in the VML namespace, not this class's office namespace, so in
     * XML it carries that namespace's qualifier.
     */
    @XmlAttribute(namespace = "urn:schemas-microsoft-com:vml")
    protected STExt ext;

    /**
     * Gets the value of the data property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setData(String value) {
        this.data = value;
    }

    /**
     * Gets the value of the ext property.
     *
     * @return possible object is
     *         {@link STExt }
     *
     */
    public STExt getExt() {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     *
     * @param value allowed object is
     *              {@link STExt }
     *
     */
    public void setExt(STExt value) {
        this.ext = value;
    }

}
