/*
 * Provides random helpers and text templating. chance and random draw numbers, and weightString
 * picks a key in proportion to its weight. calculate replaces each {expression} in a line with its
 * JexlUtil result, formatted by a DecimalFormat pattern, then applies colour codes.
 */
package pers.floret.huagem.util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.runtime.setting.VarSetting;

public final class MathUtil {

    /**
     * chance is a percentage: 25 gives true about one call in four, 0 never does, and 100 or more
     * always does.
     */
    public static boolean chance(Double chance) {
        return Math.random() * 100 < chance;
    }

    public static double random(double min, double max) {
        // Uniform in [min, max): random(2, 5) gives values from 2 up to but not including 5.
        return Math.random() * (max - min) + min;
    }

    /**
     * Weights {a=1, b=3} give ratios 0.25 and 0.75, so b is returned about three times in four.
     * The interval order follows HashMap iteration, which does not change the odds. An empty map
     * returns null.
     */
    public static String weightString(Map<String, Integer> stringWeightMap) {
        // 计算概率并存储在另一个Map中
        int totalWeight = stringWeightMap.values().stream().mapToInt(Integer::intValue).sum();
        Map<String, Double> stringRatioMap = new HashMap<>();

        for (Map.Entry<String, Integer> entry : stringWeightMap.entrySet()) {
            String str = entry.getKey();
            int weight = entry.getValue();
            double ratio = (double) weight / totalWeight;
            stringRatioMap.put(str, ratio);
        }

        // 生成一个随机数，判断落在哪个区间
        Random random = new Random();
        double randomNum = random.nextDouble();
        double sumRatio = 0;

        for (Map.Entry<String, Double> entry : stringRatioMap.entrySet()) {
            String str = entry.getKey();
            double ratio = entry.getValue();
            sumRatio += ratio;
            if (randomNum < sumRatio) {
                return str;
            }
        }
        return null;
    }


    @NotNull
    private static String calculate(@NotNull String str, Map<String, VarSetting> varMap, String format) {
        // 使用正则表达式匹配需要替换的部分
        Pattern pattern = Pattern.compile("\\{(.+?)}");
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            // 获取匹配到的表达式
            String match = matcher.group(1);

            // 使用JexlUtil计算表达式的结果
            double evaluate = JexlUtil.get().calculate(match, varMap).doubleValue();

            // 将表达式替换为计算结果
            DecimalFormat df = new DecimalFormat(format);
            String result = df.format(evaluate);
            matcher.appendReplacement(sb, result);
        }

        matcher.appendTail(sb);
        return Strings.colors(sb.toString());
    }

    @NotNull
    public static List<String> calculate(@NotNull List<String> list, Map<String, VarSetting> varMap, String format) {
        List<String> result = new ArrayList<>();
        for (String str : list) {
            String s = calculate(str, varMap, format);
            result.add(Strings.colors(s));
        }
        return result;
    }

}
