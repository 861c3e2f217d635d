/*
 * Reaches the MythicMobs plugin only through reflection, so this class holds no compile-time
 * references to its classes. setup resolves the plugin instance, its item manager and its API
 * helper, then caches them with two Method handles in static fields. getItem and castSkill invoke
 * those cached handles afterwards, so setup must run first. getItem checks the run flag and falls
 * back to a placeholder paper item, while castSkill uses the handles directly.
 */
package pers.floret.huagem.util.hooks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.util.hooks.hook.HookHelper;

public class MMHelper {
    /**
     * Reflective handle to ItemManager.getItemStack(String), always invoked on itemManager.
     */
    private static Method xGetItemStack;
    /**
     * Receiver objects for the two cached Methods, both obtained from the MythicMobs instance
     * during setup.
     */
    private static Object itemManager;
    private static Object apiHelper;
    private static Method xCastSkill;
    /**
     * Becomes true only after every lookup in setup succeeds, and getItem reads it to decide
     * whether to query MythicMobs.
     */
    private static boolean run = false;

    public static void setup() {
        // The reflection is attempted only when the hook's numeric version exceeds 44; otherwise
        // run stays false and getItem always returns the placeholder.
        double versionInto10 = HookHelper.mythicMobsHook.getVersionInto10();
        if (versionInto10 > 44) {
            try {
                Class<?> mythicMobsClass = Class.forName("io.lumine.xikage.mythicmobs.MythicMobs");
                Method instanceMethod = mythicMobsClass.getMethod("inst");
                // inst is static, so it is invoked with a null receiver.
                Object mythicMobs = instanceMethod.invoke(null);

                itemManager = mythicMobsClass.getMethod("getItemManager").invoke(mythicMobs);
                Class<?> itemManagerClass = Class.forName("io.lumine.xikage.mythicmobs.items.ItemManager");
                xGetItemStack = itemManagerClass.getMethod("getItemStack", String.class);

                apiHelper = mythicMobsClass.getMethod("getAPIHelper").invoke(mythicMobs);
                Class<?> apiHelperClass = Class.forName("io.lumine.xikage.mythicmobs.api.bukkit.BukkitAPIHelper");
                xCastSkill = apiHelperClass.getMethod("castSkill", Entity.class, String.class);

                run = true;
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 创建一个物品
     * @param itemName 物品内部名
     * @param amount 物品数量
     * @return 物品
     */
    @NotNull
    public static ItemStack getItem(String itemName, int amount) {
        // The fallback stack is built first, so a non-null item comes back even when MythicMobs is
        // unavailable or has no item under itemName.
        ItemStack item = new ItemStack(Material.PAPER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§f☨ 插件防报错 §f☨");
        List<String> lores = new ArrayList<>(Arrays.asList("\u00a78\u271e\u00a78\u00a7m\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u00a77\u300e\u00a7e\u63cf\u8ff0\u4fe1\u606f\u00a77\u300f\u00a78\u00a7m\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u00a78\u271e",
                "", "   §3◾ §f防报错物品-用来防止插件报错", "   §3◾ §f当你拿到这个物品的时候就证明",
                "   §3◾ §f你的§6MM物品库§f里没有这个物品", "   §3◾ §f请修改你的配置奖励物品", "",
                "\u00a78\u271e\u00a78\u00a7m\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u00a77\u300e\u00a7e\u63cf\u8ff0\u4fe1\u606f\u00a77\u300f\u00a78\u00a7m\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u00a78\u271e"));
        meta.setLore(lores);
        item.setItemMeta(meta);

        if (run) {
            try {
                Object instance = xGetItemStack.invoke(itemManager, itemName);
                // When the lookup yields null, the placeholder is kept.
                if (instance != null) {
                    item = (ItemStack) instance;
                }
            } catch (InvocationTargetException | IllegalAccessException e) {
                // Invocation errors are only printed, and the placeholder stays in place.
                e.printStackTrace();
            }
        }
        // The amount is applied after the item is chosen, so it overrides the amount of a returned
        // MythicMobs stack as well; for example, getItem("x", 3) with x unknown yields a stack of
        // three placeholders.
        item.setAmount(amount);
        return item;
    }

    /**
     * 让实体释放Mobs技能
     *
     * @param entity    实体
     * @param skillName 技能名
     * @return 是否成功
     */
    public static boolean castSkill(Entity entity, String skillName) {
        try {
            // The reflective result is unboxed from Boolean, and any invocation failure is wrapped
            // in a RuntimeException.
            return (Boolean) xCastSkill.invoke(apiHelper, entity, skillName);
        } catch (InvocationTargetException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
