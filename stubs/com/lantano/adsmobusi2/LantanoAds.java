// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): the class whose presence tells that the
// SDK is there.
package com.lantano.adsmobusi2;

public final class LantanoAds {
}
