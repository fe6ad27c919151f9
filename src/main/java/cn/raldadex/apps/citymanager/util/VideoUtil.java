/*
 * Declares an empty utility class with no fields or methods.
 */
package cn.raldadex.apps.citymanager.util;

public class VideoUtil {
}
