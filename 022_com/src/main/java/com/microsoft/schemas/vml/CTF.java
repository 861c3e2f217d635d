package com.microsoft.schemas.vml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CT_F", namespace = "urn:schemas-microsoft-com:vml")
public class CTF {

    /**
     * The equation is kept as an unparsed string, and nothing here checks its syntax.
     */
    @XmlAttribute
    protected String eqn;

    /**
     * Gets the value of the eqn property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getEqn() {
        return eqn;
    }

    /**
     * Sets the value of the eqn property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setEqn(String value) {
        this.eqn = value;
    }

}
