/*
 * Holds an item name with its waiting time as a number and as display text. The fields are final
 * and set only by the constructor, so an instance never changes after it is built.
 */
package com.dornetro.onlinestore.models;

public final class WaitingTimeVO {
    public final String itemName;
    public final int waitingTime;
    public final String waitingTimeText;

    public WaitingTimeVO(String itemName, int waitingTime, String waitingTimeText) {
        this.itemName = itemName;
        this.waitingTime = waitingTime;
        this.waitingTimeText = waitingTimeText;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final int getWaitingTime() {
        return this.waitingTime;
    }

    public final String getWaitingTimeText() {
        return this.waitingTimeText;
    }
}
