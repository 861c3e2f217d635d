/*
 * Registers the core-slot attribute listener and the DragonCore action listener only when the
 * DragonCore hook reports enabled. It records whether that happened so that other code can ask
 * through isRun.
 */
package pers.floret.huagem.util.hooks;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.handler.action.DragonCoreHandler;
import pers.floret.huagem.handler.attribute.CoreSlotAttributeHandler;
import pers.floret.huagem.util.hooks.hook.HookHelper;

public class CoreHelper {
    /**
     * Stays false until setup registers the listeners, and setup never sets it back.
     */
    private static boolean run;

    public static void setup() {
        if (HookHelper.coreHook.isEnable()) {
            HuaGem.get().registerListener(new CoreSlotAttributeHandler());
            HuaGem.get().registerListener(new DragonCoreHandler());
            run = true;
        }
    }

    public static boolean isRun() {
        return run;
    }
}
