/*
 * Application class that gives its base a null ad unit ID.
 */
package com.dravavia.memorychamp;

import com.quanotra.basemodule.MyApplication;

public class MemChampApp extends MyApplication {
    @Override
    public String getAdUnitId() {
        return null;
    }
}
