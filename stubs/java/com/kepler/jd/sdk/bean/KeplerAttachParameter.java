// Stand-in for the JD Kepler SDK extra open parameters; the app passes an empty one.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
