package com.startapp.android.publish.bitset;

import static org.junit.Assert.*;

import org.junit.Test;

public class PagedBitSetTest {

    // Pages of 4096 words with an exact last page, set bits in their page, offset and bit, capacity.
    @Test
    public void pagedWordsSetBitsAndCapacity() {
        PagedBitSet set = new PagedBitSet(10_000L * 64);
        assertEquals(3, set.getPageCount());
        assertEquals(4096, set.getPage(1).length);
        assertEquals(1808, set.getPage(2).length);
        assertEquals(640_000L, set.capacity());
        assertEquals(2, new PagedBitSet(65).getWordLength());
        set.set(300_000L);
        assertEquals(1L << 32, set.getPage(1)[591]);
        set.set(0);
        set.set(63);
        assertEquals(Long.MIN_VALUE | 1L, set.getPage(0)[0]);
        set.set(640_000L - 1);
        assertEquals(Long.MIN_VALUE, set.getPage(2)[1807]);
    }

    // It does not grow; setting past its length fails the assertion (surefire runs with -ea).
    @Test
    public void settingPastTheLengthFails() {
        PagedBitSet set = new PagedBitSet(100);
        set.set(127);
        try {
            set.set(128);
            fail("grew past its length");
        } catch (AssertionError expected) {
            assertEquals("Growing of paged bitset is not supported", expected.getMessage());
        }
    }
}
