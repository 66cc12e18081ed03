// Stand-in for the closed licence-checker library (com.mitator.auth): the result codes of a licence check.
package com.mitator.auth;

public enum SFAuthErrorCode {
    SUCCESS,
    LICENSE_EXPIRED,
    LICENSE_INVALID,
    LICENSE_NOT_ACTIVATED,
    LICENSE_DEACTIVED
}
