/*
 * Converts setting strings into integer codes. Each parse method compares its input, ignoring
 * case, against a fixed set of names and their decimal digits, and returns the matching code. When
 * nothing matches, some methods return a previous value passed in by the caller, some return a
 * fixed default, and one returns a default read from Formats. In the view-mode parser, codes 3 and
 * 4 are accepted only while their FeatureFlags switches are on. The intTo methods all return the
 * decimal text of their argument.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.propertymanagement.Formats;

/**
 *
 * @exclude
 */
public final class EnumParser
{
    /**
     * Returns the code for a name or digit, or oldValue when nothing matches; for example "WIDTH"
     * or "2" gives 2, while "Stretch" returns oldValue. Matching ignores case but does not trim,
     * so " Fit" with a leading space is not recognized.
     */
    public final static int parseFitMode(String value, int oldValue) 
    {
        int ret = oldValue;
        
        // Input rejected by ImageTools.isNotEmpty leaves the previous value unchanged instead of
        // falling through the comparisons.
        if(!ImageTools.isNotEmpty(value)) return ret;
        
        if(value.compareToIgnoreCase("Off") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("Fit") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;
        else if(value.compareToIgnoreCase("Width") == 0 || value.compareToIgnoreCase("2") == 0) ret = 2;
        else if(value.compareToIgnoreCase("Height") == 0 || value.compareToIgnoreCase("3") == 0) ret = 3;
        else if(value.compareToIgnoreCase("Icon") == 0 || value.compareToIgnoreCase("4") == 0) ret = 4;
        else if(value.compareToIgnoreCase("ActualSize") == 0 || value.compareToIgnoreCase("5") == 0) ret = 5;

        return ret;    
    }        

    /**
     * This method and the six below it share one body, so every one of them gives the same text;
     * for example 3 gives "3" and -1 gives "-1".
     */
    public static final String intToKey(int value)
    {        
        return Integer.toString(value);
    }
    
    public static final String intToId(int value)
    {        
        return Integer.toString(value);
    }    
        
    public static final String intToText(int value)
    {        
        return Integer.toString(value);
    }
    
    public static final String intToLabel(int value)
    {
        return Integer.toString(value);
    }
    
    public static final String intToCode(int value)
    {
        return Integer.toString(value);
    }
    
    public static final String intToValue(int value)
    {
        return Integer.toString(value);
    }    
    
    public static final String intToName(int value)
    {
        return Integer.toString(value);
    }
    
    /**
     * This parser has no emptiness check, so value must not be null. Several aliases share a code:
     * "HomeDirectory" and "Desktop" both give 1. Code 8 has no entry, so "8" returns oldValue, and
     * 9 is reached only through its digit.
     */
    public final static int parseSpecialFolder(String value, int oldValue) 
    {
        int ret = oldValue;
        
        if(value.compareToIgnoreCase("HomeDirectory") == 0 || value.compareToIgnoreCase("Desktop") == 0 || value.compareToIgnoreCase(String.valueOf(1)) == 0) ret = 1;
        else if(value.compareToIgnoreCase("MyComputer") == 0 || value.compareToIgnoreCase(String.valueOf(2)) == 0) ret = 2;
        else if(value.compareToIgnoreCase("DefaultDirectory") == 0 || value.compareToIgnoreCase("MyDocuments") == 0 || value.compareToIgnoreCase(String.valueOf(3)) == 0) ret = 3;
        else if(value.compareToIgnoreCase("MyMusic") == 0 || value.compareToIgnoreCase(String.valueOf(4)) == 0) ret = 4;
        else if(value.compareToIgnoreCase("MyPictures") == 0 || value.compareToIgnoreCase(String.valueOf(5)) == 0) ret = 5;
        else if(value.compareToIgnoreCase("MyVideo") == 0 || value.compareToIgnoreCase(String.valueOf(6)) == 0) ret = 6;
        else if(value.compareToIgnoreCase("MyNetwork") == 0 || value.compareToIgnoreCase(String.valueOf(7)) == 0) ret = 7;         
        else if(value.compareToIgnoreCase(String.valueOf(9)) == 0) ret = 9;
        
        return ret;    
    }                
    
    /**
     * Recognizes only codes 0 and 1; any other text returns oldValue.
     */
    public final static int parseFileType(String value, int oldValue) 
    {
        int ret = oldValue;
        
        if(!ImageTools.isNotEmpty(value)) return ret;

        if(value.compareToIgnoreCase("Icon") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("SourceFile") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;          

        return ret;    
    }
    
    /**
     * "Details"/"3" and "AdvancedDetails"/"4" are matched only while their feature flags are set;
     * with a flag off, "3" matches nothing and oldValue is returned.
     */
    public final static int parseViewMode(String value, int oldValue) 
    {
        int ret = oldValue;
        
        if(!ImageTools.isNotEmpty(value)) return ret;

        if(value.compareToIgnoreCase("Thumbnails") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("Icons") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;
        else if(value.compareToIgnoreCase("List") == 0 || value.compareToIgnoreCase("2") == 0) ret = 2;
        else if(FeatureFlags.detailsViewEnabled && (value.compareToIgnoreCase("Details") == 0 || value.compareToIgnoreCase("3") == 0)) ret = 3;
        else if(FeatureFlags.advancedDetailsViewEnabled && (value.compareToIgnoreCase("AdvancedDetails") == 0 || value.compareToIgnoreCase("4") == 0)) ret = 4;              

        return ret;    
    }
    
    /**
     * Has no oldValue parameter: empty or unrecognized text returns the default value that
     * Formats.paneLayout supplies.
     */
    public final static int parsePaneLayout(String value) 
    {
        int ret = Formats.paneLayout.getDefaultValue();
        
        if(!ImageTools.isNotEmpty(value)) return ret;
        
        if(value.compareToIgnoreCase("OnePane") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("TwoPanes") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;
        else if(value.compareToIgnoreCase("ThreePanes") == 0 || value.compareToIgnoreCase("2") == 0) ret = 2;

        return ret;    
    }            
    
    /**
     * The fallback is 1, the same code as Fixed3D, so empty or unknown text behaves like
     * "Fixed3D".
     */
    public final static int parseBorderStyle(String value) 
    {
        int ret = 1;
        
        if(!ImageTools.isNotEmpty(value)) return ret;

        if(value.compareToIgnoreCase("None") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("Fixed3D") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;
        else if(value.compareToIgnoreCase("FixedSingle") == 0 || value.compareToIgnoreCase("2") == 0) ret = 2;

        return ret;    
    }            
    
    /**
     * Empty or unrecognized text returns 0, the same code as "Common".
     */
    public final static int parseUploadMode(String value) 
    {
        int ret = 0;
        
        if(!ImageTools.isNotEmpty(value)) return ret;

        if(value.compareToIgnoreCase("Common") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("Rfc1867") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;
        
        return ret;    
    }            
    
    /**
     * Empty or unrecognized text returns 0, the same code as "Invisible".
     */
    public final static int parseLineStyle(String value) 
    {
        int ret = 0;
        
        if(!ImageTools.isNotEmpty(value)) return ret;

        if(value.compareToIgnoreCase("Invisible") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("Solid") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;
        else if(value.compareToIgnoreCase("Dash") == 0 || value.compareToIgnoreCase("2") == 0) ret = 2;
        else if(value.compareToIgnoreCase("Dot") == 0 || value.compareToIgnoreCase("3") == 0) ret = 3;
        else if(value.compareToIgnoreCase("DashDot") == 0 || value.compareToIgnoreCase("4") == 0) ret = 4;
        else if(value.compareToIgnoreCase("DashDotDot") == 0 || value.compareToIgnoreCase("5") == 0) ret = 5;
        
        return ret;    
    }                
    
    /**
     * Accepts both the prefixed and the short name: "ResizeQualityHigh", "high" and "2" all give
     * 2.
     */
    public final static int parseResizeQuality(String value, int oldValue) 
    {
        int ret = oldValue;
        
        if(!ImageTools.isNotEmpty(value)) return ret;

        if(value.compareToIgnoreCase("ResizeQualityLow") == 0 || value.compareToIgnoreCase("Low") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("ResizeQualityMedium") == 0 || value.compareToIgnoreCase("Medium") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;
        else if(value.compareToIgnoreCase("ResizeQualityHigh") == 0 || value.compareToIgnoreCase("High") == 0 || value.compareToIgnoreCase("2") == 0) ret = 2;

        return ret;    
    }    
    
    /**
     * Returns -1 for empty or unrecognized text, so a caller can tell "no pane type" apart from
     * code 0.
     */
    public final static int parsePaneType(String value) 
    {
        int ret = -1;
        
        if(!ImageTools.isNotEmpty(value)) return ret;

        if(value.compareToIgnoreCase("FolderPane") == 0 || value.compareToIgnoreCase("0") == 0) ret = 0;
        else if(value.compareToIgnoreCase("UploadPane") == 0 || value.compareToIgnoreCase("1") == 0) ret = 1;
        else if(value.compareToIgnoreCase("TreePane") == 0 || value.compareToIgnoreCase("2") == 0) ret = 2;

        return ret;    
    }            
        
}
