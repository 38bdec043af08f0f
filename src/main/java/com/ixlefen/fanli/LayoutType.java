/*
 * Layout modes for a list; toggleLayoutType switches the two vertical ones.
 */
package com.ixlefen.fanli;

public enum LayoutType {
    linear_verical, linear_horizontal,  grid_verical, grid_horizontal, /**瀑布流*/ staggered;
}
