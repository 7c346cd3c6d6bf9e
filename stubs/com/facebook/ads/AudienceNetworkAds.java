// Stand-in for Audience Network's initialiser: initialises nothing remote and reports on the main looper.
package com.facebook.ads;

import android.content.Context;

import standin.AdFlow;

public class AudienceNetworkAds {

    /** Nothing to set up and no one to tell. */
    public static void initialize(Context context) {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final String message;

        InitResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            InitListener initListener = listener;
            AdFlow.post(() -> initListener.onInitialized(new InitResult("Initialized")));
        }
    }
}
