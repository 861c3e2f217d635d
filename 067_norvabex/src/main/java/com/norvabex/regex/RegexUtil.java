/*
 * Translates shell-style path expressions into java.util.regex text. shell2regex splits a list on
 * the platform path separator and joins the converted parts as alternatives. shell2regexSingle
 * walks one expression by code point: it quotes literal runs, turns '?' into '.', hands star runs
 * to convertStar, and then adds anchors or an optional path prefix and suffix. The int flags are a
 * bit set of WRAP_WITH_GROUPS, REFERENCING_GROUPS and POSSIBLE_SEPARATOR that shapes the output.
 * portShellex can rewrite lone stars beforehand in expressions that have no separator.
 */
package com.norvabex.regex;

import com.norvabex.StringUtil;
import com.norvabex.util.CodePointIterator;

import java.io.File;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegexUtil
{

    private static final Logger LOG = LoggerFactory.getLogger(RegexUtil.class);
    private static final boolean TRACE = LOG.isInfoEnabled();
    /**
     * On Windows the backslash separator is doubled, so the regex sees a literal backslash rather
     * than an escape.
     */
    public static final String REGEX_SEPARATOR = File.separator.equals("\\") ? "\\\\" : File.separator;
    /**
     * Matches one path segment, which is any run of characters without the separator.
     */
    static final String REGEX_NO_SEPARATOR = "[^" + REGEX_SEPARATOR + "]*";
    /**
     * An optional leading part ending in a separator, so an expression with no separator can match
     * at any directory depth.
     */
    static final String REGEX_PREFIX = "(?:.*" + REGEX_SEPARATOR + "|)";
    /**
     * An optional trailing separator followed by anything, so the match also covers entries below
     * the named one.
     */
    static final String REGEX_SUFFIX = "(?:" + REGEX_SEPARATOR + ".*|)";
    /**
     * Separates several expressions in one string. Note that String.split receives it as a regex.
     */
    public static final String SUB_EXPRESSION_SEPARATOR = File.pathSeparator;
    /**
     * Bit flags, combined with |, that are read by convertStar and shell2regexSingle.
     */
    public static final int WRAP_WITH_GROUPS = 1;
    public static final int REFERENCING_GROUPS = 1 << 1;
    public static final int POSSIBLE_SEPARATOR = 1 << 2;

    /**
     * Emits one run of starCount stars. REFERENCING_GROUPS writes '$' plus the group number in
     * place of a pattern. Otherwise a single star under POSSIBLE_SEPARATOR stays inside one path
     * segment, and any other run, such as '**', becomes '.*'. WRAP_WITH_GROUPS puts the result in
     * a capture group, which is why index counts these groups.
     */
    private static final void convertStar(final int starCount, final StringBuilder regex, final int flags, final int index)
    {
        if ((flags & WRAP_WITH_GROUPS) != 0)
            regex.append('(');
        if ((flags & REFERENCING_GROUPS) != 0)
            regex.append('$').append(index);
        else if ((flags & POSSIBLE_SEPARATOR) != 0 && starCount == 1)
            regex.append(REGEX_NO_SEPARATOR);
        else
            regex.append(".*");
        if ((flags & WRAP_WITH_GROUPS) != 0)
            regex.append(')');
    }

    /**
     * Matches a single '*' that has a non-star character on both sides. A star at the very start
     * or end has no neighbour there, so '*.txt' is left unchanged.
     */
    private static final Pattern PORT_STAR_PATTERN = Pattern.compile("(?<=[^\\*])\\*(?=[^\\*])");

    /**
     * Parts are trimmed only when the string holds more than one. A null argument fails in split
     * with a NullPointerException before the single-expression check runs.
     */
    public static String portShellex(final String shellex) throws NullPointerException, PatternSyntaxException
    {
        final String[] shellexs = shellex.split(SUB_EXPRESSION_SEPARATOR);
        if (shellexs.length > 1)
        {
            final String[] regex = new String[shellexs.length];
            for (int i = 0; i < shellexs.length; i++)
                regex[i] = portShellexSingle(shellexs[i].trim());
            return StringUtil.join(regex, SUB_EXPRESSION_SEPARATOR);
        }
        return portShellexSingle(shellex);
    }

    private static String portShellexSingle(String shellex)
    {
        if (shellex == null)
            throw new NullPointerException("shellex");
        final int len = shellex.length();
        if (len <= 0)
            throw new PatternSyntaxException("Empty shell expression", shellex, -1);

        // Lone stars are doubled only in expressions with no separator. For example 'a*b' becomes
        // 'a**b', which convertStar turns into '.*' that can cross separators rather than stay in
        // one segment.
        if (shellex.indexOf(File.separatorChar) < 0)
            shellex = PORT_STAR_PATTERN.matcher(shellex).replaceAll("**");

        return shellex;
    }

    public static String shell2regex(final String shellex, final int flags) throws NullPointerException, PatternSyntaxException
    {
        final String[] shellexs = shellex.split(SUB_EXPRESSION_SEPARATOR);
        if (shellexs.length > 1)
        {
            final String[] regex = new String[shellexs.length];
            for (int i = 0, len = shellexs.length; i < len; i++)
                regex[i] = shell2regexSingle(shellexs[i].trim(), flags);
            // Each part becomes its own capture group, so two parts yield '(r1)|(r2)'. These outer
            // groups shift the numbers of any groups inside the parts.
            return new StringBuilder().append('(').append(StringUtil.join(regex, ")|(")).append(')').toString();
        }
        return shell2regexSingle(shellex, flags);
    }

    public final static String shell2regexSingle(final String shellex, final int flags) throws NullPointerException, PatternSyntaxException
    {
        if (shellex == null)
            throw new NullPointerException("shellex");
        final int len = shellex.length();
        if (len <= 0)
            throw new PatternSyntaxException("Empty shell expression", shellex, -1);
        final CodePointIterator iterator = new CodePointIterator(shellex);
        final StringBuilder regex = new StringBuilder(iterator.length());
        // Gathers literal code points so that each run is quoted once with Pattern.quote rather
        // than character by character.
        final StringBuilder rem = new StringBuilder(iterator.length());
        int starCount = 0;
        // Group number for the next star, starting at 1 like regex group numbering.
        int index = 1;
        boolean posAnchorStart = false;
        boolean posAnchorEnd = false;
        boolean posSeparator = false;
        while (iterator.hasNext())
        {
            final int c = iterator.next();
            boolean toBeQuoted = false;
            String regexElement = null;
            // When lastIndex() is 0, the separator only sets the start anchor, and a separator
            // with nothing after it only sets the end anchor. Neither of these is written into the
            // regex. Any other separator is quoted as a literal.
            if (c == File.separatorChar)
            {
                posSeparator = true;
                if (iterator.lastIndex() == 0)
                {
                    if (!iterator.hasNext())
                        throw new PatternSyntaxException("Single separator only", shellex, 0);
                    posAnchorStart = true;
                } else
                    if (!iterator.hasNext())
                        posAnchorEnd = true;
                    else
                        toBeQuoted = true;
            } else
                if (c == '*')
                {
                    starCount++;
                } else
                    if (c == '?')
                        regexElement = ".";
                    else
                        toBeQuoted = true;
            // A star run ends at the first non-star, so it is converted before this code point is
            // handled. This keeps the star's regex ahead of the literal that follows it.
            if (c != '*' && starCount > 0)
            {
                convertStar(starCount, regex, flags, index++);
                starCount = 0;
            }
            if (toBeQuoted)
                rem.appendCodePoint(c);
            else
            {
                // A star, a '?' or an anchoring separator ends the current literal run, which is
                // flushed first so that the output order matches the input order.
                if (rem.length() > 0)
                {
                    regex.append(Pattern.quote(rem.toString()));
                    rem.setLength(0);
                }
                if (regexElement != null)
                    if ((flags & WRAP_WITH_GROUPS) != 0)
                    {
                        // A wrapped element is a group too, so the next reference skips its number.
                        regex.append("(").append(regexElement).append(")");
                        index++;
                    } else
                        regex.append(regexElement);
            }
        }
        // At the end at most one of the two can be pending, because reading a star always flushes
        // rem.
        if (starCount > 0)
            convertStar(starCount, regex, flags, index);
        else if (rem.length() > 0)
            regex.append(Pattern.quote(rem.toString()));
        // The prefix and suffix are added only when no separator appears anywhere. An expression
        // with an inner separator gets neither of them, and gets no anchor at an end that was not
        // anchored.
        if (!posAnchorStart)
        {
            if (!posSeparator)
                regex.insert(0, REGEX_PREFIX);
        } else
            regex.insert(0, '^');
        if (!posAnchorEnd)
        {
            if (!posSeparator)
                regex.append(REGEX_SUFFIX);
        } else
            regex.append('$');
        if (TRACE)
            LOG.info("Convert '" + shellex + "' -> '" + regex + '\'');
        return regex.toString();
    }
}
