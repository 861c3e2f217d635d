/*
 * Exposes regular-expression functions to a FileMaker host through a plugin base class: collecting
 * all matches, splitting, replacing, and styling matched spans of styled text. The match, replace
 * and highlight functions share one sequence. They turn optional "key=value" parameters into a
 * case-insensitive map, build Pattern flags from a "flags" entry, compile the pattern, and return
 * an FMText created with the current plugin context. Without a "flags" key, patterns compile with
 * DOTALL, MULTILINE and CASE_INSENSITIVE, while split uses String.split with no flags.
 * Registration, version, license and last-error functions delegate to base-class defaults, and
 * each ...Prototype method returns the parameter signature of its partner function.
 */
package com.nortetix.regex;

import com.nortetix.core.FeedbackException;
import com.nortetix.fmkit.FMFunction;
import com.nortetix.fmkit.PluginBridge2;
import com.nortetix.fmkit.PluginContext;
import com.nortetix.fmkit.PluginUtils;
import com.nortetix.fmkit.QuadChar;
import com.nortetix.fmkit.RegisterablePlugin;
import com.nortetix.fmkit.VersionInfo;
import com.nortetix.fmkit.types.FMCharacterStyle;
import com.nortetix.fmkit.types.FMText;
import com.nortetix.fmkit.types.FMType;
import com.nortetix.license.client.InvalidLicenseException;
import com.nortetix.shared.CaseInsensitiveMap;

