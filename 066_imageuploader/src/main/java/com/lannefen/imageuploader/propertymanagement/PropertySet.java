package com.lannefen.imageuploader.propertymanagement;

import java.awt.Color;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The settings of one uploader: the applet parameters by name, read into typed values, plus the
 * state that the parts of the uploader share (credentials, skins, icons, the hosting window).
 * A parameter that is not given yields the default written beside it.
 */
public final class PropertySet {

    private final Map<String, Object> values = new HashMap<String, Object>();

    private final ArrayList<String> keys = new ArrayList<String>();

    private final ArrayList fieldNames = new ArrayList();

    private final ArrayList fieldNameReplacements = new ArrayList();

    private final ArrayList qualityLevels = new ArrayList();

    private final CredentialStore credentialStore = new CredentialStore();

    private final SkinSet skins = new SkinSet();

    private final IconSet icons = new IconSet();

    private URL pageUrl;

    private UploaderContext container;

    private boolean headerMatched;

    private boolean uploading;

    private final Function<String, String> parameters;

    public PropertySet() {
        this(null, null, null);
    }

    /**
     * Settings of the uploader in the container, for the page at pageUrl (null when the action
     * address is absolute), reading each parameter that is not set here from the given source
     * (the applet's parameters; null for none).
     */
    public PropertySet(final UploaderContext container, final URL pageUrl, final Function<String, String> parameters) {
        this.container = container;
        this.pageUrl = pageUrl;
        this.parameters = parameters;
        if (parameters != null) {
            split(parameters.apply("FieldNames"), fieldNames);
            keys.addAll(fieldNames);
            split(parameters.apply("FieldNameReplacements"), fieldNameReplacements);
        }
    }

    private Object value(final String name) {
        Object value = values.get(name);
        return value == null && parameters != null ? parameters.apply(name) : value;
    }

    /**
     * Sets one applet parameter. "FieldNames" and "FieldNameReplacements" take ';'-separated
     * lists: a sent field named by the first list is renamed to the same position of the second.
     */
    public void setParameter(final String name, final String value) {
        values.put(name, value);
        if (name.equals("FieldNames")) {
            split(value, fieldNames);
            keys.clear();
            keys.addAll(fieldNames);
        } else if (name.equals("FieldNameReplacements")) {
            split(value, fieldNameReplacements);
        }
    }

    public boolean isHeaderMatched() {
        return headerMatched;
    }

    private static void split(final String value, final ArrayList target) {
        target.clear();
        if (value != null && value.length() > 0)
            for (String s : value.split(";"))
                target.add(s);
    }

    private ArrayList list(final String name) {
        ArrayList result = new ArrayList();
        split(getString(name, ""), result);
        return result;
    }

    private String getString(final String name, final String defaultValue) {
        Object value = value(name);
        return value == null ? defaultValue : value.toString();
    }

