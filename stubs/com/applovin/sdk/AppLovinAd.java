// Stand-in for the AppLovin SDK (com.applovin.sdk): a loaded ad, which carries nothing here.
package com.applovin.sdk;

public class AppLovinAd {
}
