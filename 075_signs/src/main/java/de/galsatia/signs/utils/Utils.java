package de.galsatia.signs.utils;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;

public class Utils {

	/**
	 * True when the block holds a sign, standing or on a wall.
	 */
	public static boolean isSign(Block b) {
		return b != null && b.getState() instanceof Sign;
	}

	public static boolean isInteger(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
