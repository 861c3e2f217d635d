package com.microsoft.schemas.vml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB fills these fields directly, so any logic added to the setters would not
 * run on unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CT_H", namespace = "urn:schemas-microsoft-com:vml")
public class CTH {

    /**
     * Position, polar, map and the range attributes are all held as raw strings; this class parses
     * or validates none of them.
     */
    @XmlAttribute
    protected String position;
    @XmlAttribute
    protected String polar;
    @XmlAttribute
    protected String map;
    /**
     * invx and invy use the STTrueFalse type of this VML package, not the office package's type of
     * the same name.
     */
    @XmlAttribute
    protected STTrueFalse invx;
    @XmlAttribute
    protected STTrueFalse invy;
    /**
     * switch is a Java keyword, so the field is named _switch and the name mapping keeps the XML
     * attribute as switch.
     */
    @XmlAttribute(name = "switch")
    protected String _switch;
    @XmlAttribute
    protected String xrange;
    @XmlAttribute
    protected String yrange;
    @XmlAttribute
    protected String radiusrange;

    /**
     * Gets the value of the position property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setPosition(String value) {
        this.position = value;
    }

    /**
     * Gets the value of the polar property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getPolar() {
        return polar;
    }

    /**
     * Sets the value of the polar property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setPolar(String value) {
        this.polar = value;
    }

    /**
     * Gets the value of the map property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getMap() {
        return map;
    }

    /**
     * Sets the value of the map property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setMap(String value) {
        this.map = value;
    }

    /**
     * Gets the value of the invx property.
     *
     * @return possible object is
     *         {@link STTrueFalse }
     *
     */
    public STTrueFalse getInvx() {
        return invx;
    }

    /**
     * Sets the value of the invx property.
     *
     * @param value allowed object is
     *              {@link STTrueFalse }
     *
     */
    public void setInvx(STTrueFalse value) {
        this.invx = value;
    }

    /**
     * Gets the value of the invy property.
     *
     * @return possible object is
     *         {@link STTrueFalse }
     *
     */
    public STTrueFalse getInvy() {
        return invy;
    }

    /**
     * Sets the value of the invy property.
     *
     * @param value allowed object is
     *              {@link STTrueFalse }
     *
     */
    public void setInvy(STTrueFalse value) {
        this.invy = value;
    }

    /**
     * Gets the value of the switch property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getSwitch() {
        // The accessors keep the property name switch for callers even though the field is
        // _switch.
        return _switch;
    }

    /**
     * Sets the value of the switch property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setSwitch(String value) {
        this._switch = value;
    }

    /**
     * Gets the value of the xrange property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getXrange() {
        return xrange;
    }

    /**
     * Sets the value of the xrange property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setXrange(String value) {
        this.xrange = value;
    }

    /**
     * Gets the value of the yrange property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getYrange() {
        return yrange;
    }

    /**
     * Sets the value of the yrange property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setYrange(String value) {
        this.yrange = value;
    }

    /**
     * Gets the value of the radiusrange property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getRadiusrange() {
        return radiusrange;
    }

    /**
     * Sets the value of the radiusrange property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setRadiusrange(String value) {
        this.radiusrange = value;
    }

}
