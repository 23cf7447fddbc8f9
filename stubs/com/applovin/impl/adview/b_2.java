package com.applovin.impl.adview;

/**
 * Stand-in for an AppLovin SDK internal, which cannot be had here: the controller of an ad view.
 * No ad is ever shown, so it holds nothing.
 */
public class b_2 {
}
