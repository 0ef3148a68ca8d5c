// Stand-in for the MSA (MIIT) device-id SDK id supplier.
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
