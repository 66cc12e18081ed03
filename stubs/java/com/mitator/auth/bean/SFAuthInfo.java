// Stand-in for the closed licence-checker library (com.mitator.auth): the key and product a check is made for.
package com.mitator.auth.bean;

public class SFAuthInfo {
    public String appAuth;
    public String productNo;
}
