package com.ralmetec.duoduo.event;

public class ShipAddressIdEvent {
    private String addressId;

    public ShipAddressIdEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
