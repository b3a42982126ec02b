/*
 * Holds user fields that Gson fills from a decoded token; the constructor starts each field empty,
 * so keys missing from the JSON stay "".
 */
package com.garredex.tv.account;

public class AccountInfo {
    public String user_type;
    public String user_id;
    public String user_name;
    public String adult_flag;
    String details;
    String exp;
    String jti;
    String client_id;

    public AccountInfo() {
        user_type = "";
        user_id = "";
        user_name = "";
        adult_flag = "";
        details = "";
        exp = "";
        jti = "";
        client_id = "";
    }
}
