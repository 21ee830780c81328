/*
 * Gson-mapped holder for an integer reward amount read from the JSON key "amount".
 */
package com.ralmedex.ghnfgsdgfsd.mjghjhgfj.Models;

import com.google.gson.annotations.SerializedName;

public class Reward {
    @SerializedName("amount")
    public int amount;
}
