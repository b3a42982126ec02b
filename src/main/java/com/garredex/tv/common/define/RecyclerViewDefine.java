/*
 * Header and footer view types sit at Integer.MIN_VALUE and MIN_VALUE+1; content sits at
 * Integer.MAX_VALUE minus the offset 2.
 */
package com.garredex.tv.common.define;

public class RecyclerViewDefine {
    public static final int TYPE_HEADER = Integer.MIN_VALUE;
    public static final int TYPE_FOOTER = Integer.MIN_VALUE+1;
    public static final int TYPE_ADAPTEE_OFFSET = 2;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE-TYPE_ADAPTEE_OFFSET;
}
