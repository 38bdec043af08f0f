/*
 * Holds a single constant naming a custom push-service permission string.
 */
package com.ixlefen.fanli;

public final class GetuiPermission {
	public static final String fanli = "getui.permission.GetuiService.com.ixlefen.fanli";
}
