/*
 * Where a screen's ad container sits; with NONE, StartAppAdsActivity.onCreate makes neither
 * container visible.
 */
package com.quanotra.basemodule.activities;

public enum AdPosition {
    ON_TOP,
    ON_BOTTOM,
    NONE
}
