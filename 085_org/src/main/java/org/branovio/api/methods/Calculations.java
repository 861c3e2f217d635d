package org.branovio.api.methods;

import java.awt.Point;
import java.util.Random;

import org.apache.commons.math3.random.RandomDataGenerator;
import org.branovio.api.methods.map.Tile;

public final class Calculations {

    private static final RandomDataGenerator generator = new RandomDataGenerator();

    static {
        generator.reSeed(System.currentTimeMillis());
    }
    @Deprecated
    private static final Random defaultRandom = new Random();

    /**
     * Generates a random number between 0 and the given number
     *
     * @param max The highest bound
     * @return An integer representing the random number generated
     */
    public static int random(int max) {
        return random(0, max);
    }

    /**
     * Generates a random number between the given minimum and maximum values
     *
     * @param min The lowest bound
     * @param max The highest bound
     * @return An integer representing the random number generated
     */
    public static int random(int min, int max) {
        return min == max ? min : generator.nextInt(min, max - 1);
    }

    /**
     * Generates a random value between two values.
     *
     * @param lowerBound lower range bound
     * @param upperBound upper range bound
     * @return a random value between lowerBound and upperBound
     */
    public static double random(double lowerBound, double upperBound) {
        return generator.nextUniform(lowerBound, upperBound);
    }

    /**
     * Generates a random value between two values.
     *
     * @param lowerBound lower range bound
     * @param upperBound upper range bound
     * @return a random value between lowerBound and upperBound
     */
    public static long random(long lowerBound, long upperBound) {
        return generator.nextLong(lowerBound, upperBound);
    }

    public static double nextGaussianRandom(double mean, double variance) {
        while (true) {
            double gaussian = generator.nextGaussian(mean, variance);
            if (!(gaussian >= mean + variance)){
                if (!(gaussian <= mean - variance)) {
                    return gaussian;
                }
            }
        }
    }

    /**
     * Generates the hypergeometric random value from the distribution.
     * @param populationSize population size
     * @param successes number of successes in the population
     * @param sampleSize sample size
     * @return hypergeometric random value
     */
    public static double nextHypergeometricRandom(int populationSize, int successes, int sampleSize) {
        return generator.nextHypergeometric(populationSize, successes, sampleSize);
    }

    public static double nextGammaRandom(int a, int b) {
        return generator.nextGamma(a, b);
    }

    /**
     * Sets the seed for the next value of random
     * @param seed the seed
     */
    public static void setRandomSeed(long seed) {
        generator.reSeed(seed);
    }

    public static double distance(final Tile start, final Tile end) {
        if (start == null || end == null)
            return -1.0D;
        return distance(start.getX(), start.getY(), end.getX(), end.getY());
    }

    public static double distance(final Point start, final Point end) {
        return distance(start.x, start.y, end.x, end.y);
    }

    public static double distance(final int x1, final int y1, final int x2, final int y2) {
        return Math.hypot(x1 - x2, y1 - y2);
    }

    public static Random getRandom() {
        return defaultRandom;
    }

    /**
     * Checks if current time is before the given timestamp.
     *
     * @param time a timestamp
     * @return {@code true} if current time is before the given timestamp, {@code false} otherwise
     */
    public static boolean isBefore(long time){
        return time > System.currentTimeMillis();
    }

    /**
     * Calculates the elapsed time from the given checkpoint.
     *
     * @param start a timestamp
     * @return the time since now from the given timestamp in milliseconds
     */
    public static long elapsed(long start){
        return System.currentTimeMillis() - start;
    }

    public static String generateRandomString() {
        int low = 97;
        int high = 122;
        int length = 10;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int random = low + (int) (new Random().nextFloat() * (high - low));
            sb.append((char) random);
        }
        return sb.toString();
    }

}
