package com._0._0;

import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * A Gaussian blur of the given radius, in two passes: across, then down.
 */
public class GaussianBlur {
    private final ConvolveOp across;
    private final ConvolveOp down;

    public GaussianBlur(int radius) {
        float[] weights = weights(radius);
        across = new ConvolveOp(new Kernel(weights.length, 1, weights), ConvolveOp.EDGE_NO_OP, null);
        down = new ConvolveOp(new Kernel(1, weights.length, weights), ConvolveOp.EDGE_NO_OP, null);
    }

    /** Blurs the image into the destination, or into a new image when it is null. */
    public BufferedImage filter(BufferedImage source, BufferedImage destination) {
        return down.filter(across.filter(source, null), destination);
    }

    private static float[] weights(int radius) {
        float[] weights = new float[radius * 2 + 1];
        float sigma = Math.max(radius / 3f, 0.5f);
        float sum = 0;
        for (int i = -radius; i <= radius; i++) {
            weights[i + radius] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += weights[i + radius];
        }
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }
        return weights;
    }
}
