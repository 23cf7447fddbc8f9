package com.applovin.impl;

/**
 * Stand-in for an AppLovin SDK internal, which cannot be had here. Only its callback type b_2 (told
 * one value through a) is used.
 */
public final class qb {
    private qb() {
    }

    public interface b_2 {
        void a(Object value);
    }
}
