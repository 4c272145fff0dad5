// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): present only so that
// FacebookMediation's check for this class finds the SDK.
package com.facebook.ads;

public final class BuildConfig {
}
