package pers.floret.huagem.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;

/**
 * 字符串工具类
 */
public final class Strings {

    private static final Pattern PLACEHOLDER = Pattern.compile("%[^%\\s]+%");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private Strings() {
    }

    /**
     * Turns "&" colour codes into "§" codes; null stays null.
     */
    public static String colors(String text) {
        return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Puts the arguments in for {0}, {1} and so on.
     */
    public static String replace(String text, Object... args) {
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }

    /**
     * The %placeholders% in the text, in order, e.g. "%absorb_prob%".
     */
    public static List<String> getMatchStrings(String text) {
        List<String> matches = new ArrayList<>();
        Matcher matcher = PLACEHOLDER.matcher(text);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    /**
     * The count-th number after the match text in the first line that holds it, colour codes
     * left out, cut to a whole number; 0 when there is none. For example count 1 and match
     * "成功率提升" read 15 from "§a成功率提升: §f15%".
     */
    public static int getNumber(List<String> lines, int count, String match) {
        if (lines == null || match == null) {
            return 0;
        }
        String plainMatch = ChatColor.stripColor(colors(match));
        for (String line : lines) {
            String plain = ChatColor.stripColor(line);
            int at = plain.indexOf(plainMatch);
            if (at < 0) {
                continue;
            }
            Matcher matcher = NUMBER.matcher(plain.substring(at + plainMatch.length()));
            for (int i = 0; matcher.find(); i++) {
                if (i == count - 1) {
                    return (int) Double.parseDouble(matcher.group());
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Spec "now,full,empty", e.g. "3,&a■,&7□" with max 5 gives "§a■§a■§a■§7□§7□".
     */
    public static String progressBar(String spec, int max) {
        String[] part = spec.split(",");
        int now = Math.max(0, Math.min(max, NumberUtil.toInt(part[0])));
        return colors(part[1].repeat(now) + part[2].repeat(max - now));
    }
}
