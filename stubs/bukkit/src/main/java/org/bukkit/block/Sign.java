// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.block;

/** The text of a sign; changed lines reach the block on update(). */
public class Sign extends BlockState {
    private final String[] lines;

    Sign(Block block) {
        super(block);
        this.lines = block.lines.clone();
    }

    public String[] getLines() {
        return lines.clone();
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }

    @Override
    public boolean update() {
        super.update();
        System.arraycopy(lines, 0, block.lines, 0, 4);
        return true;
    }
}
