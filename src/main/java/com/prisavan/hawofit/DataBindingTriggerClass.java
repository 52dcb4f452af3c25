/*
 * Empty class with no members, kept from code shrinking by @Keep.
 */
package com.prisavan.hawofit;

import androidx.annotation.Keep;

@SuppressWarnings("ALL")
@Keep
public class DataBindingTriggerClass {
}
