/*
 * Links MythicMobs events to gems. On spawn it picks a random level from the mob's HuaGem.Level
 * range and sets it on the mob. It then evaluates the HuaGem.Attributes formulas with that level
 * and applies the results as entity attributes. On a death caused by a player it builds the gem
 * named in HuaGem.Gem, optionally passing custom data that contains the mob level. The gem is
 * dropped at the mob's location based on a roll against the gem's drop_prob value.
 */
package pers.floret.huagem.handler.mythicmobs;

import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobSpawnEvent;
import io.lumine.xikage.mythicmobs.io.MythicConfig;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.runtime.setting.GemManager;
import pers.floret.huagem.runtime.setting.VarSetting;
import pers.floret.huagem.util.MathUtil;
import pers.floret.huagem.util.NBTUtil;
import pers.floret.huagem.util.NumberUtil;

public class MythicHandler implements Listener {
    @EventHandler
    public void on(@NotNull MythicMobDeathEvent event) {
        if (event.getKiller() instanceof Player) {
            MythicMob mythicMob = event.getMobType();
            MythicConfig config = mythicMob.getConfig();
            String huaGem = config.getString("HuaGem.Gem");
            if (huaGem == null) return;

            Player player = (Player) event.getKiller();
            // HuaGem.Gem is split on spaces into a name and an integer, so "ruby 2" gives the name
            // ruby and 2. The custom data defaults to the string null.
            ItemStack gem = GemManager.get().generateItem(player,huaGem.split(" ")[0], NumberUtil.toInt(huaGem.split(" ")[1]),"null");

            // With a <-> part, such as "ruby 2<->lv:level" on a level 7 mob, the gem is rebuilt
            // with name ruby, 2 and custom data lv:7. The level is truncated to an int, and every
            // occurrence of the text level is replaced.
            if(huaGem.contains("<->")){
                String[] strings = huaGem.split("<->");

                String level = String.valueOf((int) event.getMob().getLevel());
                String customData = strings[1].replace("level", level);

                gem = GemManager.get().generateItem(player,strings[0].split(" ")[0], NumberUtil.toInt(strings[0].split(" ")[1]),customData);
            }

            //获取掉落概率
            double random = MathUtil.random(0,100d);
            String dropProbNBT = NBTUtil.getNBT(gem, "drop_prob");
            double dropProb = NumberUtil.toDouble(dropProbNBT);
            // The gem drops only when drop_prob is at least the roll from MathUtil.random(0, 100).
            // For example, a drop_prob of 30 drops the gem on rolls up to 30.
            if(dropProb < random) return;

            Location location = BukkitAdapter.adapt(event.getMob().getLocation());
            location.getWorld().dropItem(location, gem);
        }
    }

    @EventHandler
    public void on(@NotNull MythicMobSpawnEvent event) {
           MythicMob mythicMob = event.getMobType();
            MythicConfig config = mythicMob.getConfig();
            String levelRange = config.getString("HuaGem.Level");
             if(levelRange == null) return;
            // HuaGem.Level is written as min-max, so 5-10 gives min 5 and max 10. The random value
            // between them is truncated to an int.
            int min = Integer.parseInt(levelRange.split("-")[0]);
            int max = Integer.parseInt(levelRange.split("-")[1]);
            int level = (int) MathUtil.random(min,max);

            event.setMobLevel(level);


            //生成怪物属性
            List<String> tempAttributes = config.getStringList("HuaGem.Attributes");
            if(tempAttributes == null) return;

            Map<String, VarSetting> varMap = new HashMap<>();

            // Level is the only variable the attribute formulas can use. Results are formatted
            // with the pattern #.00.
            varMap.put("level", new VarSetting(level, true));
            List<String> attributes = MathUtil.calculate(tempAttributes, varMap, "#.00");
            if(event.getEntity() instanceof LivingEntity){
                LivingEntity livingEntity = (LivingEntity) event.getEntity();
                HuaGem.get().getAttributeHelper().setEntityAttribute(livingEntity, attributes);
            }
    }




}