import java.awt.Color;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegExPlugin extends RegisterablePlugin
{
    private static final Logger log = Logger.getLogger(RegExPlugin.class.getName());

    /**
     * Maps the lower-case names accepted in a "flags" parameter to Pattern constants; names are
     * found by valueOf on the lowercased token, so "CaseInsensitive" resolves but
     * "case_insensitive" does not, and ignorewhitespace means COMMENTS while includelineendings
     * means DOTALL.
     */
    private enum AvailableFlags
    {
        unixlines(Pattern.UNIX_LINES),
        caseinsensitive(Pattern.CASE_INSENSITIVE),
        ignorewhitespace(Pattern.COMMENTS),
        multiline(Pattern.MULTILINE),
        literal(Pattern.LITERAL),
        includelineendings(Pattern.DOTALL),
        unicodecase(Pattern.UNICODE_CASE),
        canonicalequivalent(Pattern.CANON_EQ);

        private int flag;

        public int getFlag()
        {
            return flag;
        }

        AvailableFlags(int flag)
        {
            this.flag = flag;
        }
    }


    /**
     * Four-character identifier returned by getShortId.
     */
    private static final QuadChar SHORT_ID = new QuadChar("REGX");
    private static final VersionInfo VERSION_INFO = new VersionInfo(Byte.parseByte("1"), Byte.parseByte("1"), "1.683", "7/1/2008");


    @Override
    public void setPluginBridge(PluginBridge2 bridge)
    {
        super.setPluginBridge(bridge);

    }


    @Override
    public QuadChar getShortId()
    {
        return SHORT_ID;
    }


    @Override
    public String getName()
    {
        return "360Works Patterns";
    }


    @Override
    public VersionInfo getVersion()
    {
        return VERSION_INFO;
    }


    @Override
    public short getStoreNumber()
    {
        return 10;
    }

    @Override
    public String getHelpText()
    {
        return "Regular expression support for Filemaker, with support for matching and replacing.";
    }





    public String regexRegisterPrototype()
    {
        return "licenseKey ; registeredTo";
    }
    /**
     * Registration is handled entirely by the base class; an invalid key surfaces as
     * InvalidLicenseException to the caller.
     */
    @FMFunction(prototype = "licenseKey ; registeredTo")
    public void regexRegister(String licenseKey, String registeredTo) throws InvalidLicenseException
    {
        defaultRegister(licenseKey, registeredTo);
    }



    public FMType regexVersion()
    {
        return defaultVersion();
    }

    public FMType regexLicenseInfo()
    {
        return defaultLicenseInfo();
    }

    public FMType regexLastError()
    {
        return defaultLastError();
    }


    public String regexMatchAllPrototype()
    {
        return "text; regex";
    }
    /**
     * Returns every match joined by carriage returns; an empty or null input returns empty text
     * before the regex is checked, so an empty regex only raises an error when there is text to
     * search.
     */
    @FMFunction(prototype = "text; regex")
    public FMText regexMatchAll(String input, String regex, String[] flags) throws FeedbackException
    {
        if (input == null || input.length() == 0)
                return new FMText(getContext(), "");

        if (regex == null || regex.length() == 0)
            throw new FeedbackException("The regular expression was empty.");

        // Only the "flags" entry of this map is used here; other keys are ignored.
        CaseInsensitiveMap<String> flagsMap = PluginUtils.convertKeyValuesToCaseInsensitiveMap(flags, false);


        Integer patternFlag = null;
        boolean hasFlags = flagsMap.containsKey("flags");
        if (hasFlags)
        {
            String flagsValues = flagsMap.remove("flags");
            // Tokens split on '+' or whitespace, so "multiline+literal" yields two names; a
            // doubled separator yields an empty token, which fails valueOf and is only logged.
            String[] flagArray = flagsValues.split("[\\+\\s]");
            for (String flag : flagArray)
            {
                AvailableFlags availableFlag = null;
                // Unknown names are logged as warnings and skipped, so "multiline+foo" compiles
                // with MULTILINE alone rather than failing.
                try
                {
                    availableFlag = AvailableFlags.valueOf(flag.toLowerCase());
                } catch (IllegalArgumentException e)
                {
                    String errMsg = flag + " is not a valid regex flag";
                    log.log(Level.WARNING, errMsg, e);
                }
                // The first recognised flag seeds the value and later ones are ORed in, e.g.
                // caseinsensitive (2) then multiline (8) gives 10.
                if (availableFlag != null && patternFlag == null)
                {
                    patternFlag = availableFlag.getFlag();
                }
                else if (availableFlag != null)
                {
                    patternFlag = patternFlag | availableFlag.getFlag();
                }
            }

        }

        try
        {
            Pattern pattern;
            // A "flags" key whose tokens were all unrecognised compiles with no flags at all, not
            // with the defaults used when the key is absent.
            if (patternFlag == null && hasFlags)
            {
                pattern = Pattern.compile(regex);
            }
            else if (hasFlags)
            {
                pattern = Pattern.compile(regex, patternFlag);
            }
            else
            {
                pattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE
                        | Pattern.CASE_INSENSITIVE); // DOTALL is to match across line endings
            }
            Matcher matcher = pattern.matcher(input);

            StringBuffer result = new StringBuffer();
            String separator = "";
            // The separator is empty before the first match, so the result has no leading break;
            // for "a1b22" with \d+ the result is "1", CR, "22", and no match gives empty text.
            while (matcher.find())
            {
                result.append(separator);
                separator = getLineBreak();
                result.append(matcher.group());
            }
            return new FMText(getContext(), result.toString());
        }
        catch (PatternSyntaxException pse)
        {
            throw new FeedbackException("Invalid regular expression: " + regex);
        }
    }

    /**
     * Separator placed between joined results; split converts it afterwards with
     * convertLineBreaksToFileMaker, while regexMatchAll returns it unconverted.
     */
    private String getLineBreak()
    {
        return "\r";
    }


    public String regexSplitPrototype()
    {
        return "text; regex";
    }
    @FMFunction(prototype = "text; regex")
    public FMText regexSplit(String text, String regex) throws FeedbackException
    {
        // Same ordering as regexMatchAll: empty text short-circuits before the regex is validated.
        if (text == null || text.length() == 0)
                return new FMText(getContext(), "");

        if (regex == null || regex.length() == 0)
            throw new FeedbackException("The regular expression was empty.");

        try
        {
            // String.split is case-sensitive with no flags and drops trailing empty strings, so
            // "a,b,," split on "," gives only "a" and "b".
            String[] array = text.split(regex);

            StringBuffer result = new StringBuffer();
            String separator = "";
            for (int i = 0; i < array.length; i++)
            {
                result.append(separator);
                separator = getLineBreak();
                result.append(array[i]);
            }
            return new FMText(getContext(), PluginUtils.convertLineBreaksToFileMaker(result.toString()));
        }
        catch (PatternSyntaxException pse)
        {
            throw new FeedbackException("Invalid regular expression: " + regex);
        }
    }


    public String regexReplaceAllPrototype()
    {
        return "text; regex; replacement {; colorRGB ; styles ; size}";
    }
    @FMFunction(prototype = "text; regex; replacement {; colorRGB ; styles ; size}")
    public FMType regexReplaceAll(String text, String regex, String replacement, String[] additionalParameters) throws FeedbackException
    {
        // A null text is treated as empty text.
        if (text == null)
            text = "";
        else if (regex == null || regex.length() == 0)
            throw new FeedbackException("The regular expression was empty.");
        if (replacement == null)
            replacement = "";

        // Parameters may be named (flags, colorRGB, styles, size) or, when none of those names
        // appear, read by position further down.
        CaseInsensitiveMap<String> flagsMap = PluginUtils.convertKeyValuesToCaseInsensitiveMap(additionalParameters, false);


        Integer patternFlag = null;
        boolean hasFlags = flagsMap.containsKey("flags");
        if (hasFlags)
        {
            String flagsValues = flagsMap.remove("flags");
            String[] flagArray = flagsValues.split("[\\+\\s]");
            for (String flag : flagArray)
            {
                AvailableFlags availableFlag = null;
                try
                {
                    availableFlag = AvailableFlags.valueOf(flag.toLowerCase());
                } catch (IllegalArgumentException e)
                {
                    String errMsg = flag + " is not a valid regex flag";
                    log.log(Level.WARNING, errMsg, e);
                }
                if (availableFlag != null && patternFlag == null)
                {
                    patternFlag = availableFlag.getFlag();
                }
                else if (availableFlag != null)
                {
                    patternFlag = patternFlag | availableFlag.getFlag();
                }
            }

        }

        Integer colorRGB = null;
        String styles = null;
        Integer size = null;

        // With no named keys, the first three map keys in the map's iteration order are taken as
        // colour, styles and size; colour and size go through Integer.parseInt, so a non-numeric
        // value there throws NumberFormatException.
        if (!hasFlags && !flagsMap.containsKey("colorRGB") && !flagsMap.containsKey("styles") && !flagsMap.containsKey("size"))
        {
            colorRGB = flagsMap.size() > 0 ? Integer.parseInt((String)flagsMap.keySet().toArray()[0]) : null;
            styles = flagsMap.size() > 1 ? (String)flagsMap.keySet().toArray()[1] : null;
            size = flagsMap.size() > 2 ? Integer.parseInt((String)flagsMap.keySet().toArray()[2]) : null;
        }


        // The map ignores case, so removing "colorrgb" takes out the entry found as "colorRGB";
        // named values override anything read positionally.
        if (flagsMap.containsKey("colorRGB"))
            colorRGB = Integer.parseInt(flagsMap.remove("colorrgb"));
        if (flagsMap.containsKey("styles"))
            styles = flagsMap.remove("styles");
        if (flagsMap.containsKey("size"))
            size = Integer.parseInt(flagsMap.remove("size"));

        try
        {
            Pattern pattern;
            if (patternFlag == null && hasFlags)
            {
                pattern = Pattern.compile(regex);
            }
            else if (hasFlags)
            {
                pattern = Pattern.compile(regex, patternFlag);
            }
            else
            {
                pattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE
                        | Pattern.CASE_INSENSITIVE); // DOTALL is to match across line endings
            }

            // With no styling requested the text is replaced in one pass; the replacement uses
            // Matcher syntax, so $1 inserts group 1 and a backslash escapes the next character.
            if (replacement == null || colorRGB == null && styles == null && size == null)
            {
                text = pattern.matcher(text).replaceAll(replacement);
                return new FMText(getContext(), PluginUtils.convertLineBreaksToFileMaker(text));
            }
            else
            {
                Matcher m = pattern.matcher(text);
                FMCharacterStyle highlightStyle = createCharacterStyle(colorRGB, size, styles);

                // now need to apply character styles to the new replaced text using
                // Matcher's appendReplacement and appendTail methods.  We only know
                // the "old" replacement spans, so we need to keep track of how much longer
                // it's making the string be in order to apply the character style at the
                // correct spot of the new string.
                int oldEnd = 0;

                StringBuffer buffer = new StringBuffer();
                LinkedList highlightRegions = new LinkedList();
                while (m.find())
                {
                    int bufferLengthBeforeAppend = buffer.length();
                    m.appendReplacement(buffer, replacement);
                    // appendReplacement first copies the text from oldEnd to m.start() and then
                    // the replacement, so the replacement begins at the old buffer length plus
                    // that gap. For "ab12cd3", \d+ and "#", the first match gives region (2,1) and
                    // the buffer "ab#"; the second adds "cd#" and gives region (3+6-4, 1), that is
                    // (5,1).
                    int replaceIndexInBuffer = bufferLengthBeforeAppend + m.start() - oldEnd;
                    oldEnd = m.end();

                    // value 0 is where the replacement starts, value 1 is how long the replacement is
                    highlightRegions.add(new int[]{replaceIndexInBuffer, buffer.length() - replaceIndexInBuffer});
                }

                // Copies the text after the last match, which carries no highlight region.
                m.appendTail(buffer);

                FMText result = new FMText(getContext(), PluginUtils.convertLineBreaksToFileMaker(buffer.toString()));
                // Every recorded region gets the same style, using offsets measured in the buffer
                // before line-break conversion.
                Iterator iterator = highlightRegions.iterator();
                while (iterator.hasNext())
                {
                    int[] indexes = (int[])iterator.next();
                    result.setStyle(highlightStyle, indexes[0], indexes[1], getContext());
                }
                return result;
            }
        }
        catch (PatternSyntaxException pse)
        {
            throw new FeedbackException("Invalid regular expression: " + regex);
        }
        catch (IndexOutOfBoundsException e)
        {
            return new FMText(getContext(), "Invalid replacement pattern: " + e.getMessage());
        }
    }


    /**
     * Builds a style that sets only the attributes that are non-null. Color(int) reads red from
     * bits 16-23, green from 8-15 and blue from 0-7 and ignores the alpha byte, so 16711680 gives
     * red 255, green 0, blue 0.
     */
    private FMCharacterStyle createCharacterStyle(Integer colorRGB, Integer size, String styles)
    {
        PluginContext context = getContext();
        FMCharacterStyle highlightStyle = new FMCharacterStyle(context);
        if (colorRGB != null)
        {
            Color color = new Color(colorRGB);
            highlightStyle.setColor(color.getRed(), color.getGreen(), color.getBlue(), 0, context);
        }
        if (size != null)
            highlightStyle.setSize(size, context);
        if (styles != null)
            highlightStyle.setFaces(styles, context);
        return highlightStyle;
    }


    public String regexHighlightPrototype()
    {
        return "text; regex {; colorRGB ; styles ; size}";
    }
    /**
     * Styles matches in the passed FMText itself and returns that same object; null or empty text,
     * or an empty regex, returns the input unchanged instead of raising an error.
     */
    @FMFunction(prototype = "text; regex {; colorRGB ; styles ; size}")
    public FMType regexHighlight(FMText text, String regex, String[] additionalParameters) throws FeedbackException
    {
        int oldEnd;
        PluginContext context = getContext();
        
        if (text == null || text.getTextLength(context) == 0)
            return text;
        if (regex == null || regex.length() == 0)
            return text;

        String asString = text.getAsString(context);

        CaseInsensitiveMap<String> flagsMap = PluginUtils.convertKeyValuesToCaseInsensitiveMap(additionalParameters, false);


        Integer patternFlag = null;
        boolean hasFlags = flagsMap.containsKey("flags");
        if (hasFlags)
        {
            String flagsValues = flagsMap.remove("flags");
            String[] flagArray = flagsValues.split("[\\+\\s]");
            for (String flag : flagArray)
            {
                AvailableFlags availableFlag = null;
                try
                {
                    availableFlag = AvailableFlags.valueOf(flag.toLowerCase());
                } catch (IllegalArgumentException e)
                {
                    String errMsg = flag + " is not a valid regex flag";
                    log.log(Level.WARNING, errMsg, e);
                }
                if (availableFlag != null && patternFlag == null)
                {
                    patternFlag = availableFlag.getFlag();
                }
                else if (availableFlag != null)
                {
                    patternFlag = patternFlag | availableFlag.getFlag();
                }
            }

        }

        Integer colorRGB = null;
        String styles = null;
        Integer size = null;
        // Decided before any named key is removed, so it records whether the caller used any names
        // at all.
        boolean positional = !hasFlags && !flagsMap.containsKey("colorRGB") && !flagsMap.containsKey("styles") && !flagsMap.containsKey("size");
        if (flagsMap.containsKey("colorRGB"))
            colorRGB = Integer.parseInt(flagsMap.remove("colorrgb"));
        if (flagsMap.containsKey("styles"))
            styles = flagsMap.remove("styles");
        if (flagsMap.containsKey("size"))
            size = Integer.parseInt(flagsMap.remove("size"));

        // A bare parameter is taken positionally only when no named keys were given and it contains no
        // '='. Otherwise colour defaults to blue and styles to bold, while size stays unset.
        if (colorRGB == null && positional && additionalParameters != null 
                && additionalParameters.length > 0 && additionalParameters[0] != null && !additionalParameters[0].matches(".*=.*"))
        {
            // Positional values here come from the raw parameter array rather than the map, e.g.
            // "255 ; italic" gives colour 255 (pure blue) and styles "italic".
            colorRGB = Integer.parseInt(additionalParameters[0]);
        }
        else if (colorRGB == null)
        {
            // Color.BLUE.getRGB() includes an alpha byte, which createCharacterStyle drops when it
            // rebuilds the colour.
            colorRGB = Color.BLUE.getRGB();
        }

        if (styles == null && positional && additionalParameters != null 
                && additionalParameters.length > 1 && additionalParameters[1] != null && !additionalParameters[1].matches(".*=.*"))
        {
            styles = additionalParameters[1];
        }
        else if (styles == null)
        {
            styles = "bold";
        }

        if (size == null && positional && additionalParameters != null 
                && additionalParameters.length > 2 && additionalParameters[2] != null && !additionalParameters[2].matches(".*=.*"))
        {
            size = Integer.parseInt(additionalParameters[2]);
        }

        try
        {
            Pattern pattern;
            if (patternFlag == null && hasFlags)
            {
                pattern = Pattern.compile(regex);
            }
            else if (hasFlags)
            {
                pattern = Pattern.compile(regex, patternFlag);
            }
            else
            {
                pattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE
                        | Pattern.CASE_INSENSITIVE); // DOTALL is to match across line endings
            }
        
            // Offsets come from the plain-string form of the text and are applied directly to the
            // styled text, with no replacement shifting them.
            Matcher m = pattern.matcher(asString);
            FMCharacterStyle highlightStyle = createCharacterStyle(colorRGB, size, styles);

            oldEnd = 0;
            // Each match is styled at its start for its own length; a zero-length match yields a
            // length of 0.
            while (m.find())
            {
                text.setStyle(highlightStyle, m.start(), m.end() - m.start(), context);
            }
                return text;
        }
        catch (PatternSyntaxException pse)
        {
            throw new FeedbackException("Invalid regular expression: " + regex);
        }
        catch (IndexOutOfBoundsException e)
        {
            return new FMText(context, "Invalid replacement pattern: " + e.getMessage());
        }
    }


}
