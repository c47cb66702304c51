package news.cnr.cn.utils;

import java.util.Comparator;

import news.cnr.cn.entity.City;

/**
 * Orders cities by their sort letter, A to Z, those without one ("#") last.
 */
public class PinyinComparator implements Comparator<City> {
    @Override
    public int compare(City a, City b) {
        String left = a.getSortLetters() == null ? "#" : a.getSortLetters();
        String right = b.getSortLetters() == null ? "#" : b.getSortLetters();
        if (left.equals(right)) {
            return 0;
        }
        if (left.equals("#")) {
            return 1;
        }
        if (right.equals("#")) {
            return -1;
        }
        return left.compareTo(right);
    }
}
