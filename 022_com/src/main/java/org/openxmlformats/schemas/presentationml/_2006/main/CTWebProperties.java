package org.openxmlformats.schemas.presentationml._2006.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * There is only one child element; everything else is an attribute. Each getter substitutes a
 * default when its attribute is absent, but the field stays null and is not written. So reading
 * and then writing a document does not add the defaults.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CT_WebProperties", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", propOrder = {
    "extLst"
})
public class CTWebProperties {

    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTExtensionList extLst;
    // Defaults differ per flag. showAnimation, allowPng and relyOnVml read false; resizeGraphics,
    // organizeInFolders and useLongFilenames read true. Setting any of them to null brings back
    // its default.
    @XmlAttribute
    protected Boolean showAnimation;
    @XmlAttribute
    protected Boolean resizeGraphics;
    @XmlAttribute
    protected Boolean allowPng;
    @XmlAttribute
    protected Boolean relyOnVml;
    @XmlAttribute
    protected Boolean organizeInFolders;
    @XmlAttribute
    protected Boolean useLongFilenames;
    // On read, whitespace in imgSz is collapsed: leading and trailing whitespace is removed and
    // inner runs become one space, so " 640x480 " reads as "640x480". Values passed to setImgSz
    // are written as given.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String imgSz;
    // There is no adapter here, so encoding keeps its whitespace exactly as read.
    @XmlAttribute
    protected String encoding;
    @XmlAttribute
    protected STWebColorType clr;

    /**
     * Gets the value of the extLst property.
     * 
     * @return
     *     possible object is
     *     {@link CTExtensionList }
     *     
     */
    public CTExtensionList getExtLst() {
        return extLst;
    }

    /**
     * Sets the value of the extLst property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTExtensionList }
     *     
     */
    public void setExtLst(CTExtensionList value) {
        this.extLst = value;
    }

    /**
     * Gets the value of the showAnimation property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean getShowAnimation() {
        if (showAnimation == null) {
            return false;
        } else {
            return showAnimation;
        }
    }

    /**
     * Sets the value of the showAnimation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowAnimation(Boolean value) {
        this.showAnimation = value;
    }

    /**
     * Gets the value of the resizeGraphics property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean getResizeGraphics() {
        if (resizeGraphics == null) {
            return true;
        } else {
            return resizeGraphics;
        }
    }

    /**
     * Sets the value of the resizeGraphics property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setResizeGraphics(Boolean value) {
        this.resizeGraphics = value;
    }

    /**
     * Gets the value of the allowPng property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean getAllowPng() {
        if (allowPng == null) {
            return false;
        } else {
            return allowPng;
        }
    }

    /**
     * Sets the value of the allowPng property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAllowPng(Boolean value) {
        this.allowPng = value;
    }

    /**
     * Gets the value of the relyOnVml property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean getRelyOnVml() {
        if (relyOnVml == null) {
            return false;
        } else {
            return relyOnVml;
        }
    }

    /**
     * Sets the value of the relyOnVml property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRelyOnVml(Boolean value) {
        this.relyOnVml = value;
    }

    /**
     * Gets the value of the organizeInFolders property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean getOrganizeInFolders() {
        if (organizeInFolders == null) {
            return true;
        } else {
            return organizeInFolders;
        }
    }

    /**
     * Sets the value of the organizeInFolders property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOrganizeInFolders(Boolean value) {
        this.organizeInFolders = value;
    }

    /**
     * Gets the value of the useLongFilenames property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean getUseLongFilenames() {
        if (useLongFilenames == null) {
            return true;
        } else {
            return useLongFilenames;
        }
    }

    /**
     * Sets the value of the useLongFilenames property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseLongFilenames(Boolean value) {
        this.useLongFilenames = value;
    }

    /**
     * Gets the value of the imgSz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImgSz() {
        // An absent imgSz reads as "800x600". The string is returned unparsed, so callers must
        // split out width and height themselves.
        if (imgSz == null) {
            return "800x600";
        } else {
            return imgSz;
        }
    }

    /**
     * Sets the value of the imgSz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImgSz(String value) {
        this.imgSz = value;
    }

    /**
     * Gets the value of the encoding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEncoding() {
        // This never returns null. Callers cannot tell an absent encoding from one explicitly set
        // to an empty string.
        if (encoding == null) {
            return "";
        } else {
            return encoding;
        }
    }

    /**
     * Sets the value of the encoding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

    /**
     * Gets the value of the clr property.
     * 
     * @return
     *     possible object is
     *     {@link STWebColorType }
     *     
     */
    public STWebColorType getClr() {
        // An absent clr reads as WHITE_TEXT_ON_BLACK. setClr(null) drops the attribute and brings
        // back this default reading.
        if (clr == null) {
            return STWebColorType.WHITE_TEXT_ON_BLACK;
        } else {
            return clr;
        }
    }

    /**
     * Sets the value of the clr property.
     * 
     * @param value
     *     allowed object is
     *     {@link STWebColorType }
     *     
     */
    public void setClr(STWebColorType value) {
        this.clr = value;
    }

}
