package org.openxmlformats.schemas.presentationml._2006.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds one ordered choice list. Children are written in list order, and each entry's element name
 * comes from its runtime class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CT_TimeNodeList", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", propOrder = {
    "parOrSeqOrExcl"
})
public class CTTimeNodeList {

    // Each element name maps to exactly one class, and the mapping is used both ways. On read, the
    // element name selects the class; on write, the object's class selects the element name. So
    // every class listed here must be distinct. An object of any other type has no element name to
    // be written under.
    @XmlElements({
        @XmlElement(name = "cmd", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLCommandBehavior.class),
        @XmlElement(name = "animClr", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLAnimateColorBehavior.class),
        @XmlElement(name = "set", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLSetBehavior.class),
        @XmlElement(name = "audio", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLMediaNodeAudio.class),
        @XmlElement(name = "anim", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLAnimateBehavior.class),
        @XmlElement(name = "animEffect", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLAnimateEffectBehavior.class),
        @XmlElement(name = "seq", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLTimeNodeSequence.class),
        @XmlElement(name = "animRot", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLAnimateRotationBehavior.class),
        @XmlElement(name = "video", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLMediaNodeVideo.class),
        @XmlElement(name = "animMotion", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLAnimateMotionBehavior.class),
        @XmlElement(name = "animScale", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLAnimateScaleBehavior.class),
        @XmlElement(name = "excl", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLTimeNodeExclusive.class),
        @XmlElement(name = "par", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", type = CTTLTimeNodeParallel.class)
    })
    protected List<Object> parOrSeqOrExcl;

    /**
     * Gets the value of the parOrSeqOrExcl property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parOrSeqOrExcl property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParOrSeqOrExcl().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CTTLCommandBehavior }
     * {@link CTTLAnimateColorBehavior }
     * {@link CTTLSetBehavior }
     * {@link CTTLMediaNodeAudio }
     * {@link CTTLAnimateBehavior }
     * {@link CTTLAnimateEffectBehavior }
     * {@link CTTLTimeNodeSequence }
     * {@link CTTLAnimateRotationBehavior }
     * {@link CTTLMediaNodeVideo }
     * {@link CTTLAnimateMotionBehavior }
     * {@link CTTLAnimateScaleBehavior }
     * {@link CTTLTimeNodeExclusive }
     * {@link CTTLTimeNodeParallel }
     * 
     * 
     */
    public List<Object> getParOrSeqOrExcl() {
        // Created lazily so the getter never returns null. Calling it on an object read without
        // children leaves an empty list, which writes no elements.
        if (parOrSeqOrExcl == null) {
            parOrSeqOrExcl = new ArrayList<>();
        }
        // This is the live list, so adding, removing or reordering entries changes what is
        // marshalled. Duplicate entries are accepted.
        return this.parOrSeqOrExcl;
    }

}
