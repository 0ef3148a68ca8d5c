// Stand-in for the AnyThink (TopOn) loaded native ad; the app only declares a field of this type.
package com.anythink.nativead.api;

public class NativeAd {
}
