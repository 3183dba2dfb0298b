/*
 * Empty interface that declares no methods or constants.
 */
package com.bumptech.glide;

public interface b_2 {
}
