/*
 * Supplies JAXB with the mappings for the presentationml schema through two groups of methods. The
 * no-argument createCT methods each return a new, empty instance of one mapped class. The element
 * methods at the end wrap a caller-built instance in a JAXBElement that carries the global element
 * name it is written under. The QName constants are built once when the class loads, and each is
 * used by exactly one element method. The factory keeps no per-instance state, so one instance can
 * be shared and its methods called in any order.
 */
package org.openxmlformats.schemas.presentationml._2006.main;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * XmlRegistry marks this class as the place where a JAXBContext built for this package reads its
 * XmlElementDecl methods. Without the annotation, the fourteen root element names declared below
 * would not be known to that context, and documents with those roots could not be mapped.
 */
@XmlRegistry
public class ObjectFactory
{
    /**
     * Qualified name for the cmAuthorLst root element, in the presentationml namespace. The
     * namespace and local part of every constant here must match, character for character, the
     * XmlElementDecl on the method that uses it. Otherwise an element written through that method
     * carries a name the context does not map back to it when reading.
     */
    private static final QName _CmAuthorLst_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "cmAuthorLst");

    /**
     * Used only by createSldMaster. It is static and final, and QName is immutable, so every slide
     * master wrapper shares this one object instead of allocating a name per call.
     */
    private static final QName _SldMaster_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "sldMaster");

    private static final QName _SldLayout_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "sldLayout");

    private static final QName _ViewPr_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "viewPr");

    private static final QName _NotesMaster_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "notesMaster");

    private static final QName _TagLst_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "tagLst");

    private static final QName _CmLst_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "cmLst");

    /**
     * The local name notes pairs with CTNotesSlide, not CTNotesMaster. The notes master uses the
     * separate notesMaster constant above, so swapping the two would write slide notes under the
     * master's element name.
     */
    private static final QName _Notes_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "notes");

    private static final QName _HandoutMaster_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "handoutMaster");

    private static final QName _Presentation_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "presentation");

    private static final QName _PresentationPr_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "presentationPr");

    /**
     * The short local name sld is the slide root element, while its Java type is CTSlide. When
     * tracing where slides get their element name, search for this constant or for createSld
     * rather than for the type name.
     */
    private static final QName _Sld_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "sld");

    private static final QName _OleObj_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "oleObj");

    /**
     * Last of the fourteen name constants, matching the fourteen element methods below one to one.
     * Adding a root element means adding both a constant here and a method with the same name in
     * its annotation.
     */
    private static final QName _SldSyncPr_QNAME = new QName("http://schemas.openxmlformats.org/presentationml/2006/main", "sldSyncPr");

    /**
     * Public no-argument constructor so JAXB and callers can instantiate the registry. It sets
     * nothing, because all shared data lives in the static constants.
     */
    public ObjectFactory()
    {
    }

    /**
     * None of the createCT methods below caches or pools anything: every call returns a new object
     * with default field values. Two calls never hand back the same instance, and callers may
     * change the result freely.
     */
    public CTModifyVerifier createCTModifyVerifier()
    {
        return new CTModifyVerifier();
    }

    public CTKinsoku createCTKinsoku()
    {
        return new CTKinsoku();
    }

    public CTIndexRange createCTIndexRange()
    {
        return new CTIndexRange();
    }

    public CTBuildList createCTBuildList()
    {
        return new CTBuildList();
    }

    public CTEmpty createCTEmpty()
    {
        return new CTEmpty();
    }

    public CTTLByRgbColorTransform createCTTLByRgbColorTransform()
    {
        return new CTTLByRgbColorTransform();
    }

    public CTEmbeddedFontListEntry createCTEmbeddedFontListEntry()
    {
        return new CTEmbeddedFontListEntry();
    }

    public CTTLPoint createCTTLPoint()
    {
        return new CTTLPoint();
    }

    public CTNormalViewProperties createCTNormalViewProperties()
    {
        return new CTNormalViewProperties();
    }

    public CTTLCommonBehaviorData createCTTLCommonBehaviorData()
    {
        return new CTTLCommonBehaviorData();
    }

    public CTCustomerData createCTCustomerData()
    {
        return new CTCustomerData();
    }

    public CTTLTimeTargetElement createCTTLTimeTargetElement()
    {
        return new CTTLTimeTargetElement();
    }

    public CTShowProperties createCTShowProperties()
    {
        return new CTShowProperties();
    }

    /**
     * Returns an empty list holder. The factory never fills or links objects, so entries made with
     * createCTSlideIdListEntry must be added to the list by the caller before marshalling.
     */
    public CTSlideIdList createCTSlideIdList()
    {
        return new CTSlideIdList();
    }

    public CTSlideViewProperties createCTSlideViewProperties()
    {
        return new CTSlideViewProperties();
    }

    public CTTLBuildParagraph createCTTLBuildParagraph()
    {
        return new CTTLBuildParagraph();
    }

    public CTTimeNodeList createCTTimeNodeList()
    {
        return new CTTimeNodeList();
    }

    public CTTLGraphicalObjectBuild createCTTLGraphicalObjectBuild()
    {
        return new CTTLGraphicalObjectBuild();
    }

    /**
     * There are separate holder types for string, float, boolean and integer values, each with its
     * own create method below. This method returns only the outer variant and does not pick or
     * create any of them for the caller.
     */
    public CTTLAnimVariant createCTTLAnimVariant()
    {
        return new CTTLAnimVariant();
    }

    public CTCommentList createCTCommentList()
    {
        return new CTCommentList();
    }

    public CTPresentationProperties createCTPresentationProperties()
    {
        return new CTPresentationProperties();
    }

    public CTTLCommandBehavior createCTTLCommandBehavior()
    {
        return new CTTLCommandBehavior();
    }

    public CTTLTemplateList createCTTLTemplateList()
    {
        return new CTTLTemplateList();
    }

    public CTNotesMasterIdList createCTNotesMasterIdList()
    {
        return new CTNotesMasterIdList();
    }

    public CTGuide createCTGuide()
    {
        return new CTGuide();
    }

    public CTSlideIdListEntry createCTSlideIdListEntry()
    {
        return new CTSlideIdListEntry();
    }

    public CTTLTimeNodeExclusive createCTTLTimeNodeExclusive()
    {
        return new CTTLTimeNodeExclusive();
    }

    public CTWebProperties createCTWebProperties()
    {
        return new CTWebProperties();
    }

    public CTGroupShapeNonVisual createCTGroupShapeNonVisual()
    {
        return new CTGroupShapeNonVisual();
    }

    /**
     * The object returned here has no element name of its own. To write it as a notesMaster root,
     * pass it to createNotesMaster, which attaches the name.
     */
    public CTNotesMaster createCTNotesMaster()
    {
        return new CTNotesMaster();
    }

    public CTTLIterateData createCTTLIterateData()
    {
        return new CTTLIterateData();
    }

    public CTControl createCTControl()
    {
        return new CTControl();
    }

    public CTSlideTransition createCTSlideTransition()
    {
        return new CTSlideTransition();
    }

    public CTTLBehaviorAttributeNameList createCTTLBehaviorAttributeNameList()
    {
        return new CTTLBehaviorAttributeNameList();
    }

    /**
     * Like the notes master, a handout master gets its root element name only when it is wrapped
     * by createHandoutMaster.
     */
    public CTHandoutMaster createCTHandoutMaster()
    {
        return new CTHandoutMaster();
    }

    public CTComment createCTComment()
    {
        return new CTComment();
    }

    public CTTLIterateIntervalPercentage createCTTLIterateIntervalPercentage()
    {
        return new CTTLIterateIntervalPercentage();
    }

    public CTCommentAuthor createCTCommentAuthor()
    {
        return new CTCommentAuthor();
    }

    public CTTLTriggerRuntimeNode createCTTLTriggerRuntimeNode()
    {
        return new CTTLTriggerRuntimeNode();
    }

    public CTShowInfoKiosk createCTShowInfoKiosk()
    {
        return new CTShowInfoKiosk();
    }

    public CTCustomerDataList createCTCustomerDataList()
    {
        return new CTCustomerDataList();
    }

    public CTCommonSlideData createCTCommonSlideData()
    {
        return new CTCommonSlideData();
    }

    public CTHandoutMasterIdListEntry createCTHandoutMasterIdListEntry()
    {
        return new CTHandoutMasterIdListEntry();
    }

    public CTViewProperties createCTViewProperties()
    {
        return new CTViewProperties();
    }

    public CTTLBuildDiagram createCTTLBuildDiagram()
    {
        return new CTTLBuildDiagram();
    }

    public CTSlideSize createCTSlideSize()
    {
        return new CTSlideSize();
    }

    public CTGraphicalObjectFrame createCTGraphicalObjectFrame()
    {
        return new CTGraphicalObjectFrame();
    }

    public CTNotesMasterIdListEntry createCTNotesMasterIdListEntry()
    {
        return new CTNotesMasterIdListEntry();
    }

    public CTConnector createCTConnector()
    {
        return new CTConnector();
    }

    public CTTLTimeNodeSequence createCTTLTimeNodeSequence()
    {
        return new CTTLTimeNodeSequence();
    }

    public CTTLCommonTimeNodeData createCTTLCommonTimeNodeData()
    {
        return new CTTLCommonTimeNodeData();
    }

    public CTTagsData createCTTagsData()
    {
        return new CTTagsData();
    }

    public CTSlideRelationshipList createCTSlideRelationshipList()
    {
        return new CTSlideRelationshipList();
    }

    public CTNotesTextViewProperties createCTNotesTextViewProperties()
    {
        return new CTNotesTextViewProperties();
    }

    public CTCommonViewProperties createCTCommonViewProperties()
    {
        return new CTCommonViewProperties();
    }

    public CTTransitionStartSoundAction createCTTransitionStartSoundAction()
    {
        return new CTTransitionStartSoundAction();
    }

    public CTTLTimeConditionList createCTTLTimeConditionList()
    {
        return new CTTLTimeConditionList();
    }

    public CTPlaceholder createCTPlaceholder()
    {
        return new CTPlaceholder();
    }

    /**
     * Pair with createSld when the slide is a part root. For example, createSld(createCTSlide())
     * yields an element named sld in the presentationml namespace holding an empty slide that the
     * caller then fills.
     */
    public CTSlide createCTSlide()
    {
        return new CTSlide();
    }

    public CTTLTimeAnimateValueList createCTTLTimeAnimateValueList()
    {
        return new CTTLTimeAnimateValueList();
    }

    public CTExtensionListModify createCTExtensionListModify()
    {
        return new CTExtensionListModify();
    }

    public CTOutlineViewSlideList createCTOutlineViewSlideList()
    {
        return new CTOutlineViewSlideList();
    }

    public CTSlideSyncProperties createCTSlideSyncProperties()
    {
        return new CTSlideSyncProperties();
    }

    public CTGuideList createCTGuideList()
    {
        return new CTGuideList();
    }

    public CTPicture createCTPicture()
    {
        return new CTPicture();
    }

    public CTInOutTransition createCTInOutTransition()
    {
        return new CTInOutTransition();
    }

    public CTTLByHslColorTransform createCTTLByHslColorTransform()
    {
        return new CTTLByHslColorTransform();
    }

    public CTEmbeddedFontDataId createCTEmbeddedFontDataId()
    {
        return new CTEmbeddedFontDataId();
    }

    public CTTLSubShapeId createCTTLSubShapeId()
    {
        return new CTTLSubShapeId();
    }

    public CTTLMediaNodeAudio createCTTLMediaNodeAudio()
    {
        return new CTTLMediaNodeAudio();
    }

    /**
     * Wrap with createSldMaster to write this as a sldMaster root. Its layouts are separate
     * CTSlideLayout objects, which are wrapped by createSldLayout.
     */
    public CTSlideMaster createCTSlideMaster()
    {
        return new CTSlideMaster();
    }

    public CTSlideTiming createCTSlideTiming()
    {
        return new CTSlideTiming();
    }

    public CTStringTag createCTStringTag()
    {
        return new CTStringTag();
    }

    public CTTLMediaNodeVideo createCTTLMediaNodeVideo()
    {
        return new CTTLMediaNodeVideo();
    }

    public CTGroupShape createCTGroupShape()
    {
        return new CTGroupShape();
    }

    public CTTLShapeTargetElement createCTTLShapeTargetElement()
    {
        return new CTTLShapeTargetElement();
    }

    public CTNormalViewPortion createCTNormalViewPortion()
    {
        return new CTNormalViewPortion();
    }

    public CTPrintProperties createCTPrintProperties()
    {
        return new CTPrintProperties();
    }

    public CTOleObjectLink createCTOleObjectLink()
    {
        return new CTOleObjectLink();
    }

    public CTTLAnimVariantStringVal createCTTLAnimVariantStringVal()
    {
        return new CTTLAnimVariantStringVal();
    }

    public CTHandoutMasterIdList createCTHandoutMasterIdList()
    {
        return new CTHandoutMasterIdList();
    }

    public CTShapeNonVisual createCTShapeNonVisual()
    {
        return new CTShapeNonVisual();
    }

    public CTCustomShow createCTCustomShow()
    {
        return new CTCustomShow();
    }

    public CTTLAnimVariantFloatVal createCTTLAnimVariantFloatVal()
    {
        return new CTTLAnimVariantFloatVal();
    }

    public CTTLByAnimateColorTransform createCTTLByAnimateColorTransform()
    {
        return new CTTLByAnimateColorTransform();
    }

    public CTSlideMasterIdList createCTSlideMasterIdList()
    {
        return new CTSlideMasterIdList();
    }

    public CTControlList createCTControlList()
    {
        return new CTControlList();
    }

    public CTCustomShowList createCTCustomShowList()
    {
        return new CTCustomShowList();
    }

    public CTEightDirectionTransition createCTEightDirectionTransition()
    {
        return new CTEightDirectionTransition();
    }

    public CTTLTriggerTimeNodeID createCTTLTriggerTimeNodeID()
    {
        return new CTTLTriggerTimeNodeID();
    }

    public CTEmbeddedFontList createCTEmbeddedFontList()
    {
        return new CTEmbeddedFontList();
    }

    public CTHeaderFooter createCTHeaderFooter()
    {
        return new CTHeaderFooter();
    }

    public CTTLAnimateScaleBehavior createCTTLAnimateScaleBehavior()
    {
        return new CTTLAnimateScaleBehavior();
    }

    public CTSlideMasterTextStyles createCTSlideMasterTextStyles()
    {
        return new CTSlideMasterTextStyles();
    }

    public CTOptionalBlackTransition createCTOptionalBlackTransition()
    {
        return new CTOptionalBlackTransition();
    }

    public CTGraphicalObjectFrameNonVisual createCTGraphicalObjectFrameNonVisual()
    {
        return new CTGraphicalObjectFrameNonVisual();
    }

    public CTNotesViewProperties createCTNotesViewProperties()
    {
        return new CTNotesViewProperties();
    }

    public CTTLAnimateEffectBehavior createCTTLAnimateEffectBehavior()
    {
        return new CTTLAnimateEffectBehavior();
    }

    public CTCommonSlideViewProperties createCTCommonSlideViewProperties()
    {
        return new CTCommonSlideViewProperties();
    }

    public CTSlideLayoutIdList createCTSlideLayoutIdList()
    {
        return new CTSlideLayoutIdList();
    }

    public CTTLOleBuildChart createCTTLOleBuildChart()
    {
        return new CTTLOleBuildChart();
    }

    public CTCustomShowId createCTCustomShowId()
    {
        return new CTCustomShowId();
    }

    /**
     * CTExtensionList and CTExtensionListModify are distinct mapped types with separate create
     * methods. Use the one whose type the target field declares, since this factory does no
     * conversion between them.
     */
    public CTExtensionList createCTExtensionList()
    {
        return new CTExtensionList();
    }

    public CTApplicationNonVisualDrawingProps createCTApplicationNonVisualDrawingProps()
    {
        return new CTApplicationNonVisualDrawingProps();
    }

    public CTOutlineViewProperties createCTOutlineViewProperties()
    {
        return new CTOutlineViewProperties();
    }

    public CTTLAnimateBehavior createCTTLAnimateBehavior()
    {
        return new CTTLAnimateBehavior();
    }

    public CTTLTextTargetElement createCTTLTextTargetElement()
    {
        return new CTTLTextTargetElement();
    }

    public CTCommentAuthorList createCTCommentAuthorList()
    {
        return new CTCommentAuthorList();
    }

    public CTTLAnimateRotationBehavior createCTTLAnimateRotationBehavior()
    {
        return new CTTLAnimateRotationBehavior();
    }

    public CTWheelTransition createCTWheelTransition()
    {
        return new CTWheelTransition();
    }

    public CTTagList createCTTagList()
    {
        return new CTTagList();
    }

    /**
     * Returns an empty layout. Pass it to createSldLayout when it is written as its own root
     * element.
     */
    public CTSlideLayout createCTSlideLayout()
    {
        return new CTSlideLayout();
    }

    public CTTLTemplate createCTTLTemplate()
    {
        return new CTTLTemplate();
    }

    public CTTLAnimVariantBooleanVal createCTTLAnimVariantBooleanVal()
    {
        return new CTTLAnimVariantBooleanVal();
    }

    public CTTransitionSoundAction createCTTransitionSoundAction()
    {
        return new CTTransitionSoundAction();
    }

    public CTTLAnimVariantIntegerVal createCTTLAnimVariantIntegerVal()
    {
        return new CTTLAnimVariantIntegerVal();
    }

    public CTSmartTags createCTSmartTags()
    {
        return new CTSmartTags();
    }

    public CTOleObjectEmbed createCTOleObjectEmbed()
    {
        return new CTOleObjectEmbed();
    }

    public CTSideDirectionTransition createCTSideDirectionTransition()
    {
        return new CTSideDirectionTransition();
    }

    public CTShape createCTShape()
    {
        return new CTShape();
    }

    /**
     * Returns the root object of the presentation part. Pass it through createPresentation to
     * marshal it under the presentation element name.
     */
    public CTPresentation createCTPresentation()
    {
        return new CTPresentation();
    }

    public CTConnectorNonVisual createCTConnectorNonVisual()
    {
        return new CTConnectorNonVisual();
    }

    /**
     * This is the type behind the notes element. Wrap it with createNotes, not createNotesMaster,
     * which expects CTNotesMaster.
     */
    public CTNotesSlide createCTNotesSlide()
    {
        return new CTNotesSlide();
    }

    public CTCornerDirectionTransition createCTCornerDirectionTransition()
    {
        return new CTCornerDirectionTransition();
    }

    public CTExtension createCTExtension()
    {
        return new CTExtension();
    }

    public CTTLTimeAnimateValue createCTTLTimeAnimateValue()
    {
        return new CTTLTimeAnimateValue();
    }

    public CTTLAnimateMotionBehavior createCTTLAnimateMotionBehavior()
    {
        return new CTTLAnimateMotionBehavior();
    }

    public CTTLCommonMediaNodeData createCTTLCommonMediaNodeData()
    {
        return new CTTLCommonMediaNodeData();
    }

    public CTSlideLayoutIdListEntry createCTSlideLayoutIdListEntry()
    {
        return new CTSlideLayoutIdListEntry();
    }

    public CTSlideMasterIdListEntry createCTSlideMasterIdListEntry()
    {
        return new CTSlideMasterIdListEntry();
    }

    public CTTLAnimateColorBehavior createCTTLAnimateColorBehavior()
    {
        return new CTTLAnimateColorBehavior();
    }

    public CTTLIterateIntervalTime createCTTLIterateIntervalTime()
    {
        return new CTTLIterateIntervalTime();
    }

    public CTSlideRelationshipListEntry createCTSlideRelationshipListEntry()
    {
        return new CTSlideRelationshipListEntry();
    }

    public CTTLTimeCondition createCTTLTimeCondition()
    {
        return new CTTLTimeCondition();
    }

    /**
     * Wrap the returned object with createOleObj when it is written as the oleObj root element.
     * The embed and link forms are separate types, made by createCTOleObjectEmbed and
     * createCTOleObjectLink.
     */
    public CTOleObject createCTOleObject()
    {
        return new CTOleObject();
    }

    public CTSplitTransition createCTSplitTransition()
    {
        return new CTSplitTransition();
    }

    public CTPictureNonVisual createCTPictureNonVisual()
    {
        return new CTPictureNonVisual();
    }

    public CTOrientationTransition createCTOrientationTransition()
    {
        return new CTOrientationTransition();
    }

    public CTOutlineViewSlideEntry createCTOutlineViewSlideEntry()
    {
        return new CTOutlineViewSlideEntry();
    }

    public CTTLOleChartTargetElement createCTTLOleChartTargetElement()
    {
        return new CTTLOleChartTargetElement();
    }

    public CTShowInfoBrowse createCTShowInfoBrowse()
    {
        return new CTShowInfoBrowse();
    }

    public CTPhotoAlbum createCTPhotoAlbum()
    {
        return new CTPhotoAlbum();
    }

    public CTHtmlPublishProperties createCTHtmlPublishProperties()
    {
        return new CTHtmlPublishProperties();
    }

    public CTBackgroundProperties createCTBackgroundProperties()
    {
        return new CTBackgroundProperties();
    }

    public CTSlideSorterViewProperties createCTSlideSorterViewProperties()
    {
        return new CTSlideSorterViewProperties();
    }

    public CTTLSetBehavior createCTTLSetBehavior()
    {
        return new CTTLSetBehavior();
    }

    public CTBackground createCTBackground()
    {
        return new CTBackground();
    }

    public CTTLTimeNodeParallel createCTTLTimeNodeParallel()
    {
        return new CTTLTimeNodeParallel();
    }

    /**
     * Wraps value as the global cmAuthorLst element. The null scope argument marks the declaration
     * as global, not local to an enclosing class. The declared type fixes the class JAXB marshals
     * against: if value is a subclass, JAXB adds type information to the output rather than
     * changing the element name.
     */
    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "cmAuthorLst")
    public JAXBElement<CTCommentAuthorList> createCmAuthorLst(CTCommentAuthorList value)
    {
        // The QName constant and the class literal must agree with the annotation above. The value
        // is stored exactly as given, with no check or copy here.
        return new JAXBElement<CTCommentAuthorList>(_CmAuthorLst_QNAME, CTCommentAuthorList.class, null, value);
    }

    /**
     * For example, createSldMaster(createCTSlideMaster()) returns an element whose getName is the
     * sldMaster QName and whose getDeclaredType is CTSlideMaster. A Marshaller writes it as a
     * sldMaster element in the presentationml namespace.
     */
    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "sldMaster")
    public JAXBElement<CTSlideMaster> createSldMaster(CTSlideMaster value)
    {
        return new JAXBElement<CTSlideMaster>(_SldMaster_QNAME, CTSlideMaster.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "sldLayout")
    public JAXBElement<CTSlideLayout> createSldLayout(CTSlideLayout value)
    {
        return new JAXBElement<CTSlideLayout>(_SldLayout_QNAME, CTSlideLayout.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "viewPr")
    public JAXBElement<CTViewProperties> createViewPr(CTViewProperties value)
    {
        return new JAXBElement<CTViewProperties>(_ViewPr_QNAME, CTViewProperties.class, null, value);
    }

    /**
     * Only the notes master type may be passed here. The generic type parameter stops a
     * CTNotesSlide from being given by mistake at compile time.
     */
    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "notesMaster")
    public JAXBElement<CTNotesMaster> createNotesMaster(CTNotesMaster value)
    {
        return new JAXBElement<CTNotesMaster>(_NotesMaster_QNAME, CTNotesMaster.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "tagLst")
    public JAXBElement<CTTagList> createTagLst(CTTagList value)
    {
        return new JAXBElement<CTTagList>(_TagLst_QNAME, CTTagList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "cmLst")
    public JAXBElement<CTCommentList> createCmLst(CTCommentList value)
    {
        return new JAXBElement<CTCommentList>(_CmLst_QNAME, CTCommentList.class, null, value);
    }

    /**
     * The element name notes wraps CTNotesSlide. Reading a document with a notes root gives back a
     * JAXBElement around a CTNotesSlide, so callers need getValue to reach the notes content.
     */
    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "notes")
    public JAXBElement<CTNotesSlide> createNotes(CTNotesSlide value)
    {
        return new JAXBElement<CTNotesSlide>(_Notes_QNAME, CTNotesSlide.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "handoutMaster")
    public JAXBElement<CTHandoutMaster> createHandoutMaster(CTHandoutMaster value)
    {
        return new JAXBElement<CTHandoutMaster>(_HandoutMaster_QNAME, CTHandoutMaster.class, null, value);
    }

    /**
     * Wraps the presentation root. Reading a presentation document through a context that knows
     * this declaration gives a JAXBElement holding a CTPresentation, the same shape this method
     * builds.
     */
    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "presentation")
    public JAXBElement<CTPresentation> createPresentation(CTPresentation value)
    {
        return new JAXBElement<CTPresentation>(_Presentation_QNAME, CTPresentation.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "presentationPr")
    public JAXBElement<CTPresentationProperties> createPresentationPr(CTPresentationProperties value)
    {
        return new JAXBElement<CTPresentationProperties>(_PresentationPr_QNAME, CTPresentationProperties.class, null, value);
    }

    /**
     * Wraps a slide under the sld name. The same CTSlide object can be wrapped more than once, and
     * each call returns a new JAXBElement that refers to that one value.
     */
    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "sld")
    public JAXBElement<CTSlide> createSld(CTSlide value)
    {
        return new JAXBElement<CTSlide>(_Sld_QNAME, CTSlide.class, null, value);
    }

    /**
     * Declares oleObj as a global element so a CTOleObject can be marshalled on its own, outside
     * any enclosing slide structure.
     */
    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "oleObj")
    public JAXBElement<CTOleObject> createOleObj(CTOleObject value)
    {
        return new JAXBElement<CTOleObject>(_OleObj_QNAME, CTOleObject.class, null, value);
    }

    /**
     * Last element declaration, for slide sync properties. Like the others, it builds a new
     * wrapper on every call and keeps no reference to it.
     */
    @XmlElementDecl(namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", name = "sldSyncPr")
    public JAXBElement<CTSlideSyncProperties> createSldSyncPr(CTSlideSyncProperties value)
    {
        // Uses the shared sldSyncPr constant, so every wrapper from this method has an equal name
        // and can be told apart by getName from wrappers made by the other element methods.
        return new JAXBElement<CTSlideSyncProperties>(_SldSyncPr_QNAME, CTSlideSyncProperties.class, null, value);
    }
}
