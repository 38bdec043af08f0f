/*
 * Package-private class with no fields or methods.
 */
package com.ixlefen.fanli.dialog;

class PopupHelper {
}
