/*
 * Final subclass of v_2 that adds no members of its own.
 */
package com.bumptech.glide;

public final class a_2 extends v_2 {
}
