/*
 * Returns a single printer entry, reusing the UserAppConfigFeieData type nested in
 * UserAppConfigBean.
 */
package com.selvonix.yysc.bean;

public class UserAppConfigFeieBean extends BaseBean{

    public UserAppConfigBean.UserAppConfigFeieData data;
}
