/*
 * Wraps a list of saved Bluetooth entries, each with a name, address and remarks;
 * BlueToothListDialog matches them to devices by name and address.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class UserBluetoothListBean extends BaseBean {

    public List<UserBluetoothData> data;

    public static class UserBluetoothData{
        public Long id;
        public Long userId;
        public String createDate;
        public String name;
        public String address;
        public String remarks;
    }
}
