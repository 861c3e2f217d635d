/*
 * Drives the absorb and remove GUIs, which it recognises by view title. click maps a raw slot to a
 * ClickSlotType from the matching GUI's layout. Opening a GUI schedules its preview. Clicks on
 * display slots are cancelled, and button slots run AbsorbButton or RemoveButton at once. Changes
 * to gem, prob_add or removal equipment slots, or any shift-click in either GUI, schedule a fresh
 * preview. A drag touching a db, material_show or gem_show slot is cancelled as a whole.
 */
package pers.floret.huagem.handler.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.config.Config;
import pers.floret.huagem.runtime.inventory.GuiSetting;
import pers.floret.huagem.runtime.storage.DataManager;
import pers.floret.huagem.runtime.storage.PlayerData;
import pers.floret.huagem.util.Scheduler;

public class ClickHandler implements Listener {

    @EventHandler
    public void on(@NotNull InventoryOpenEvent e) {
        InventoryView view = e.getView();
        if (e.getPlayer() instanceof Player){
            Player player = (Player) e.getPlayer();
            GuiSetting as = Config.get().getAbsorbSetting();
            GuiSetting rs = Config.get().getRemoveSetting();

            if (view.getTitle().equals(as.getTitle())){
                IHandler iHandler = new AbsorbPreview();
                // Deferred so the preview reads the view after the open has completed.
                Scheduler.runTaskLater(() -> iHandler.run(player, view));
            }

            if (view.getTitle().equals(rs.getTitle())){
                IHandler iHandler = new RemovePreview();
                Scheduler.runTaskLater(() -> iHandler.run(player, view));
            }
        }
    }

    @EventHandler
    public void on(@NotNull InventoryClickEvent e) {
        InventoryView view = e.getView();
        int rawSlot = e.getRawSlot();
        if (e.getWhoClicked() instanceof Player){
            Player player = (Player) e.getWhoClicked();
            GuiSetting as = Config.get().getAbsorbSetting();
            GuiSetting rs = Config.get().getRemoveSetting();

            // db and material_show slots are display-only, so items can neither be taken from nor
            // placed into them.
            if (click(view, rawSlot).equals(ClickSlotType.DB) || click(view, rawSlot).equals(ClickSlotType.MATERIAL_SHOW)){
                e.setResult(Event.Result.DENY);
                e.setCancelled(true);
            }

            if (click(view, rawSlot).equals(ClickSlotType.ABSORB_AN)){
                e.setResult(Event.Result.DENY);
                e.setCancelled(true);
                IHandler iHandler = new AbsorbButton();
                // Runs in the same tick after cancelling, so the click itself moves no item before
                // the absorb attempt reads the slots.
                iHandler.run(player, view);
            }

            if (click(view, rawSlot).equals(ClickSlotType.GEM) ||
                    click(view, rawSlot).equals(ClickSlotType.PROB_ADD) ||
                        (e.isShiftClick() && view.getTitle().equals(as.getTitle()))){
                IHandler iHandler = new AbsorbPreview();
                Scheduler.runTaskLater(() -> iHandler.run(player, view));
            }

            if (click(view, rawSlot).equals(ClickSlotType.REMOVE_EQUIPMENT) ||
                    (e.isShiftClick() && view.getTitle().equals(rs.getTitle()))){
                IHandler iHandler = new RemovePreview();
                Scheduler.runTaskLater(() -> iHandler.run(player, view));
            }

            if (click(view, rawSlot).equals(ClickSlotType.REMOVE_AN)){
                e.setResult(Event.Result.DENY);
                e.setCancelled(true);
                IHandler iHandler = new RemoveButton();
                iHandler.run(player, view);
            }

            if (click(view, rawSlot).equals(ClickSlotType.GEM_SHOW)){
                PlayerData playerData = DataManager.get().getDataMap().get(player.getUniqueId());
                // The raw slot of the clicked gem is stored in PlayerData as the selected gem
                // index.
                playerData.setNowSelectGemIndex(rawSlot);
                List<String> removeInfo = new ArrayList<>(playerData.getRemoveInfo());
                // Builds the remove button's lore: the %gem_info% line is replaced by the gem's
                // lore followed by its display name. Both insertions go to the same index, so the
                // later lore insertion pushes the name down. Example: [A, %gem_info%, B] with name
                // N and lore [L1, L2] gives [A, L1, L2, N, B].
                int indexOf = removeInfo.indexOf("%gem_info%");
                if (indexOf != -1){
                    ItemStack gemItem = view.getItem(rawSlot);
                    if (gemItem != null){
                        removeInfo.remove(indexOf);
                        if (removeInfo.addAll(indexOf, Collections.singleton(gemItem.getItemMeta().getDisplayName()))
                                && gemItem.getItemMeta().getLore() != null){
                            removeInfo.addAll(indexOf, gemItem.getItemMeta().getLore());
                        }
                        // Every "an" position in the remove layout gets the same lore.
                        for (int i = 0; i < rs.getLayout().length(); i++) {
                            char key = rs.getLayout().charAt(i);
                            String type = rs.getSlots().get(key).getType();
                            if (type.equals("an")){
                                ItemStack item = view.getItem(i);
                                item.setLore(removeInfo);
                            }
                        }
                    }
                }
                // Cancelled so the gem_show item stays in place.
                e.setResult(Event.Result.DENY);
                e.setCancelled(true);
            }
        }

    }

