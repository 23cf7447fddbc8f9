package com.applovin.impl;

/**
 * Stand-in for an AppLovin SDK internal, which cannot be had here: the ad response an ad object is
 * built from. No ad server answers here, so none ever holds data.
 */
public class ql {
}
