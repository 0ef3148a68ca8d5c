package com.ralmetec.duoduo.util;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    /**
     * Replaces the content of target with that of source, keeping the target instance (adapters
     * hold it). A null source leaves target empty.
     */
    public static <T> void resetList(List<T> target, List<? extends T> source) {
        List<T> copy = source == null ? new ArrayList<T>() : new ArrayList<T>(source);
        target.clear();
        target.addAll(copy);
    }
}
