/*
 * Offers lookups on raw maps that return "" or an empty map instead of null, and converts Double
 * values to whole-number strings in place.
 */
package cn.privilin.chinaradio.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtil {

	public static Object getValue(Map data, String key) {
		// A missing key and a null value both give "", but a null map throws.
		return data.get(key) != null ? data.get(key) : "";
	}

	public static String getValueStr(Map data, String key) {
		// A null map, an absent key and a null value all give "". Any other value is turned into
		// text with String.valueOf.
		return data != null ? (data.containsKey(key) ? 
				(data.get(key) != null ? String.valueOf(data.get(key)):"") : "") : "";
	}
	public static Map getSafeMapFromMap(Map map, String key) {
		// Returns a new empty HashMap when StringUtils.isEmpty judges the map or its value empty,
		// or the key is absent. Otherwise it casts the stored value to Map.
		return !StringUtils.isEmpty(map) ? 
				(map.containsKey(key) ? (StringUtils.isEmpty(map.get(key)) ? 
						new HashMap(): (Map)map.get(key)) : new HashMap()) : new HashMap();
	}

	/**
	 * The maps in the list are changed in place and added to a new list; a null list gives an
	 * empty list.
	 */
	public static List<Map> getSafeMapWhenInteger(List<Map> list) {
		List<Map> maps = null;
		if (list != null) {
			maps = new ArrayList<Map>();
			for (int i = 0; i < list.size(); i++) {
				Map map = list.get(i);
				for (Object key : map.keySet()) {
					if (map.get(key) instanceof Double) {
						// intValue truncates, so 3.7 becomes "3" and -2.9 becomes "-2".
						int temp = ((Double) map.get(key)).intValue();
						// Putting a new value for a key that is already present is not a
						// structural change, so iterating keySet continues.
						map.put(key, String.valueOf(temp));
					}
				}
				maps.add(map);
			}
		} else
			maps = new ArrayList<Map>();
		return maps;
	}

	/**
	 * A null map is returned as null, and a non-null map is changed in place and returned.
	 */
	public static Map getSafeMapWhenInteger(Map<String, Object> map) {
		if (map != null) {
			for (String key : map.keySet()) {
				if (map.get(key) instanceof Double) {
					int temp = ((Double) map.get(key)).intValue();
					map.put(key, String.valueOf(temp));
				}
			}
		}
		return map;
	}
	
}
