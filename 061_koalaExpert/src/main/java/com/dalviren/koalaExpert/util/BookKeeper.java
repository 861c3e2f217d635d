package com.dalviren.koalaExpert.util;

/**
 * Hands out increasing sequence numbers.
 *
 */
public class BookKeeper {

    /**
     * Package-private, so classes in this package can change it without going through the methods
     * below.
     */
    int counter;

    /**
     * Constructor
     */
    public BookKeeper() {
        super();
        counter = 0;
    }

    /**
     * Initialize the counter
     *
     * @param newValue The new value for the counter
     */
    public void initializeCounter(int newValue) {
        // The next call to getNextSequenceNumber returns newValue + 1.
        this.counter = newValue;
    }

    /**
     * get current counter
     */
    public int getCurrentCounter() {
        return counter;
    }

    /**
     * get getNextSequenceNumber
     *
     * @return int next sequence number
     */
    public int getNextSequenceNumber() {
        // Pre-increment: a new keeper hands out 1 first; after initializeCounter(10) it hands out
        // 11. Past Integer.MAX_VALUE it wraps to negative.
        return (++counter);
    }
}
