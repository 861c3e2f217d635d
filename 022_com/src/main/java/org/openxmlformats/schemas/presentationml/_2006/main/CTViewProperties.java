package org.openxmlformats.schemas.presentationml._2006.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D;

/**
 * propOrder fixes the output order of the eight children. Every child is optional and may be null,
 * meaning that element is absent. Because of field access, the getter defaults below apply only to
 * callers and are never written into the document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CT_ViewProperties", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", propOrder = {
    "normalViewPr",
    "slideViewPr",
    "outlineViewPr",
    "notesTextViewPr",
    "sorterViewPr",
    "notesViewPr",
    "gridSpacing",
    "extLst"
})
public class CTViewProperties {

    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTNormalViewProperties normalViewPr;
    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTSlideViewProperties slideViewPr;
    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTOutlineViewProperties outlineViewPr;
    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTNotesTextViewProperties notesTextViewPr;
    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTSlideSorterViewProperties sorterViewPr;
    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTNotesViewProperties notesViewPr;
    // gridSpacing uses a drawingml type but is bound to the presentationml namespace given here,
    // not the drawingml one.
    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTPositiveSize2D gridSpacing;
    @XmlElement(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main")
    protected CTExtensionList extLst;
    // Both attributes are stored as wrappers, so an absent attribute stays null and is not
    // written. Their getters report a default instead.
    @XmlAttribute
    protected STViewType lastView;
    @XmlAttribute
    protected Boolean showComments;

    /**
     * Gets the value of the normalViewPr property.
     * 
     * @return
     *     possible object is
     *     {@link CTNormalViewProperties }
     *     
     */
    public CTNormalViewProperties getNormalViewPr() {
        return normalViewPr;
    }

    /**
     * Sets the value of the normalViewPr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTNormalViewProperties }
     *     
     */
    public void setNormalViewPr(CTNormalViewProperties value) {
        this.normalViewPr = value;
    }

    /**
     * Gets the value of the slideViewPr property.
     * 
     * @return
     *     possible object is
     *     {@link CTSlideViewProperties }
     *     
     */
    public CTSlideViewProperties getSlideViewPr() {
        return slideViewPr;
    }

    /**
     * Sets the value of the slideViewPr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTSlideViewProperties }
     *     
     */
    public void setSlideViewPr(CTSlideViewProperties value) {
        this.slideViewPr = value;
    }

    /**
     * Gets the value of the outlineViewPr property.
     * 
     * @return
     *     possible object is
     *     {@link CTOutlineViewProperties }
     *     
     */
    public CTOutlineViewProperties getOutlineViewPr() {
        return outlineViewPr;
    }

    /**
     * Sets the value of the outlineViewPr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTOutlineViewProperties }
     *     
     */
    public void setOutlineViewPr(CTOutlineViewProperties value) {
        this.outlineViewPr = value;
    }

    /**
     * Gets the value of the notesTextViewPr property.
     * 
     * @return
     *     possible object is
     *     {@link CTNotesTextViewProperties }
     *     
     */
    public CTNotesTextViewProperties getNotesTextViewPr() {
        return notesTextViewPr;
    }

    /**
     * Sets the value of the notesTextViewPr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTNotesTextViewProperties }
     *     
     */
    public void setNotesTextViewPr(CTNotesTextViewProperties value) {
        this.notesTextViewPr = value;
    }

    /**
     * Gets the value of the sorterViewPr property.
     * 
     * @return
     *     possible object is
     *     {@link CTSlideSorterViewProperties }
     *     
     */
    public CTSlideSorterViewProperties getSorterViewPr() {
        return sorterViewPr;
    }

    /**
     * Sets the value of the sorterViewPr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTSlideSorterViewProperties }
     *     
     */
    public void setSorterViewPr(CTSlideSorterViewProperties value) {
        this.sorterViewPr = value;
    }

    /**
     * Gets the value of the notesViewPr property.
     * 
     * @return
     *     possible object is
     *     {@link CTNotesViewProperties }
     *     
     */
    public CTNotesViewProperties getNotesViewPr() {
        return notesViewPr;
    }

    /**
     * Sets the value of the notesViewPr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTNotesViewProperties }
     *     
     */
    public void setNotesViewPr(CTNotesViewProperties value) {
        this.notesViewPr = value;
    }

    /**
     * Gets the value of the gridSpacing property.
     * 
     * @return
     *     possible object is
     *     {@link CTPositiveSize2D }
     *     
     */
    public CTPositiveSize2D getGridSpacing() {
        return gridSpacing;
    }

    /**
     * Sets the value of the gridSpacing property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTPositiveSize2D }
     *     
     */
    public void setGridSpacing(CTPositiveSize2D value) {
        this.gridSpacing = value;
    }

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
     * Gets the value of the lastView property.
     * 
     * @return
     *     possible object is
     *     {@link STViewType }
     *     
     */
    public STViewType getLastView() {
        // An absent lastView reads as SLD_VIEW. setLastView(null) drops the attribute and brings
        // back this default reading.
        if (lastView == null) {
            return STViewType.SLD_VIEW;
        } else {
            return lastView;
        }
    }

    /**
     * Sets the value of the lastView property.
     * 
     * @param value
     *     allowed object is
     *     {@link STViewType }
     *     
     */
    public void setLastView(STViewType value) {
        this.lastView = value;
    }

    /**
     * Gets the value of the showComments property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean getShowComments() {
        // An absent showComments reads as true. Hiding comments requires an explicit false;
        // setting null does not turn them off.
        if (showComments == null) {
            return true;
        } else {
            return showComments;
        }
    }

    /**
     * Sets the value of the showComments property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowComments(Boolean value) {
        this.showComments = value;
    }

}
