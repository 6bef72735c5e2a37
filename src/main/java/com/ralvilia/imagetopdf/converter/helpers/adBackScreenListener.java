package com.ralvilia.imagetopdf.converter.helpers;

/**
 * Runs the next step of a screen once the interstitial is closed or skipped.
 */
public interface adBackScreenListener {
    void BackScreen();
}