    private int getInt(final String name, final int defaultValue) {
        Object value = value(name);
        if (value instanceof Integer)
            return ((Integer) value).intValue();
        try {
            return value == null ? defaultValue : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private boolean getBoolean(final String name, final boolean defaultValue) {
        Object value = value(name);
        return value == null ? defaultValue : Boolean.valueOf(value.toString().trim()).booleanValue();
    }

    private Color getColor(final String name, final Color defaultValue) {
        Object value = value(name);
        if (value instanceof Color)
            return (Color) value;
        try {
            return value == null ? defaultValue : new Color(Integer.parseInt(value.toString().trim().replaceFirst("^#", ""), 16));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int findFieldIndex(String name) {
        return fieldNames.indexOf(name);
    }

    public String getAction() {
        return getString("Action", "");
    }

    public String getActionButtonTooltip() {
        return getString("ActionButtonTooltip", "");
    }

    public String getActionPath() {
        return getString("ActionPath", "");
    }

    public Color getActiveTextColor() {
        return getColor("ActiveTextColor", Color.BLACK);
    }

    public String getAlternateAction() {
        return getString("AlternateAction", "");
    }

    public Color getBackgroundColor() {
        return getColor("BackgroundColor", Color.WHITE);
    }

    public Color getBackgroundColor(int index) {
        return getColor("BackgroundColor" + index, Color.WHITE);
    }

    public Color getBorderColor() {
        return getColor("BorderColor", Color.BLACK);
    }

    public String getCancelButtonText() {
        return getString("CancelButtonText", "");
    }

    public Color getCellBackgroundColor() {
        return getColor("CellBackgroundColor", Color.WHITE);
    }

    public String getCharset() {
        return getString("Charset", "UTF-8");
    }

    public boolean getCheckBoxVisibility() {
        return getBoolean("CheckBoxVisibility", false);
    }

    public String getCheckButtonTooltip() {
        return getString("CheckButtonTooltip", "");
    }

    public String getCloseButtonText() {
        return getString("CloseButtonText", "");
    }

    public String getCloseWhenCompleteText() {
        return getString("CloseWhenCompleteText", "");
    }

    public Color getColor(int index) {
        return getColor("Color" + index, Color.BLACK);
    }

    public int getColumnCount() {
        return getInt("ColumnCount", 0);
    }

    public String getCommentButtonTooltip() {
        return getString("CommentButtonTooltip", "");
    }

    public int getConnectionTimeout() {
        return getInt("ConnectionTimeout", 0);
    }

    public UploaderContext getContainer() {
        return container;
    }

    public String getCookies() {
        return getString("Cookies", "");
    }

    public CredentialStore getCredentialStore() {
        return credentialStore;
    }

    public String getCustomCookies() {
        return getString("CustomCookies", "");
    }

    public String getDateTitle() {
        return getString("DateTitle", "");
    }

    public String getDefaultItemText() {
        return getString("DefaultItemText", "");
    }

    public int getDescriptionHeight() {
        return getInt("DescriptionHeight", 0);
    }

    public int getDescriptionLineCount() {
        return getInt("DescriptionLineCount", 0);
    }

    public int getDescriptionMaxLength() {
        return getInt("DescriptionMaxLength", 0);
    }

    public String getDescriptionPrompt() {
        return getString("DescriptionPrompt", "");
    }

    public Color getDescriptionPromptColor() {
        return getColor("DescriptionPromptColor", Color.BLACK);
    }

    public String getDescriptionText() {
        return getString("DescriptionText", "");
    }

    public String getDescriptionTooltipFormat() {
        return getString("DescriptionTooltipFormat", "");
    }

    public int getDisplayMode() {
        return getInt("DisplayMode", 0);
    }

    public Color getDoneColor() {
        return getColor("DoneColor", Color.BLACK);
    }

    public boolean getEditButtonVisibility() {
        return getBoolean("EditButtonVisibility", false);
    }

    public String getEmptyDescriptionText() {
        return getString("EmptyDescriptionText", "");
    }

    public String getEmptyMessage() {
        return getString("EmptyMessage", "");
    }

    public String getEncoding() {
        return getString("Charset", "UTF-8");
    }

    public Color getErrorColor() {
        return getColor("ErrorColor", Color.BLACK);
    }

    public String getErrorText() {
        return getString("ErrorText", "");
    }

    public String getExpectedHeader() {
        return getString("ExpectedHeader", "");
    }

    public ArrayList getExtraFieldNames() {
        return list("ExtraFieldNames");
    }

    public ArrayList getExtraFieldValues() {
        return list("ExtraFieldValues");
    }

    public Color getFailedColor() {
        return getColor("FailedColor", Color.BLACK);
    }

    public ArrayList getFieldNameReplacements() {
        return fieldNameReplacements;
    }

    public String getFieldNamesA() {
        return getString("FieldNamesA", "");
    }

    public String getFieldNamesB() {
        return getString("FieldNamesB", "");
    }

    public int getFilesPerPackage() {
        return getInt("FilesPerPackage", -1);
    }

    public Color getFillColor() {
        return getColor("FillColor", Color.BLACK);
    }

    public String getFinishingText() {
        return getString("FinishingText", "");
    }

    public String getFirstRootName() {
        return getString("FirstRootName", "");
    }

    public Color getFocusedSelectionColor() {
        return getColor("FocusedSelectionColor", Color.BLACK);
    }

    public Color getFocusedSelectionTextColor() {
        return getColor("FocusedSelectionTextColor", Color.BLACK);
    }

    public int getFolderMode() {
        return getInt("FolderMode", 0);
    }

    public Color getFrameColor() {
        return getColor("FrameColor", Color.BLACK);
    }

    public int getFrameStyle() {
        return getInt("FrameStyle", 0);
    }

    public Color getGridLineColor() {
        return getColor("GridLineColor", Color.BLACK);
    }

    public int getGridLineStyle() {
        return getInt("GridLineStyle", 0);
    }

    public String[] getHashAlgorithms() {
        return getString("HashAlgorithm", "").length() == 0 ? new String[0] : getString("HashAlgorithm", "").split(";");
    }

    public int getHeaderMode() {
        return getInt("HeaderMode", 0);
    }

    public int getHorizontalSpacing() {
        return getInt("HorizontalSpacing", 0);
    }

    public UploaderContext getHost() {
        return container;
    }

    public Color getHoverFrameColor() {
        return getColor("HoverFrameColor", Color.BLACK);
    }

    public IconSet getIconSet() {
        return icons;
    }

    public IconSet getIcons() {
        return icons;
    }

    public int getImageSize() {
        return getInt("ImageSize", 96);
    }

    public Color getInactiveSelectionBackgroundColor() {
        return getColor("InactiveSelectionBackgroundColor", Color.WHITE);
    }

    public Color getInactiveSelectionTextColor() {
        return getColor("InactiveSelectionTextColor", Color.BLACK);
    }

    public Color getInactiveTextColor() {
        return getColor("InactiveTextColor", Color.BLACK);
    }

    public java.util.ArrayList<String> getKeys() {
        return keys;
    }

    public String getKilobytesText() {
        return getString("KilobytesText", "");
    }

    public int getLargeImageSize() {
        return getInt("LargeImageSize", 256);
    }

    public String getLargeImageTooltip() {
        return getString("LargeImageTooltip", "");
    }

    public Color getLeadErrorColor() {
        return getColor("LeadErrorColor", Color.BLACK);
    }

    public Color getLeadSelectedErrorColor() {
        return getColor("LeadSelectedErrorColor", Color.BLACK);
    }

    public Color getLeadTextColor() {
        return getColor("LeadTextColor", Color.BLACK);
    }

    public int getLeftPadding() {
        return getInt("LeftPadding", 0);
    }

    public String getLicenseKeys() {
        return getString("LicenseKey", "");
    }

    public String getLoginLabelText() {
        return getString("LoginLabelText", "");
    }

    public int getMaxFileSize() {
        return getInt("MaxFileSize", 0);
    }

    public int getMaxHeight() {
        return getInt("MaxHeight", 0);
    }

    public int getMaxHeight(int index) {
        return getInt("MaxHeight" + index, 0);
    }

    public int getMaxRetryCount() {
        return getInt("MaxRetryCount", 0);
    }

    public int getMaxWidth() {
        return getInt("MaxWidth", 0);
    }

    public int getMaxWidth(int index) {
        return getInt("MaxWidth" + index, 0);
    }

    public String getMegabytesText() {
        return getString("MegabytesText", "");
    }

    public String getMessageTemplate1() {
        return getString("MessageTemplate1", "");
    }

    public String getMessageTemplate2() {
        return getString("MessageTemplate2", "");
    }

    public String getMessageText() {
        return getString("MessageText", "");
    }

    public String getMessageTitle() {
        return getString("MessageTitle", "");
    }

    public int getMinFileCount() {
        return getInt("MinFileCount", 0);
    }

    public int getMinFileSize() {
        return getInt("MinFileSize", 0);
    }

    public int getMinHeight() {
        return getInt("MinHeight", 0);
    }

    public int getMinWidth() {
        return getInt("MinWidth", 0);
    }

    public String getNameLabelText() {
        return getString("NameLabelText", "");
    }

    public String getNameTitle() {
        return getString("NameTitle", "");
    }

    public String getNoDescriptionTooltipFormat() {
        return getString("NoDescriptionTooltipFormat", "");
    }

    public String getOkButtonText() {
        return getString("OkButtonText", "");
    }

    public UploaderContext getOwner() {
        return container;
    }

    public URL getPageUrl() {
        return pageUrl;
    }

    public String getPasswordLabelText() {
        return getString("PasswordLabelText", "");
    }

    public String getPdfImageTooltip() {
        return getString("PdfImageTooltip", "");
    }

    public Color getPendingColor() {
        return getColor("PendingColor", Color.BLACK);
    }

    public String getPlaceholderText() {
        return getString("PlaceholderText", "");
    }

    public String getPreparingText() {
        return getString("PreparingText", "");
    }

    public String getProgressDialogTitle() {
        return getString("ProgressDialogTitle", "");
    }

    public int getProgressDialogWidth() {
        return getInt("ProgressDialogWidth", 0);
    }

    public String getProgressText() {
        return getString("ProgressText", "");
    }

    public int getQualityMeterHeight() {
        return getInt("QualityMeterHeight", 0);
    }

    public int getQualityMeterLevelCount() {
        return getInt("QualityMeterLevelCount", 0);
    }

    public ArrayList getQualityMeterLevels() {
        return qualityLevels;
    }

    public String getRadioButtonTooltip() {
        return getString("RadioButtonTooltip", "");
    }

    public String getReferer() {
        return getString("Referer", "");
    }

    public UploaderContext getRenderer() {
        return container;
    }

    public boolean getRequestFlag() {
        return getBoolean("RequestFlag", false);
    }

    public Color getRequestOptions(int index) {
        return getBackgroundColor(index);
    }

    public int getResizeQuality() {
        return getInt("ResizeQuality", 0);
    }

    public int getRetryDelay() {
        return getInt("RetryDelay", 0);
    }

    public boolean getRotateButtonVisibility() {
        return getBoolean("RotateButtonVisibility", false);
    }

    public String getScaleStartErrorMessage() {
        return getString("ScaleStartErrorMessage", "");
    }

    public String getScaleStartWarningMessage() {
        return getString("ScaleStartWarningMessage", "");
    }

    public String getScaleWarningMessage() {
        return getString("ScaleWarningMessage", "");
    }

    public String getScalingErrorMessage() {
        return getString("ScalingErrorMessage", "");
    }

    public String getSecondRootName() {
        return getString("SecondRootName", "");
    }

    public Color getSelectedBackground() {
        return getColor("SelectedBackground", Color.WHITE);
    }

    public Color getSelectedErrorColor() {
        return getColor("SelectedErrorColor", Color.BLACK);
    }

    public Color getSelectedFocusedBackground() {
        return getColor("SelectedFocusedBackground", Color.WHITE);
    }

    public Color getSelectedFocusedTextColor() {
        return getColor("SelectedFocusedTextColor", Color.BLACK);
    }

    public Color getSelectedTextColor() {
        return getColor("SelectedTextColor", Color.BLACK);
    }

    public Color getSelectionBackgroundColor() {
        return getColor("SelectionBackgroundColor", Color.WHITE);
    }

    public int getSelectionMode() {
        return getInt("SelectionMode", 0);
    }

    public Color getSelectionTextColor() {
        return getColor("SelectionTextColor", Color.BLACK);
    }

    public int getSizeFormat() {
        return getInt("SizeFormat", 0);
    }

    public String getSizeLimitMessage() {
        return getString("SizeLimitMessage", "");
    }

    public String getSizeTitle() {
        return getString("SizeTitle", "");
    }

    public SkinSet getSkins() {
        return skins;
    }

    public String getSmallAllowedImageTooltip() {
        return getString("SmallAllowedImageTooltip", "");
    }

    public String getSmallImageTooltip() {
        return getString("SmallImageTooltip", "");
    }

    public String[] getSourceUrls() {
        return new String[] {getAction(), getActionPath()};
    }

    public Color getStateColor(int index) {
        return getColor("StateColor" + index, Color.BLACK);
    }

    public SkinSet getStyle() {
        return skins;
    }

    public String getSwatchColors() {
        return getString("SwatchColors", "");
    }

    public Color getSwatchColumns() {
        return getColor("SwatchColumns", Color.GRAY);
    }

    public int getSwatchCount() {
        return getInt("SwatchCount", 0);
    }

    public int getSwatchHeight() {
        return getInt("SwatchHeight", 0);
    }

    public String getSwatchList() {
        return getString("SwatchList", "");
    }

    public Color getSwatchMatchLimit() {
        return getColor("SwatchMatchLimit", Color.GRAY);
    }

    public Color getSwatchMatchMode() {
        return getColor("SwatchMatchMode", Color.GRAY);
    }

    public Color getSwatchMatchTolerance() {
        return getColor("SwatchMatchTolerance", Color.GRAY);
    }

    public Color getSwatchRows() {
        return getColor("SwatchRows", Color.GRAY);
    }

    public int getSwatchSize() {
        return getInt("SwatchSize", 0);
    }

    public Color getSwatchSpacing() {
        return getColor("SwatchSpacing", Color.GRAY);
    }

    public int getTableThumbnailSize() {
        return getInt("TableThumbnailSize", 96);
    }

    public Color getTextColor() {
        return getColor("TextColor", Color.BLACK);
    }

    public Color getThumbnailBackgroundColor() {
        return getColor("ThumbnailBackgroundColor", Color.WHITE);
    }

    public int getThumbnailFlag(int index) {
        return getInt("ThumbnailFlag" + index, 0);
    }

    public String getThumbnailInfo(int index) {
        return getString("Thumbnail" + (index + 1) + "Info", "");
    }

    public int getThumbnailMode() {
        return getInt("ThumbnailMode", 0);
    }

    public String getThumbnailSettings() {
        return getString("ThumbnailSettings", "");
    }

    public int getThumbnailSize() {
        return getInt("ThumbnailSize", 96);
    }

    public String getTitle() {
        return getString("InitCompleteListener", "");
    }

    public String getTypeTitle() {
        return getString("TypeTitle", "");
    }

    public Color getUnfocusedSelectionColor() {
        return getColor("UnfocusedSelectionColor", Color.BLACK);
    }

    public Color getUnfocusedSelectionTextColor() {
        return getColor("UnfocusedSelectionTextColor", Color.BLACK);
    }

    public String getUnknownSizeTooltip() {
        return getString("UnknownSizeTooltip", "");
    }

    public int getUploadMode() {
        return getInt("UploadMode", 0);
    }

    public UploaderContext getUploader() {
        return container;
    }

    public UploaderContext getUploaderContext() {
        return container;
    }

    public int getVerticalSpacing() {
        return getInt("VerticalSpacing", 0);
    }

    public int getWindowHeight() {
        return getInt("WindowHeight", 0);
    }

    public int getWindowWidth() {
        return getInt("WindowWidth", 0);
    }

    public boolean hasOriginalSizeLimit(int index) {
        return getBoolean("OriginalSizeLimit" + index, false);
    }

    public int indexOfKey(String key) {
        return keys.indexOf(key);
    }

    public boolean isActionButtonEnabled() {
        return getBoolean("ActionButtonEnabled", false);
    }

    public boolean isActionHighlightEnabled() {
        return getBoolean("ActionHighlightEnabled", false);
    }

    public boolean isAutoRotateEnabled() {
        return getBoolean("AutoRotateEnabled", false);
    }

    public boolean isButtonsAlwaysShown() {
        return getBoolean("ButtonsAlwaysShown", false);
    }

    public boolean isCommentButtonEnabled() {
        return getBoolean("CommentButtonEnabled", false);
    }

    public boolean isDescriptionReadOnly() {
        return getBoolean("DescriptionReadOnly", false);
    }

    public boolean isDescriptionShown() {
        return getBoolean("DescriptionShown", false);
    }

    public boolean isDescriptionVisible(int index) {
        return getBoolean("DescriptionVisible" + index, false);
    }

    public boolean isEnabledFor(int index) {
        return getBoolean("EnabledFor" + index, false);
    }

    public boolean isFileNameAllowed() {
        return getBoolean("FileNameAllowed", false);
    }

    public boolean isFileNameSet() {
        return getBoolean("FileNameSet", false);
    }

    public boolean isFileNameVisible() {
        return getBoolean("FileNameVisible", false);
    }

    public boolean isFolderChangeAllowed() {
        return getBoolean("FolderChangeAllowed", false);
    }

    public boolean isFolderSelectionEnabled() {
        return getBoolean("FolderSelectionEnabled", false);
    }

    public boolean isFolderThumbnailsEnabled() {
        return getBoolean("FolderThumbnailsEnabled", false);
    }

    public boolean isFolderThumbnailsVisible() {
        return getBoolean("FolderThumbnailsVisible", false);
    }

    public boolean isFolderUploadAllowed() {
        return getBoolean("FolderUploadAllowed", false);
    }

    public boolean isFolderUploadEnabled() {
        return getBoolean("FolderUploadEnabled", false);
    }

    public boolean isHoverEnabled(int index) {
        return getBoolean("HoverEnabled" + index, false);
    }

    public boolean isInfoVisible() {
        return getBoolean("InfoVisible", false);
    }

    public boolean isItemButtonsEnabled() {
        return getBoolean("ItemButtonsEnabled", false);
    }

    public boolean isLargeThumbnail(int index) {
        return getBoolean("LargeThumbnail" + index, false);
    }

    public boolean isLocked() {
        return uploading && getBoolean("LockWhileUploading", true);
    }

    public boolean isMarkingLocked() {
        return getBoolean("MarkingLocked", false);
    }

    public boolean isMultiSelect() {
        return getBoolean("MultiSelect", false);
    }

    public boolean isNameListEnabled() {
        return getBoolean("NameListEnabled", false);
    }

    public boolean isPackageInfoEnabled() {
        return getBoolean("PackageInfoEnabled", false);
    }

    public boolean isPdfAllowed() {
        return getBoolean("PdfAllowed", false);
    }

    public boolean isPdfImagesAllowed() {
        return getBoolean("PdfImagesAllowed", false);
    }

    public boolean isPreviewEnabled() {
        return getBoolean("PreviewEnabled", false);
    }

    public boolean isRecursiveUploadAllowed() {
        return getBoolean("RecursiveUploadAllowed", false);
    }

    public boolean isSelectOnButtonOnly() {
        return getBoolean("SelectOnButtonOnly", false);
    }

    public boolean isSelectionHighlightDisabled() {
        return getBoolean("SelectionHighlightDisabled", false);
    }

    public boolean isSizeLimitIgnored() {
        return getBoolean("SizeLimitIgnored", false);
    }

    public boolean isSourceFileEnabled() {
        return getBoolean("SourceFileEnabled", true);
    }

    public boolean isSystemColors() {
        return getBoolean("SystemColors", false);
    }

    public boolean isThumbLoadingEnabled() {
        return getBoolean("ThumbLoadingEnabled", false);
    }

    public boolean isThumbnailEnabled(int index) {
        return getBoolean("ThumbnailEnabled" + index, false);
    }

    public boolean isThumbnailVisible() {
        return getBoolean("ThumbnailVisible", false);
    }

    public void setBackgroundColor(Color color) {
        values.put("BackgroundColor", color);
    }

    public void setHeaderMatched(boolean matched) {
        headerMatched = matched;
    }

    public void setSwatchHeight(int height) {
        values.put("SwatchHeight", new Integer(height));
    }

    public void setUploading(boolean value) {
        uploading = value;
    }

    public boolean useSystemColors() {
        return getBoolean("SystemColors", false);
    }
}
