/*
 * Fixed integer request codes, each value distinct, so results tagged with them can be told apart.
 */
package com.lorsaria.calnodex.activities.base;

public class RequestCodes {
    public static final int PERMISSION_REQUEST_CODE = 101;
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 102;
    public static final int PICK_CONTACT = 2018;
}