    @EventHandler
    public void on(@NotNull InventoryDragEvent e){
        InventoryView view = e.getView();
        Set<Integer> rawSlots = e.getRawSlots();
        if (e.getWhoClicked() instanceof Player){
            // One protected slot anywhere in the drag cancels the whole drag.
            for (Integer integer : rawSlots) {
                int rawSlot = integer;
                if (click(view, rawSlot).equals(ClickSlotType.DB)
                || click(view, rawSlot).equals(ClickSlotType.MATERIAL_SHOW)
                || click(view, rawSlot).equals(ClickSlotType.GEM_SHOW)) {
                    e.setResult(Event.Result.DENY);
                    e.setCancelled(true);
                }
            }
        }
    }

    private ClickSlotType click(@NotNull InventoryView view, int rawSlot){
        GuiSetting as = Config.get().getAbsorbSetting();
        // Raw slots from 0 to the layout length minus 1 are the GUI's top inventory; higher slots
        // belong to the player's inventory and fall through to AIR.
        if (rawSlot >= 0 && rawSlot < as.getLayout().length() && view.getTitle().equals(as.getTitle())){
            for (int i = 0; i < as.getLayout().length(); i++) {
                // The type at rawSlot decides the result. A type not listed here, such as the
                // absorb GUI's equipment slot, moves on to the remove-GUI check and otherwise
                // returns AIR.
                char key = as.getLayout().charAt(rawSlot);
                String type = as.getSlots().get(key).getType();
                if (type.equals("an")){
                    return ClickSlotType.ABSORB_AN;
                }
                if (type.equals("db")){
                    return ClickSlotType.DB;
                }
                if (type.equals("material_show")){
                    return ClickSlotType.MATERIAL_SHOW;
                }
                if (type.equals("gem")){
                    return ClickSlotType.GEM;
                }
                if (type.equals("prob_add")){
                    return ClickSlotType.PROB_ADD;
                }
            }
        }
        GuiSetting rs = Config.get().getRemoveSetting();
        if (rawSlot >= 0 && rawSlot < rs.getLayout().length() && view.getTitle().equals(rs.getTitle())){
            for (int i = 0; i < rs.getLayout().length(); i++) {
                char key = rs.getLayout().charAt(rawSlot);
                String type = rs.getSlots().get(key).getType();
                if (type.equals("an")){
                    return ClickSlotType.REMOVE_AN;
                }
                if (type.equals("db")){
                    return ClickSlotType.DB;
                }
                if (type.equals("gem_show")){
                    return ClickSlotType.GEM_SHOW;
                }
                if (type.equals("equipment")){
                    return ClickSlotType.REMOVE_EQUIPMENT;
                }
            }
        }
        return ClickSlotType.AIR;
    }



}
