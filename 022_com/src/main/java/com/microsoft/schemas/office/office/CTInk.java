package com.microsoft.schemas.office.office;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CT_Ink", namespace = "urn:schemas-microsoft-com:office:office")
public class CTInk {

    /**
     * JAXB binds a byte[] attribute as base64 text by default.
     */
    @XmlAttribute
    protected byte[] i;
    @XmlAttribute
    protected STTrueFalse annotation;

    /**
     * Gets the value of the i property.
     *
     * @return possible object is
     *         byte[]
     *
     */
    public byte[] getI() {
        // Returns the stored array itself, so changing its contents changes this object.
        return i;
    }

    /**
     * Sets the value of the i property.
     *
     * @param value allowed object is
     *              byte[]
     *
     */
    public void setI(byte[] value) {
        // Keeps the caller's array without copying it.
        this.i = value;
    }

    /**
     * Gets the value of the annotation property.
     *
     * @return possible object is
     *         {@link STTrueFalse }
     *
     */
    public STTrueFalse getAnnotation() {
        return annotation;
    }

    /**
     * Sets the value of the annotation property.
     *
     * @param value allowed object is
     *              {@link STTrueFalse }
     *
     */
    public void setAnnotation(STTrueFalse value) {
        this.annotation = value;
    }

}
