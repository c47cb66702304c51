/*
 * Declares the city-list load and provides a single shared NewsSelectCityModelImp, built lazily on
 * the first getNewsSelectCityModel call and returned unchanged on later calls.
 */
package news.cnr.cn.mvp.news.model;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.City;

public abstract class NewsSelectCityModel implements AbsModel {
    private static NewsSelectCityModel newsSelectCityModel;

    public static NewsSelectCityModel getNewsSelectCityModel() {
        if (newsSelectCityModel == null) {
            newsSelectCityModel = new NewsSelectCityModelImp();
        }
        return newsSelectCityModel;
    }

    public abstract void loadCities(Object mTag, OnLoadListener<ArrayList<City>> onLoadListener);
}
