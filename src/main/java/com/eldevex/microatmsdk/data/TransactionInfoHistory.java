/*
 * Declares an empty class that holds no data and defines no methods.
 */
package com.eldevex.microatmsdk.data;

public class TransactionInfoHistory {
}
