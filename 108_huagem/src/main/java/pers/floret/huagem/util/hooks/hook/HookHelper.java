/*
 * initPluginHooks fills each public static PluginHook field marked with @Hook. It reflects over
 * the class's fields, loads one PluginHook per annotation and stores it in its field. The helper
 * setup methods read these fields, so initialization must come first.
 */
package pers.floret.huagem.util.hooks.hook;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 插件钩钩工具类
 */
public final class HookHelper {

    @Hook("Vault")
    public static PluginHook vaultHook;
    @Hook(value = "DragonCore")
    public static PluginHook coreHook;
    @Hook(value = "MythicMobs")
    public static PluginHook mythicMobsHook;
    @Hook(value = "AttributePlus")
    public static PluginHook attributePlusHook;
    @Hook(value = "SX-Attribute")
    public static PluginHook sxAttributeHook;
    @Hook(value = "PlaceholderAPI")
    public static PluginHook papiHook;

    public static boolean initPluginHooks() {
        boolean enable = true;

        // getFields returns only public fields, so a non-public hook field would be skipped.
        for (Field field : HookHelper.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())
                    || !field.getType().equals(PluginHook.class)
                    || !field.isAnnotationPresent(Hook.class)) continue;

            Hook hook = field.getAnnotation(Hook.class);
            try {
                PluginHook loaded = new PluginHook(hook.value(), hook.version()).load();
                field.set(null, loaded);

                // The result becomes false once any hook marked isDepend is not enabled; no field
                // here sets isDepend, so with these fields the method returns true.
                if (enable && !loaded.isEnable() && hook.isDepend()) {
                    enable = false;
                }
            } catch (IllegalAccessException ignored) {
            }
        }

        return enable;
    }
}
