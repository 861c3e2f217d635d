// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package com.mojang.blaze3d.matrix;

/** The transform stack a frame is drawn with; nothing here transforms. */
public class MatrixStack {
}
