/*
 * Defines an empty final class with no fields or methods.
 */
package com.ixlefen.fanli;

/**
 * Being final, it cannot be subclassed; only the default constructor exists.
 */
public final class FanliEmptyHolder {
}
