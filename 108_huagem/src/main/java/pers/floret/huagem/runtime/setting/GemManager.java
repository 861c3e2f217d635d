/*
 * Builds gem items from a singleton map of GemSetting entries keyed by gem key. generateItem
 * clones a setting's template item and seeds a shared varDataMap from optional custom data. build
 * then evaluates each var-data line into that map, and the map's "&key" placeholders are
 * substituted into the name, lore and attribute lines. Attributes are spliced into the lore and
 * the computed values written as NBT, so build must run before substitution and setNBT.
 * getNextHole separately finds the first empty-slot lore line.
 */
package pers.floret.huagem.runtime.setting;

import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.config.Config;
import pers.floret.huagem.util.ItemUtil;
import pers.floret.huagem.util.JexlUtil;
import pers.floret.huagem.util.MathUtil;
import pers.floret.huagem.util.NBTUtil;
import pers.floret.huagem.util.Strings;

/**
 * 宝石配置管理器
 * 直接管理用配置构建的宝石实体
 * @see GemSetting
 */
public class GemManager {
    private GemManager(){};
    private static final GemManager instance = new GemManager();
    public static GemManager get(){
        return instance;
    }

    /**
     * Replaced wholesale by setGemMap; getGemMap returns this live map rather than a copy.
     */
    private HashMap<String, GemSetting> gemMap = new HashMap<>();

    public HashMap<String, GemSetting> getGemMap() {
        return gemMap;
    }

    public void setGemMap(HashMap<String, GemSetting> gemSettings) {
        this.gemMap = gemSettings;
    }

    public Set<String> getGemKeys() {
        return gemMap.keySet();
    }

    // 防覆盖式添加
    private void put(@NotNull Map<String, VarSetting> varDataMap, String key, Object result){
        // A new key is always added; an existing key is overwritten only if its isChange() is
        // true, and values stored here are marked changeable so later var-data lines may replace
        // them.
        if(varDataMap.containsKey(key)){
            if(varDataMap.get(key).isChange()){
                varDataMap.put(key, new VarSetting(result, true));
            }
        }else{
            varDataMap.put(key, new VarSetting(result, true));
        }
    }

    // 把数据构建起来，在原类里构建
    public void build(Player player, ItemStack item, @NotNull GemSetting gs, @NotNull Map<String, VarSetting> varDataMap){
        // Lines run in order and each sees the map as left by the previous ones, so a line may
        // reference variables defined above it.
        for(String varDatum : gs.getVarData()){
            // 首先确定本句代码里是否有“待填充文本”，有的话
            for(Map.Entry<String, VarSetting> objectEntry : JexlUtil.longestFirst(varDataMap)){
                // quoteReplacement keeps "$" or "\" in a value literal instead of being read as
                // group references.
                varDatum = varDatum.replaceAll("&"+objectEntry.getKey(), Matcher.quoteReplacement(objectEntry.getValue().getVar().toString()));
            }
            if(varDatum.contains("=")){
                // Only the text before the first "=" and between it and the next "=" is used. For
                // example, "dmg = [random]1,5,0.0" gives key "dmg" and value "[random]1,5,0.0".
                String[] equation = varDatum.split("=");
                String key = equation[0].replaceAll(" ", "");
                String value = equation[1].replaceFirst(" ", "");

                if(value.startsWith("[progress_bar]")){
                    // 14 is the length of "[progress_bar]"; the rest is passed with the setting's
                    // max level.
                    String str = value.substring(14).trim();
                    String progressBar = Strings.progressBar(str, gs.getMaxLevel());
                    put(varDataMap, key, progressBar);
                }
                else if(value.startsWith("[now_time]")){
                    String str = value.substring(10).trim();
                    // Argument is "pattern,offsetSeconds"; "HH:mm,3600" formats the time one hour
                    // from now.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern(str.split(",")[0]);
                    LocalDateTime current = LocalDateTime.now();
                    current = current.plusSeconds(Long.parseLong(str.split(",")[1]));
                    String result = current.format(formatter);
                    put(varDataMap, key, result);
                }
                else if(value.startsWith("[weight]")){
                    String str = value.substring(8).trim();
                    Map<String, Integer> stringWeightMap = new HashMap<>();
                    // "a:3,b:1" becomes the map {a=3, b=1} handed to MathUtil.weightString.
                    for(String s : str.split(",")){
                        stringWeightMap.put(s.split(":")[0], Integer.parseInt(s.split(":")[1]));
                    }
                    String result = MathUtil.weightString(stringWeightMap);
                    put(varDataMap, key, result);
                }
                else if(value.startsWith("[random]")){
                    String str = value.substring(8).trim();
                    // Argument is "min,max,pattern"; "1,5,0.0" formats MathUtil.random(1.0, 5.0)
                    // with one decimal place.
                    DecimalFormat df = new DecimalFormat(str.split(",")[2]);
                    String result = df.format(MathUtil.random(Double.parseDouble(str.split(",")[0]), Double.parseDouble(str.split(",")[1])));

                    put(varDataMap, key, result);
                }
                else if(value.startsWith("[calculate]")){
                    String str = value.substring(11).trim();

                    // Argument is "expression,pattern", evaluated against the current variables.
                    Number number = JexlUtil.get().calculate(player, str.split(",")[0], varDataMap);
                    DecimalFormat df = new DecimalFormat(str.split(",")[1]);
                    String result = df.format(number);

                    put(varDataMap, key, result);
                }
                else{
                    // Any other right side is run as a script on the untrimmed equation[1], and
                    // its colored string is stored.
                    String result = Strings.colors(JexlUtil.get().script(player, equation[1], varDataMap).toString());
                    put(varDataMap, key, result);
                }
            }
            // This check and the [set_nbt] check are independent of the "=" branch, so they run on
            // every line.
            if(varDatum.startsWith("[out]")){
                String str = varDatum.substring(5).trim();
                String s = Strings.colors(JexlUtil.get().script(player, str, varDataMap).toString());
                Bukkit.getConsoleSender().sendMessage(s);
            }
            if(varDatum.startsWith("[set_nbt]")){
                String str = varDatum.substring(9).trim();
                // Argument is "key,value", written straight onto the item being built.
                NBTUtil.setNBT(item, str.split(",")[0], str.split(",")[1]);
            }
        }
    }


