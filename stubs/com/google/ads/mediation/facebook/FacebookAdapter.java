// Stand-in for the Audience Network mediation adapter: only the class that keys its extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
