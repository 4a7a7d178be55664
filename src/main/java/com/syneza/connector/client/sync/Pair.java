package com.syneza.connector.client.sync;

/**
 * Pair of values
 *
 * @param <L> type of the first value
 * @param <R> type of the second value
 */
final class Pair<L, R> {

    /**
     * Immutable holder; here the left value is a timestamp and the right the loaded entities.
     */
    private final L left;

    private final R right;

    /**
     * Initializes a new instance of the {@link Pair} class.
     *
     * @param left  the first value
     * @param right the second value
     */
    public Pair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Gets the first value
     *
     * @return the first value
     */
    public final L getLeft() {
        return left;
    }

    /**
     * Gets the second value
     *
     * @return the second value
     */
    public final R getRight() {
        return right;
    }
}
