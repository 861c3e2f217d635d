/*
 * Mutable response object that gathers GUI options for the client: critical system messages,
 * module and item-level lists, sound and display settings, and item button sizing. Each field is
 * read and written through a plain getter and setter that pass the reference straight through,
 * with no copying or validation. Most options are typed Object, so their value types are fixed by
 * whoever fills the object, not by this class.
 */
package com.alrito.common.layout.metadata;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.hijri.CmnHijrTable;
import java.util.List;
import java.util.Map;

public class CustomGUIPartsReponse {
    /**
     * Null until set. The setter keeps the caller's list itself, so later changes to that list
     * show up in this response.
     */
    private List<NaMaError> criticalSystemMessages;
    private Object useReturnToSpecificStep;
    private Object useEscalateToDirectSupervisor;
    private Object showOldBarcodeMenu;
    /**
     * The only primitive flag here, so it reads false rather than null when it was never set.
     */
    private boolean searchWithConnectedNamesInRefs;
    private Object shouldRedirectEditView;
    /**
     * Element type is Object. The getter and setter share this list by reference.
     */
    private List<Object> modules;
    private Object audioSpeechContextLanguage;
    private Object useSignatureInApprovalAttachment;
    private Object approvalsSound;
    private Object notificationsSound;
    private Object taskEndedSound;
    private Object messagesSound;
    private Object showCompanyNameNextToLogo;
    /**
     * Same sharing rule as modules: the getter hands out the stored list, so callers can change it
     * in place.
     */
    private List<Object> itemLevels;
    /**
     * Button height and width are held as EntityReferenceData references, not numbers, so any
     * numeric reading of them happens outside this class.
     */
    private EntityReferenceData itemButtonHeight;
    private EntityReferenceData itemButtonWidth;
    /**
     * Boxed Integer, so null (never set) stays distinct from zero.
     */
    private Integer showItemsAsButtonsInLastSearchLevel;
    /**
     * Held as EntityReferenceData, like the button sizes.
     */
    private EntityReferenceData maxItemButtonsToShowInSearch;

    /**
     * Leaves every reference field null and the one boolean false.
     */
    public CustomGUIPartsReponse() {
    }

    public CustomGUIPartsReponse(CustomGUIComponentsMetadata arg0, List<Object> arg1, Boolean arg2, Boolean arg3, Boolean arg4, CmnHijrTable arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Boolean arg12, Boolean arg13, Boolean arg14, Object arg15, Map<String,String> arg16, Object arg17, Object arg18) {
    }

    public List<NaMaError> getCriticalSystemMessages() {
        return criticalSystemMessages;
    }

    public void setCriticalSystemMessages(List<NaMaError> criticalSystemMessages) {
        this.criticalSystemMessages = criticalSystemMessages;
    }

    public Object getUseReturnToSpecificStep() {
        return useReturnToSpecificStep;
    }

    public void setUseReturnToSpecificStep(Object useReturnToSpecificStep) {
        this.useReturnToSpecificStep = useReturnToSpecificStep;
    }

    public Object getUseEscalateToDirectSupervisor() {
        return useEscalateToDirectSupervisor;
    }

    public void setUseEscalateToDirectSupervisor(Object useEscalateToDirectSupervisor) {
        this.useEscalateToDirectSupervisor = useEscalateToDirectSupervisor;
    }

    public Object getShowOldBarcodeMenu() {
        return showOldBarcodeMenu;
    }

    public void setShowOldBarcodeMenu(Object showOldBarcodeMenu) {
        this.showOldBarcodeMenu = showOldBarcodeMenu;
    }

    /**
     * A boolean accessor named with get rather than is; code that locates it by name must use this
     * spelling.
     */
    public boolean getSearchWithConnectedNamesInRefs() {
        return searchWithConnectedNamesInRefs;
    }

    public void setSearchWithConnectedNamesInRefs(boolean searchWithConnectedNamesInRefs) {
        this.searchWithConnectedNamesInRefs = searchWithConnectedNamesInRefs;
    }

    public Object getShouldRedirectEditView() {
        return shouldRedirectEditView;
    }

    public void setShouldRedirectEditView(Object shouldRedirectEditView) {
        this.shouldRedirectEditView = shouldRedirectEditView;
    }

    public List<Object> getModules() {
        return modules;
    }

    public void setModules(List<Object> modules) {
        this.modules = modules;
    }

    public Object getAudioSpeechContextLanguage() {
        return audioSpeechContextLanguage;
    }

    public void setAudioSpeechContextLanguage(Object audioSpeechContextLanguage) {
        this.audioSpeechContextLanguage = audioSpeechContextLanguage;
    }

    public Object getUseSignatureInApprovalAttachment() {
        return useSignatureInApprovalAttachment;
    }

    public void setUseSignatureInApprovalAttachment(Object useSignatureInApprovalAttachment) {
        this.useSignatureInApprovalAttachment = useSignatureInApprovalAttachment;
    }

    public Object getApprovalsSound() {
        return approvalsSound;
    }

    public void setApprovalsSound(Object approvalsSound) {
        this.approvalsSound = approvalsSound;
    }

    public Object getNotificationsSound() {
        return notificationsSound;
    }

    public void setNotificationsSound(Object notificationsSound) {
        this.notificationsSound = notificationsSound;
    }

    public Object getTaskEndedSound() {
        return taskEndedSound;
    }

    public void setTaskEndedSound(Object taskEndedSound) {
        this.taskEndedSound = taskEndedSound;
    }

    public Object getMessagesSound() {
        return messagesSound;
    }

    public void setMessagesSound(Object messagesSound) {
        this.messagesSound = messagesSound;
    }

    public Object getShowCompanyNameNextToLogo() {
        return showCompanyNameNextToLogo;
    }

    public void setShowCompanyNameNextToLogo(Object showCompanyNameNextToLogo) {
        this.showCompanyNameNextToLogo = showCompanyNameNextToLogo;
    }

    public List<Object> getItemLevels() {
        return itemLevels;
    }

    public void setItemLevels(List<Object> itemLevels) {
        this.itemLevels = itemLevels;
    }

    public EntityReferenceData getItemButtonHeight() {
        return itemButtonHeight;
    }

    public void setItemButtonHeight(EntityReferenceData itemButtonHeight) {
        this.itemButtonHeight = itemButtonHeight;
    }

    public EntityReferenceData getItemButtonWidth() {
        return itemButtonWidth;
    }

    public void setItemButtonWidth(EntityReferenceData itemButtonWidth) {
        this.itemButtonWidth = itemButtonWidth;
    }

    public Integer getShowItemsAsButtonsInLastSearchLevel() {
        return showItemsAsButtonsInLastSearchLevel;
    }

    public void setShowItemsAsButtonsInLastSearchLevel(Integer showItemsAsButtonsInLastSearchLevel) {
        this.showItemsAsButtonsInLastSearchLevel = showItemsAsButtonsInLastSearchLevel;
    }

    public EntityReferenceData getMaxItemButtonsToShowInSearch() {
        return maxItemButtonsToShowInSearch;
    }

    /**
     * Replaces the reference outright; passing null clears the setting.
     */
    public void setMaxItemButtonsToShowInSearch(EntityReferenceData maxItemButtonsToShowInSearch) {
        this.maxItemButtonsToShowInSearch = maxItemButtonsToShowInSearch;
    }
}
