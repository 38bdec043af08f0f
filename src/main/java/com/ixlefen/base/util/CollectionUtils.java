/*
 * Static helpers for collections and arrays. Size and emptiness checks treat null as empty,
 * conversions copy elements into new lists or arrays, and a linear search finds an element's first
 * position.
 */
package com.ixlefen.base.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionUtils {

    public static int getCollectionSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static <T> boolean isEmpty(List<T> list) {
        return (list == null || list.size() == 0);
    }

    public static <T> ArrayList<T> transArrayToList(T[] array) {
        ArrayList<T> result = new ArrayList<T>();
        if (array != null) {
            for (T t : array) {
                result.add(t);
            }
        }
        return result;
    }


    /**
     * Requires a non-null list. The result is a new shallow list in the same order.
     */
    public static <T> ArrayList<T> copyArrays(List<T> list) {
        ArrayList<T> result = new ArrayList<T>();
        for (T t : list) {
            result.add(t);
        }
        return result;
    }


    /**
     * Returns null, not an empty array, for a null or empty list. Otherwise the elements are
     * copied in iteration order.
     */
    public static String[] list2Array(List<String> list) {
        String[] array = isEmpty(list) ? null : new String[list.size()];
        if (array != null) {
            Iterator<String> iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                String t = iterator.next();
                array[index] = t;
                index += 1;
            }
        }
        return array;
    }

    /**
     * Returns -1 when the list is null or lacks target. Otherwise it compares with equals and
     * matches null to null, so for [a, b, a] and a it gives 0.
     */
    public static <T> int firstIndex(List<T> list, T target) {
        int index = -1;
        int currentIndex = -1;
        if (list != null && list.contains(target)) {
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                T t = iterator.next();
                currentIndex += 1;
                if (t == null ? target == null : t.equals(target)) {
                    index = currentIndex;
                    break;
                }
            }
        }
        return index;
    }



    /**
     * Zero or negative times gives an empty string, and repeat("ab", 3) gives "ababab".
     */
    public static String repeat ( String str , int times) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < times; i++) {
            sb.append(str);
        }
        return sb.toString();
    }

}
