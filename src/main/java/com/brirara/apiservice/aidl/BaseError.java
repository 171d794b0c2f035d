package com.brirara.apiservice.aidl;

/**
 * Common base of the error-code holders (Ethernet, FeliCa, IC reader, OnGuard); each keeps its own codes.
 */
public class BaseError {
}
