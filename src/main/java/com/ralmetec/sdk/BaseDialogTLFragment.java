/*
 * A dialog fragment base whose onCreate, onResume, onPause and onDestroy each build a JoinPoint
 * and, after calling the DialogFragment implementation, pass it to the matching
 * AspectFragmentHelper handler. The static signature parts these JoinPoints need are built once,
 * when the class is initialized.
 */
package com.ralmetec.sdk;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseDialogTLFragment extends DialogFragment {

    @Override
    public void onResume() {
        // The JoinPoint is built before super runs. The handler call sits in finally so that it
        // runs even when super throws, as an @After advice does; if aspectOf throws there, its
        // exception replaces any exception thrown by super.
        JoinPoint joinPoint = Factory.makeJP(resumeStaticPart, this, this);
        try {
            super.onResume();
        } finally {
            AspectFragmentHelper.aspectOf().onFragmentDialogMethodOnResume(joinPoint);
        }
    }

    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(pauseStaticPart, this, this);
        try {
            super.onPause();
        } finally {
            AspectFragmentHelper.aspectOf().onFragmentDialogMethodOnPause(joinPoint);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(createStaticPart, this, this, savedInstanceState);
        try {
            super.onCreate(savedInstanceState);
        } finally {
            AspectFragmentHelper.aspectOf().onFragmentDialogMethodOnCreate(joinPoint);
        }
    }

    @Override
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(destroyStaticPart, this, this);
        try {
            super.onDestroy();
        } finally {
            AspectFragmentHelper.aspectOf().onFragmentDialogMethodOnDestroy(joinPoint);
        }
    }

    /**
     * These null initializers run before the static block below because they come first in the
     * text. Moving the block above them would reset the parts to null after preClinit has set
     * them.
     */
    private static JoinPoint.StaticPart resumeStaticPart = null;
    private static JoinPoint.StaticPart pauseStaticPart = null;
    private static JoinPoint.StaticPart createStaticPart = null;
    private static JoinPoint.StaticPart destroyStaticPart = null;
    static {
        preClinit();
    }
    private static void preClinit() {
        Factory factory = new Factory("BaseDialogTLFragment.java",
                BaseDialogTLFragment.class);
        // Each signature gives the modifiers, method name, declaring class, parameter types and
        // names, and return type; "1" is the modifier flag for public.
        resumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onResume", "com.ralmetec.sdk.BaseDialogTLFragment",
                "", "", "", "void"), 14);
        pauseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onPause", "com.ralmetec.sdk.BaseDialogTLFragment",
                "", "", "", "void"), 19);
        createStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onCreate", "com.ralmetec.sdk.BaseDialogTLFragment",
                "android.os.Bundle", "savedInstanceState", "", "void"), 24);
        destroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onDestroy", "com.ralmetec.sdk.BaseDialogTLFragment",
                "", "", "", "void"), 29);
    }

}
