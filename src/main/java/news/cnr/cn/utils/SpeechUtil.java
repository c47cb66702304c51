/*
 * An empty class with no fields or methods.
 */
package news.cnr.cn.utils;

public class SpeechUtil {
}
