package com.microsoft.schemas.office.office;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists only proxy because it is the sole child element; the other fields are
 * attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CT_R", namespace = "urn:schemas-microsoft-com:office:office", propOrder = {
        "proxy"
})
public class CTR {

    // Each list entry is written as a repeated proxy element, and an empty or null list writes
    // none.
    @XmlElement(namespace = "urn:schemas-microsoft-com:office:office")
    protected List<CTProxy> proxy;
    // Required only as schema metadata; nothing here rejects a null id.
    @XmlAttribute(required = true)
    protected String id;
    @XmlAttribute
    protected STRType type;
    @XmlAttribute
    protected STHow how;
    // The idref value is a plain string; nothing here checks that it names an existing id.
    @XmlAttribute
    protected String idref;

    /**
     * Gets the value of the proxy property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the proxy property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProxy().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CTProxy }
     *
     *
     */
    public List<CTProxy> getProxy() {
        // Creates the list lazily so callers never get null, and every later call returns that
        // same live list.
        if (proxy == null) {
            proxy = new ArrayList<CTProxy>();
        }
        return this.proxy;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     *         {@link STRType }
     *
     */
    public STRType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link STRType }
     *
     */
    public void setType(STRType value) {
        this.type = value;
    }

    /**
     * Gets the value of the how property.
     *
     * @return possible object is
     *         {@link STHow }
     *
     */
    public STHow getHow() {
        return how;
    }

    /**
     * Sets the value of the how property.
     *
     * @param value allowed object is
     *              {@link STHow }
     *
     */
    public void setHow(STHow value) {
        this.how = value;
    }

    /**
     * Gets the value of the idref property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getIdref() {
        return idref;
    }

    /**
     * Sets the value of the idref property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setIdref(String value) {
        this.idref = value;
    }

}
