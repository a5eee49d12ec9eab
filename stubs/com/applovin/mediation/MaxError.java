/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves and whose ad service cannot
 * be reached from here. See MaxInterstitialAd for what the stand-in does.
 */
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
