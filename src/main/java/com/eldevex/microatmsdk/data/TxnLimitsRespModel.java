/*
 * Declares an empty response model with no fields or behavior of its own.
 */
package com.eldevex.microatmsdk.data;

public class TxnLimitsRespModel {
}
