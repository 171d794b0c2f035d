/*
 * Response type that declares no fields or methods.
 */
package com.eldevex.microatmsdk.data;

public class GetFwVersionsResModel {
}
