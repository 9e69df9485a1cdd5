package com.zaltator;

import com.google.gson.annotations.SerializedName;

/**
 * The notifications of the user's purchases. getPurchases also reads this class and keeps only the
 * CLOSED ones.
 */
class PurchaseStatusResponse extends ZaltatorResponse {

    @SerializedName(value = "notifications")
    private Notification[] notifications;

    /**
     * Never null: a reply without notifications gives an empty array.
     */
    public Notification[] getNotifications() {
        return notifications == null ? new Notification[0] : notifications;
    }
}
