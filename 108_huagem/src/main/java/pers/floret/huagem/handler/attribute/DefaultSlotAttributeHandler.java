package pers.floret.huagem.handler.attribute;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Adds attributes from the vanilla slots: main hand, off hand and the four armour pieces.
 */
public class DefaultSlotAttributeHandler extends AttributeHandler implements IAttributeHandler {

    @Override
    public void onRun(Player player) {
        PlayerInventory inventory = player.getInventory();
        AttributeHandler.addAttributes(player, inventory.getItemInMainHand());
        AttributeHandler.addAttributes(player, inventory.getItemInOffHand());
        for (ItemStack armour : inventory.getArmorContents()) {
            AttributeHandler.addAttributes(player, armour);
        }
    }
}
