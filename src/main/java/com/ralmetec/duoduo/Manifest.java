/*
 * Holds four custom permission names as string constants in a nested permission class; three sit
 * under the app's package prefix and one adds an openadsdk segment.
 */
package com.ralmetec.duoduo;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ralmetec.duoduo.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.ralmetec.duoduo.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.ralmetec.duoduo.permission.MIPUSH_RECEIVE";

    public static final String TT_PANGOLIN = "com.ralmetec.duoduo.openadsdk.permission.TT_PANGOLIN";
  }
}
