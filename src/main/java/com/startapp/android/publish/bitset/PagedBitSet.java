package com.startapp.android.publish.bitset;

import java.io.Serializable;

/**
 * This class is a paged BitSet implementation that does not support growing after you passed it the
 * initial need bitLength. However, it supports bit lengths that exceed Integer.MAX_VALUE.
 * The memory allocation is allocation into blocks - the first blocks are allocated first and all
 * together we get the same memory space as we would get if we would have allocated it via whole
 * LongArray.
 */
public class PagedBitSet implements Serializable{

    private static final int ALLOCATION_BLOCK_SIZE = 4096; // creating blocks of ~32K (each long takes 8 bytes)

    private int wordLength;
    private final int pageCount;
    private final long[][] bits;

    public PagedBitSet(long bitLength) {
        super();
        wordLength = wordCountFor(bitLength);
        int remainder = wordLength % ALLOCATION_BLOCK_SIZE;
        int roundCount = wordLength / ALLOCATION_BLOCK_SIZE;
        // A partial last page is allocated at its exact size. For example, 10000 words give 2 full
        // pages plus one page of 1808 longs.
        pageCount = roundCount + ((remainder != 0) ? 1 : 0);
        bits = new long[pageCount][];
        // initialize everything
        for (int i = 0; i < roundCount; i++) {
            bits[i] = new long[ALLOCATION_BLOCK_SIZE]; // all zeroes
        }
        if (remainder != 0) {
            bits[pageCount - 1] = new long[remainder]; // all zeroes
        }
    }


    /**
     * Returns the index of the word holding the given bit, extending the logical word length if needed.
     *
     * @param bitIndex the index of the bit.
     */
    private int ensureCapacity(long bitIndex) {
        final int wordIndex = (int)(bitIndex >> 6);
        if (wordIndex >= wordLength) {
            ensureCapacityFor(bitIndex + 1);
            wordLength = wordIndex + 1;
        }
        return wordIndex;
    }


    private void checkWithinLength(int wordIndex) {
        assert wordIndex <= wordLength : "Growing of paged bitset is not supported";
    }

    private void ensureCapacityFor(long bitLength) {
        checkWithinLength(wordCountFor(bitLength));
    }

    private int wordCountFor(long bitLength) {
        // Rounds up to whole 64-bit words: 64 bits give 1 word and 65 give 2.
        return (int)(((bitLength-1) >>> 6) + 1);
    }

    /**
     * Returns the number of bits that the words of this <code>BitSet</code> can hold.
     *
     * @return the word length multiplied by 64
     */
    long capacity() {
        return ((long)wordLength) << 6;
    }

    void set(long bitIndex) {
        final int wordIndex = ensureCapacity(bitIndex);
        // Words are split into pages of 4096 longs, and only the low six bits pick the bit. For
        // example, bit 300000 is word 4687, so page 1, offset 591, bit 32.
        bits[wordIndex / ALLOCATION_BLOCK_SIZE][wordIndex % ALLOCATION_BLOCK_SIZE] |= (1l << (((int)bitIndex) & 63));
    }

    public long[] getPage(int index) {
        // Returns the backing page itself, so writes to it change this set. The last page may be
        // shorter than 4096.
        return bits[index];
    }

    public int getWordLength() {
        return wordLength;
    }

    public int getPageCount() {
        return pageCount;
    }
}
