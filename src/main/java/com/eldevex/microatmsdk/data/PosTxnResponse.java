/*
 * Declares an empty response class that has no fields or methods.
 */
package com.eldevex.microatmsdk.data;

public class PosTxnResponse {
}
