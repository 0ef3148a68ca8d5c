// Stand-in for OkGo 3.x's Progress: how far a download has got.
package com.lzy.okgo.model;

public class Progress {

    /** Share of the file received, 0 to 1 (stays 0 while the size is unknown, 1 when done). */
    public float fraction;
}