    /**
     * 获取下个可用槽位符的下标
     * 所谓可用，就是没镶嵌上的符石
     */
    public int getNextHole(ItemStack item, @NotNull String holeName){
        List<String> lore = ItemUtil.getLore(item);
       if(lore != null){
           // Returns the index of the first lore line equal to the configured empty format for
           // holeName, or -1 if no line matches.
           return lore.indexOf((Config.get().getFormatEmpty(holeName)));
       }
       // An item whose lore is null has no holes and yields -1.
       return -1;
    }

    /** 通过设置名，获取一个设置内容的实体 */
    public ItemStack generateItem(Player player, String gemKey, int amount, @NotNull String customData){
        Map<String, VarSetting> varDataMap = new HashMap<>();
        GemSetting gs = this.getGemMap().get(gemKey);
        // "data:a=1,b=2" seeds a and b as non-changeable, so put in build cannot overwrite these
        // caller values.
        if(!customData.equals("null") && customData.startsWith("data:")){
            String str = customData.substring(5).trim();
            String[] strings = str.split(",");
            for (String string : strings) {

                varDataMap.put(string.split("=")[0], new VarSetting(string.split("=")[1], false));
            }
        }
        // Cloned so build and the meta edits never touch the shared template.
        ItemStack item = gs.getItemStack().clone();
        // 在 item里把数据全都处理了，因为ItemMeta描述有各种随机数值
        build(player, item, gs, varDataMap);
        ItemMeta meta = item.getItemMeta();
        String name = meta.getDisplayName();
        List<String> lore = new ArrayList<>(meta.getLore());
        // Copied so substitution leaves the setting's own attribute list unchanged.
        List<String> attributes = new ArrayList<>(gs.getAttributes());
        // 用变量对字符串进行二次处理
        for(Map.Entry<String, VarSetting> entry : JexlUtil.longestFirst(varDataMap)){
            String key = entry.getKey();
            Object value = entry.getValue().getVar();

            // 对lore，name进行图纸置换
            lore.replaceAll(r -> Strings.colors(r.replace("&"+key, value.toString())));
            // The name uses regex replaceAll with a quoted replacement, while lore and attributes
            // use literal replace.
            name = name.replaceAll("&"+key, Matcher.quoteReplacement(value.toString()));
            if(!gs.getAttributes().isEmpty()){
                attributes.replaceAll(r -> Strings.colors(r.replace("&"+key, value.toString())));
            }
        }
        // 构建完Attributes词条，开始将其添加进Lore
        int attributesIndex = lore.indexOf("{Attributes}");
        if(attributesIndex != -1){
            lore.remove(attributesIndex);
            lore.addAll(attributesIndex, attributes);
        }
        meta.setDisplayName(Strings.colors(name));
        meta.setLore(lore);
        item.setItemMeta(meta);
        // Receives the substituted attribute list, so the NBT copy matches what the lore shows.
        setNBT(item, gs, varDataMap, gemKey, attributes);
        item.setAmount(amount);
        return item;
    }

    /** 给生成的物品加NBT值 */
    private void setNBT(ItemStack item, @NotNull GemSetting gs, Map<String, VarSetting> varDataMap, String gemKey, List<String> attributes){
        // Each probability and cost is an expression over the variables, stored with one decimal,
        // e.g. 12.34 becomes "12.3".
        DecimalFormat df = new DecimalFormat("0.0");
        String absorbProb = df.format(JexlUtil.get().calculate(gs.getAbsorbProb(), varDataMap));
        String dropProb = df.format(JexlUtil.get().calculate(gs.getDropProb(), varDataMap));
        String removeMoney = df.format(JexlUtil.get().calculate(gs.getRemoveMoney(), varDataMap));
        NBTUtil.setNBT(item, "absorb_prob", absorbProb);
        NBTUtil.setNBT(item, "drop_prob",dropProb);
        NBTUtil.setNBT(item, "remove_money",removeMoney);
        NBTUtil.setNBT(item, "hole_name", Strings.colors(gs.getHole()));
        NBTUtil.setNBT(item, "gem_key", gemKey);
        // A fresh UUID per generateItem call, shared by every unit of the returned stack.
        NBTUtil.setNBT(item, "gem_uuid", UUID.randomUUID().toString());
        NBTUtil.setNBT(item, "gem_max_level", String.valueOf(gs.getMaxLevel()));
        NBTUtil.setNBTList(item, "attributes", attributes);
    }


}
