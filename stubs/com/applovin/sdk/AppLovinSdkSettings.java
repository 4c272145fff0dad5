// Stand-in for the AppLovin SDK (com.applovin.sdk): the SDK settings, which hold nothing here.
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
